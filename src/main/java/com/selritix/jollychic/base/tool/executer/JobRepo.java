/*
 * Immutable result that can be made only through accepted() and failed(), so its state cannot
 * change after creation.
 */
package com.selritix.jollychic.base.tool.executer;

import android.support.annotation.Nullable;

/**
 * Outcome of handing a job to an executor: accepted, or failed with the error that refused it.
 */
public class JobRepo {

    public static final int STATE_ACCEPTED = 0;
    public static final int STATE_FAILED = 1;

    private final int state;
    private final Throwable error;

    private JobRepo(int state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    public static JobRepo accepted() {
        return new JobRepo(STATE_ACCEPTED, null);
    }

    public static JobRepo failed(Throwable error) {
        return new JobRepo(STATE_FAILED, error);
    }

    /**
     * {@link #STATE_ACCEPTED} or {@link #STATE_FAILED}.
     */
    public int getState() {
        return state;
    }

    /**
     * Null for an accepted job. For a failed one it is whatever error was passed to failed, which
     * executeJob never leaves null.
     */
    @Nullable
    public Throwable getError() {
        return error;
    }
}
