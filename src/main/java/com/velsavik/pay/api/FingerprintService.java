/*
 * Starts a TrustDefender device-profiling session for an order event and returns its session id to
 * the caller. Each call configures and initializes the TrustDefender singleton, then issues a
 * profile request whose completion is reported to ProfileListener. The listener logs the outcome
 * and starts a package scan.
 */
package com.velsavik.pay.api;

import android.content.Context;
import android.util.Log;

import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.EndNotifier;
import com.dalsalio.TrustDefender.Profile;
import com.dalsalio.TrustDefender.ProfilingOptions;
import com.dalsalio.TrustDefender.TrustDefender;

import java.util.concurrent.TimeUnit;

/**
 * 风控Service
 */

public class FingerprintService {

    private final String orgId = "YOUR_ORG_ID";
    private final String fpServer = "h.online-metrix.net";
    private final String serviceName = "OpenFPService";

    public FingerprintService() {
    }

    public String startProfiling(Context context, String eventOrder) {
        Config config = new Config()
                .setOrgId(orgId)
                .setFPServer(fpServer)
                .setContext(context.getApplicationContext());
        // Profiling is bounded by a 10-second timeout, with location and push registration
        // switched on.
        config.setTimeout(10, TimeUnit.SECONDS)
                .setRegisterForLocationServices(true)
                .setRegisterForPush(true);
        TrustDefender.getInstance().init(config);
        // The id joins a fixed prefix, the event order and the current time in milliseconds. For
        // example, order 42 at time 1000 gives the prefix followed by 421000, so repeated calls
        // for one order differ by timestamp.
        String uniquieId = "demoshop_risk_manager" + eventOrder + System.currentTimeMillis();
        ProfilingOptions options = new ProfilingOptions().setSessionID(uniquieId);
        Profile.Handle handle = TrustDefender.getInstance().doProfileRequest(options, new ProfileListener());
        Log.d(serviceName, "Session id = " + handle.getSessionID());
        // A null session id from the handle is returned as an empty string, so callers get a
        // non-null value.
        return handle.getSessionID() == null ? "" : handle.getSessionID();
    }

    class ProfileListener implements EndNotifier {
        private ProfileListener() {
        }

        @Override
        public void complete(Profile.Result profilingResult) {
            String sessionID = profilingResult.getSessionID();
            Log.i("<YourAppName>Completion", "Profile completed with: " +
                    profilingResult.getStatus().toString() + " - " + profilingResult.getStatus().getDesc());
            // The package scan starts only from this completion callback, after profiling has
            // finished.
            TrustDefender.getInstance().doPackageScan();
        }
    }
}
