/*
 * Callback that BaseApi.notifyResult calls with the request code and the response object, of any
 * type.
 */
package com.velsavik.pay.api;

public interface ResultListener {

    void onResult(int requestCode, Object object);
}
