/*
 * Base for support-library fragments that delay setup and data loading until the activity is
 * created and the fragment becomes visible. It also wires up a lazily built PresenterHolder,
 * ButterKnife bindings and analytics tracing. onActivityCreated runs prepareView and the initData
 * hook chain once, then calls loadIfVisible. setUserVisibleHint drives loadOnVisible, which on
 * first visibility reads arguments, builds the ViewTraceModel, sends page-view tracking, and then
 * either reports no network or calls onLazyLoad. The shared flags initialized, userVisible and
 * dataLoaded let onLazyLoad come from whichever of those two paths completes second.
 * setPagerCallback must be called before prepareView, onDestroy or an offline first visibility.
 */
package com.selritix.jollychic.ui.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.GlobalEventListener;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.PresenterHolder;
import com.selritix.jollychic.base.base.callback.ActivityResultCallback;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomProgressDialog;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.activity.ActivityParamsHelper;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.dialog.StatusBarManager;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceUtil;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;

import java.util.Collections;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 *Class description：Fragment基类2
 *
 *包含内容：
 * 1）P层业务转到V层
 * 2）代理式P层和V层交互；
 * 3）Fragment状态回调；
 * 4）Fragment普通属性；
 * 5）Fragment接口回调
 * 6）数据统计相关；
 * 7）其他
 *
 *method：
 * 1）异常、数据统计等上报；
 */
