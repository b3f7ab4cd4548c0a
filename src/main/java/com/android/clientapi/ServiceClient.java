/*
 * Defines an abstract client that queues ServiceRequest objects and exposes a LoadMoreListener
 * service. Instances come from builder(context).build(), which rejects a null Context and returns
 * a ServiceClientImpl.
 */
package com.android.clientapi;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

public abstract class ServiceClient {

    @UiThread
    public abstract void enqueue(@NonNull ServiceRequest request);

    @UiThread
    public abstract boolean isReady();

    @UiThread
    public abstract void close();

    @UiThread
    public abstract LoadMoreListener getService() throws RemoteException;

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        @UiThread
        public ServiceClient build() {
            // The Context is checked here at build time, not in builder(), so a null passed
            // despite @NonNull only fails at this point, with IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new ServiceClientImpl(context);
        }
    }

    @UiThread
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }
}
