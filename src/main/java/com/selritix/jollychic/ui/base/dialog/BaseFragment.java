/*
 * Ties the support Fragment lifecycle to an MVP presenter holder, page-view analytics and
 * navigation for screens hosted in MainFragmentActivity. onAttach builds the PresenterHolder, and
 * the create, start, resume, pause, stop, save, destroy and detach callbacks forward to it.
 * onActivityCreated reads the arguments into shared state (host activity, bundle, request code,
 * trace model), runs the fixed init hooks, then calls bindData or bindData4NoNet depending on
 * connectivity. onStart, onStop and fragment results report page views through a ViewTraceHelper
 * created on first use, and the navigation methods delegate to the host activity, doing nothing
 * while it is unset.
 */
package com.selritix.jollychic.ui.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.callback.ActivityResultCallback;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.GlobalEventListener;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.PresenterHolder;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomProgressDialog;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.model.LoginParamsModel;
import com.selritix.jollychic.ui.base.activity.ActivityParamsHelper;
import com.selritix.jollychic.ui.other.NetworkErrorFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.StatusBarManager;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceUtil;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;

import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses fill the empty hooks (initVariable to initAdapter, bindData, onViewClick,
 * onFragmentResult) and override createPresenter; the wrappers onActivityCreated, onClick,
 * onFragmentResultFacade and onPauseActiveFacade are final, so the steps around those hooks cannot
 * be skipped.
 */
