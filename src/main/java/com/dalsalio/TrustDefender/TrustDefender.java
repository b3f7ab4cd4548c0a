/*
 * Singleton entry point. One eagerly created instance holds one ProfileEngine, and every public
 * call delegates to it. The configuration accepted by init is therefore shared by all later
 * doProfileRequest and doPackageScan calls.
 */
package com.dalsalio.TrustDefender;

import com.dalsalio.TrustDefender.internal.ProfileEngine;

/**
 * The SDK's entry point: {@link #init(Config)} once, then {@link #doProfileRequest} for each
 * profile to send.
 */
public final class TrustDefender {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final TrustDefender INSTANCE = new TrustDefender();

    private final ProfileEngine engine = new ProfileEngine();

    private TrustDefender() {
    }

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    /**
     * @return THM_OK, or THM_ConfigurationError when the context, org id or server is missing
     */
    public THMStatusCode init(Config config) {
        return engine.init(config);
    }

    /**
     * Collects the device profile and posts it in the background; the notifier is told the result.
     */
    public Profile.Handle doProfileRequest(ProfilingOptions options, EndNotifier notifier) {
        return engine.doProfileRequest(options, notifier);
    }

    /**
     * Reports which of the packages named by the server's last policy are installed.
     */
    public void doPackageScan() {
        engine.doPackageScan();
    }
}
