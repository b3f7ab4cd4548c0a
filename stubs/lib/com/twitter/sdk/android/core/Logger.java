// Stand-in for Twitter Kit's Logger (not served by any registry).
package com.twitter.sdk.android.core;

/**
 * Only d is declared here; Twitter Kit's Logger also declares v, i, w and e.
 */
public interface Logger {

    void d(String tag, String text);
}
