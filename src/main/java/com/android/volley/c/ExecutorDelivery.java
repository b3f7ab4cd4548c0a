/*
 * Passes request outcomes to listeners through an Executor, so dispatcher threads run listener
 * code only when the executor refuses the task. postResponse delivers a result or its error and
 * finishes the request unless the response is intermediate. postError delivers an error and always
 * finishes the request.
 */
package com.android.volley.c;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.base.Request;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Delivers outcomes to the requests' listeners on the given executor.
 */
public class ExecutorDelivery {

    private final Executor executor;

    public ExecutorDelivery(Executor executor) {
        this.executor = executor;
    }

    /**
     * Delivers a parsed answer; then, unless it is intermediate, finishes the request. then, if
     * not null, runs after the delivery.
     */
    public <T> void postResponse(final Request<T> request, final Response<T> response, final Runnable then) {
        // Marked on the calling dispatcher thread before posting, so sendToNetwork already sees
        // the mark for the refresh that the then runnable queues.
        request.markDelivered();
        post(() -> {
            // A cancel between posting and running drops the result and also skips then, so an
            // intermediate response gets no refresh.
            if (request.isCanceled()) {
                request.finish("canceled-at-delivery");
                return;
            }
            if (response.isSuccess()) {
                request.deliverResponse(response);
            } else {
                request.deliverError(response.error);
            }
            if (!response.intermediate) {
                request.finish("done");
            }
            if (then != null) {
                then.run();
            }
        });
    }

    public void postError(final Request<?> request, final VolleyError error) {
        post(() -> {
            if (!request.isCanceled()) {
                request.deliverError(error);
            }
            // The request is finished whether or not it was canceled; only the reason differs.
            request.finish(request.isCanceled() ? "canceled-at-delivery" : "error");
        });
    }

    /** A full executor does not drop the outcome: it is then delivered on the calling thread. */
    private void post(Runnable delivery) {
        try {
            executor.execute(delivery);
        } catch (RejectedExecutionException e) {
            delivery.run();
        }
    }
}
