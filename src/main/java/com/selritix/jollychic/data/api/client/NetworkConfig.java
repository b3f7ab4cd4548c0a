/*
 * Bundles the signer, the common-parameter source and the shared success and error listeners that
 * RequestBuilder attaches to its GET and POST requests. All four are set once in the constructor,
 * and the class has no setters.
 */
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

    private Response.Listener<String> successListener;
    private Response.ErrorListener errorListener;

    private SignatureManager signer;
    private CommonParamsBuilder dataSource;

    public NetworkConfig(@NonNull SignatureManager signer,
                         @NonNull CommonParamsBuilder dataSource,
                         @NonNull Response.Listener<String> successListener,
                         @NonNull Response.ErrorListener errorListener) {
        this.signer = signer;
        this.dataSource = dataSource;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    /**
     * Package-private, so only client-package code such as RequestBuilder.signParams reaches the
     * signer.
     */
    SignatureManager getSigner() {
        return signer;
    }

    public CommonParamsBuilder getDataSource() {
        return dataSource;
    }

    public Response.Listener<String> getSuccessListener() {
        return successListener;
    }

    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }
}
