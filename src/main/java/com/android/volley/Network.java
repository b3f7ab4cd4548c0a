package com.android.volley;

import com.android.volley.request.base.Request;
import com.android.volley.error.base.VolleyError;

/**
 * An interface for performing requests.
 */
public interface Network {
    /**
     * Performs the specified request.
     *
     * @param request Request to process
     * @return A {@link com.android.volley.NetworkResponse} with data and headers
     * @throws VolleyError on errors
     */
    public NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
