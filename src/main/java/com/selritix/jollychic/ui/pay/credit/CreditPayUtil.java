/*
 * Static helpers for the credit card screen that find a payment entry by name, turn order payment
 * info into an order pay model, and drive the card number, expiry and security code boxes through
 * a CreditCardHelper. initInputBoxes applies highlighting, the card icon, expiry formatting and
 * length limits, then formats the number. fillCardValidDate copies the typed expiry into the edit
 * params.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class CreditPayUtil {

    /**
     * Scans the whole list without stopping, so when several entries match, the last one wins;
     * null info or no match gives null. code must be non-null when the list has entries, because
     * equalsIgnoreCase is called on it.
     */
    public static PaymentModel findPaymentByName(String code, OrderPaymentInfoModel orderPaymentInfo) {
        PaymentModel paymentModel = null;
        int i = 0;
        while (orderPaymentInfo != null && i < ListUtils.size(orderPaymentInfo.getPaymentList())) {
            PaymentModel temp = orderPaymentInfo.getPaymentList().get(i);
            if (code.equalsIgnoreCase(temp.getPayName())) {
                paymentModel = temp;
            }
            i++;
        }
        return paymentModel;
    }

    public static OrderPayModel buildOrderPayModel(long orderId, int payState,
                                                   OrderPaymentInfoModel orderPaymentInfo) {
        OrderPayModel orderPayModel = new OrderPayModel();
        if (orderPaymentInfo != null) {
            // The long id is narrowed to int, which keeps its value only inside the int range.
            orderPayModel.setOrderId((int) orderId);
            // Without order info, the order number and result URL fall back to empty strings and
            // the user info to null, while status and amount are still set.
            orderPayModel.setOrderSn(orderPaymentInfo.getOrderInfo() != null ? orderPaymentInfo.getOrderInfo().getOrderSn() : "");
            orderPayModel.setPayStatus(payState);
            orderPayModel.setOrderAmount(orderPaymentInfo.getOrderAmount());
            orderPayModel.setOrderUserInfoModel(orderPaymentInfo.getOrderInfo() != null ? orderPaymentInfo.getOrderInfo().getOrderUserInfo() : null);
            orderPayModel.setPayResultUrl(orderPaymentInfo.getOrderInfo() != null ? orderPaymentInfo.getOrderInfo().getPayResultUrl() : "");
            return orderPayModel;
        } else {
            // Null payment info gives null rather than an empty model, so callers must check the
            // result.
            return null;
        }
    }

    public static void initInputBoxes(Context context, CharSequence s,
                                      int start, boolean isDeleting, boolean isOnPasting,
                                      CreditCardHelper inputHelper,
                                      CustomEditInputBox creditCardNumberChild,
                                      CustomEditInputBox creditCardExpiresChild,
                                      CustomEditInputBox securityCodeChild) {

        inputHelper.highlightFocusedBoxes(context, new CustomEditInputBox[]{creditCardNumberChild,
                securityCodeChild, creditCardExpiresChild});
        inputHelper.setCardIconForBox(creditCardNumberChild, isDeleting, isOnPasting);
        inputHelper.formatExpiryInput(s, start, creditCardExpiresChild);
        // The security code length follows the card type read from the current number, so its
        // filter is rebuilt on each call; setFilters replaces any filters already on the box,
        // which also holds for the number filter below.
        securityCodeChild.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(inputHelper.getCvvLength(creditCardNumberChild))});
        creditCardNumberChild.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(inputHelper.getCardNumberLength(inputHelper, creditCardNumberChild))});
        // Number formatting runs last, after the number's length filter is in place.
        inputHelper.formatCardNumberInput(s, creditCardNumberChild);
    }

    public static void bindInputBoxes(Context context, CreditCardHelper inputHelper,
                                      CustomEditInputBox creditCardNumberChild,
                                      CustomEditInputBox creditCardExpiredChild,
                                      CustomEditInputBox securityCodeChild, View btnPay
    ) {
        inputHelper.advanceFocus(context, inputHelper, creditCardNumberChild, creditCardExpiredChild,
                securityCodeChild, btnPay);
    }

    public static void fillCardValidDate(CreditCardPayEditParamsModel creditCardPayEditParams,
                                         CustomEditInputBox creditCardExpiredChild) {
        // Text with two digits, a slash and two digits splits into two parts: the first goes to
        // month and the second to year. Text that ends in a slash splits into one part, since
        // split drops trailing empty strings, so neither field is set.
        if (creditCardExpiredChild.getText().contains("/")) {
            String[] expiredDate = creditCardExpiredChild.getText().split("/");
            if (expiredDate.length > 1) {
                creditCardPayEditParams.setCardValidMouth(String.valueOf(expiredDate[0]));
                creditCardPayEditParams.setCardValidYear(String.valueOf(expiredDate[1]));
            }
        }
    }

}
