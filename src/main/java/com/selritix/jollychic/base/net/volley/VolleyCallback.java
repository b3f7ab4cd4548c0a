/*
 * Callback with one method for a failed network result and one for a successful result, each typed
 * separately.
 */
package com.selritix.jollychic.base.net.volley;

public interface VolleyCallback <DataResultOk, DataResultError> {

    /**
     * 网络请求结果为失败
     */
    void onConnectionErrorFacade(DataResultError result);

    /**
     * 网络请求结果为成功
     */
    void onDataOkFacade(DataResultOk result);

}
