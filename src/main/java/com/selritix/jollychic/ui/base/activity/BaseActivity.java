/*
 * Runs every screen through a fixed startup sequence, forwards each lifecycle callback to a
 * presenter holder, and keeps page-view tracking state. The final onCreate registers the activity
 * and reads the view params model from the intent bundle. It then builds the presenter holder,
 * records the previous page name, calls the subclass hooks in order, and finally calls bindData or
 * bindData4NoNet depending on connectivity. A lazily created ViewTraceModel and ViewTraceHelper
 * are shared by the page-view, click and custom event methods. onActivityResult and onDestroy are
 * also final, so subclasses extend them through onActivityResultInner and onDestroyInner.
 */
package com.selritix.jollychic.ui.base.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.GlobalEventListener;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.PresenterHolder;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultViewParamsModel;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolActivity;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomProgressDialog;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;
import com.selritix.jollychic.ui.widget.webview.WebViewFileUploadCallback;

import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>description：
 * <p/>
 * <pre>
 * activity基类
 * </pre>
 */
public abstract class BaseActivity<T extends BaseViewParamsModel, TSubPresenter extends Presenter.PresenterMarker, TSubView extends BaseView.ViewMarker>
        extends AppCompatActivity
        implements View.OnClickListener, BaseView<TSubPresenter, TSubView>, GlobalEventListener, BiEventReporter, WebViewFileUploadCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Root view of the screen. It is set when createActivityView returns a view or when
     * isReverseView makes setActivityView inflate the layout itself; it stays null when the layout
     * is set directly by resource id.
     */
    protected View mActivityView;

    /**
     * Read from the intent bundle in initData, before any subclass hook runs; it stays null for
     * ActivityLoading, which skips the lookup.
     */
    private T mViewParamsModel;
    /**
     * Built from the concrete class by RequestFactory.buildCacheKey, so it depends on the activity
     * type and is set in initData.
     */
    private String  mViewUniqueId;//唯一id
    /**
     * Built in onCreate before the first lifecycle call is forwarded; every later lifecycle method
     * reaches it through getPresenterProxy.
     */
    private PresenterHolder<TSubPresenter, TSubView> mPresenterProxy;

    /**
     * Created lazily by getCustomProgressDialog; onDestroy dismisses it only if it was ever
     * created.
     */
    private CustomProgressDialog mProgressDialog;

    /**
     * Created lazily by getOrCreateViewTraceModel, first during doBiThings4Create in onCreate; its
     * page view id is replaced on create and after every activity result.
     */
    private ViewTraceModel mViewTraceModel;
    private ViewTraceHelper mViewCountlyVHelper;

    /**
     * Stored by setWebViewFileUploadValueCallback and consumed once, then cleared, when a result
     * with request code 3000 arrives.
     */
    private ValueCallback<?> mWebViewFileUploadCallback;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is first adjusted for the app language; when the environment has a
        // non-empty reinstall URL, that context is wrapped by ContextWrapperHelper instead of a
        // plain ContextWrapper.
        Context contextSuper = BusinessLanguage.changeContext4Language(newBase);

        String resintallUrl = ToolApp.getEnvHome().getReinstallUrl();
        if (TextUtils.isEmpty(resintallUrl)) {
            super.attachBaseContext(new ContextWrapper(contextSuper));
        } else {
            super.attachBaseContext(wrapper.ContextWrapperHelper.wrap(contextSuper));
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The order below matters: initData must fill the params model before the presenter and
        // doBiThings4Create use it, and the content view must exist before ButterKnife binds
        // fields and initView runs.
        super.onCreate(savedInstanceState);
        initData();
        // The holder is built and told to create before any hook, so the presenter exists when the
        // subclass hooks run.
        initPresenterProxy().create();

        // This bundle comes from the intent, not from saved state, even though the hooks name
        // their parameter savedInstanceState.
        Bundle bundle = ActivityParamsHelper.getBundleFromIntent(getIntent());

        // Needs mViewParamsModel from initData to get the page name; it also creates the trace
        // model and stores its new page view id in the intent.
        doBiThings4Create();
        initVariable(bundle);
        setActivityView();
        // Binding only works after setActivityView, because the annotated views are looked up in
        // the content view.
        ButterKnife.bind(this);

        initView(bundle);
        showTitleBarView(bundle);

        initListener(bundle);
        initAdapter(bundle);

        // Runs last so that views, listeners and adapters are ready when data is bound;
        // connectivity is checked only once, at creation.
        operateData(bundle);
    }


