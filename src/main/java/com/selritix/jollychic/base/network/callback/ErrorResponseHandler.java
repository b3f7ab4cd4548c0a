/*
 * Delivers a network error to the callback of a pending request as a use-case step: process casts
 * the generic request to ErrorParams, and handleError forwards the error entity to
 * onConnectionErrorFacade. The integer result is 1 when there is no holder or callback to notify
 * and 0 after the callback has run.
 */
package com.selritix.jollychic.base.network.callback;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.usecase.core.RequestHolder;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;

/**
 * Description：Class of error response
 */
public class ErrorResponseHandler extends IntegerUseCase {
    @Override
	protected Object process(UseCase.Request2 request) {
        return handleError((ErrorParams) request);
    }

    protected Integer handleError(ErrorParams requestValues) {
        RequestHolder listener = requestValues.getListener();
        if (listener == null || listener.getCallback() == null) {
            return 1;
        }

        listener.getCallback().onConnectionErrorFacade(requestValues.getError());
        return 0;
    }

    public static final class ErrorParams implements UseCase.Request2 {
        RequestHolder listener;
        ResponseVolleyErrorEntity error;

        public ErrorParams(RequestHolder listener, ResponseVolleyErrorEntity error) {
            this.listener = listener;
            this.error = error;
        }

        RequestHolder getListener() {
            return listener;
        }

        ResponseVolleyErrorEntity getError() {
            return error;
        }
    }
}
