/*
 * Wraps an Android Context as a Request2, as the cache requests expect, and hands out only the
 * application context.
 */
package com.selritix.jollychic.request.misc;

import android.content.Context;

import com.selritix.jollychic.base.usecase.core.UseCase.Request2;

public class ContextHolder implements Request2 {
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        // Returns the application context rather than the stored one, and throws
        // NullPointerException if the holder was built with null.
        return context.getApplicationContext();
    }
}
