/*
 * Converts a server SendSms4PayBean into a SendSms4PayModel. createModel supplies an empty model,
 * then transformSelf copies across the next-step flag, concealPhone and the send status.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.SendSms4PayBean;

public class SendSms4PayMapper extends BaseServerMapper<SendSms4PayBean, SendSms4PayModel> {

    @NonNull
    @Override
    protected SendSms4PayModel createModel() {
        return new SendSms4PayModel();
    }

    @Override
    protected void transformSelf(@NonNull SendSms4PayBean bean, @NonNull SendSms4PayModel model) {
        model.setCanDoNext(bean.getCanDoNext());
        model.setConcealPhone(bean.getConcealPhone());
        model.setSendStatus(bean.getSendStatus());
    }

}
