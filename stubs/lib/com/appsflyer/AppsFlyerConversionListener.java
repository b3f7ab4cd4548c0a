// Stand-in for the AppsFlyer SDK's conversion listener (an attribution service, not rebuilt
// here). The stand-in SDK (AppsFlyerLib) never reports conversion data, so no call reaches it.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    /** Conversion data could not be had. */
    void onInstallConversionFailure(String error);

    /** Conversion data of the install. */
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    /** Attribution of an app open. */
    void onAppOpenAttribution(Map<String, String> attribution);

    /** Attribution could not be had. */
    void onAttributionFailure(String error);
}