public abstract class BaseFragment<TSubPresenter extends Presenter.PresenterMarker, TSubView extends BaseView.ViewMarker>
		extends Fragment implements View.OnClickListener, ActivityResultCallback, BaseView<TSubPresenter, TSubView>
		, GlobalEventListener, BiEventReporter, EasyPermissions.PermissionCallbacks {
	/**
	 * 主页面Activity
	 */
	protected MainFragmentActivity mainActivity;
	/**
	 * Root view inflated in onCreateView; ButterKnife binds into it, and initData and onResume set
	 * its layout direction.
	 */
	protected View mFragmentView;
	/**
	 * Released in onDestroyView, before super and before the presenter's destroyView.
	 */
	private Unbinder mUnbinder;
	/**
	 * Created by getCountlyHelperOrCreateIfNull on first use; onDestroy clears its cache only if
	 * it was created.
	 */
	private ViewTraceHelper mViewCountlyVHelper;
	/**
	 * Built in initViewTraceModel from the arguments; stays null until onActivityCreated passes
	 * its process check, so getViewTraceModel returns null before then.
	 */
	protected ViewTraceModel mViewTraceModel;
	/** fragment跳转传参 */
	private Bundle mBundle;
	/** Fragment标识 */
	private short mRequestPageCode;
	/** 标识只能初次访问不能重新访问网络请求。true为初次访问 */
	private boolean mIsFirstVisitNet;
	/**
	 * Created in onAttach; getPresenterProxy treats a null value here as an error.
	 */
	private PresenterHolder<TSubPresenter, TSubView> mPresenterProxy;
	/**
	 * Created by getCustomProgressDialog on first use and shared by showLoading, hideLoading and
	 * onActivityResult.
	 */
	private CustomProgressDialog mProgressDialog;
	/**
	 * Set in initData from RequestFactory.buildCacheKey on the concrete class; null until then.
	 */
	private String mViewUniqueId;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The holder, and through it createPresenter, is set up here before onCreate, so the
		// presenter is created while mBundle and mainActivity are still unset.
		initPresenterProxy().attach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		{
			getPresenterProxy().create();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout id comes from getContainerViewResId; attachToRoot is false because the
		// FragmentManager adds the returned view to the container itself.
		mFragmentView = inflater.inflate(this.getContainerViewResId(), container, false);
		mUnbinder = ButterKnife.bind(this, mFragmentView);
		return mFragmentView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Setup is skipped entirely unless the stored pending count equals this process id; in
		// that case mainActivity, mBundle and the trace model stay null and no data is requested.
		if(UserPreferences.getInstance().getPendingCount() != Process.myPid()) { return; }
		// initData must come first: it fills mBundle, which is non-null afterwards and is what
		// initFragment and requestData receive.
		this.initData();
		this.initFragment(mBundle);
		this.requestData(mBundle);
	}

	@Override
	public void onResume() {
		super.onResume();
		{
			getPresenterProxy().resume();
		}
		// Layout direction is reapplied on each resume, not only once in initData.
		BusinessLanguage.setLayoutDirection4Language(mFragmentView);
		// Deep-link handling runs first; the host may then redirect home based on its current
		// fragment.
		handle4DeepLink();
		FragmentHomeRedirect.navigateHomeIfNeeded(mainActivity, this.getCurrFragment(), this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		{
			getPresenterProxy().saveInstanceState(outState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		{
			getPresenterProxy().start();
		}
		// onStart follows onActivityCreated, so mBundle is set here unless the process check
		// returned early, in which case null is passed.
		sendCountlyStartPv(mBundle);
	}

	/**
	 * Not a Fragment framework callback; it forwards restart to the presenter only when something
	 * calls it explicitly.
	 */
	public void onRestart() {
		{
			getPresenterProxy().restart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		{
			getPresenterProxy().stop();
		}
		// Passes true for isDoStack; onPauseActiveFacade passes false.
		sendCountlyStopPv(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		{
			getPresenterProxy().pause();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//特定结果码返回时关闭loading
		if(resultCode == 2001 || resultCode == 1008) {
			// Either code dismisses the shared progress dialog, creating it first if it was never
			// shown.
			getCustomProgressDialog().dismissLoading();
		}
		// The page name carried by the returning intent becomes the trace model's previous view
		// name before super dispatches the result.
		TraceModelHelper.applyPreviousViewName(getViewTraceModel(), ActivityParamsHelper.getPageNameFromIntent(data));
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied on this
		// fragment.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Only a permanent denial opens the app-settings dialog with the two string resources; an
		// ordinary denial does nothing here.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this)
					.a(R.string.permissions_required)
					.b(R.string.permissions_open_settings)
					.build().show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		{
			getPresenterProxy().destroy();
		}
		if(mViewCountlyVHelper != null) {
			mViewCountlyVHelper.clearCache();
		}
	}

	@Override
	public void onDestroyView() {
		// The null check covers a fragment whose onCreateView never ran.
		if(mUnbinder != null) {
			mUnbinder.unbind();
		}
		super.onDestroyView();
		{
			getPresenterProxy().destroyView();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		{
			getPresenterProxy().detach();
		}
	}

	/* ------------------------------------------init ------------------------------------------------------ */

	/**
	 * 每个fragment需要初始化的一些数据，放在这里
	 */
	public final void initData() {
		// The cast throws ClassCastException under any other host activity; all navigation helpers
		// depend on this field.
		mainActivity = (MainFragmentActivity) getActivity();
		// Reset to true on each onActivityCreated, that is, each time the view is recreated.
		this.mIsFirstVisitNet = true;
		this.mViewUniqueId = RequestFactory.buildCacheKey(getClass());
		// Fills mBundle, mRequestPageCode and mViewTraceModel, in that order.
		initDefaultDataFromBundle();//针对BaseFragment
		//初始化LayoutDirection，每个Fragment都需要
		BusinessLanguage.setLayoutDirection4Language(mFragmentView);
	}

	public final Bundle getBundle() {
		return mBundle;
	}

	/* -------------------------init------------------------------------------------------------------------------------ */

	/**
	 * 每个fragment需要初始化的一些数据，放在这里
	 */
	private void initFragment(@NonNull Bundle bundle) {
		// Fixed order: variables, header, views, listeners, adapters, so later hooks can use what
		// earlier ones set.
		this.initVariable(bundle);
		this.showHeader(bundle);
		this.initView(bundle);
		this.initListener(bundle);
		this.initAdapter(bundle);
	}

	/**
	 * 初始化fragment中的变量
	 */
	public void initVariable(@NonNull Bundle bundle) {}

	/**
	 * 设置顶部标题。
	 *
	 *
	 * @param bundle
	 */
	protected final void showHeader(@NonNull Bundle bundle) {//注意调用顺序，先进行背景的初始化
		//是否显示StatusBar
		StatusBarManager.getInstance().setPlaceholderVisible(this.isShowStatusBar());
		// The status-bar placeholder is set first, then the festival-theme toolbar background, and
		// only then the subclass title bar.
		ToolbarHelper.setBackground(mFragmentView, FestivalThemeManager.getInstance().getPrimaryDrawable(getContext()));
		showTitleBarView(bundle);
	}

	/**
	 * 只有这个方法，初始化TitleBarView
	 *
	 *
	 * @param bundle
	 */
	protected void showTitleBarView(@NonNull Bundle bundle) {}

	/**
	 * Passed to isSendStartPv2 and sendFragmentPv4Stop2, so it changes how ViewTraceHelper decides
	 * page views for this fragment.
	 */
	public boolean isContainerView() {
		return false;
	}

	/**
	 * 初始化fragment中的view
	 */
	public void initView(@NonNull Bundle bundle) {}

	/**
	 * 初始化fragment中的监听器
	 */
	public void initListener(@NonNull Bundle bundle) {}

	/**
	 * 初始化fragment中的适配器
	 */
	public void initAdapter(Bundle bundle) {}

	public void bindData(@NonNull Bundle bundle) {}
	public void bindData4NoNet(@NonNull Bundle bundle) {}

	/**
	 * 子类可重写，不显示SBManager，是否显示StatusBar，标识符
	 */
	protected boolean isShowStatusBar() {
		// Read in showHeader and again in onFragmentResultFacade, so the placeholder is reapplied
		// whenever an active fragment gets a result.
		return true;
	}

	/* -----------------------生命-------------------------------------------------------------------------------------- */

	public final void onPauseActiveFacade() {
		// Called by the host; the stop page view is sent before the subclass hook runs.
		sendCountlyStopPv(false);
		onPauseActive();
	}

	protected void onPauseActive() {}

	/* ---------------------------------------------------------------------------------------------- */

	@Override
	public final void onClick(View v) {
		// Clicks that arrive once the fragment is invalid are dropped before any tracking.
		if(FragmentUtils.isFragmentInvalid(this)) {
			return;
		}
		// Tracking data from the view is written to the trace model first, then the click is
		// dispatched, then an event keyed by the view's id is sent.
		SpmUtils.setItemSpmFromView(v, getViewTraceModel());
		FragmentUtils.onClick(this, v);//将View.OnClick的本质统一了方法
		getCountlyHelperOrCreateIfNull().sendEventById(v.getId());
	}

	@Override
	public void onViewClick(View v) {}//本质上是initListeners()中具体的点击事件

	public final void onFragmentResultFacade(@NonNull FragmentResultParamsModel fartModel) {
		// Inactive fragments ignore results entirely, analytics included.
		if(this.isActive()) {//刷新页面，重新获取数据
			// Code 46 with a connection re-runs bindData with the original arguments; any other
			// code, or no connection, skips the reload but still sends the result page view and
			// calls onFragmentResult.
			if(46 == fartModel.getResponseCode() && NetworkUtils.isConnected(getActivity())) {
				requestDataReal(mBundle);
			}
			sendCountlyResultPv(fartModel);
			StatusBarManager.getInstance().setPlaceholderVisible(this.isShowStatusBar());
			onFragmentResult(fartModel);
		}
	}

	protected void onFragmentResult(@NonNull FragmentResultParamsModel fartModel) {}

	public Bundle getBackBundle() { return null; }

	protected void setViewsOnClickListener(View... views) {
		// This fragment becomes the listener, so these clicks go through the final onClick.
		ViewUtils.setOnClickListener(this, views);
	}

	/**
	 * 在Activity中调用，传递返回事件
	 */
	public void onKeyBack() {
		processBack();
	}

	/**
	 * 全局事件
	 * @param eventResId
	 * @param bundle
	 */
	@Override
	public void doGlobalEvent(short eventResId, @NonNull Bundle bundle) {}

	/**
	 * 跳转到登录页面
	 *
	 *
	 * @param dataSource             数据来源
	 * @param requestPageCodeFlagCtx 区分哪里请求登录
	 */
	public void gotoLoginActivity(int dataSource, int requestPageCodeFlagCtx) {
		// Login gets the current trace model plus the data source and request-page code, and is
		// started through the host.
		this.startActivity4Result(ActivityLogin.class, new LoginParamsModel(getViewTraceModel(), dataSource, requestPageCodeFlagCtx));
	}

	/**
	 * 跳转到指定activity,并且指定请求码
	 *
	 *
	 * @param cls
	 * @param baseViewParamsModel
	 */
	public void startActivity4Result(@NonNull Class<?> cls, @NonNull BaseViewParamsModel baseViewParamsModel) {
		// With mainActivity unset (before initData, or after a skipped setup) the request is
		// dropped silently.
		if(mainActivity != null) {
			mainActivity.startActivityWithParams(cls, baseViewParamsModel);
		}
	}

	/**
	 * 通过Intent跳转
	 *
	 *
	 * @param data
	 */
	public void startActivity4Result(@NonNull Intent data) {
		if(null != mainActivity) {
			mainActivity.startIntentFromActivity(data);
		}
	}

	/**
	 * 跳转到首页activity
	 */
	public void changeFragmentToHome() {
		if(mainActivity != null) {
			mainActivity.goToHomeTab();
		}
	}

	/**
	 * 跳转到HomeContainerActivity
	 */
	public void changeFragmentToHomeContainer() {
		if(null != mainActivity) {
			mainActivity.goHome();
		}
	}


	/**
	 * 跳转到HomeContainerActivity，并跳转到对应的tab
	 * tab不能为0或1
	 *
	 */
	public void changeFragmentToHomeContainerTab(int tab) {
		if(null != mainActivity) {
			// Tabs 0 and 1 are reported through ToolException, whose message points callers to
			// changeFragmentToHome or changeFragmentToHomeContainer.
			if(tab == 0 || tab == 1) {
				ToolException.throwIllegalStateExceptionError(getTagGAScreenName(), "changeFragmentToHomeContainerTab() -> showType==CommonConst.HOME_CONTAINER_SHOW_SELF, 请调用changeFragmentToHomeContainer(); showType==CommonConst.HOME_CONTAINER_SHOW_HOME, 请调用changeFragmentToHome().");
			}
			mainActivity.returnToHome(tab);
		}
	}

	/**
	 * 【清除所有缓存tab】跳转到HomeContainerActivity，并跳转到对应的tab; tab可传数字也可传类
	 * 特别注意, 所有缓存的tab==指fragment, 而不是tab标签<br/>
	 * 注意，可变参数最好不要直接使用-1, 0, 1这三个，会产生歧义
	 *
	 *
	 * @param showType
	 * @param tab
	 */
	@SafeVarargs
	public final void changeFragmentToHomeContainerTab(int showType, @Nullable Class<? extends BaseFragment>... tab) {
		if(null != mainActivity) {
			// showType and the class array, null or empty included, are passed to the host
			// unchanged.
			mainActivity.returnToHomeClearing(showType, tab);
		}
	}

	/**
	 * 两个fragment进行切换
	 */
	public void addBackFragmentForResult(BaseFragment originFragment, BaseFragment pushFragment) {
		// Any null argument makes this a no-op; requestData uses it to push NetworkErrorFragment
		// over this fragment.
		if(mainActivity == null || originFragment == null || pushFragment == null) {
			return;
		}
		mainActivity.switchFragment(originFragment, pushFragment);
	}

	public BaseFragment popBackForResult() {
		// Defaults to request code 2000 and no bundle; popBackJumpForResult uses the same
		// defaults.
		return popBackForResult((short) 2000, null);
	}

	public BaseFragment popBackForResult(short requestCode, Bundle bundle) {
		return mainActivity != null ? mainActivity.popBackFragment(requestCode, bundle) : null;
	}

	public void popBackJumpForResult(String... targetFragmentSimpleName) {
		popBackJumpForResult((short) 2000, null, targetFragmentSimpleName);
	}

	public void processBack() {
		if(mainActivity != null) {
			mainActivity.handleBack();
		}
	}

	/**
	 * @param targetFragmentSimpleName 目标Fragment的SimpleName
	 */
	public void popBackJumpForResult(short requestCode, Bundle bundle, String... targetFragmentSimpleName) {
		if(mainActivity != null) {
			mainActivity.popBackFragmentForResult(requestCode, bundle, targetFragmentSimpleName);
		}
	}

	/**
	 * 获取当前Activity中的fragment
	 */
	public BaseFragment getCurrFragment() {
		// Null when there is no host activity; handle4DeepLink compares it with this fragment.
		return mainActivity != null ? mainActivity.getCurrentFragment() : null;
	}

	/*************************************** ActivityResultCallback实现 start **********************************************/
	@Override
	public int onCallback(int requestCode, int resultCode, Intent data) {
		// Base handling reports 0; subclasses override to act on callbacks.
		return 0;
	}

	public void onDialogTimeoutCallback(int type) {}
	/*************************************** ActivityResultCallback实现 end **********************************************/

	@NonNull
	@Override
	public Map<String, String> createExposureMap() {
		return FragmentUtils.buildTrackParams(this);
	}

	protected boolean isEqualRequestPageCode(short requestCodeCommon) {
		// Compares with the code read from "key_request_code", which is 0 when that argument is
		// absent.
		return mRequestPageCode == requestCodeCommon;
	}

	/**
	 * @param sparseArray
	 */
	@Override
	public void putBiEventNames(@NonNull SparseArray<String> sparseArray) {}
	/**
	 * @param map params
	 */
	@Override
	public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> map) {}
	/**
	 * @param map params
	 */
	@Override
	public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> map) {}

	@Override
	public final void sendCountlyEvent(String eventName) {
		// Each send method goes through the helper created on first use, so it works even before
		// onStart.
		getCountlyHelperOrCreateIfNull().sendEvent(eventName);
	}

	@Override
	public final void sendCountlyEvent(String eventName, String[] keys, String[] values) {
		getCountlyHelperOrCreateIfNull().sendEventWithParams(eventName, keys, values);
	}

	@Override
	public final void sendCountlyEvent(String eventName, Map<String, String> segment) {
		getCountlyHelperOrCreateIfNull().sendEventWithMap(eventName, segment);
	}

	public final void sendCountlyEvent(String eventName, ViewTraceModel viewTraceModel) {
		getCountlyHelperOrCreateIfNull().sendEventForPage(eventName, viewTraceModel);
	}

	public final void sendCountlyEvent(String eventName, Map<String, String> segment, ViewTraceModel viewTraceModel) {
		getCountlyHelperOrCreateIfNull().sendEventTrace(eventName, segment, viewTraceModel);
	}

	@Override
	public final void sendExposureEvent(String eventName, @NonNull ImpressParamsModel i) {
		getCountlyHelperOrCreateIfNull().sendExposureEvent(eventName, i);
	}

	/* ================================ sendPv begin ================================ */

	protected void sendCountlyStartPv(@Nullable Bundle bundle) {
		// The same trace model instance is updated and then reported; GA and Firebase both receive
		// getTagGAScreenName, and Firebase also gets the class's simple name.
		final ViewTraceModel modelBase = getViewTraceModel();
		ViewTraceHelper viewCountlyHelper = getCountlyHelperOrCreateIfNull();
		//只在onStart()发送PV
		if(viewCountlyHelper.isSendStartPv2(modelBase, isContainerView())) {
			//赋值可能需要依赖bundle进行
			viewCountlyHelper.assignPageViewId(bundle, modelBase);
			//先发送stop事件
			viewCountlyHelper.sendPageViewPause(modelBase);
			//GA统计
			ToolsGA.sendScreen(getTagGAScreenName());
			//Firebase
			FirebaseAnalytics.getInstance(getContext()).setCurrentScreen(getActivity(), getTagGAScreenName(), getClass().getSimpleName());
		}
	}

	protected void sendCountlyResultPv(@NonNull FragmentResultParamsModel fartModel) {
		final ViewTraceModel modelBase = getViewTraceModel();
		ViewTraceHelper viewCountlyHelper = getCountlyHelperOrCreateIfNull();
		// Applied before the send check, so the previous view name is updated even when no page
		// view is sent.
		TraceModelHelper.applyPreviousViewName(modelBase, fartModel.getPreviousViewName());
		//只在onStart()发送PV
		if(viewCountlyHelper.isSendStartPv2(modelBase, isContainerView())) {
			//发送PV Onresult到页面时重新赋值 --- 区分以前的 StartPv
			TraceModelHelper.applyPageViewId(modelBase, ToolApp.getUniqueCode());
			//先发送stop事件
			viewCountlyHelper.sendPageViewPause(modelBase);
			//GA统计
			ToolsGA.sendScreen(getTagGAScreenName());
			//Firebase
			FirebaseAnalytics.getInstance(getContext()).setCurrentScreen(getActivity(), getTagGAScreenName(), getClass().getSimpleName());
		}
	}

	protected void sendCountlyStopPv(boolean isDoStack) {
		// Uses the same container flag as the start path.
		getCountlyHelperOrCreateIfNull().sendFragmentPv4Stop2(getViewTraceModel(), isContainerView());
	}

	/* ================================ sendPv end ================================ */

	@Override
	public ViewTraceModel getViewTraceModel() {
		return mViewTraceModel;
	}

	@NonNull
	public ViewTraceHelper getCountlyHelperOrCreateIfNull() {
		// One helper per fragment instance; onDestroy only clears its cache and does not discard
		// it.
		if(mViewCountlyVHelper == null) {
			mViewCountlyVHelper = new ViewTraceHelper(this);
		}
		return mViewCountlyVHelper;
	}

	private void requestData(@NonNull Bundle bundle) {
		// Connectivity is checked against the mainActivity that initData has just set.
		if(!NetworkUtils.isConnected(mainActivity)) {
			bindData4NoNet(bundle);
			// NetworkErrorFragment is pushed only when getPageCode passes FragmentHomeRedirect's
			// check; bindData4NoNet runs in either case.
			if(FragmentHomeRedirect.isRequestCodeAllowed(getPageCode())) {
				addBackFragmentForResult(this, NetworkErrorFragment.newInstance());
			}
		} else {
			requestDataReal(bundle);
		}
	}

	/**
	 * Shared by the first request and the code-46 reload in onFragmentResultFacade.
	 */
	private void requestDataReal(Bundle bundle) {
		bindData(bundle);
	}

	/**
	 * 初始化参数
	 */
	private void initDefaultDataFromBundle() {
		mBundle = getArguments();
		// Missing arguments are replaced by an empty Bundle, so getBundle returns non-null after
		// initData.
		mBundle = mBundle != null ? mBundle : new Bundle();
		mRequestPageCode = mBundle.getShort("key_request_code", (short) 0);
		initViewTraceModel();
	}

	protected void initViewTraceModel() {
		// Overridable; runs after mBundle is set, and fetches, fills from the bundle, then checks
		// the model.
		mViewTraceModel = ViewTraceUtil.getViewTraceModel(this);
		ViewTraceUtil.fillViewTraceModel(this, mViewTraceModel, mBundle);
		ViewTraceUtil.checkViewTraceModel(this, mViewTraceModel);
	}

	private void handle4DeepLink() {
		// Identity comparison: only the host's current fragment handles the cached deep-link
		// value.
		if(getCurrFragment() != this) { return; }
		DeepLinkManager.getInstance().analysisDeepLink4FragmentResumed(this, UserPreferences.getInstance().getCachedValue());
	}

	public short getRequestPageCode() {
		return mRequestPageCode;
	}

	public boolean isFirstVisitNet() {
		return mIsFirstVisitNet;
	}

	public void setFirstVisitNet(boolean mIsFirstVisitNet) {
		this.mIsFirstVisitNet = mIsFirstVisitNet;
	}

	// ======================================
	//              MVP
	// ======================================

	public final Presenter<TSubPresenter, TSubView> getPre() {
		// Returns what createPresenter produced, which is null unless a subclass overrides it.
		return getPresenterProxy().getPresenter();
	}

	public Presenter<TSubPresenter, TSubView> createPresenter() {
		// Called from onAttach through initPresenterProxy, before anything that onActivityCreated
		// sets.
		return null;
	}

	@Override
	public TSubView getSub() {
		return null;
	}

	// ======================================
	//              Loading
	// ======================================

	@NonNull
	@Override
	public final String getViewUniqueId() {
		return mViewUniqueId;
	}

	@Override
	public void showLoading() {
		getCustomProgressDialog().showLoading();
	}

	@Override
	public void showLoading(boolean isCancelable) {
		getCustomProgressDialog().showLoading(isCancelable);
	}

	@Override
	public void showProcessLoading() {}

	@Override
	public void hideLoading() {
		getCustomProgressDialog().dismissLoading();
	}

	@Override
	public void hideProcessLoading() {

	}

	// ======================================
	//              Message
	// ======================================

	@Override
	public void showMsg(String msg) {
		CustomToast.showToast(msg);
	}

	@Override
	public void showErrorMsg(String returnCode) {
		// The returnCode string is shown as-is, the same way showMsg shows its message.
		CustomToast.showToast(returnCode);
	}

	// ======================================
	//              Context
	// ======================================

	@Override
	public final Context getActivityCtx() {
		return getActivity();
	}

	@Override
	public final boolean isActive() {
		// The negation of FragmentUtils.isFragmentInvalid, the same test onClick uses.
		return !FragmentUtils.isFragmentInvalid(this);
	}

	@NonNull
	private PresenterHolder<TSubPresenter, TSubView> getPresenterProxy() {
		if(mPresenterProxy == null) {
			// Null means a forwarding callback ran before onAttach; if ToolException's call
			// returns, a fresh holder is built.
			ToolException.throwIllegalAccessError(getTagClassName(), "mPresenterProxy值==null,理论上不会出现该问题。");
			return initPresenterProxy();
		}
		return mPresenterProxy;
	}

	@NonNull
	private PresenterHolder<TSubPresenter, TSubView> initPresenterProxy() {
		// Each call replaces any existing holder and calls createPresenter again.
		mPresenterProxy = new PresenterHolder<>();
		mPresenterProxy.setPresenter(this.createPresenter());
		return mPresenterProxy;
	}

	@Override
	public CustomProgressDialog getCustomProgressDialog() {
		if(mProgressDialog == null) {
			// Built with getContext() at first use.
			mProgressDialog = new CustomProgressDialog(getContext());
		}
		return mProgressDialog;
	}
}
