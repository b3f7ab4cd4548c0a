/*
 * Converts payment-method beans into PaymentModel objects and decides which methods the app can
 * show. The single-bean overload copies the fields and maps nested COD config, amount details and
 * supported currencies. It also wraps the two MaSa ids in a MaSaParamsModel, then assigns a
 * paymentFlag by payment type or returns null for an unsupported method. The list overload keeps
 * only non-null results, so its output can be shorter than its input.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.method.PaymentBean;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodIcons;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigMapper;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式model
 */
public class PaymentMapper {

    @NonNull
    public List<PaymentModel> transform(List<PaymentBean> listBean) {
        List<PaymentModel> listModel;
        if (ListUtils.isEmpty(listBean)) {
            listModel = ToolListExt.createEmptyArrayList();
        } else {
            // The capacity is only an upper bound, because unsupported entries are skipped.
            listModel = new ArrayList<>(listBean.size());
            for (PaymentBean paymentBean : listBean) {
                PaymentModel paymentModel = transform(paymentBean);
                // A null result marks an unsupported method, and it is left out of the list.
                if (paymentModel != null) {
                    listModel.add(paymentModel);
                }
            }
        }
        return listModel;
    }

    /**
     * Nullable because an unrecognised method yields null. All the field copying happens before
     * that check, so the built model is simply discarded in that case.
     */
    @Nullable
    public PaymentModel transform(@NonNull PaymentBean bean) {
        PaymentModel model = new PaymentModel();
        model.setAdditionFee(bean.getAdditionFee());
        model.setCurrency(bean.getCurrency());
        model.setEnabled(bean.getEnabled());
        model.setFreeAdditionFee(bean.getFreeAdditionFee());
        model.setUseBalance(bean.getUseBalance());
        model.setRedirectPayUrl(bean.getRedirectPayUrl());
        model.setPaymentAmount(bean.getPaymentAmount());
        model.setPayImg(bean.getPayImg());
        model.setPayId(bean.getPayId());
        model.setIsTRYInstallment(bean.getIsTRYInstallment());
        model.setPayCode(bean.getPayCode());
        model.setPayName(bean.getPayName());
        model.setDiscountRate(bean.getDiscountRate());
        model.setDiscountAmount(bean.getDiscountAmount());
        model.setCardNumber(bean.getCardNumber());
        model.setAuthCardId(bean.getAuthCardId());
        model.setCreditCardType(bean.getCreditCardType());
        model.setFreeAdditionFeeText(bean.getFreeAdditionFeeText());

        // COD config and supported currencies are mapped only when the bean has them; otherwise
        // the model's setters are not called for them.
        if (bean.getCodConfig() != null) {
            model.setCodConfig(new CodConfigMapper().transform(bean.getCodConfig()));
        }

        model.setValidateType(bean.getValidateType());
        // Always set, because OrderAmountDetailMapper turns an empty input into an empty list.
        model.setAmountDetailList(new OrderAmountDetailMapper().transform(bean.getAmountDetailList()));
        // A MaSaParamsModel is created for every method, whatever the two ids contain.
        model.setMaSaParamsModel(new MaSaParamsModel(bean.getMasaFingerprintId(), bean.getMasaOrgId()));

        model.setDefaultPay(bean.getDefaultPay());
        model.setDiscountAmountWithCurrency(bean.getDiscountAmountWithCurrency());

        if (bean.getSupportCurrencies() != null) {
            model.setSupportCurrencies(new SupportCurrencyMapper().transform(bean.getSupportCurrencies()));
        }

        model.setPayNote(bean.getPayNote());
        model.setRedirectH5(bean.getRedirectH5());
        model.setJollyPayCode(bean.getJollyPayCode());
        model.setCouponId(bean.getCouponId());

        // Checks run in priority order, and any nonzero creditCardType wins regardless of the
        // name, giving 5. Otherwise the name is compared case-insensitively: "credit/debit card"
        // gives 3, "cod" gives 2 and "use balance" gives 1. A remaining name that PayMethodIcons
        // has an icon for gives 4. For example, creditCardType 0 with payName "cod" gives 2, but
        // creditCardType 2 with "COD" gives 5.
        byte paymentFlag;
        if (bean.getCreditCardType() != 0) {
            paymentFlag = 5;
        } else if ("Credit/Debit Card".equalsIgnoreCase(bean.getPayName())) {
            paymentFlag = 3;
        } else if ("COD".equalsIgnoreCase(bean.getPayName())) {
            paymentFlag = 2;
        } else if ("Use Balance".equalsIgnoreCase(bean.getPayName())) {
            paymentFlag = 1;
        } else if (PayMethodIcons.hasIcon(bean.getPayName())) {
            paymentFlag = 4;
        } else {
            //此支付方式暂不支持
            return null;
        }

        // Reached only for recognised methods, so every model returned carries a flag from 1 to 5.
        model.setPaymentFlag(paymentFlag);
        return model;
    }

}
