/*
 * Unit of work that ServiceClientImpl runs with its stored Context.
 */
package com.android.clientapi;

import android.content.Context;

/**
 * A piece of work handed to {@link ServiceClient#enqueue}; it runs when the client's service asks
 * for more.
 */
public interface ServiceRequest {

    void run(Context context);
}
