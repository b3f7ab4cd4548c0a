/*
 * Maps the payment-info server bean onto OrderPaymentInfoModel by overriding BaseServerMapper's
 * createModel, which supplies the empty instance, and transformSelf, which fills it. Scalar fields
 * are copied straight across. The nested order goes through OrderInfoMapper and the payment
 * methods through PaymentMapper.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.method.OrderPaymentInfoBean;

/**
 * 订单支付信息数据
 */
public class OrderPaymentInfoMapper extends BaseServerMapper<OrderPaymentInfoBean, OrderPaymentInfoModel> {

    @NonNull
    @Override
    protected OrderPaymentInfoModel createModel() {
        return new OrderPaymentInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull OrderPaymentInfoBean paymentInfoBean, @NonNull OrderPaymentInfoModel model) {
        model.setBalance(paymentInfoBean.getBalance());
        model.setEnabled(paymentInfoBean.getEnabled());
        model.setErrorType(paymentInfoBean.getErrorType());
        model.setIsMembership(paymentInfoBean.getIsMembership());
        model.setOrderAmount(paymentInfoBean.getOrderAmount());
        model.setShouldPayBalance(paymentInfoBean.getShouldPayBalance());
        model.setPayStyle(paymentInfoBean.getPayStyle());
        model.setBalanceTip(paymentInfoBean.getBalanceTip());
        model.setCodValidateTip(paymentInfoBean.getCodValidateTip());
        model.setFreeReturnTip(paymentInfoBean.getFreeReturnTip());
        model.setPayStatusQueryWaitSeconds(paymentInfoBean.getPayStatusQueryWaitSeconds());
        model.setShouldPayCod(paymentInfoBean.getShouldPayCod());
        model.setShowCurrency(paymentInfoBean.getShowCurrency());

        // Order info is mapped only when present; otherwise the model's orderInfo remains null.
        if (paymentInfoBean.getOrderInfo() != null) {
            model.setOrderInfo(new OrderInfoMapper().transform(paymentInfoBean.getOrderInfo()));
        }

        // PaymentMapper drops methods it cannot classify, so paymentList may hold fewer entries
        // than the bean's list. An empty input gives an empty list.
        model.setPaymentList(new PaymentMapper().transform(paymentInfoBean.getPaymentList()));
    }
}
