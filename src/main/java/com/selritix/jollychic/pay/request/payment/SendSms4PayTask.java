/*
 * Requests the payment SMS through PaymentService.sendSms4Pay and turns the reply into a
 * SendSms4PayModel in two steps. First parseDataBean reads the response into a SendSms4PayBean,
 * then parseDataModel maps that bean with SendSms4PayMapper. The whole SendSms4PayParam, which
 * holds only an int count, is passed to the service.
 */
package com.selritix.jollychic.pay.request.payment;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.pay.SendSms4PayBean;
import com.selritix.jollychic.ui.pay.other.model.SendSms4PayMapper;
import com.selritix.jollychic.ui.pay.other.model.SendSms4PayModel;

public class SendSms4PayTask extends VolleyUseCase<SendSms4PayTask.SendSms4PayParam, SendSms4PayBean, SendSms4PayModel> {

    private PaymentService api;

    public SendSms4PayTask(UseCaseBundle useCaseBundle, PaymentService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 184;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SendSms4PayTask.SendSms4PayParam param) {
        return api.sendSms4Pay(param);
    }

    @Override
    protected SendSms4PayBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        // Parses the raw response entity into the bean type declared to the base class.
        return parseRemoteBean(responseEntity, SendSms4PayBean.class);
    }

    @Override
    protected SendSms4PayModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, SendSms4PayBean sms4PayBean) {
        // Works from the bean argument rather than the response entity, and creates a new mapper
        // on each call.
        return new SendSms4PayMapper().transform(sms4PayBean);
    }

    public static class SendSms4PayParam implements UseCase.Request2{
        /**
         * Count sent with the request. No range check is made here, so zero or negative values
         * pass through unchanged.
         */
        private int smsCount;

        public SendSms4PayParam(int smsCount) {
            this.smsCount = smsCount;
        }

        public int getSmsCount() {
            return smsCount;
        }
    }
}