//==============================软件流程===stat======================================================



    @Override
    protected void onRestart() {
        super.onRestart();
        getPresenterProxy().restart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenterProxy().start();

        // The trace model already exists from onCreate, so this normally reuses it rather than
        // creating a new one.
        getCountlyHelperOrCreateIfNull().sendPageViewStart(getIntent(), getOrCreateViewTraceModel());

        ToolsGA.sendScreen(getTagGAScreenName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenterProxy().resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenterProxy().saveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenterProxy().pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenterProxy().stop();

        // Reads the field directly rather than through getOrCreateViewTraceModel, so it passes
        // whatever model onCreate or a result left there.
        getCountlyHelperOrCreateIfNull().sendPageViewResume(mViewTraceModel);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code passes through three steps in order: the WebView file result, then
        // the trace update from the returned bundle, then the subclass hook.
        super.onActivityResult(requestCode, resultCode, data);
        unloadFile4WebView(requestCode, resultCode, data);
        doBiThings4Result(ActivityParamsHelper.getBundleFromIntent(data));
        onActivityResultInner(requestCode, resultCode, data);
    }

    /**
     * 更深入的，onActivityResult()的处理操作
     * @param requestCode 请求码，可作为数据处理流转的一个纽带
     * @param resultCode 结果码，不同码，有不同的处理方式
     * @param data 携带的数据
     * @see #doBiThings4Result(Bundle)
     */
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the result and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // The settings dialog is shown only when at least one denied permission is permanently
        // denied; an ordinary denial returns without any UI.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            return;
        }
        new AppSettingsDialog.Builder(this)
                .a(R.string.permissions_required)
                .b(R.string.permissions_open_settings)
                .build()
                .show();
    }

    @Override
    protected final void onDestroy() {
        // Teardown order: unregister from the activity manager, dismiss the dialog and clear the
        // trace cache only if they were created, destroy the presenter, run the subclass hook, and
        // only then call super.
        MyActivityManager.getInstance().remove(this);
        if (mProgressDialog != null) {
            mProgressDialog.dismissLoading();
        }
        if (mViewCountlyVHelper != null) {
            mViewCountlyVHelper.clearCache();
        }

        getPresenterProxy().destroy();

        onDestroyInner();
        super.onDestroy();
    }

    /**
     * 更深入、细节的销毁工作操作
     */
    protected void onDestroyInner() {

    }

//==============================软件流程===end======================================================

