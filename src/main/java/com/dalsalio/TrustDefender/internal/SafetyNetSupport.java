/*
 * Declares the contract through which the SDK starts a SafetyNet attestation with a nonce and the
 * app's context, and later reads the signed result and the nonce it was bound to; the outer class
 * only serves as a namespace.
 */
package com.dalsalio.TrustDefender.internal;

import javax.annotation.Nullable;

/**
 * SafetyNet attestation as the SDK sees it.
 */
final class SafetyNetSupport {

    private SafetyNetSupport() {
    }

    interface SafetyNetListener {
        /** Starts an attestation bound to the nonce (at least 16 bytes). */
        void setNonce(Protocol2.ContextHolder contextHolder, String nonce);

        /** @return the signed attestation, null until one succeeded */
        @Nullable
        String getResult();

        @Nullable
        String getNonce();
    }
}
