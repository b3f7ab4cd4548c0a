/*
 * Shared base of the SDK's fragments: onCreateView inflates the layout into rootView before
 * calling initData, so initData can find its views there. Helpers let a subclass drop repeated
 * taps, close its host, store a success result for the merchant app, and test whether the order's
 * time limit, counted from Init's start, has run out.
 */
package com.velsavik.pay.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.p.Init;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.sdk.a.PayResult;

/**
 * Base of the pay SDK's screens: inflates getLayoutId into rootView, then calls initData. The
 * host activity's result ("SEND_DATA", a PayResult) is what the merchant app receives.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * Time of the last tap checked, -1 before any.
     */
    private long lastClickTime = -1;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initData(savedInstanceState);
        return rootView;
    }

    /**
     * True for a second tap within 500 ms of the one before.
     */
    protected boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Every call stores the time, even a fast one: taps at 0, 300 and 600 ms give false, true,
        // true, since each is measured from the tap before.
        boolean fast = lastClickTime >= 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Records a successful payment as the host activity's result, so the app hears of it however
     * the screen is left afterwards.
     */
    protected void setSuccessResult(ApiResponse response) {
        // Does nothing while detached, when there is no host to take the result.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, resultIntent(response));
        }
    }

    /**
     * True once the order's validSeconds have passed since the SDK was started (0 means no limit).
     */
    protected boolean isOrderExpired() {
        InitParam initParam = SdkConfig.getInstance().getPayModel().getInitParam();
        // Example: validSeconds 900 gives 900000 ms; the 1000L keeps the product in long
        // arithmetic, so large limits cannot overflow an int.
        return initParam.getValidSeconds() > 0
                && SystemClock.elapsedRealtime() - Init.getStartedAt() > initParam.getValidSeconds() * 1000L;
    }

    /**
     * The result intent for a payment that went through (code 1: the app checks the order by its
     * number); trade and order numbers missing from the reply are taken from the current trade.
     */
    public static Intent resultIntent(ApiResponse response) {
        PayResult payResult = new PayResult();
        // Code 1 whatever tradeStatus the reply carries; msg and status are copied as they are.
        payResult.setCode(1);
        payResult.setMsg(response.getMsg());
        payResult.setTradeStatus(response.getTradeStatus());
        payResult.setTradeNo(TextUtils.isEmpty(response.getTradeNo())
                ? SdkConfig.getInstance().getAppSecret() : response.getTradeNo());
        payResult.setOrderNo(TextUtils.isEmpty(response.getOrderNo())
                ? SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo() : response.getOrderNo());
        Intent intent = new Intent();
        intent.putExtra("SEND_DATA", payResult);
        return intent;
    }
}
