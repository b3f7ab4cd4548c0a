// Stand-in for the desugar runtime's ThrowableExtension (no registry serves it): the helper that
// desugared code calls for Throwable methods; on this platform Throwable has them, so it delegates.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
