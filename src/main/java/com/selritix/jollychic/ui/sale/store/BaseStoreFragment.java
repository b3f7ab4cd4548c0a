/*
 * Base fragment for store pages that forwards Android lifecycle callbacks to a PresenterHolder,
 * reads a parcelable params model from its arguments, and runs a deferred "lazy" load. The holder
 * is built in onAttach, and each later lifecycle callback forwards to it. onActivityCreated runs
 * initialize, the loadData hook chain and a visibility-gated lazy load, guarded by the initialized
 * flag. setUserVisibleHint and handleResult can also trigger onLazyLoad, and resultHandled stops
 * tryLazyLoad from repeating it. Clicks and tracking events go through a ViewTraceHelper created
 * on first use, and loading indicators through a CustomProgressDialog created the same way.
 */
package com.selritix.jollychic.ui.sale.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.GlobalEventListener;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.PresenterHolder;
import com.selritix.jollychic.base.base.callback.ActivityResultCallback;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomProgressDialog;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

public abstract class BaseStoreFragment<T extends StoreParamsModel,  TSubPresenter extends Presenter.PresenterMarker,
        TSubView extends BaseView.ViewMarker>
        extends Fragment
        implements View.OnClickListener, ActivityResultCallback, BaseView<TSubPresenter, TSubView>,
        GlobalEventListener, BiEventReporter {

    /**
     * Taken from the params model in loadParams, so it is null until initialize runs.
     */
    protected ViewTraceModel viewTraceModel;
    /**
     * Set through setStoreListener; tryLazyLoad calls openDefaultPage on it when there is no
     * network.
     */
    protected FragmentStoreFront.ActionListener storeListener;

    /**
     * Last value passed to setUserVisibleHint; onLoadIfVisible checks it.
     */
    private boolean visible;
    /**
     * Set when onActivityCreated runs initialize, and required by tryLazyLoad before it calls
     * onLazyLoad; onDestroy clears it only when no lazy load has completed.
     */
    private boolean initialized;
    /**
     * Starts true and is only read and written through its accessors here.
     */
    private boolean needsLoad = true;
    /**
     * Set to true by initialize; otherwise it changes only through its setter.
     */
    private boolean firstVisitNet;
    /**
     * Becomes true after onLazyLoad is called from tryLazyLoad or handleResult; once true,
     * tryLazyLoad does nothing.
     */
    private boolean resultHandled;
    /**
     * Cache key built from the concrete class in initialize and returned by getViewUniqueId.
     */
    private String uniqueId;
    private T params;
    /**
     * Bundle captured by loadParams, replaced by an empty Bundle when the fragment has no
     * arguments; the load hooks receive this field.
     */
    private Bundle arguments;
    private Unbinder unbinder;
    protected View rootView;
    private ViewTraceHelper eventHelper;
    private CustomProgressDialog progressDialog;
    private PresenterHolder<TSubPresenter, TSubView> presenterProxy;

    /**
     * Records visibility and attempts the lazy load when the fragment becomes visible; before
     * initialization only the flag and tryLazyLoad's offline path take effect.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        if (isVisibleToUser) {
            tryLazyLoad(getArguments());
        }
    }

    /**
     * The holder is created only on the first attach, so a re-attached instance keeps its
     * presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (presenterProxy == null) {
            presenterProxy = createPresenterProxy();
        }
        getPresenterProxy().attach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenterProxy().create();
    }

    /**
     * The layout is inflated only the first time and rootView is reused afterwards, but
     * ButterKnife is rebound on every call to match the unbind in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(getContainerViewResId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Final, so the start-up order is fixed: initialize fills the arguments field first, then
     * loadData and lazyLoadIfAttached use it. The block runs only when the stored pending count
     * equals this process id and the fragment is not yet initialized.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if ((UserPreferences.getInstance().getPendingCount() == Process.myPid()) && !initialized) {
            initialized = true;
            initialize();
            loadData(arguments);
            lazyLoadIfAttached(arguments);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenterProxy().resume();
        // Reapplies the language-dependent layout direction each time the fragment resumes.
        BusinessLanguage.setLayoutDirection4Language(rootView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenterProxy().saveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenterProxy().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenterProxy().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenterProxy().pause();
    }

    /**
     * 已初始化时销毁 Presenter 并清理事件缓存
     */
    public final void reload() {
        // Neither initialized nor resultHandled is reset here, so the onActivityCreated sequence
        // is not run again.
        if (initialized) {
            getPresenterProxy().destroy();
            if (eventHelper != null) {
                eventHelper.clearCache();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before super, and the holder is told last.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        getPresenterProxy().destroyView();
    }

    @Override
    public void onDestroy() {
        // When a lazy load has already completed, initialized is kept, so a later
        // onActivityCreated on this instance skips initialization; otherwise it is cleared and the
        // sequence runs again.
        if (!resultHandled) {
            initialized = false;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getPresenterProxy().detach();
    }

    private void lazyLoadIfAttached(@NonNull Bundle arguments) {
        // Goes on to onLoadIfVisible only when the activity reports a network connection.
        if (NetworkUtils.isConnected(getActivity())) {
            onLoadIfVisible(arguments);
        }
    }

    /**
     * A fragment without arguments gets an empty Bundle, so a missing params model reaches the
     * ToolException null-pointer helper instead of failing on the bundle.
     */
    private void loadParams() {
        arguments = getArguments();
        arguments = arguments == null ? new Bundle() : arguments;
        T params = this.params = arguments.getParcelable(getParamsKey());
        if (params == null) {
            ToolException.throwNullPointerExceptionError("BaseStoreFragment", "StoreParamsModel is null");
        } else {
            viewTraceModel = params.getViewTraceModel();
        }
    }

    /**
     * The unique id is built and params are loaded here; onActivityCreated calls this before
     * loadData.
     */
    public final void initialize() {
        uniqueId = RequestFactory.buildCacheKey(this.getClass());
        loadParams();
        BusinessLanguage.setLayoutDirection4Language(rootView);
        firstVisitNet = true;
    }

    public void onPreLoad(Bundle arguments) {
        // do nothing
    }

    public final Bundle getArgumentBundle() {
        return arguments;
    }

    /**
     * Calls the four overridable hooks in fixed order: pre-load, data, extras, post-load.
     */
    private void loadData(@NonNull Bundle arguments) {
        onPreLoad(arguments);
        onLoadData(arguments);
        onLoadExtras(arguments);
        onPostLoad(arguments);
    }

    public void onLoadData(@NonNull Bundle arguments) {
        // do nothing
    }

    public void onLoadExtras(@NonNull Bundle arguments) {
        // do nothing
    }

    public void onPostLoad(Bundle arguments) {
        // do nothing
    }

    /**
     * @see #tryLazyLoad(Bundle)
     */
    public final void onLoadIfVisible(@NonNull Bundle arguments) {
        // The lazy load is attempted only while the fragment is marked visible.
        if (visible) {
            tryLazyLoad(getArguments());
        }
    }

    /**
     * Hook for the deferred load, called from tryLazyLoad or from handleResult.
     */
    public void onLazyLoad(@NonNull Bundle arguments) {
        // do nothing
    }

    public final void refresh() {
        onRefresh();
    }

    protected void onRefresh() {
        // 由子类具体实现
    }

    @Override
    public final void onClick(final View v) {
        // Clicks are ignored while the fragment is invalid; otherwise the view is tagged with the
        // trace model, dispatched through FragmentUtils, and the event registered for its id is
        // sent.
        if (!FragmentUtils.isFragmentInvalid(this)) {
            SpmUtils.setItemSpmFromView(v, getViewTraceModel());
            FragmentUtils.onClick(this, v);
            getEventHelper().sendEventById(v.getId());
        }
    }

    @Override
    public void onViewClick(View v) {
        // do nothing
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    @NonNull
    public ViewTraceHelper getEventHelper() {
        // Created on first use and kept; reload clears its cache.
        if (eventHelper == null) {
            eventHelper = new ViewTraceHelper(this);
        }
        return eventHelper;
    }

    public final void handleResult(@NonNull FragmentResultParamsModel model) {
        // Only acts while the fragment is active. Response code 46 with a network connection runs
        // onLazyLoad and sets resultHandled, which stops tryLazyLoad from loading again; onResult
        // and onResultDone then run for every code.
        if (isActive()) {
            if ((46 == model.getResponseCode()) && NetworkUtils.isConnected(getActivity())) {
                onLazyLoad(arguments);
                resultHandled = true;
            }

            onResult(model);
            onResultDone();
        }
    }

    protected void onResult(@NonNull FragmentResultParamsModel model) {
        // 由子类具体实现
    }

    protected void onResultDone() {
        // do nothing
    }

    public void setStoreListener(FragmentStoreFront.ActionListener storeListener) {
        this.storeListener = storeListener;
    }

    public boolean isNeedsLoad() {
        return needsLoad;
    }

    public void setNeedsLoad(boolean needsLoad) {
        this.needsLoad = needsLoad;
    }

    public boolean isFirstVisitNet() {
        return firstVisitNet;
    }

    public void setFirstVisitNet(boolean firstVisitNet) {
        this.firstVisitNet = firstVisitNet;
    }

    /**
     * Bundle key read by loadParams; subclasses can override it to read their params from another
     * key.
     */
    protected String getParamsKey() {
        return "key_store_fragment_params";
    }

    protected T getParams() {
        return params;
    }

    /**
     * 处理回调
     */
    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        return 0;
    }

    /**
     * 获取动态曝光参数
     */
    @Override
    @NonNull
    public Map<String, String> createExposureMap() {
        Map<String, String> exposureMap = new HashMap<>(3);
        // The map has two entries: the session id from MediaSourceTracker under sid and the screen
        // name under uri.
        exposureMap.put("sid", MediaSourceTracker.getUniqueId());
        exposureMap.put("uri", getTagGAScreenName());
        return exposureMap;
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> biEventNameMap) {
        //do noting
    }

    /**
     * @see #putBiEventNameInstantParams(Map)
     */
    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> eventParamMap) {
        //do noting
    }

    /**
     * @see #putBiEventNameFixParams(Map)
     */
    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> eventParamMap) {
        //do noting
    }

    /**
     * 发送 Countly 事件，仅用于 EventId
     */
    @Override
    public final void sendCountlyEvent(String eventId) {
        getEventHelper().sendEvent(eventId);
    }

    /**
     * 发送 Countly 事件，用于 EventId 和其参数,参数通过数组传递
     */
    @Override
    public final void sendCountlyEvent(String eventId, String[] keys, String[] strings) {
        getEventHelper().sendEventWithParams(eventId, keys, strings);
    }

    /**
     * 发送 Countly 事件，用于 EventId 和其参数,参数通过属性表传递
     */
    @Override
    public final void sendCountlyEvent(String eventId, Map<String, String> map) {
        getEventHelper().sendEventWithMap(eventId, map);
    }

    /**
     * 动态曝光请求封装
     *
     * @param eventId     事件id
     */
    @Override
    public final void sendExposureEvent(String eventId, @NonNull ImpressParamsModel eventTeller) {
        getEventHelper().sendExposureEvent(eventId, eventTeller);
    }

    public final Presenter<TSubPresenter, TSubView> getPresenter() {
        // May return null when createPresenter is not overridden.
        return getPresenterProxy().getPresenter();
    }

    /**
     * 统一获取 Presenter
     *
     * @return Presenter
     */
    public final Presenter<TSubPresenter, TSubView> getPresenterOrCreate() {
        Presenter<TSubPresenter, TSubView> presenter = getPresenterProxy().getPresenter();
        // The presenter built by createPresenter here is returned without being stored in the
        // holder.
        return (presenter == null) ? createPresenter() : presenter;
    }

    /**
     * 创建 Presenter，默认返回 null
     *
     * @return Presenter 对象
     */
    public Presenter<TSubPresenter, TSubView> createPresenter() {
        return null;
    }

    @Override
    public TSubView getSub() {
        // Returns null unless a subclass supplies its sub-view.
        return null;
    }

    @Override
    @NonNull
    public final String getViewUniqueId() {
        return uniqueId;
    }

    @Override
    public void showLoading() {
        getCustomProgressDialog().showLoading();
    }
    
    @Override
    public void showLoading(boolean hasBackListener) {
        getCustomProgressDialog().showLoading(hasBackListener);
    }

    @Override
    public void showProcessLoading() {
        // do nothing
    }

    @Override
    public void hideLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    @Override
    public void hideProcessLoading() {
        // do nothing
    }

    @Override
    public void showMsg(String msg) {
        CustomToast.showToast(msg);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        CustomToast.showToast(errorMsg);
    }

    @Override
    public Context getActivityCtx() {
        return getActivity();
    }

    @Override
    public boolean isActive() {
        return !FragmentUtils.isFragmentInvalid(this);
    }

    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> getPresenterProxy() {
        // The holder is expected from onAttach on; a null holder is reported through
        // ToolException, and a new holder is then built.
        if (presenterProxy == null) {
            ToolException.throwIllegalAccessError(getTagClassName(),
                    "mPresenterProxy\u503c==null,\u7406\u8bba\u4e0a\u4e0d\u4f1a\u51fa\u73b0\u8be5\u95ee\u9898\u3002");
            return createPresenterProxy();
        }
        return presenterProxy;
    }

    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> createPresenterProxy() {
        // The field is assigned before the presenter is requested, so getPresenterOrCreate finds
        // the new empty holder and falls through to createPresenter.
        presenterProxy = new PresenterHolder<>();
        presenterProxy.setPresenter(getPresenterOrCreate());
        return presenterProxy;
    }

    @Override
    public void doGlobalEvent(short eventTag, @NonNull Bundle bundle) {
        // do nothing
    }

    /**
     * 尝试懒加载
     */
    private void tryLazyLoad(@NonNull Bundle arguments) {
        // Offline, the store listener opens the default page whether or not the fragment is
        // initialized. Online, onLazyLoad runs only after initialize and then sets resultHandled,
        // so later visibility changes do not reload.
        if (!resultHandled) {
            boolean connected = NetworkUtils.isConnected(ToolApp.getAppContext());

            if (!connected) {
                storeListener.openDefaultPage();
            } else {
                if (initialized) {
                    onLazyLoad(arguments);
                    resultHandled = true;
                }
            }
        }
    }

    @Override
    public CustomProgressDialog getCustomProgressDialog() {
        // Built on first use with getContext().
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(getContext());
        }
        return progressDialog;
    }
}