//==============================布局===stat======================================================

    public final void initData() {
        /*将该Activity添加到AppManager管理器中*/
        MyActivityManager.getInstance().add(this);

        // Runs before the intent is read below, so initViewParamsModel and the later bundle reads
        // work on whatever intent ensureIntent leaves in place.
        ActivityParamsHelper.ensureIntent(this);

        mViewUniqueId = RequestFactory.buildCacheKey(getClass());
        // Reports an error through ToolException when the intent carries no bundle, except for
        // ActivityLoading, which is skipped.
        initViewParamsModel(getIntent());
    }

    /**
     * 初始化中间变量操作，流转作用
     * @param savedInstanceState Bundle
     */
    public void initVariable(Bundle savedInstanceState) {

    }

    /**
     * Three outcomes: a custom root view is used as is; a resource id of zero or less is reported
     * as an error; otherwise the layout is inflated manually when its direction must follow the
     * language, or set by id.
     */
    private void setActivityView() {
        mActivityView = createActivityView();
        if (mActivityView != null) {
            if (isReverseView()) {
                BusinessLanguage.setLayoutDirection4Language(mActivityView);
            }
            setContentView(mActivityView);
        } else {
            if (getContainerViewResId() <= 0) {
                ToolException.throwIllegalAccessError(getTagClassName(), "getContainerViewResId() 返回值<=0");
            } else {
                if (isReverseView()) {
                    // Inflating with a null parent lets the layout direction be applied before the
                    // view becomes the content view.
                    mActivityView = getLayoutInflater().inflate(getContainerViewResId(), null);
                    BusinessLanguage.setLayoutDirection4Language(mActivityView);
                    setContentView(mActivityView);
                } else {
                    setContentView(getContainerViewResId());
                }
            }

        }
    }

    /**
     * @return 返回根View对象，指定由该View替代根容器
     */
    protected View createActivityView() {
        return null;
    }

    /**
     * 凡是该界面，涉及多语言支持的界面，都统一需要反转界面展示
     * @return 是否反转视图。
     */
    protected boolean isReverseView() {
        // Defaults to true, so resource-based layouts are inflated manually unless a subclass
        // returns false.
        return true;
    }

    @Override
    public int getContainerViewResId() {
        return 0;
    }

    public final boolean isContainerView() {
        // Always false, and final, so subclasses cannot change it.
        return false;
    }

    /**
     * 展示titleBarView
     * @param savedInstanceState Bundle
     */
    protected void showTitleBarView(Bundle savedInstanceState) {

    }

    /**
     * 初始化所有View，具体查找View操作
     * @param savedInstanceState Bundle
     */
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化所有监听事件
     * @param savedInstanceState Bundle
     */
    public void initListener(Bundle savedInstanceState) {

    }

    /**
     * 初始化Adapter
     * @param savedInstanceState Bundle
     */
    public void initAdapter(Bundle savedInstanceState) {

    }


    private void operateData(Bundle savedInstanceState) {
        // Exactly one of the two bind hooks runs per creation, chosen by connectivity at that
        // moment.
        if (NetworkUtils.isConnected(this)) {
            bindData(savedInstanceState);
        } else {
            bindData4NoNet(savedInstanceState);
        }
    }

    /**
     * 绑定业务数据逻辑，子类重载
     * @param savedInstanceState Bundle
     */
    public void bindData(Bundle savedInstanceState) {

    }

    /**
     * 绑定于无网状态下的业务数据逻辑，子类重载
     * @param savedInstanceState Bundle
     */
    public void bindData4NoNet(Bundle savedInstanceState) {

    }

//==============================布局===end======================================================

//==============================全局事件监听stat======================================================
    /**
     * 全局事件
     * @param command 命令码
     * @param data Bundle
     */
    @Override
    public void doGlobalEvent(short command, @NonNull Bundle data) {
    }
//==============================全局事件监听end======================================================

//==============================私有M P V stat======================================================
    public final Presenter<TSubPresenter, TSubView> getPre() {
        // May be null when createPresenter is not overridden, because the holder stores whatever
        // createPresenter returned.
        return getPresenterProxy().getPresenter();
    }

    /**
     * 获得当前Activity或Fragment的 Presenter
     * @return 任意Presenter类型对象。如果当前View无P，则返回null。
     */
    public Presenter<TSubPresenter, TSubView> createPresenter() {
        return null;
    }

    /**
     * 获得该V下的的子V
     * @return 任意非子View类型对象。如果当前View无子V，则返回null。
     */
    @Override
    public TSubView getSub() {
        return null;
    }

    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> getPresenterProxy() {
        PresenterHolder<TSubPresenter, TSubView> presenterProxy;
        // Normally set in onCreate; if it is missing, the problem is reported through
        // ToolException and then a fresh holder is built.
        if (mPresenterProxy == null) {
            ToolException.throwIllegalAccessError(getTagClassName(), "mPresenterProxy值==null,理论上不会出现该问题。");
            presenterProxy = initPresenterProxy();
        } else {
            presenterProxy = mPresenterProxy;
        }

        return presenterProxy;
    }

    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> initPresenterProxy() {
        mPresenterProxy = new PresenterHolder<>();
        // Subclasses supply the presenter by overriding createPresenter; the default null is
        // stored as is.
        mPresenterProxy.setPresenter(createPresenter());

        return mPresenterProxy;
    }
