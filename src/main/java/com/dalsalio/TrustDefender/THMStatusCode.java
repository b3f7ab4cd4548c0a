/*
 * Status codes returned by init and the network layer and reported to end notifiers, each carrying
 * a readable description through getDesc.
 */
package com.dalsalio.TrustDefender;

/**
 * Outcome of the SDK's calls and of a profiling run.
 */
public enum THMStatusCode {
    /**
     * The status a BaseHttpConnection holds while a request is still running.
     */
    THM_NotYet("Not yet completed"),
    THM_OK("Completed successfully"),
    THM_Connection_Error("Connection to the profiling server failed"),
    THM_HostNotFound_Error("Profiling server host not found"),
    THM_NetworkTimeout_Error("Network timed out"),
    THM_Certificate_Mismatch("Server certificate check failed"),
    THM_Interrupted_Error("Profiling was cancelled"),
    THM_ConfigurationError("The SDK is not initialised or its configuration is incomplete"),
    THM_Internal_Error("Internal error");

    private final String desc;

    THMStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
