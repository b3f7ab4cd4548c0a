/*
 * Holds the default base URL: the first configured host, adjusted for the device's Android
 * version.
 */
package com.velsavik.pay.api;

public interface ApiEndpoints {

    String BASE_URL = HostCompat.toCompatibleHost(ApiConfig.HOSTS[0]);

}
