/*
 * Base dialog fragment whose page data comes from a BaseDialogParamsModel parcelled into its
 * arguments. onAttach builds a PresenterHolder, and the later lifecycle callbacks forward to it,
 * so the holder must exist before they run. onActivityCreated reads the arguments and model, runs
 * the subclass hooks in a fixed order and registers the dialog with DialogManager. onDestroy
 * unregisters it and releases the view bindings and the event helper. Results go back through an
 * ActivityResultCallback set by showDialog, and analytics events go through a lazily created
 * ViewTraceHelper.
 */
package com.selritix.jollychic.ui.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.PresenterHolder;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.callback.ActivityResultCallback;
import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomProgressDialog;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;

import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Base - 对话框，承载数据存在于arguments
 */
public abstract class BaseDialogFragment<T extends BaseDialogParamsModel, TSubPresenter extends Presenter.PresenterMarker, TSubView extends BaseView.ViewMarker> extends DialogFragment implements View.OnClickListener, BaseView<TSubPresenter, TSubView>, BiEventReporter {
    /**
     * Set in initFields, together with arguments, so both stay null until onActivityCreated passes
     * the process check.
     */
    protected AppCompatActivity activity;
    protected View rootView;
    protected Bundle arguments;
    /**
     * Request code given to showDialog and passed back unchanged to the callback in
     * notifyCallback.
     */
    protected short requestCode;
    protected ActivityResultCallback callback;

