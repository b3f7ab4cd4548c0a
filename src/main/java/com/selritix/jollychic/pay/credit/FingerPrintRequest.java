/*
 * Submits a fingerprint request for an order through PaymentService and returns the reply as a
 * FingerPrintModel. process casts the request to FingerPrintParams and fetch passes it to
 * requester.submitFingerPrint. There is no parseDataBean override; parseDataModel goes to toModel,
 * which parses the model directly from the response.
 */
package com.selritix.jollychic.pay.credit;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.FingerPrintModel;

public class FingerPrintRequest extends VolleyUseCase {
    /**
     * Constructor-supplied service used by fetch.
     */
    private PaymentService requester;

    public FingerPrintRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 170; no other request class in these files uses it.
        return 170;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // Throws ClassCastException unless params is a FingerPrintParams or null.
        return fetch((FingerPrintParams) params);
    }

    protected Repo<a_2<String>> fetch(FingerPrintParams params) {
        return requester.submitFingerPrint(params);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data){
        // data only has to be null or a FingerPrintModel for this cast, because toModel does not
        // read it.
        return toModel(response,(FingerPrintModel) data);
    }

    protected FingerPrintModel toModel(@NonNull ResponseVolleyOkEntity<String> response, FingerPrintModel data) {
        // The result comes from parseRemoteModel on the response; the data argument is ignored.
        return (FingerPrintModel) parseRemoteModel(response,FingerPrintModel.class);
    }


    /**
     * Holds the order id and an int bind type, both set only in the constructor.
     */
    public static class FingerPrintParams implements UseCase.Request2 {
        private long orderId;

        private int bindType;

        public FingerPrintParams(long orderId, int bindType) {
            this.orderId = orderId;
            this.bindType = bindType;
        }

        public long getOrderId() {
            return orderId;
        }

        public int getBindType(){
            return bindType;
        }
    }
 }
