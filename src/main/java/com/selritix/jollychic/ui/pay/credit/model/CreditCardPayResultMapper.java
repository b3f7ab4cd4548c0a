/*
 * Turns a CreditCardPayResultBean into a CreditCardPayResultModel through the two hooks of
 * BaseServerMapper. It copies the status, transaction number, error list and redirect URL and
 * title one to one.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.credit.CreditCardPayResultBean;

public class CreditCardPayResultMapper extends BaseServerMapper<CreditCardPayResultBean, CreditCardPayResultModel> {
    @NonNull
    @Override
    protected CreditCardPayResultModel createModel() {
        // Returns a new, empty model on every call, so no two mappings share one.
        return new CreditCardPayResultModel();
    }

    @Override
    protected void transformSelf(
            @NonNull CreditCardPayResultBean bean, @NonNull CreditCardPayResultModel model) {
        // No field is converted or checked here; each getter's result goes straight to the
        // matching setter.
        model.setPayStatus(bean.getPayStatus());
        model.setTransNumber(bean.getTransNumber());
        model.setErrorList(bean.getErrorList());
        model.setRedirectUrl(bean.getRedirectUrl());
        model.setRedirectTitle(bean.getRedirectTitle());
    }
}
