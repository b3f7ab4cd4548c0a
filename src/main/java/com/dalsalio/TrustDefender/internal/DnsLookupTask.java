/*
 * Resolves one host name on whatever thread runs this task and logs when it starts and ends; an
 * unresolvable host is only logged, so run never propagates UnknownHostException.
 */
package com.dalsalio.TrustDefender.internal;

import java.net.InetAddress;
import java.net.UnknownHostException;

class DnsLookupTask implements Runnable {
    private static final String logTag = TrustLog.getTag(DnsLookupTask.class);

    private final String host;

    /**
     * The host is stored unchanged and resolved only when run executes.
     */
    DnsLookupTask(final String host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            TrustLog.log(logTag, "Starting DNS lookup");
            // Only the lookup itself matters; the resolved address is not used.
            InetAddress.getByName(host);
            TrustLog.log(logTag, "DNS lookup complete");
        } catch (final UnknownHostException e) {
            TrustLog.log(logTag, "Failed DNS lookup");
        }
    }
}
