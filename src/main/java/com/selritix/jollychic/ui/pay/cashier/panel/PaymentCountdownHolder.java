/*
 * Shows the order's payment deadline as a live countdown, along with an optional cancel tip.
 * bindCountdown records the start time in epoch seconds and the duration from the order, then
 * registers a CountDownItem with the shared CountDownManager under TAG. stopCountdown cancels the
 * timer, and resumeCountdown restarts it after comparing the elapsed wall-clock time with the
 * duration. When time runs out, the countdown row is hidden, an analytics event is sent and the
 * host shows its pay dialog.
 */
package com.selritix.jollychic.ui.pay.cashier.panel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.pay.cashier.CashierHost;
import com.selritix.jollychic.ui.pay.method.model.OrderInfoModel;
import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * Handles payment countdown display and cancel tip visibility
 */
public class PaymentCountdownHolder {

    /**
     * Key under which CountDownManager holds this holder's timer. Each start cancels this key
     * first, so only one timer runs under it.
     */
    public static final String TAG = "Jollychic:" + PaymentCountdownHolder.class.getSimpleName();

    private TextView cancelTipText;
    private ImageView cancelIcon;
    private RelativeLayout cancelTipLayout;
    private LinearLayout countdownLayout;
    private TextViewTime countdownView;

    /**
     * Duration in seconds taken from the order; it is set to 0 once time is up.
     */
    private long countdownSeconds;
    /**
     * Epoch seconds at the moment of bindCountdown, the base for every elapsed-time check.
     */
    private long startTimeSeconds;
    /**
     * Remembers that the order had a countdown, even after countdownSeconds has been zeroed.
     */
    private boolean hasCountdown;

    /**
     * Created lazily once and then reused on each restart, always with the duration and start time
     * it was built with.
     */
    private CountDownItem countdownTimer;

    private View rootView;
    private CashierHost callback;

    public PaymentCountdownHolder(View rootView, CashierHost callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    public void bindViews() {
        cancelTipLayout = rootView.findViewById(R.id.rl_order_cancel_tip);
        cancelIcon = rootView.findViewById(R.id.iv_order_cancel_tip);
        cancelTipText = rootView.findViewById(R.id.tv_order_cancel_tip);
        countdownLayout = rootView.findViewById(R.id.ll_time_countdown);
        countdownView = rootView.findViewById(R.id.tv_payment_time_countdown);

        // Taps on the tip's icon go to the host's shared click listener.
        cancelIcon.setOnClickListener(callback.getClickListener());
    }

    /**
     * The tip is shown only when non-empty and is never hidden here, so a tip shown earlier stays
     * until hideCancelTip.
     */
    public void showPaymentTip(OrderInfoModel orderInfo) {
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getPaymentTip())) {
            ViewUtils.setText(cancelTipText, orderInfo.getPaymentTip());
            ViewUtils.show(cancelTipLayout);
        }
    }

    public void bindCountdown(OrderInfoModel orderInfo) {
        if (orderInfo == null) {
            return;
        }

        // The start time is truncated to whole seconds.
        startTimeSeconds = System.currentTimeMillis() / 1000;
        countdownSeconds = orderInfo.getOrderCountdown();
        hasCountdown = countdownSeconds > 0;

        // Without a countdown the row stays as it is, and the tip gets a bottom margin instead.
        if (countdownSeconds > 0) {
            ViewUtils.show(countdownLayout);
            startCountdownTimer();
        } else {
            adjustTipMargin();
        }
    }

    /**
     * Cancels the TAG entry whether or not a timer is running; the null check only covers a
     * missing host.
     */
    public void stopCountdown() {
        if (callback != null) {
            CountDownManager.getInstance().cancel(TAG);
        }
    }

    /**
     * Restarts only when a countdown was bound and its timer exists. With duration 900 started at
     * t=1000, a resume at t=1500 (500 elapsed) restarts the same item, which still holds the
     * original start time, while a resume at t=2000 (1000 elapsed) goes to time-up. After expiry
     * countdownSeconds is 0, so each later resume calls time-up again.
     */
    public void resumeCountdown() {
        if (hasCountdown && startTimeSeconds > 0 && countdownTimer != null) {
            if (countdownSeconds > 0) {
                long elapsed = System.currentTimeMillis() / 1000 - startTimeSeconds;
                if (elapsed <= countdownSeconds) {
                    startCountdownTimer();
                } else {
                    onCountdownTimeUp();
                }
            } else {
                onCountdownTimeUp();
            }
        }
    }

    private void startCountdownTimer() {
        if (countdownTimer == null) {
            // The start time is passed in milliseconds. isActive turns false when the host reports
            // that the fragment should be skipped.
            countdownTimer = new CountDownItem(countdownSeconds, startTimeSeconds * 1000) {
                @Override
                public TextViewTime getView() {
                    return countdownView;
                }

                @Override
                public void onExpire() {
                    onCountdownTimeUp();
                }

                @Override
                public boolean isActive() {
                    return !callback.shouldSkipFragment();
                }
            };
        }

        // Cancelling before starting keeps a restart from adding a second timer under the same
        // key.
        CountDownManager.getInstance().cancel(TAG);
        CountDownManager.getInstance().start(TAG, countdownTimer);
    }

    /**
     * Zeroing the duration sends any later resumeCountdown straight back here.
     */
    private void onCountdownTimeUp() {
        countdownSeconds = 0;
        stopCountdown();

        ViewUtils.hide(countdownLayout);

        if (callback != null) {
            callback.sendEvent("payment_pay_timeup");
            callback.showPayDialog();
        }
    }

    /**
     * Applies only when the tip sits in a LinearLayout. The other margins are kept, and the bottom
     * margin becomes 13dp converted to pixels.
     */
    private void adjustTipMargin() {
        if (cancelTipText.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) cancelTipText.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                    DensityUtils.dip2px(cancelTipText.getContext(), 13.0F));
        }
    }

    /**
     * cancelTipLayout is kept, so hideCancelTip still works after release. The timer's getView
     * reads countdownView, so it returns null from then on.
     */
    public void releaseViews() {
        cancelTipText = null;
        cancelIcon = null;
        countdownLayout = null;
        countdownView = null;
    }

    public void hideCancelTip() {
        ViewUtils.hide(cancelTipLayout);
    }

    /**
     * Returns the timer's duration minus the current epoch seconds less the timer's own start
     * time, cast to int. It is not clamped, so it goes negative once past due, and it is 0 if no
     * timer was ever created.
     */
    public int getRemainingSeconds() {
        if (countdownTimer == null) {
            return 0;
        }
        long current = System.currentTimeMillis() / 1000;
        long elapsed = current - countdownTimer.getStartTime();
        return (int) (countdownTimer.getDuration() - elapsed);
    }

    /**
     * Hides both the tip and the countdown row and cancels the running timer.
     */
    public void hideCountdownViews() {
        ViewUtils.hide(cancelTipLayout, countdownLayout);
        stopCountdown();
    }
}
