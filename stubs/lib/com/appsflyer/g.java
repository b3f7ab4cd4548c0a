// Stand-in for the AppsFlyer SDK's conversion listener (an attribution service; the code calls it
// under its shrunk name). The stand-in SDK (i) never reports conversion data, so no call reaches it.
package com.appsflyer;

import java.util.Map;

public interface g {

    /** Conversion data could not be had. */
    void a(String error);

    /** Conversion data of the install. */
    void a(Map<String, String> conversionData);

    /** Attribution of an app open. */
    void b(Map<String, String> attribution);

    /** Attribution could not be had. */
    void b(String error);
}
