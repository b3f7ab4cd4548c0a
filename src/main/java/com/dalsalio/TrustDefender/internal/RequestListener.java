package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Told the outcome of a {@link BaseHttpConnection#post(String, ParameterMap)}.
 */
interface RequestListener {
    /**
     * @param body the answer's body when the server took the request, else null; it is closed
     *             after this returns
     */
    void onRequestComplete(@Nonnull BaseHttpConnection connection, @Nonnull com.dalsalio.TrustDefender.THMStatusCode status,
                           @Nullable InputStream body) throws IOException;
}
