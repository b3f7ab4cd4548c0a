/*
 * Starts a SafetyNet attestation through PlayServicesBridge and keeps the JWS result and the
 * accepted nonce. setNonce encodes the nonce as UTF-8, starts attestation with a ResultCallback,
 * and then records the nonce. The callback runs through reflection and stores the JWS string on
 * success, or clears nonceAccepted on failure. The fields are volatile so that values written by
 * the callback are visible to callers of the getters.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Starts a SafetyNet attestation with a nonce and keeps its result. Once a nonce has been accepted by
 * {@link #setNonce(Protocol2.ContextHolder, String)}, subsequent calls are ignored until an attestation fails.
 */
public class SafetyNetNonceHandler implements SafetyNetSupport.SafetyNetListener {
    private static final String logTag = TrustLog.getTag(SafetyNetNonceHandler.class);

    @Nullable
    private volatile String attestationResult;

    private volatile boolean nonceAccepted;

    @Nullable
    private volatile String nonce;

    @SuppressWarnings("ConstantConditions")
    public SafetyNetNonceHandler() {
        this.attestationResult = null;
        this.nonceAccepted = false;
        this.nonce = null;
    }

    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public final void setNonce(final Protocol2.ContextHolder contextHolder,
                               final String nonce) {

        // nonceAccepted is set only after attest returns, so if attest throws, the flag stays
        // false and the nonce is not recorded.
        if (!nonceAccepted) {
            try {
                final byte[] bytesNonce = nonce.getBytes("UTF-8");

                // The limit applies to the UTF-8 byte count: eight two-byte characters (16 bytes)
                // pass, while fifteen ASCII characters do not.
                if (bytesNonce.length >= 16) {
                    PlayServicesBridge.attest(contextHolder.context, bytesNonce, new ResultCallback());
                    nonceAccepted = true;
                    this.nonce = nonce;
                } else {
                    TrustLog.log(logTag, "SafetyNet failure: Invalid nonce format");
                }
            } catch (UnsupportedEncodingException e) {
            }
        }
    }

    @Override
    public final String getResult() {
        // This stays null until a successful attestation, and a later failure does not clear an
        // earlier result.
        return attestationResult;
    }

    @Override
    public final String getNonce() {
        return nonce;
    }

    final class ResultCallback implements InvocationHandler {
        @Nullable
        @Override
        public final Object invoke(final Object proxy,
                                   @Nonnull final Method method,
                                   @Nullable final Object[] args) throws Throwable {
            // Any other method invoked on the proxy returns null and changes nothing.
            if ("onResult".equals(method.getName())) {
                final PlayServicesBridge.ReflectionCache cache = PlayServicesBridge.reflectionCache;
                // With no reflection cache or no result argument, neither field changes, so
                // nonceAccepted stays true.
                if (cache != null && args != null && args.length > 0) {
                    if (PlayServicesBridge.isSuccess(args[0])) {
                        final Object jwsResult = ReflectionBase.invokeMethod(args[0], cache.getJwsResultMethod);

                        // A null or non-String JWS leaves attestationResult unchanged even though
                        // the attestation succeeded.
                        if (jwsResult != null && jwsResult instanceof String) {
                            attestationResult = (String) jwsResult;
                        }
                    } else {
                        //Clear nonce status so we can try again if the client wants.
                        nonceAccepted = false;
                    }
                }
            }
            return null;
        }
    }
}
