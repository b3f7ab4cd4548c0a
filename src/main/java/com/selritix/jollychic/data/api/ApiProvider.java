package com.selritix.jollychic.data.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.selritix.jollychic.base.volley.VolleyResponseDispatcher;
import com.selritix.jollychic.data.api.client.ApiClient;
import com.selritix.jollychic.data.api.client.NetworkConfig;

/**
 * Central provider for API client instance.
 *
 * Usage:
 * ApiAggregate api = ApiProvider.getInstance().getApi(context);
 */
public class ApiProvider {

    /**
     * Built on the first getApi call and reused afterwards, so the Context passed on later calls
     * is ignored.
     */
    private ApiAggregate aggregateApi;
    private NetworkConfig dataConfig;

    /**
     * Set only inside the synchronized getInstance, so concurrent first calls create one provider.
     */
    private static ApiProvider instance;

    /**
     * Singleton instance getter.
     */
    @NonNull
    public static synchronized ApiProvider getInstance() {
        if (instance == null) {
            instance = new ApiProvider();
        }
        return instance;
    }

    /**
     * Get or create API client instance.
     * Creates config on first call and caches for reuse.
     *
     * @param context Context used to build the common params
     * @return ApiAggregate instance
     */
    public synchronized ApiAggregate getApi(Context context) {
        // The check and assignment run under this instance's lock, so two threads cannot build two
        // clients.
        if (aggregateApi == null) {
            // Create config once
            dataConfig = createNetworkConfig(context);
            // Create client with config
            aggregateApi = new ApiClient(dataConfig);
        }
        return aggregateApi;
    }

    /**
     * Create NetworkConfig with Volley listeners.
     */
    @NonNull
    private NetworkConfig createNetworkConfig(Context context) {
        // The SignatureManager signs POST parameters, and the CommonParamsBuilder supplies the
        // common parameters merged into every request.
        final com.selritix.jollychic.common.sign.SignatureManager signer =
                new com.selritix.jollychic.common.sign.SignatureManager();
        final com.selritix.jollychic.data.config.CommonParamsBuilder dataSource =
                new com.selritix.jollychic.data.config.CommonParamsBuilder(context);
        // Every request built through this config reports to the same shared dispatcher listeners.
        final Response.Listener<String> stringListener =
                VolleyResponseDispatcher.getInstance().getStringListener();
        final Response.ErrorListener errorListener =
                VolleyResponseDispatcher.getInstance().getErrorListener();
        return new NetworkConfig(signer, dataSource, stringListener, errorListener);
    }
}
