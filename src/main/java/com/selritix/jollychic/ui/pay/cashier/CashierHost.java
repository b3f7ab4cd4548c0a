/*
 * Callback surface the cashier panel holders receive: CashierFragment.createCallbacks returns an
 * implementation that forwards each call to the fragment, so holders navigate, show loading and
 * dialogs, send analytics events and register result handlers without holding the fragment itself.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.velsavik.pay.sdk.a.JollyPayModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * title:收银台主机接口
 *
 */
public interface CashierHost {

	int getOrderId();

	DialogBuilder createDialog();

	ViewTraceModel getViewTraceModel();

	View.OnClickListener getClickListener();

	Context getContext();

	void addFragmentForResult(BaseFragment fragment);

	short getRequestPageCode();

	OrderPaymentInfoModel getPaymentInfo();

	/**
	 * CashierFragment answers true when FragmentUtils reports the fragment invalid.
	 */
	boolean shouldSkipFragment();

	void bindPaymentInfo(OrderPaymentInfoModel paymentInfo);

	void openPaymentResult(int payResult, boolean notVerified);

	void openOrderDetail();

	/**
	 * Leaves the cashier page, e.g. after a data error a pay method cannot recover from.
	 */
	void closeCashier();

	void showLoading(boolean cancelable);

	void hideLoading();

	void handlePayModel(JollyPayModel jollyPayModel);

	void showPayDialog();

	void sendEvent(String eventName);

	/**
	 * CashierFragment sends the event with the order id as its "oid" segment.
	 */
	void sendOrderEvent(String eventName);

	void sendEventWithParams(String eventName, String[] keys, String[] segments);

	void showError(String msg);

	void showMessage(String msg);

	/**
	 * The handler becomes the fragment's activity result handler and sees onCallback results
	 * before the default handling.
	 */
	void showDialogForResult(BaseDialogFragment dialogFragment, @NonNull
	CashierFragment.ActivityResultHandler resultHandler, short requestCode);

	/**
	 * The handler is consulted first in onFragmentResult and through isHandled in handleBack.
	 */
	void setFragmentResultHandler(@NonNull CashierFragment.FragmentResultHandler resultHandler);

}