//==============================私有M P V end======================================================

    @Override
    @NonNull
    public final String getViewUniqueId() {
        return mViewUniqueId;
    }

//==============================公有方法 stat======================================================
//==============================基础V的方法 stat======================================================
    @Override
    public CustomProgressDialog getCustomProgressDialog() {
        // Created on first use, so screens that never show loading never build a dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
        }
        return mProgressDialog;
    }

    @Override
    public void showLoading() {
        // The no-argument form always passes true.
        getCustomProgressDialog().showLoading(true);
    }

    @Override
    public void showLoading(boolean hasPalpism) {
        getCustomProgressDialog().showLoading(hasPalpism);
    }

    @Override
    public void showProcessLoading() {

    }

    @Override
    public void hideLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    @Override
    public void hideProcessLoading() {

    }

    @Override
    public void showMsg(@Nullable String msg) {
        CustomToast.showToast(msg);
    }

    @Override
    public void showErrorMsg(@Nullable String msg) {
        // Error messages use the same toast as ordinary messages.
        showMsg(msg);
    }

    @Override
    public final Context getActivityCtx() {
        return this;
    }

    @Override
    public final boolean isActive() {
        // The activity counts as active until ToolActivity reports it finishing.
        return !ToolActivity.isActivityFinishing(this);
    }

//==============================基础V的方法 end======================================================

    @Override
    public final void onClick(View view) {
        // Clicks that the manager judges too fast for this class and view id are dropped, so they
        // are neither handled nor reported.
        if (FastClickEventVManager.getInstance().isFastClick(getClass(), view.getId())) {
            return;
        }

        onViewClick(view);
        // The tracking event is sent only after the subclass has handled the click, using the view
        // id as the key.
        getCountlyHelperOrCreateIfNull().sendEventById(view.getId());
    }

    /**
     * view点击操作
     * @param view view
     */
    @Override
    public void onViewClick(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume;
        // Back and volume keys return false, leaving them unconsumed by this method; every other
        // key code returns true and so counts as consumed. super.onKeyDown is never called.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                isConsume = false;
                break;

            default:
                isConsume = true;
                break;
        }

        return isConsume;
    }

//==============================WebView操作 stat======================================================
    @Override
    public void setWebViewFileUploadValueCallback(ValueCallback mUploadMessage) {
        // Kept until the file chooser returns with request code 3000.
        this.mWebViewFileUploadCallback = mUploadMessage;
    }

    @Override
    public final void showChoiceFileDialog(Intent i, int requestCode) {
        // The chooser result comes back through onActivityResult, where unloadFile4WebView picks
        // out request code 3000.
        startActivityForResult(i, requestCode);
    }
//==============================WebView操作 end======================================================

