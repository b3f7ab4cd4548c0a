/*
 * Callback told exactly once per profiling run, with that run's session id and final status.
 */
package com.dalsalio.TrustDefender;

/**
 * Told once a profiling run has ended, on the SDK's worker thread.
 */
public interface EndNotifier {
    void complete(Profile.Result result);
}