@SuppressWarnings({"EmptyMethod", "WeakerAccess"})
public abstract class BaseFragment2<TFragmentCallBackForViewPager extends ViewPagerCallback,
                                       TSubPresenter extends Presenter.PresenterMarker,
                                           TSubView extends BaseView.ViewMarker> extends Fragment
                                                    implements View.OnClickListener,
                                                               ActivityResultCallback,
                                                               BaseView<TSubPresenter,TSubView>,
                                                               GlobalEventListener,
                                                               BiEventReporter {

    // Filled by getSafeArguments; once set, it is returned even if setArguments is later called
    // with another bundle.
    private Bundle cachedArguments;

    // Set after the one-time setup in onActivityCreated. onDestroy clears it only when data never
    // loaded, so an instance that already loaded skips initData on a later onActivityCreated.
    private boolean initialized;
    private boolean layoutReady;
    // Mirrors setUserVisibleHint and defaults to false, so if that method is never called,
    // loadIfVisible never reaches onLazyLoad.
    private boolean userVisible;
    // Set once on first visibility and never reset in this class, so loadOnVisible's body runs at
    // most once per instance.
    private boolean dataLoaded;

    // Kept after onDestroyView, so onCreateView reuses this view instead of inflating a new one.
    protected View rootView;

    private Unbinder unbinder;

    // Assigned in prepareView from RequestFactory.buildCacheKey(getClass()); it is null until
    // then.
    private String viewUniqueId;//view的id
    // Read by readArguments from "key_request_code", with 0 when that key is absent.
    private short requestCode;
    private CustomProgressDialog progressDialog;

    // Assigned by setupTracing on first visibility; tracking calls made before that read null
    // here.
    protected ViewTraceModel viewTraceModel;


    // Needs rootView, so it must run after onCreateView; onActivityCreated calls it before
    // initData.
    public final void prepareView() {
        layoutReady = true;
        viewUniqueId = RequestFactory.buildCacheKey(getClass());
        BusinessLanguage.setLayoutDirection4Language(rootView);
        checkCallback();
    }

    /** 取得参数Bundle，为空时新建并设置给本Fragment */
    @NonNull
    public final Bundle getSafeArguments() {
        // Only the first call reads getArguments().
        if (cachedArguments == null) {
            cachedArguments = getArguments();
        }
        if (cachedArguments == null) {
            // The new empty bundle is also set as the fragment's arguments, so getArguments
            // afterwards returns this same object.
            cachedArguments = new Bundle();
            setArguments(cachedArguments);
        }
        return cachedArguments;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Only a true hint triggers loading, and loadOnVisible's dataLoaded guard makes repeated
        // true hints do nothing further.
        if (isVisibleToUser) {
            loadOnVisible(getSafeArguments());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the holder and calls createPresenter at attach time, before any getPresenter
        // call goes through onRefreshFailed.
        onLoadMoreFailed().attach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRefreshFailed().create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier onCreateView is returned as is, but ButterKnife binds again
        // each time; onDestroyView releases that binding.
        if (rootView == null) {
            rootView = inflater.inflate(getContainerViewResId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs only when UserPreferences' pending count equals this process id and setup has
        // not run yet. Otherwise neither initData nor loadIfVisible is called here.
        if (UserPreferences.getInstance().getPendingCount() == android.os.Process.myPid() && !initialized) {
            prepareView();
            initData(getSafeArguments());
            initialized = true;
            loadIfVisible(getSafeArguments());
        }
    }

    /** 释放P层及统计相关资源，仅在已初始化后生效 */
    public final void releaseResources() {
        // Guarded so presenter destruction and trace cache clearing happen only for a fragment
        // that went through setup.
        if (initialized) {
            onRefreshFailed().destroy();
            // Reads the field directly, so a helper is never created just to be cleared.
            if (trackingHelper != null) {
                trackingHelper.clearCache();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds views before super and before the presenter's destroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        onRefreshFailed().destroyView();
    }

    @Override
    public void onDestroy() {
        // A keep-alive pager callback keeps the presenter and trace cache past onDestroy.
        if (!pagerCallback.isKeepAlive()) {
            releaseResources();
        }
        // A fragment destroyed before its first visibility has initialized reset, so a reused
        // instance runs setup again.
        if (!dataLoaded) {
            initialized = false;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onRefreshFailed().detach();
    }

    //--------------------------------------------------------------------------------
    // 代理式P层和V层交互
    //--------------------------------------------------------------------------------

    private PresenterHolder<TSubPresenter, TSubView> presenterProxy;

    public final Presenter<TSubPresenter, TSubView> getPresenter() {
        // Goes through onRefreshFailed, which reports when no holder exists, i.e. before onAttach.
        return onRefreshFailed().getPresenter();
    }

    /** 实例化P层对象。如果该P层无需使用，则返回Null即可 */
    public Presenter<TSubPresenter, TSubView> createPresenter() {
        // A null result leaves the holder's presenter unset.
        return null;
    }

    @Override
    public TSubView getSub() {
        return null;
    }

    @Override
    @NonNull
    public final String getViewUniqueId() {
        return viewUniqueId;
    }

    /** 取得P层代理对象；为空时上报异常并创建 */
    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> onRefreshFailed() {
        PresenterHolder<TSubPresenter, TSubView> holder;
        if (presenterProxy == null) {
            // The missing holder is reported through ToolException. If that call returns, a holder
            // is built via onLoadMoreFailed, so callers still get one.
            ToolException.throwIllegalAccessError(getTagClassName(), "mPresenterProxy值==null,理论上不会出现该问题。");
            holder = onLoadMoreFailed();
        } else {
            holder = presenterProxy;
        }
        return holder;
    }

    //--------------------------------------------------------------------------------
    // 控制Fragment托管的Activity的UI部分

    /** 取得P层代理对象，为空时创建 */
    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> onLoadMoreFailed() {
        // createPresenter is called only when the holder is first created, so at most once per
        // holder.
        if (presenterProxy == null) {
            presenterProxy = new PresenterHolder<>();
            presenterProxy.setPresenter(createPresenter());
        }
        return presenterProxy;
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use with getContext().
        getCustomProgressDialog().showLoading();
    }

    @Override
    public void showLoading(boolean isCancelable) {
        getCustomProgressDialog().showLoading(isCancelable);
    }

    @Override
    public void showProcessLoading() { }

    @Override
    public void hideLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    @Override
    public void hideProcessLoading() { }

    @Override
    public void showMsg(String msg) {
        CustomToast.showToast(msg);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        CustomToast.showToast(errorMsg);
    }

    @Override
    public final Context getActivityCtx() {
        return getActivity();
    }

    @Override
    public final boolean isActive() {
        // True only while the fragment is added and its activity exists and is not finishing.
        return !FragmentUtils.isFragmentInvalid(this);
    }

    //--------------------------------------------------------------------------------
    // Fragment中的点击事件

    @Override
    public final void onClick(View view) {
        // Clicks arriving after detach or during activity finish are dropped before any tracking.
        if (FragmentUtils.isFragmentInvalid(this)) {
            return;
        }

        // The item spm is taken from the clicked view and the trace model before dispatch.
        SpmUtils.setItemSpmFromView(view, getViewTraceModel());

        // The fast-click result is not checked, so the BI event for the view id below is sent even
        // when a fast repeat click skipped onViewClick.
        FragmentUtils.onClick(this, view);
        getTrackingHelper().sendEventById(view.getId());
    }

    @Override
    public void onViewClick(View v) {}

    // Created lazily by getTrackingHelper.
    private ViewTraceHelper trackingHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The page name carried in the result intent becomes the previous view name before super
        // dispatches the result.
        TraceModelHelper.applyPreviousViewName(getViewTraceModel(), ActivityParamsHelper.getPageNameFromIntent(data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 子Fragment回退时调用。
     *
     * @param model 包含回传界面名称等信息的对象；
     */
    public final void onFragmentResult(@NonNull FragmentResultParamsModel model) {
        if (!isActive()) {
            return;
        }

        // Response code 46 with a network connection reloads data, but loadIfVisible runs
        // onLazyLoad only while visible.
        if ((46 == model.getResponseCode()) && NetworkUtils.isConnected(getActivity())) {
            loadIfVisible(getSafeArguments());
        }

        // Tracking and the status bar placeholder are updated before the subclass hook
        // onResultReceived runs last.
        trackResultScreen(model);
        StatusBarManager.getInstance().setPlaceholderVisible(isPageTracked());
        onResultReceived(model);
    }

    protected void onResultReceived(@NonNull FragmentResultParamsModel model) { }

    @Override
    public void doGlobalEvent(short eventCode, @NonNull Bundle bundle) { }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        return 0;
    }

    private void readArguments() {
        // Called only from loadOnVisible, so the request code and trace model are read on first
        // visibility, not at creation.
        requestCode = getSafeArguments().getShort("key_request_code", (short) 0);
        setupTracing();
    }

    protected void setupTracing() {
        // Uses the model from the arguments or a new fallback, fills it from the arguments, and
        // then checks it in debug builds.
        viewTraceModel = getViewTraceModelFromArgs();
        ViewTraceUtil.fillViewTraceModel(this, viewTraceModel, getSafeArguments());
        checkViewTrace();
    }

    //--------------------------------------------------------------------------------
    // 处理返回数据，处理viewPager生命周期与容器间的传递

    private TFragmentCallBackForViewPager pagerCallback;

    public void bindPage(BaseFragment baseFragment) {
        // No null check, unlike onPageRecycle, so the callback must already be set.
        pagerCallback.bindPage(baseFragment);
    }

    public void onPageRecycle() {
        if (pagerCallback != null) {
            pagerCallback.onPageRelease();
        }
    }

    // trackScreen, trackResultScreen and trackPageStop pass the negation of this value to the
    // tracking helper.
    protected boolean isScreenTrackingOn() {
        return true;
    }

    public short getRequestCode() {
        return requestCode;
    }

    public void setPagerCallback(TFragmentCallBackForViewPager mFragmentCallBack) {
        this.pagerCallback = mFragmentCallBack;
    }

    public TFragmentCallBackForViewPager getPagerCallback() {
        return pagerCallback;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void onPreInit(@NonNull Bundle arguments) { }

    public void onInitWidgets(@NonNull Bundle arguments) { }

    public void onInitListeners(@NonNull Bundle arguments) { }

    public void onPostInit(Bundle arguments) { }

    // Hook order is onPreInit, base components (which call onInitView), onInitWidgets,
    // onInitListeners, then onPostInit. Each one gets the same getSafeArguments bundle.
    private void initData(@NonNull Bundle arguments) {
        onPreInit(arguments);
        initBaseComponents(arguments);
        onInitWidgets(arguments);
        onInitListeners(arguments);
        onPostInit(arguments);
    }

    protected final void initBaseComponents(@NonNull Bundle bundle) {
        // Applies the status bar placeholder and the festival-theme toolbar background before the
        // subclass's onInitView.
        StatusBarManager.getInstance().setPlaceholderVisible(isPageTracked());
        ToolbarHelper.setBackground(rootView, FestivalThemeManager.getInstance().getPrimaryDrawable(getContext()));
        onInitView(bundle);
    }

    protected void onInitView(@NonNull Bundle arguments) { }

    public void onLazyLoad(@NonNull Bundle arguments) { }

    /** 首次可见且无网络时调用 */
    public void onNoNetwork(@NonNull Bundle arguments) { }

    private void loadIfVisible(@NonNull Bundle arguments) {
        // Unlike loadOnVisible, this does not check the network. It covers the case where the
        // fragment became visible before setup finished.
        if (userVisible) {
            onLazyLoad(arguments);
        }
    }

    /** 从参数中取得ViewTraceModel，缺失时上报异常并按页面名称新建 */
    @Nullable
    private ViewTraceModel getViewTraceModelFromArgs() {
        // The Nullable annotation aside, if the report call returns, a new model named after
        // getTagGAScreenName is used, so the result is non-null.
        ViewTraceModel model = (ViewTraceModel) getSafeArguments().getParcelable("key_view_trace_model");
        if (model == null) {
            ToolException.throwIllegalStateExceptionError("getViewTraceModelFromBundle()",
                    getTagGAScreenName() + ", viewTraceModel等于null！");
            model = new ViewTraceModel(getTagGAScreenName());
        }
        return model;
    }

    private void checkViewTrace() {
        // Checks run only in debug builds; in order they report a null model, then an empty view
        // name, each with the request code.
        if (ToolApp.getEnvHome().isDebug()) {
            if (viewTraceModel == null) {
                ToolException.throwIllegalAccessError(getClass().getSimpleName(),
                        "viewTraceModel==null, PageCode:" + (int) getRequestCode());
            } else if (TextUtils.isEmpty(viewTraceModel.getViewName())) {
                ToolException.throwIllegalAccessError(getClass().getSimpleName(),
                        "viewTraceModel.getViewName() empty!, PageCode:" + (int) getRequestCode());
            }
        }
    }

    private void checkCallback() {
        // Runs inside prepareView to report a pager callback that was not set before setup.
        if (pagerCallback == null) {
            ToolException.throwIllegalAccessError(getClass().getSimpleName(),
                    "mFragmentCallBack==null, 请在getInstance实例化方法中调用setFragmentCallBack进行赋值");
        }
    }

    /** 首次可见时读取参数、上报PV，并按网络状态加载数据 */
    private void loadOnVisible(@NonNull Bundle arguments) {
        // dataLoaded is set before any work, so a reentrant call skips everything.
        if (!dataLoaded) {
            dataLoaded = true;
            readArguments();
            trackScreen();

            // Offline, onNoNetwork and the pager's onNetworkError run, and onLazyLoad is not
            // called. Online before setup, loading waits for onActivityCreated's loadIfVisible.
            if (!NetworkUtils.isConnected(ToolApp.getAppContext())) {
                onNoNetwork(arguments);
                pagerCallback.onNetworkError();
            } else if (initialized) {
                onLazyLoad(arguments);
            }
        }
    }

    public void trackScreen() {
        ViewTraceModel model = getViewTraceModel();
        ViewTraceHelper helper = getTrackingHelper();
        // The helper decides whether a start page view is due. Only then is a page-view id
        // assigned from the raw arguments and the page view, GA screen and Firebase current screen
        // sent.
        if (helper.isSendStartPv2(model, !isScreenTrackingOn())) {
            helper.assignPageViewId(getArguments(), model);
            helper.sendPageViewPause(model);

            ToolsGA.sendScreen(getTagGAScreenName());

            // Firebase gets the GA screen name and the class's simple name as the screen class.
            FirebaseAnalytics.getInstance(ToolApp.getAppContext()).setCurrentScreen(getActivity(), getTagGAScreenName(),
                                                                                                   getClass().getSimpleName());
        }
    }

    /** 数据统计：子Fragment回退时调用 */
    protected void trackResultScreen(@NonNull FragmentResultParamsModel model) {
        ViewTraceModel viewTraceModel = getViewTraceModel();
        ViewTraceHelper trackingHelper = getTrackingHelper();

        // The previous view name is applied even when no new page view is sent.
        TraceModelHelper.applyPreviousViewName(viewTraceModel, model.getPreviousViewName());

        if (trackingHelper.isSendStartPv2(viewTraceModel, !isScreenTrackingOn())) {
            //生成新的PVId
            TraceModelHelper.applyPageViewId(viewTraceModel, ToolApp.getUniqueCode());
            trackingHelper.sendPageViewPause(viewTraceModel);

            ToolsGA.sendScreen(getTagGAScreenName());

            FirebaseAnalytics.getInstance(this.getContext()).setCurrentScreen(this.getActivity(),
                                                                              getTagGAScreenName(), getClass().getSimpleName());
        }
    }

    /**
     * 详情，见{@link ViewTraceHelper#sendFragmentPv4Stop2(ViewTraceModel, boolean)} {@link #trackScreen()}
     */
    public final void refreshTrace() {
        // The stop page view is sent before the subclass refresh hook.
        trackPageStop();
        onPageRefresh();
    }

    protected void onPageRefresh() { }

    public void trackPageStop() {
        getTrackingHelper().sendFragmentPv4Stop2(getViewTraceModel(), !isScreenTrackingOn());
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> mapping) { }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> mapping) { }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> mapping) { }

    @Override
    public @NonNull Map<String, String> createExposureMap() {
        // The default is an empty immutable map, so no exposure parameters are added.
        return Collections.emptyMap();
    }

    @Override
    public final void sendCountlyEvent(String eventKey) {
        // Each sendCountlyEvent overload creates the tracking helper on first use if needed.
        getTrackingHelper().sendEvent(eventKey);
    }

    @Override
    public final void sendCountlyEvent(String eventKey, String[] keys, String[] values) {
        getTrackingHelper().sendEventWithParams(eventKey, keys, values);
    }

    @Override
    public final void sendCountlyEvent(String eventKey, Map<String, String> params) {
        getTrackingHelper().sendEventWithMap(eventKey, params);
    }

    @Override
    public final void sendExposureEvent(String eventKey, @NonNull ImpressParamsModel model) {
        getTrackingHelper().sendExposureEvent(eventKey, model);
    }

    @NonNull
    public ViewTraceHelper getTrackingHelper() {
        // One helper per fragment, bound to this fragment.
        if (trackingHelper == null) {
            trackingHelper = new ViewTraceHelper(this);
        }
        return trackingHelper;
    }

    protected boolean isPageTracked() {
        // Controls the status bar placeholder visibility in initBaseComponents and
        // onFragmentResult.
        return true;
    }

    @Override
    public CustomProgressDialog getCustomProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(getContext());
        }
        return progressDialog;
    }
}
