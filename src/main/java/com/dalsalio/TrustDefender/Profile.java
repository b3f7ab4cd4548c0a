/*
 * Groups the two types a profiling run produces. Handle is returned at once by doProfileRequest
 * and lets the caller read the session id or stop the run. Result is the immutable pair of session
 * id and status passed to EndNotifier.complete.
 */
package com.dalsalio.TrustDefender;

/**
 * A profiling run: the handle the caller gets at once and the result it is told at the end.
 */
public final class Profile {

    private Profile() {
    }

    public interface Handle {
        String getSessionID();

        /** Stops the run; the end notifier is told {@link THMStatusCode#THM_Interrupted_Error}. */
        void cancel();
    }

    /**
     * Both fields are final and set only by the constructor.
     */
    public static final class Result {
        private final String sessionID;
        private final THMStatusCode status;

        public Result(String sessionID, THMStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public THMStatusCode getStatus() {
            return status;
        }
    }
}
