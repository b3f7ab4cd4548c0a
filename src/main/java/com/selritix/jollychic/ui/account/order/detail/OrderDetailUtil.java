/*
 * Static helpers for the order-detail screen: opening payment, running the payment countdown,
 * choosing which action buttons show, and deciding where a back press leads. Callers pass in the
 * views and the order model. Each helper that takes a model returns early when that model is null.
 * Countdowns share one key, FragmentOrderDetail.TAG, in CountDownManager, so starting a new one
 * replaces the old. buildBackTargets produces the array that handleBack consumes.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.account.order.OrderPriceHelper;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.list.OrderListDialogs;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.ll.lib.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailUtil {

    /**
     * Opens the cashier for this order as a fragment whose result comes back to the caller.
     */
    public static void goToPay(BaseFragment activity, OrderDetailModel orderDetail) {
        activity.addBackFragmentForResult(activity, CashierFragment.newInstance(orderDetail.getOrderId()));
        // Records the click as a named analytics event, with the order id as its value.
        activity.sendCountlyEvent("orderdetail_pay_click", new String[]{""}, new String[]{String.valueOf(orderDetail.getOrderId())});
    }

    public static void startCountdown(final BaseFragment fragment, final OrderDetailModel orderDetail,
                                      final TextView tvDownTimeTip, final TextViewTime tvtDownTime,
                                      final Handler downTimeHandler) {
        // A null order skips the countdown entirely and leaves the views unchanged.
        if (orderDetail == null) {
            return;
        }

        int orderStatus     = orderDetail.getOrderStatus();
        long orderCountdown = orderDetail.getOrderCountdown();
        // A countdown of 0, or order status 2 or 3, hides both countdown views. Any other status
        // with a non-zero countdown reaches the start below.
        if (orderStatus == 2
                || orderStatus == 3
                || orderCountdown == 0) {
            ViewUtils.hide(tvtDownTime, tvDownTimeTip);
            return;
        }

        // Cancels before starting, so no more than one countdown runs under this tag.
        CountDownManager.getInstance().cancel(FragmentOrderDetail.TAG);
        // The start time is taken now, so the remaining time is measured from this call rather
        // than from when the detail arrived.
        CountDownManager.getInstance().start(FragmentOrderDetail.TAG, new CountDownItem(orderCountdown, System.currentTimeMillis()) {
            @Override
            public TextViewTime getView() {
                return tvtDownTime;
            }

            @Override
            public boolean isActive() {
                // Reports the fragment's own active state to the countdown manager.
                return fragment.isActive();
            }

            @Override
            public void onExpire() {
                // Shows zero hours, minutes and seconds, then posts message 0 to the caller's
                // handler after 500 ms.
                getView().refreshTime(0, 0, 0);
                downTimeHandler.sendEmptyMessageDelayed(0, 500);
            }
        });
    }

    public static void updateActionViews(OrderDetailModel orderDetail,
                                         CardView cvBottom,
                                         TextView tvOrderPay,
                                         TextView tvCancel,
                                         TextView tvConfirm,
                                         TextView tvReview,
                                         LinearLayout llBtnContainer,
                                         Resources resources,
                                         String currencySign) {
        if (orderDetail == null) {
            return;
        }

        // Shows the bar and the pay button first; the branches below then hide what does not
        // apply.
        ViewUtils.show(new View[]{cvBottom, tvOrderPay});

        int orderStatus    = orderDetail.getOrderStatus();
        int payStatus      = orderDetail.getPayStatus();
        int shippingStatus = orderDetail.getShippingStatus();
        // && binds tighter than ||, so this reads: status 2, or status 3, or (paid status 1 and
        // shipping status 1 or 2). For example, order status 1, pay status 1 and shipping status 2
        // hides the pay button.
        if (orderStatus == 2
                || orderStatus == 3
                || payStatus == 1
                    && (shippingStatus == 1
                            || shippingStatus == 2)) {
            ViewUtils.hide(tvOrderPay);

        } else if (payStatus == 0
                || payStatus == 4
                || payStatus == 2) {
            // Pay statuses 0, 4 and 2 show an amount. Any other pay status falls through to the
            // final else and hides the button.
            double orderAmount;
            // Orders with COD info show the COD payment amount; orders without it show the plain
            // payment amount.
            if (orderDetail.getCodInfo() == null) {
                orderAmount = orderDetail.getOrderFeeInfo().getPaymentAmount();
            } else {
                orderAmount = orderDetail.getOrderFeeInfo().getCodPaymentAmount();
            }
            OrderPriceHelper priceHelper = new OrderPriceHelper();
            priceHelper.setShouldPayText(resources, tvOrderPay, orderAmount, currencySign);

        } else {
            ViewUtils.hide(tvOrderPay);
        }
        // The review button shows only when shipping status is 2 and the order allows comments.
        tvReview.setVisibility(orderDetail.getShippingStatus() == 2 && orderDetail.allowComment() ? View.VISIBLE : View.GONE);

        // Button styles come from the order's action switch value, and the weights are then spread
        // over the buttons in the container.
        OrderListDialogs.updateButtonStyles(resources, tvCancel, tvConfirm, orderDetail.getActionSwitch());
        OrderListDialogs.updateLayoutWeight(llBtnContainer, tvCancel, tvConfirm, tvReview);

        // Hides the whole bottom card when all four buttons are GONE, so no empty bar is left
        // showing.
        if (tvOrderPay.getVisibility() == View.GONE && tvCancel.getVisibility() == View.GONE && tvConfirm.getVisibility() == View.GONE && tvReview.getVisibility() == View.GONE) {
            ViewUtils.hide(cvBottom);
        }
    }

    public static String[] buildBackTargets(MainFragmentActivity mainActivity) {
        // Reads the codes of the top two fragments on the stack. Targets are built only when there
        // are at least two codes and the first is 71.
        short[] pageCodes = MainHomeHelper.getPageCodes(mainActivity.getFragmentStack(), 2);
        List<String> backList = new ArrayList<>(3);
        if (pageCodes != null && pageCodes.length >= 2 && 71 == pageCodes[0]) {
            String payTag = CashierFragment.TAG;
            // For example, codes {71, 14} give the cashier, checkout and shopping-bag tags in that
            // order, while {71, 30} give the cashier and order-detail tags.
            if (30 == pageCodes[1]) {
                backList.add(payTag);
                backList.add(FragmentOrderDetail.TAG);

            } else if (14 == pageCodes[1]) {
                backList.add(payTag);
                backList.add(FragmentCheckOutNew.LOG_TAG);
                backList.add(FragmentShoppingBag.TAG);

            } else {
                backList.add(payTag);
            }
        }

        // Returns null rather than an empty array when nothing matched, and handleBack treats that
        // as an ordinary back press.
        return ListUtils.isEmpty(backList) ? null : backList.toArray(new String[backList.size()]);
    }

    /**
     * A non-empty array pops back to those tags with a result. A null or empty array falls back to
     * the fragment's normal processBack().
     */
    public static void handleBack(BaseFragment fragment, String[] backTargets) {
        if (backTargets != null && backTargets.length > 0) {
            fragment.popBackJumpForResult(backTargets);

        } else {
            // Logs a warning before the fallback, since this path is reached only when
            // buildBackTargets matched no stack pattern.
            LogUtil.w("FragmentOrderDetail", "doBack() mainActivity.processBack() 不应该出现这种情况");
            fragment.processBack();
        }
    }

}