//==============================Bi操作 stat======================================================
    private boolean unloadFile4WebView(int requestCode, int resultCode, Intent data) {
        // Returns true for request code 3000 even when no callback was stored; onActivityResult
        // ignores the return value.
        boolean isUnload;
        switch (requestCode) {
            // WebView选择文件的requestCode
            case 3000:
                if (null != mWebViewFileUploadCallback) {
                    // A cancelled chooser or a missing intent delivers a null Uri to the callback.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    MainHomeHelper.onFileChooserResult(this, mWebViewFileUploadCallback, result);
                    // Clearing the callback stops a later result from delivering to it a second
                    // time.
                    mWebViewFileUploadCallback = null;
                }

                isUnload = true;
                break;
            default:
                isUnload = false;
                break;
        }

        return isUnload;
    }

    /**
     * onCreate()事件操作中，间接的进行Bi埋点数据处理。
     */
    private void doBiThings4Create() {
        String name;
        // ActivityLoading never gets a params model, because initViewParamsModel returns early for
        // it, so its previous page name is fixed to Unknown.
        if (this instanceof ActivityLoading) {
            name  = "Unknown";
        } else {
            name  = ActivityParamsHelper.getViewName2(mViewParamsModel);
        }

        doBiThingsBase(name);
    }

    /**
     * onActivityResult()事件操作中，间接的进行Bi埋点数据处理。
     * @param mainBundle 从返回的Intent获得
     */
    private void doBiThings4Result(Bundle mainBundle) {
        String lastActName = ActivityParamsHelper.getPageNameFromBundle(mainBundle);
        // A missing or empty page name in the returned bundle becomes Unknown.
        lastActName = TextUtils.isEmpty(lastActName) ? "Unknown" : lastActName;
        doBiThingsBase(lastActName);
    }

    private void doBiThingsBase(String pvName) {
        ViewTraceModel viewTraceModel = getOrCreateViewTraceModel();
        changeViewTraceModel(viewTraceModel, pvName);
    }

    /**
     * 更改记录model对象，记录载体
     * @param viewTraceModel 请获得正确的记录model对象
     * @param value pv名称
     * @see #getOrCreateViewTraceModel()
     */
    private void changeViewTraceModel(@NonNull ViewTraceModel viewTraceModel, String value) {
        viewTraceModel.setPreviousViewName(value);
        // A new unique id is made on each call, so the page view id changes on create and after
        // every activity result.
        viewTraceModel.setPageViewId(ToolApp.getUniqueCode());
        // The same id is written into this activity's own intent under key_countly_pv_id.
        ActivityParamsHelper.putStringToIntent2(getIntent(), "key_countly_pv_id", viewTraceModel.getPageViewId());
    }

    /**
     * 获得当前页面的记录model对象，不存在则创建
     * @return ViewTraceModel
     */
    @NonNull
    private ViewTraceModel getOrCreateViewTraceModel() {
        ViewTraceModel viewTraceModel;
        if (this.mViewTraceModel == null) {
            // Named after getTagGAScreenName, the same name used for the screen in onStart.
            this.mViewTraceModel = new ViewTraceModel(getTagGAScreenName());
            viewTraceModel = this.mViewTraceModel;
        } else {
            viewTraceModel = this.mViewTraceModel;
        }

        return viewTraceModel;
    }

    @Override
    @NonNull
    public final ViewTraceModel getViewTraceModel() {
        if (mViewTraceModel == null) {
            // In debug builds the missing model is reported through ToolException; otherwise a
            // model is created here and given a fresh page view id.
            if (ToolApp.getEnvHome().isDebug()) {
                ToolException.throwIllegalAccessError(getTagGAScreenName(), "getViewTraceModel() mViewTraceModel==null!，不应该存在该问题。");
            }
            mViewTraceModel = getOrCreateViewTraceModel();
            mViewTraceModel.setPageViewId(ToolApp.getUniqueCode());
        }

        return mViewTraceModel;
    }

//==============================Bi操作 end======================================================

