/*
 * Maps the server's code-send bean into CodCode4SendModel. The base mapper handles the shared
 * fields, and transformSelf copies the four send flags.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4SendBean;

/**
 * 展示层-发短信
 */
public class CodSmsCode4SendMapper extends BaseServerMapper<CodSmsCode4SendBean, CodCode4SendModel> {

    @Override
    @NonNull
    protected CodCode4SendModel createModel() {
        return new CodCode4SendModel();
    }

    @Override
    protected void transformSelf(@NonNull CodSmsCode4SendBean from, @NonNull CodCode4SendModel to) {
        // Copies the four flags as they are, without checking their values.
        to.setMobileStatus(from.getMobileStauts());
        to.setSendEnable(from.getSendEabled());
        to.setSendStatus(from.getSendStatus());
        to.setVerifyCodeLen(from.getVerifyCodeLen());
    }

}
