/*
 * Drives the payment cashier screen: bindData shows loading and asks the presenter to query pay
 * status for the order and pay method, and CashierView overrides such as showOrderInfo and
 * onPayStatusChanged render the outcome. Three panel holders (countdown, order detail, pay
 * methods) share one CashierHost built by createCallbacks, through which they call back into the
 * fragment for navigation, loading, dialogs and events. Jolly Pay SDK results arrive in
 * onActivityResult and lead to a delayed verify query, a time-over dialog or a full reload that
 * rebuilds the holders. Handlers registered by holders see activity and fragment results before
 * the fragment's own handling, and onDestroy releases the holders and nulls them.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velsavik.pay.sdk.a.JollyPayModel;
import com.velsavik.pay.sdk.a.PayResult;
import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.account.order.detail.FragmentOrderDetail;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.panel.OrderDetailHolder;
import com.selritix.jollychic.ui.pay.cashier.panel.PayMethodsHolder;
import com.selritix.jollychic.ui.pay.cashier.panel.PaymentCountdownHolder;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtil;
import com.selritix.jollychic.ui.pay.method.PayTimeOverDialog;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultPageModel;
import com.selritix.jollychic.ui.sale.group.GroupWebNavigator;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * title:Fragment支付
 *
 */
public class CashierFragment extends BaseFragment<CashierContract.CashierPresenter, CashierContract.CashierView> implements CashierContract.CashierView {
	public static final String TAG = "Jollychic:" + CashierFragment.class.getSimpleName();
	/**
	 * Argument keys written by newInstanceWithPayMethod and read back in initVariable.
	 */
	private static final String KEY_ORDER_ID = "key_order_id";
	private static final String KEY_PAY_METHOD_ID = "key_pay_method_id";

	/**
	 * Replaced by reloadPayment and set to null in onDestroy, which is why several callers check
	 * it for null.
	 */
	private PaymentCountdownHolder orderView;
	private OrderDetailHolder orderDetailView;
	private PayMethodsHolder payMethodView;
	/**
	 * Holds the most recent builder handed out through CashierHost.createDialog; cleared in
	 * onDestroy.
	 */
	private DialogBuilder dialog;

	/**
	 * Set through the host by a holder; onCallback offers each result to it first, and a true
	 * return ends handling there.
	 */
	private ActivityResultHandler activityResultHandler;
	/**
	 * Set through the host; onFragmentResult consults it first, and handleBack checks isHandled
	 * before sending the back-click event.
	 */
	private FragmentResultHandler fragmentResultHandler;

	private SimpleDialogFragment giveUpDialog;
	/**
	 * Set true in showPayDialog and never reset here, so the time-over dialog appears at most once
	 * per fragment instance.
	 */
	private boolean payDialogShown;
	private int orderId;
	private int payMethodId;
	/**
	 * Saved in initView before switching to ADJUST_PAN and restored in onDestroy.
	 */
	private int originalSoftInputMode;

	/**
	 * Posted with a delay by handlePayResult and removed in onDestroy; orderNo is read when the
	 * task runs, so handlePayResult sets it before posting, and isActive skips the verify request
	 * if the fragment is no longer active.
	 */
	Runnable queryResultTask = new Runnable() {
		@Override
		public void run() {
			if (isActive()) {
				getPre().getSub().requestPayVerify(orderNo);
			}
		}
	};
	/**
	 * Order number from the last SDK result with code 1, used by queryResultTask.
	 */
	private String orderNo;

	/**
	 * Returning true consumes the result, so onCallback returns 0 without running its page-code
	 * branches.
	 */
	public interface ActivityResultHandler {
        boolean onActivityResultHandled(int requestCode, int resultCode, Intent intent);
	}

	/**
	 * onFragmentResultHandled returning true skips the default result handling; isHandled
	 * returning true suppresses the payment_back_click event in handleBack.
	 */
	public interface FragmentResultHandler {
		boolean onFragmentResultHandled(@NonNull FragmentResultParamsModel result);

		boolean isHandled();
	}

