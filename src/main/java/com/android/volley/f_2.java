package com.android.volley;

/**
 * The listener types of {@link Response} under the names the app uses for them.
 */
public final class f_2 {

    private f_2() {
    }

    /** A {@link Response.Listener}. */
    public interface b_2<T> extends Response.Listener<T> {
    }

    /** A {@link Response.ErrorListener}. */
    public interface a_2 extends Response.ErrorListener {
    }
}