    /**
     * Read from the arguments under getParamsKey(); null until initFields runs.
     */
    private T paramsModel;
    /**
     * Cache key built from the runtime class and returned as the view's unique id.
     */
    private String className;
    /**
     * Created in onAttach; getPromoteModel2 reports when it is used before then.
     */
    private PresenterHolder<TSubPresenter, TSubView> presenterProxy;
    private CustomProgressDialog progressDialog;
    private Unbinder unbinder;
    //countly
    private ViewTraceHelper eventHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the presenter holder first, because onCreate and the later callbacks forward to
        // it.
        showNoCoupon().attach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPromoteModel2().create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContainerViewResId(), container, false);
        // The binder is kept so that onDestroy can unbind the views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Everything runs only in the process whose id UserPreferences stored (pending count); in any other process
        // the dialog skips init and registration, leaving arguments and paramsModel unset.
        if (UserPreferences.getInstance().getPendingCount() == android.os.Process.myPid()) {
            // initFields must run before initData because it fills arguments and paramsModel. It
            // also needs rootView from onCreateView to set the layout direction.
            initFields();
            initData(arguments);
            onPostInit(arguments);

            // This registration is matched by removeDialog in onDestroy.
            DialogManager.getInstance().addDialog(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPromoteModel2().resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPromoteModel2().saveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPromoteModel2().start();
        // Full-screen flags are applied in onStart, when the dialog's window exists.
        if (isFullScreen()) {
            showReceiveSuccess();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getPromoteModel2().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPromoteModel2().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogManager.getInstance().removeDialog(this);
        getPromoteModel2().destroy();
        if(unbinder != null) {
            unbinder.unbind();
        }
        // The helper exists only if an event was sent or another helper call was made, hence the
        // null check.
        if(eventHelper != null) {
            eventHelper.clearCache();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPromoteModel2().destroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getPromoteModel2().detach();
    }

    /**
     * Final so the setup order cannot change: activity and arguments first, then the model from
     * those arguments, then its check, then the layout direction on rootView.
     */
    final public void initFields() {
        activity = (AppCompatActivity) getActivity();
        arguments = getArguments();
        className = RequestFactory.buildCacheKey(getClass());

        initParamsModel(arguments);
        FragmentUtils.checkDialogParams2(this, paramsModel);
        BusinessLanguage.setLayoutDirection4Language(rootView);
    }

    /**
     * Calls the subclass hooks in a fixed order: read arguments, apply the festival skin, init
     * views, bind data, set listeners, load data. The bundle is the arguments as read in
     * initFields.
     */
    private void initData(@NonNull Bundle bundle) {
        onReadArguments(bundle);
        applySkin();
        onInitView(bundle);
        onBindData(bundle);
        onInitListener(bundle);
        onLoadData(bundle);
    }

    private void applySkin() {
        // Sets rootView's background to FestivalThemeManager's primary drawable before onInitView,
        // so subclass views are set up on the skinned root.
        ToolbarHelper.setBackground(rootView, FestivalThemeManager.getInstance().getPrimaryDrawable(getActivity()));
    }

    /**
     * Empty hooks for subclasses to override. They run in the order set by initData, and
     * onPostInit runs after all of them.
     */
    public void onReadArguments(@NonNull Bundle bundle) {
    }

    public void onInitView(@NonNull Bundle bundle) {

    }

    public void onBindData(@NonNull Bundle bundle) {

    }

    public void onInitListener(@NonNull Bundle bundle) {

    }

    public void onLoadData(@NonNull Bundle bundle) {

    }

    protected void onPostInit(@NonNull Bundle bundle) {

    }

    @Override
    final public void onClick(View v) {
        // Final so subclasses cannot skip the event that is sent for the clicked view's id after
        // FragmentUtils handles the click.
        FragmentUtils.onClick(this, v);

        getParamsModel2().sendEventById(v.getId());
    }

    @Override
    public void onViewClick(View v) {
    }

    public T getParamsModel() {
        return paramsModel;
    }

    /**
     * 设置点击监听
     */
    public void setOnClickListeners(View... views) {
        ViewUtils.setOnClickListener(this, views);
    }

    /**
     * 显示对话框
     */
    public void showDialog(FragmentManager fragmentManager, ActivityResultCallback callback, short requestCode) {
        // The tag comes from getTagClassName. The callback and requestCode are stored for
        // notifyCallback, which runs when the dialog is later dismissed with a result.
        super.show(fragmentManager, getTagClassName());
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * 关闭对话框，并传递值给发起 Activity
     */
    public int dismissWithResult(int resultCode, Intent data) {
        // The callback runs before the dialog is dismissed, and its return value is handed back to
        // the caller.
        int operationCode = notifyCallback(resultCode, data);

        // When the app is in the background its state may already be saved, so
        // dismissAllowingStateLoss is used; dismiss would throw in that state.
        if(!ToolApp.isAppOnForeground(activity)) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }

        return operationCode;
    }

    protected int notifyCallback(int resultCode, Intent data) {
        // 0 is returned when no callback was set, for example when the dialog was shown through
        // show rather than showDialog.
        int operationCode = 0;
        if (callback != null) {
            operationCode = callback.onCallback(requestCode, resultCode, data);
        }
        return operationCode;
    }

    @Override
    final public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    final public void dismiss() {
        super.dismiss();
    }

    @Override
    public String getTagGAScreenName() {
        // Returns the trace model's view name. When that name is missing, it reports through
        // ToolException and, if that call returns, gives an empty string.
        String screenName = "";

        if (paramsModel != null
                && paramsModel.getViewTraceModel() != null
                && !TextUtils.isEmpty(paramsModel.getViewTraceModel().getViewName())) {
            screenName = paramsModel.getViewTraceModel().getViewName();
        } else {
            ToolException.throwIllegalAccessError(getTagClassName(), "Dialog getTagGAScreenName() -> 有值为null，mDialogParamsModel:" + paramsModel + ", ViewTraceModel:" + (paramsModel == null ? "null" : paramsModel.getViewTraceModel()));
        }

        return screenName;
    }

    @NonNull
    @Override
    public Map<String, String> createExposureMap() {
        // The tracking params come from the base fragment held by DialogManager, not from this
        // dialog.
        return FragmentUtils.buildTrackParams(DialogManager.getInstance().getBaseFragment());
    }

    /**
     * 初始化 对话框 参数
     */
    @SuppressWarnings("unchecked")
    private void initParamsModel(Bundle bundle) {
        // A null arguments bundle is reported, and paramsModel stays null.
        if(bundle == null) {
            ToolException.throwIllegalAccessError(getClass().getSimpleName(), "initDialogParamsModel() bundle==null!!!");
        } else {
            Parcelable parcelable = bundle.getParcelable(getParamsKey());
            // The cast is unchecked, so the parcelable stored under getParamsKey() must be of the
            // subclass's model type.
            paramsModel = (T) parcelable;
        }
    }

    protected String getParamsKey() {
        // Subclasses may override this to read their model from another arguments key.
        return "key_dialog_fragment_params";
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventsMap) {

    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> eventParams) {

    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> eventParams) {

    }

    @Override
    final public void sendCountlyEvent(String eventId) {
        getParamsModel2().sendEvent(eventId);
    }

    @Override
    final public void sendCountlyEvent(String eventId, String[] key, String[] value) {
        getParamsModel2().sendEventWithParams(eventId, key, value);
    }

    @Override
    final public void sendCountlyEvent(String eventId, Map<String, String> params) {
        getParamsModel2().sendEventWithMap(eventId, params);
    }

    @Override
    final public void sendExposureEvent(String moduleId, @NonNull ImpressParamsModel paramsModel) {
        getParamsModel2().sendExposureEvent(moduleId, paramsModel);
    }

    @Override
    final public ViewTraceModel getViewTraceModel() {
        // Requires paramsModel, which is set only once initFields has run.
        return paramsModel.getViewTraceModel();
    }

    @NonNull
    private ViewTraceHelper getParamsModel2() {
        // Created on first use with this dialog as its reporter; onDestroy clears its cache.
        if (eventHelper == null) {
            eventHelper = new ViewTraceHelper(this);
        }
        return eventHelper;
    }

    /*----------------------mvp----------------------*/

    public final Presenter<TSubPresenter, TSubView> getPresenter() {
        return getPromoteModel2().getPresenter();
    }

    public Presenter<TSubPresenter, TSubView> createPresenter() {
        // The default supplies no presenter. Subclasses override this to supply one, and
        // showNoCoupon passes it to the holder in onAttach.
        return null;
    }

    /**
     * 返回子View对象
     *
     * @return T 子View实例
     */
    @Override
    public TSubView getSub() {
        return null;
    }

    /**
     * 获取界面唯一id
     *
     * @return 唯一id
     */
    @NonNull
    @Override
    public final String getViewUniqueId() {
        return className;
    }

    /**
     * 获取页面编码
     *
     * @return 页面编码值
     */
    @Override
    public short getPageCode() {
        // 0 is the default page code; subclasses may override it.
        return 0;
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoading() {
        getCustomProgressDialog().showLoading();
    }

    /**
     * 显示加载动画
     *
     * @param cancelable 是否可以取消
     */
    @Override
    public void showLoading(boolean cancelable) {
        getCustomProgressDialog().showLoading(cancelable);
    }

    /**
     * 显示进程加载动画
     */
    @Override
    public void showProcessLoading() {

    }

    /**
     * 关闭加载动画
     */
    @Override
    public void hideLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    /**
     * 关闭进程加载动画
     */
    @Override
    public void hideProcessLoading() {

    }

    /**
     * 显示消息
     */
    @Override
    public void showMsg(String msg) {
        CustomToast.showToast(msg);
    }

    /**
     * 显示错误消息
     */
    @Override
    public void showErrorMsg(String errMsg) {
        CustomToast.showToast(errMsg);
    }

    /**
     * 返回Activity实例对象
     *
     * @return Context 实例
     */
    @Override
    public final Context getActivityCtx() {
        return getActivity();
    }

    /**
     * Fragment是否还存活
     *
     * @return true = Fragment 仍然存活
     */
    @Override
    public final boolean isActive() {
        return !FragmentUtils.isFragmentInvalid(this);
    }

    /**
     * 获取presenterProxy对象
     *
     * @return presenterProxy
     */
    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> getPromoteModel2() {
        // A null holder here means a callback ran before onAttach. This is reported, and if the
        // report returns, the null is passed back as is.
        if (presenterProxy == null) {
            ToolException.throwIllegalAccessError(getTagClassName(), "mPresenterProxy值==null,理论上不会出现该问题。");
        }
        return presenterProxy;
    }

    /**
     * 创建PresenterProxy代理对象
     */
    @NonNull
    private PresenterHolder<TSubPresenter, TSubView> showNoCoupon() {
        // Each run of onAttach replaces any earlier holder with a new one.
        presenterProxy = new PresenterHolder<>();
        presenterProxy.setPresenter(createPresenter());
        return presenterProxy;
    }

    /**
     * 获取加载框
     */
    @Override
    public CustomProgressDialog getCustomProgressDialog() {
        if(progressDialog == null) {
            // Built on first use with the current context, so the fragment must be attached by
            // then.
            progressDialog = new CustomProgressDialog(getContext());
        }
        return progressDialog;
    }

    /**
     * 窗口是否全屏
     */
    protected boolean isFullScreen() {
        return false;
    }

    private void showReceiveSuccess() {
        // Relies on getDialog() being non-null, which holds by the time onStart calls this.
        Window window = getDialog().getWindow();
        if(window != null) {
            // 全屏显示，隐藏状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

            // 适配刘海屏全屏
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams params = window.getAttributes();
                // On API 28 and above, short-edges mode lets the full-screen content extend into a
                // display cutout along the short edges.
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(params);
            }
        }
    }

}
