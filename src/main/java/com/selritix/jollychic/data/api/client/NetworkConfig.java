package com.selritix.jollychic.data.api.client;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.selritix.jollychic.common.sign.SignatureManager;
import com.selritix.jollychic.data.config.CommonParamsBuilder;

/**
 * Container for Volley network configuration.
 * Holds all components needed to build and execute requests.
 */
public class NetworkConfig {

    /**
     * Despite the names, these fields hold the Volley success and error listeners, not queues.
     */
    private Response.Listener<String> responseQueue;
    private Response.ErrorListener requestQueue;

    /**
     * Despite its name, this field holds the signer; the common parameters come from dataSource.
     */
    private SignatureManager commonParams;
    private CommonParamsBuilder dataSource;

    public NetworkConfig(@NonNull SignatureManager commonParams,
                         @NonNull CommonParamsBuilder dataSource,
                         @NonNull Response.Listener<String> responseQueue,
                         @NonNull Response.ErrorListener requestQueue) {
        this.commonParams = commonParams;
        this.dataSource = dataSource;
        this.responseQueue = responseQueue;
        this.requestQueue = requestQueue;
    }

    /**
     * Package-private, so only classes in the client package, such as RequestBuilder, can reach
     * the signer.
     */
    SignatureManager getCommonParams() {
        return commonParams;
    }

    public CommonParamsBuilder getDataSource() {
        return dataSource;
    }

    public Response.Listener<String> getResponseQueue() {
        return responseQueue;
    }

    public Response.ErrorListener getRequestQueue() {
        return requestQueue;
    }
}