//==============================Countly 操作 stat======================================================

    @NonNull
    @Override
    public Map<String, String> createExposureMap() {
        // Built from this activity by ActivityParamsHelper.buildTrackParams.
        return ActivityParamsHelper.buildTrackParams(this);
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> map) {
        //Countly Event map
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> map) {
        //Countly Event fix params map
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> map) {
        //Countly Event instant params map
    }

    @Override
    public final void sendCountlyEvent(String eventName) {
        // All sendCountlyEvent overloads and sendExposureEvent route through the lazily created
        // ViewTraceHelper.
        getCountlyHelperOrCreateIfNull().sendEvent(eventName);
    }

    @Override
    public final void sendCountlyEvent(String eventName, String[] keys, String[] values) {
        getCountlyHelperOrCreateIfNull().sendEventWithParams(eventName, keys, values);
    }

    @Override
    public final void sendCountlyEvent(String viewId, Map<String,String> segments) {
        getCountlyHelperOrCreateIfNull().sendEventWithMap(viewId, segments);
    }

    public final void sendCountlyEvent(String eventName, ViewTraceModel viewTraceModel) {
        getCountlyHelperOrCreateIfNull().sendEventForPage(eventName, viewTraceModel);
    }

    public final void sendCountlyEvent(String eventName, Map<String, String> segments, ViewTraceModel viewTraceModel) {
        getCountlyHelperOrCreateIfNull().sendEventTrace(eventName, segments, viewTraceModel);
    }

    @Override
    public final void sendExposureEvent(String eventName, @NonNull ImpressParamsModel impressParamsModel) {
        getCountlyHelperOrCreateIfNull().sendExposureEvent(eventName, impressParamsModel);
    }

    @NonNull
    private ViewTraceHelper getCountlyHelperOrCreateIfNull() {
        // Created on first use; onDestroy clears its cache only when it exists.
        if (mViewCountlyVHelper == null) {
            mViewCountlyVHelper = new ViewTraceHelper(this);
        }
        return mViewCountlyVHelper;
    }
//==============================Countly 操作 end======================================================

//==============================activity跳转操作 stat======================================================

    public void startActivity4Result(@NonNull Intent intent) {
        ActivityParamsHelper.startIntentForResult(this, intent);
    }

    /**
     * <P用，无参数>
     * @param cls Activity对应的Class
     * @see #startActivity4Result(Class, BaseViewParamsModel)
     */
    public final void startActivity4Result(@NonNull Class<?> cls) {
        startActivity4Result(cls, null);
    }

    /**
     * <P, V跳转,有参数>
     * @param cls Activity对应的Class
     * @param viewParamsModel 负责P, V跳转的ViewParamsModel对象
     */
    public final void startActivity4Result(@NonNull Class<?> cls, @Nullable BaseViewParamsModel viewParamsModel) {
        // When no params are given, a DefaultViewParamsModel is built from this screen's trace
        // model and page code, so the next screen still receives trace data.
        viewParamsModel = viewParamsModel == null ? new DefaultViewParamsModel(getViewTraceModel(), getPageCode()) : viewParamsModel;
        ActivityParamsHelper.startActivity(this, cls, viewParamsModel);
    }

    /**
     * 设置返回携带信息
     */
    protected void goBackForResult(int resultCode, Intent intent) {
        // This screen's name is added to the result intent before finishing, so the caller can
        // read it in onActivityResult.
        setResult(resultCode, ActivityParamsHelper.putPageName(intent, getTagGAScreenName()));
        finish();
    }

    /**
     * <负责V, P的参数传递中介作用>
     * @return ViewParamsModel
     */
    public T getViewParamsModel() {
        return mViewParamsModel;
    }

    private void initViewParamsModel(@NonNull Intent intent) {
        // ActivityLoading is skipped, leaving mViewParamsModel null for it.
        if (this instanceof ActivityLoading) {
            return;
        }

        Bundle bundle = ActivityParamsHelper.getBundleFromIntent(intent);
        if (bundle == null) {
            ToolException.throwIllegalStateExceptionError("initViewParamsModel()", "bundle丢失！");
        } else {
            // The parcelable is read under the shared key and then checked by
            // ActivityParamsHelper.checkViewParamsModel2.
            mViewParamsModel = bundle.getParcelable(ActivityParamsHelper.getViewParamsModelKey());
            ActivityParamsHelper.checkViewParamsModel2(mViewParamsModel);
        }

    }
//==============================activity跳转操作 end======================================================

}
