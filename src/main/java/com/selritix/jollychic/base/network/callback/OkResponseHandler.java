/*
 * Delivers a successful network response to the request's callback through the use-case pipeline:
 * process narrows the request to OkParams, and handleOk hands the string-typed response entity to
 * onDataOkFacade. It returns 1 when the holder or its callback is missing and 0 once the callback
 * has been invoked.
 */
package com.selritix.jollychic.base.network.callback;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.RequestHolder;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;

/**
 * Description：Class of okay response
 */
public class OkResponseHandler extends IntegerUseCase {
    @Override
	protected Object process(UseCase.Request2 requestValues) {
        return handleOk((OkParams) requestValues);
    }

    protected Integer handleOk(OkParams requestValues) {
        RequestHolder listener = requestValues.getListener();
        if (listener == null
                || listener.getCallback() == null) {
            return 1;
        }

        //noinspection unchecked
        listener.getCallback().onDataOkFacade(requestValues.getData());
        return 0;
    }

    public static final class OkParams implements UseCase.Request2 {
        private RequestHolder listener;
        private ResponseVolleyOkEntity<String> data;

        /**
         * Both arguments are stored as given; a null holder is allowed and makes handleOk return 1
         * without calling anything.
         */
        public OkParams(RequestHolder listener, ResponseVolleyOkEntity<String> data) {
            this.listener = listener;
            this.data = data;
        }

        RequestHolder getListener() {
            return listener;
        }

        ResponseVolleyOkEntity<String> getData() {
            return data;
        }
    }
}
