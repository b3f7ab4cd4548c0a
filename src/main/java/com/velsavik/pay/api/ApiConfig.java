/*
 * Lists the base hosts that ApiClient selects by index. Entry 0 also backs ApiEndpoints.BASE_URL.
 */
package com.velsavik.pay.api;

public final class ApiConfig {

    public final static String[] HOSTS = {
            "https://common.shopsite.example"
    };

}