	/**
	 * Pay method id 0 is passed, the same value onFragmentResult resets to before reloading.
	 */
	public static CashierFragment newInstance(int orderId) {
		return newInstanceWithPayMethod(orderId, 0);
	}

	public static CashierFragment newInstanceWithPayMethod(int orderId, int payMethodId) {
		Bundle args = new Bundle();
		args.putInt(KEY_ORDER_ID, orderId);
		args.putInt(KEY_PAY_METHOD_ID, payMethodId);
		CashierFragment fragement = new CashierFragment();
		fragement.setArguments(args);
		return fragement;
	}

	@Override
	public BasePresenter<CashierContract.CashierPresenter, CashierContract.CashierView> createPresenter() {
		return new CashierPresenterImpl(this);
	}

	@Override
	public CashierContract.CashierView getSub() {
		return asCashierView();
	}

	/**
	 * Both ids default to 0 when missing from the arguments, and the holders built here are the
	 * ones initView binds.
	 */
	@Override
	public void initVariable(@NonNull Bundle arguments) {
		orderId = arguments.getInt(KEY_ORDER_ID, 0);
		payMethodId = arguments.getInt(KEY_PAY_METHOD_ID);

		// A single host instance is shared by all three holders.
		CashierHost baseView = createCallbacks();
		orderView = new PaymentCountdownHolder(mFragmentView, baseView);
		orderDetailView = new OrderDetailHolder(mFragmentView, baseView);
		payMethodView = new PayMethodsHolder(mFragmentView, baseView);
	}

	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		ToolbarHelper.setLeftClickListener(mFragmentView, this);
		ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.payment_title, null);

		new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		orderView.bindViews();
		orderDetailView.bindViews();
		payMethodView.bindViews();

        // The current soft input mode is stored first so onDestroy can restore it.
        Window window = getActivity().getWindow();
        if (window != null) {
	        originalSoftInputMode = window.getAttributes().softInputMode;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		orderDetailView.setSwitchClickListener(this);
	}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		showLoading();
		getPre().getSub().queryPayStatus(orderId, payMethodId);
	}

	@Override
	public void onResume() {
		// The countdown and the pay method panel only restart while this fragment is the current
		// one.
		if (getActivity() != null && this == getCurrFragment()) {
			if (orderView != null) {
				orderView.resumeCountdown();
			}
			payMethodView.onStart();
		}
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for request code 2047 that carry data are read, and the PayResult comes
		// from the SEND_DATA extra.
		if (2047 == requestCode && data != null) {
			PayResult returnData = (PayResult) data.getSerializableExtra("SEND_DATA");
			handlePayResult(returnData);
		}
	}

	@Override
	public void onPauseActive() {
		// releaseOrderView checks for null, so it can run from onPauseActive, onPause and onStop,
		// including after onDestroy has nulled orderView.
		releaseOrderView();
	}

	@Override
	public void onStop() {
		releaseOrderView();
		super.onStop();
	}

	@Override
	public void onPause() {
		releaseOrderView();
		super.onPause();
		// The layout direction reset runs after super.onPause.
		getPre().getSub().resetLayoutDirection();
	}

	@Override
	public void onDestroy() {
		if (getActivity() != null) {
			getActivity().getWindow().setSoftInputMode(originalSoftInputMode);
		}
		// Removing the pending verify task keeps it from firing after the fragment is destroyed.
		MainThreadHandler.getInstance().remove(queryResultTask);
		hideLoading();
		// Holders are released before they are nulled below.
		orderView.releaseViews();
		orderDetailView.releaseViews();
		payMethodView.onDestroy();

		activityResultHandler = null;
		fragmentResultHandler = null;
		dialog = null;
		orderView = null;
		orderDetailView = null;
		payMethodView = null;

		super.onDestroy();
	}

	@Override
	public void onViewClick(View view) {
		// The fragment is the click listener for the toolbar and for every holder through the
		// host's getClickListener, so all clicks arrive here.
		switch (view.getId()) {
			case R.id.rlTitleLeft:
                handleBack();
				break;

			case R.id.rl_order_detail_switch:
				orderDetailView.toggleDetailVisibility();
				break;

			case R.id.iv_order_cancel_tip:
				orderView.hideCancelTip();
				break;

			case R.id.cl_cashier_pay_method:
				// Pay method rows carry their PayMethodHost as the view tag; the instanceof test
				// already rules out null.
				if (view.getTag() != null && view.getTag() instanceof PayMethodHost) {
					payMethodView.selectMethod(((PayMethodHost) view.getTag()));
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onKeyBack() {
		handleBack();
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_cashier;
	}

	@Override
	public short getPageCode() {
		return 71;
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public String getTagGAScreenName() {
		return "Payment";
	}

	/**
	 * Request code 3 matches the code showPayDialog uses for the time-over dialog; after that
	 * dialog, the requesting page code chooses the pop-back target, and any other page falls back
	 * to processBack.
	 */
	@Override
	public int onCallback(int requestCode, int resultCode, Intent data) {
		if (activityResultHandler != null && activityResultHandler.onActivityResultHandled(requestCode, resultCode, data)) {
			return 0;
		}
		if (3 == requestCode) {
			if (isEqualRequestPageCode((short) 14)) {
				popBackJumpForResult(FragmentCheckOutNew.LOG_TAG, FragmentShoppingBag.TAG);

			} else if (isEqualRequestPageCode((short) 30)) {
				popBackJumpForResult(FragmentOrderDetail.TAG);

			} else {
				processBack();
			}
		}
		return 0;
	}

	@Override
	protected void onFragmentResult(@NonNull FragmentResultParamsModel resultModel) {
		if (fragmentResultHandler != null && fragmentResultHandler.onFragmentResultHandled(resultModel)) {
			return;
		}
		// Stays false only where navigation or a reload replaces the screen, so the countdown is
		// not restarted under it.
		boolean shouldResumeCountdown = false;
		switch (resultModel.getResponseCode()) {
			case 93:
				if (resultModel.getFlag() == 2000) {
					PaymentUtils.notifyProfileUpdate(mainActivity, true);
					addFragmentForResult(FragmentOrderDetail.newInstance(orderId));
				} else {
					shouldResumeCountdown = true;
				}
				break;

			case 30:
				payMethodId = 0;
				reloadPayment();
				break;

			default:
				shouldResumeCountdown = true;
				break;
		}

		if (shouldResumeCountdown && orderView != null) {
			orderView.resumeCountdown();
		}
	}

	public CashierContract.CashierView asCashierView() {
		return this;
	}
	
	@Override
	public void showOrderInfo(OrderPaymentInfoModel paymentInfo) {
		// Rendering is skipped once onDestroy has nulled the holders, but the coupon event below
		// is still sent.
		if (payMethodView != null) {
			orderView.showPaymentTip(paymentInfo.getOrderInfo());
			orderView.bindCountdown(paymentInfo.getOrderInfo());
			orderDetailView.bindOrderDetail(paymentInfo);
			orderDetailView.showGoodsImages(paymentInfo.getOrderInfo().getOrderGoodsList());
			payMethodView.showPayMethods(paymentInfo, getPre().getSub().getBridge());
		}
		sendCouponResultEvent(paymentInfo);
	}

	@Override
	public int getPayMethodIndex() {
		// Returns the order id, so the host's sendOrderEvent reports the order id as "oid".
		return orderId;
	}

	@Override
	public @Nullable PayMethodItem findPayMethod(int methodIndex) {
		return payMethodView.getMethodView(methodIndex);
	}

	@Override
	public void onOrderHasError() {
		// Pops back with result code 2033 and no extra data.
		popBackForResult((short) 2033, null);
	}

	@Override
	public void onPayStatusChanged(int payResult) {
		// Same steps as showPaymentResult with notVerified fixed to false.
		OrderPayModel orderPayModel = CreditPayUtil.buildOrderPayModel(orderId, payResult, getPre().getSub().getOrderPaymentInfo());
		releaseOrderView();
		PaymentUtils.notifyProfileUpdate(mainActivity, true);
		showOrderPaymentResult(orderPayModel, false);
	}

	/**
	 * For example, a request page code of 130 opens the give-up dialog with cancelOrder true and
	 * 14 opens it with false, 30 pops back with result 2000, and any other code calls processBack.
	 */
	public void handleBack() {
		KeyboardUtils.hideKeyboard(getActivity());
		boolean givePaySkip = isEqualRequestPageCode((short) 14)
				|| isEqualRequestPageCode((short) 130);
		if (givePaySkip) {
			showGiveUpDialog(isEqualRequestPageCode((short) 130));

		} else if (isEqualRequestPageCode((short) 30)) {
			popBackForResult((short) 2000, null);
		} else {
			processBack();
		}

		// The back-click event is sent unless a registered fragment result handler reports it has
		// handled the result.
		if (fragmentResultHandler == null || !fragmentResultHandler.isHandled()) {
			sendPaymentEvent("payment_back_click", orderId);
		}
	}

	private void showPaymentResult(int payResult, boolean notVerified) {
		OrderPayModel orderPayModel = CreditPayUtil.buildOrderPayModel(orderId, payResult, getPre().getSub().getOrderPaymentInfo());
		releaseOrderView();
		PaymentUtils.notifyProfileUpdate(mainActivity, true);
		showOrderPaymentResult(orderPayModel, notVerified);
	}

	/**
	 * Returns early when the app is in the background or the dialog was already shown; otherwise
	 * it closes the give-up dialog, notifies that the order was cancelled and shows a
	 * non-cancelable dialog whose result returns to onCallback with request code 3.
	 */
	private void showPayDialog() {
		if (!ToolApp.isAppOnForeground(getActivity()) || payDialogShown) {
			return;
		}
		dismissPayDialog();
		PaymentUtils.notifyOrderCancelled(getActivity(), orderId);
		PayTimeOverDialog overDialogFragment = PayTimeOverDialog.newInstance(PayTimeOverDialog.createParams(getViewTraceModel()));
		overDialogFragment.setCancelable(false);
		overDialogFragment.showDialog(mainActivity.getSupportFragmentManager(), this, (short) 3);

		payDialogShown = true;
	}

	private void dismissPayDialog() {
		if (giveUpDialog != null) {
			// dismissAllowingStateLoss allows dismissal even after the activity has saved its
			// state.
			giveUpDialog.dismissAllowingStateLoss();
		}
		giveUpDialog = null;
		// Also stops the pay method panel, which onResume restarts with onStart.
		payMethodView.onStop();
	}

	/**
	 * The yes button either leaves the cashier (order type 1 opens the group-buy order page,
	 * otherwise processBack) or, when cancelOrder is false, opens order detail after a profile
	 * update; both buttons send a cancel click event.
	 */
	private void showGiveUpDialog(final boolean cancelOrder) {
		giveUpDialog = new DialogBuilder(this)
				.showCustomHint(null, R.string.payment_give_up, R.string.yes, R.string.no, new SimpleDialogFragment.OnButtonClickListener() {
			@Override
			public void onClick(SimpleDialogFragment dialog, int buttonIndex) {
				// The dialog can outlive the fragment, so a yes click on an invalid fragment does
				// nothing.
				if (FragmentUtils.isFragmentInvalid((Fragment) CashierFragment.this)) {
					return;
				}
				if (cancelOrder) {
					OrderPaymentInfoModel model = getPre().getSub().getOrderPaymentInfo();
					if (model != null && model.getOrderInfo().getOrderType() == 1) {
						openGroupBuy(orderId);
					} else {
						processBack();
					}
				} else {
					PaymentUtils.notifyProfileUpdate(mainActivity, true);
					addFragmentForResult(FragmentOrderDetail.newInstance(orderId));
				}
				sendPaymentEvent("payment_cancel_yes_click", orderId);
			}
		}, new SimpleDialogFragment.OnButtonClickListener() {
			@Override
			public void onClick(SimpleDialogFragment dialog, int buttonIndex) {
				sendPaymentEvent("payment_cancel_no_click", orderId);
			}
		});
	}

	private void releaseOrderView() {
		if (orderView != null) {
			orderView.stopCountdown();
		}
	}

	public void addFragmentForResult(BaseFragment fragment) {
		addBackFragmentForResult(this, fragment);
	}

	/**
	 * isCodSubmit becomes the page model's COD pay result flag; showPaymentResult passes its
	 * notVerified value here.
	 */
	public void showOrderPaymentResult(OrderPayModel orderPayModel, boolean isCodSubmit) {
		PaymentResultPageModel paymentResultPageModel = new PaymentResultPageModel
				.Builder(orderPayModel, getRequestPageCode(), getPageCode())
				.setCodPayResult(isCodSubmit)
				.build();
		PaymentUtils.openPaymentResult(this, paymentResultPageModel);
	}

	public void openGroupBuy(int orderId) {
		GroupWebNavigator.openOrderDetailPage(this, orderId);
	}

	private void openOrderDetail() {
		addFragmentForResult(FragmentOrderDetail.newInstance(orderId));
	}

	private void bindPaymentMethods(OrderPaymentInfoModel paymentInfo) {
		payMethodView.reloadPayMethods(paymentInfo, getPre().getSub().getBridge());
	}

	/**
	 * For order 123 this sends the event with the single segment oid = "123".
	 */
	private void sendPaymentEvent(String eventName, int orderId) {
		String[] keys = {"oid"};
		String[] values = {String.valueOf(orderId)};
		sendCountlyEvent(eventName, keys, values);
	}

	/**
	 * Joins, comma-separated, the pay names of methods that have discount text; for methods A
	 * (discount), B (none) and C (discount) the value is "A,C", and with no match it is empty.
	 */
	private void sendCouponResultEvent(OrderPaymentInfoModel paymentInfo) {
		StringBuilder builder = new StringBuilder();
		for (PaymentModel model : paymentInfo.getPaymentList()) {
			if (StringUtils2.isNotEmpty(model.getDiscountAmountWithCurrency())) {
				builder.append(model.getPayName()).append(",");
			}
		}
		// Drops the trailing comma; a buffer of length 1 or less, such as a lone comma from an
		// empty name, becomes "".
		String paymentString = builder.length() > 1 ? builder.substring(0, builder.length() - 1) : "";
		String[] keys = {"res"};
		String[] values = {paymentString};
		sendCountlyEvent("payment_coupon_result", keys, values);
	}

	/**
	 * Overwrites any previously registered activity result handler before the dialog is shown.
	 */
	private void showDialogForResult(BaseDialogFragment dialogFragment, @NonNull ActivityResultHandler resultHandler, short requestCode) {
		activityResultHandler = resultHandler;
		dialogFragment.showDialog(getFragmentManager(), this, requestCode);
	}

	private void handlePayModel(JollyPayModel jollyPayModel) {
		// Loading is hidden right after the SDK is launched.
		PaymentUtils.launchJollyPaySdk(mainActivity, jollyPayModel);
		hideLoading();
	}

	private void handlePayResult(PayResult payResult) {
		// Pay Result from Jolly Pay SDK, check the result.
		if (!isActive() || payResult == null) {
			return;
		}
		if (payResult.getCode() == 1) {
			// Check the payment result later by the order number.
			showLoading(false);
			orderNo = payResult.getOrderNo();
			// The delay comes from the presenter's getQueryWaitMillis.
			MainThreadHandler.getInstance().runDelayed(queryResultTask, getPre().getSub().getQueryWaitMillis());

		} else if (payResult.getCode() == 2 && !payDialogShown) {
			releaseOrderView();
			showPayDialog();

		} else if (payResult.getCode() == 3) {
			reloadPayment();
		}
	}

	/**
	 * Clears the current countdown and pay method views, builds fresh holders around a new host,
	 * binds them and queries pay status again with the current payMethodId.
	 */
	private void reloadPayment() {
		showLoading();
		orderView.hideCountdownViews();
		payMethodView.clearPayMethods();

		CashierHost baseView = createCallbacks();
		orderView = new PaymentCountdownHolder(mFragmentView, baseView);
		orderDetailView = new OrderDetailHolder(mFragmentView, baseView);
		payMethodView = new PayMethodsHolder(mFragmentView, baseView);

		orderView.bindViews();
		orderDetailView.bindViews();
		payMethodView.bindViews();
		getPre().getSub().queryPayStatus(orderId, payMethodId);
	}

	@Override
	public int getSelectedIndex() {
		// Returns the countdown's remaining seconds, read from orderView.
		return orderView.getRemainingSeconds();
	}

	/**
	 * Each call builds a new host; its methods read fragment fields at call time, so they see
	 * current values such as orderId.
	 */
	private CashierHost createCallbacks() {
		return new CashierHost() {

			@Override
			public Context getContext() {
				return CashierFragment.this.getActivity();
			}

			@Override
			public View.OnClickListener getClickListener() {
				return CashierFragment.this;
			}

			@Override
			public OrderPaymentInfoModel getPaymentInfo() {
				// Fetched from the presenter on each call rather than cached.
				return getPre().getSub().getOrderPaymentInfo();
			}

			@Override
			public int getOrderId() {
				return orderId;
			}

			@Override
			public void addFragmentForResult(BaseFragment fragment) {
				CashierFragment.this.addFragmentForResult(fragment);
			}

			@Override
			public short getRequestPageCode() {
				return CashierFragment.this.getRequestPageCode();
			}

			@Override
			public DialogBuilder createDialog() {
				// Each builder created here replaces the one stored in the dialog field.
				dialog = new DialogBuilder(CashierFragment.this);
				return dialog;
			}

			@Override
			public void sendEvent(String eventName) {
				sendCountlyEvent(eventName);
			}

			@Override
			public void sendOrderEvent(String eventName) {
				sendPaymentEvent(eventName, getPayMethodIndex());
			}

			@Override
			public void sendEventWithParams(String eventName, String[] keys, String[] segments) {
				sendCountlyEvent(eventName, keys, segments);
			}

			@Override
			public void handlePayModel(JollyPayModel jollyPayModel) {
				CashierFragment.this.handlePayModel(jollyPayModel);
			}

			@Override
			public void showLoading(boolean cancelable) {
				CashierFragment.this.showLoading(cancelable);
			}

			@Override
			public void hideLoading() {
				CashierFragment.this.hideLoading();
			}

			@Override
			public boolean shouldSkipFragment() {
				// True when FragmentUtils reports the fragment invalid.
				return FragmentUtils.isFragmentInvalid((Fragment) CashierFragment.this) || FragmentUtils.isFragmentInvalid((Fragment) CashierFragment.this);
			}

			@Override
			public void showPayDialog() {
				CashierFragment.this.showPayDialog();
			}

			@Override
			public void openOrderDetail() {
				CashierFragment.this.openOrderDetail();
			}

			@Override
			public void closeCashier() {
				// Leaves the cashier through processBack.
				processBack();
			}

			@Override
			public void bindPaymentInfo(OrderPaymentInfoModel paymentInfo) {
				CashierFragment.this.bindPaymentMethods(paymentInfo);
			}

			@Override
			public ViewTraceModel getViewTraceModel() {
				return CashierFragment.this.getViewTraceModel();
			}

			@Override
			public void openPaymentResult(int payResult, boolean notVerified) {
				showPaymentResult(payResult, notVerified);
			}

			@Override
			public void showError(String msg) {
				CashierFragment.this.showErrorMsg(msg);
			}

			@Override
			public void showMessage(String msg) {
				CashierFragment.this.showMsg(msg);
			}

			@Override
			public void showDialogForResult(BaseDialogFragment dialogFragment, @NonNull ActivityResultHandler resultHandler,
											short requestCode) {
				CashierFragment.this.showDialogForResult(dialogFragment, resultHandler, requestCode);
			}

			@Override
			public void setFragmentResultHandler(@NonNull FragmentResultHandler resultHandler) {
				CashierFragment.this.setFragmentResultHandler(resultHandler);
			}
		};
	}

	private void setFragmentResultHandler(@NonNull FragmentResultHandler resultHandler) {
		// Replaces any earlier handler; onDestroy clears it.
		fragmentResultHandler = resultHandler;
	}
}
