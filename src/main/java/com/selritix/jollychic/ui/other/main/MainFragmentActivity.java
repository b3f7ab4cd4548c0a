/*
 * Runs the app's main screen as one activity that stacks fragments: it installs a
 * HomeContainerFragment as the root, then opens pages by adding each over the hidden current one
 * and goes back by popping with a result model. The current and home fragments are read from
 * DialogManager rather than held here, so each navigation step must update DialogManager, the
 * local fragmentStack and the support back stack together. The static flags isActive, processId
 * and isInTransition are shared across the process and gate fragment transactions and teardown.
 * Activity results, hardware keys, delayed Handler messages and local broadcasts are routed to the
 * current fragment or to MainHomeHelper. When the stored id read in onCreate differs from the live
 * process id, the app is restarted through ActivityLoading instead of building the UI.
 */
package com.selritix.jollychic.ui.other.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.activity.GlobalEventListener;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.Stack;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.broadcast.BroadcastLocal;
import com.selritix.jollychic.base.tool.broadcast.ReceiverHook;
import com.selritix.jollychic.base.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.receiver.NetworkReceiver;
import com.selritix.jollychic.common.receiver.ScreenReceiver;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.startup.task.TimeZoneTask;
import com.selritix.jollychic.ui.account.login.social.GoogleLoginHelper;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.base.activity.ActivityParamsHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.dialog.StatusBarManager;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceUtil;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.other.HomeContainerResultModel;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.widget.webview.WebViewFileUploadCallback;

import java.util.HashMap;

import pub.devrel.easypermissions.EasyPermissions;
import wrapper.ContextWrapperHelper;

/**
 * Implements WebViewFileUploadCallback so a web view can hand over its file-chooser callback,
 * which is answered later in dispatchActivityResult under request code 3000.
 */
public class MainFragmentActivity extends AppCompatActivity implements GlobalEventListener, WebViewFileUploadCallback{
    //Fragment容器ID
    private final static int PAGE_CONTENT_ID = R.id.contentLayout;
    //屏幕是否是活动状态，用户判断Fragment transaction操作
    public static boolean isActive;
    //当前进程ID
    public static int processId;
    //是否正在执行一个Fragment事务（进栈、出栈操作）
    public static boolean isInTransition;
    //Frgment堆栈管理
    private Stack<BaseFragment> fragmentStack = new Stack<>();
    //点击响应事件
    public final View.OnClickListener titleLeftClickListener = new View.OnClickListener() {
        // Reacts only to the rlTitleLeft view, so other views sharing this listener do nothing.
        public void onClick(View v) {
            if (v.getId() == R.id.rlTitleLeft) {
                handleBack();
            }
        }
    };

    /**
     * Assigned only in initContentView, so it stays null when onCreate takes the restart branch;
     * every navigation method assumes the normal startup path ran.
     */
    private FragmentManager fragmentManager;
    //本地广播接收器
    private BroadcastLocal localReceiver;
    //WebView上传文件回调
    private ValueCallback<?> fileUploadCallback;
    //针对该View-Message的Handler
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        //在这里可以进行UI操作
        public void handleMessage(Message message) {
            // Message 2 carries a Uri in obj and is ignored while UserPreferences reports a
            // deferred link; open dialogs are dismissed first so the deep-link target is not
            // hidden behind them.
            if (message.what == 2) {
                if (message.obj instanceof Uri && !UserPreferences.getInstance().isDeferredLink()) {
                    DialogManager.getInstance().dismissAllDialogs();
                    DeepLinkManager.getInstance().processDeepLink4Outer(getCurrentFragment(), message.obj);
                }
            } else if (message.what == 3) {
                // Message 3 is sent with a delay, so the intent data is checked again at delivery
                // time; it is cleared after dispatch so a later message or broadcast does not
                // replay it.
                if (GcmNotificationHelper.hasReceivedData(MainFragmentActivity.this, getCurrentFragment(), getIntent())) {
                    GcmNotificationHelper.dispatchReceivedData(getCurrentFragment(), getIntent());
                    MainHomeHelper.changeHomeMsgFlagFromGcm(MainFragmentActivity.this.getIntent(), getHomeFragment());
                    GcmNotificationHelper.clearReceivedData(MainFragmentActivity.this.getIntent());
                }
            } else if (message.what == 4) {
                // Message 4 is queued 500 ms after handleDeepLinkIntent finds a guide advert in
                // the launch intent.
                MainHomeHelper.handleGuideAdvert(MainFragmentActivity.this,
                        getIntent(), getCurrentFragment());
            }
        }
    };

    /**
     * The language-adjusted context is built first, so both branches wrap the localized context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = BusinessLanguage.changeContext4Language(newBase);

        // An empty wrapper config gets a plain ContextWrapper; any other value uses
        // ContextWrapperHelper.
        if (TextUtils.isEmpty(ToolApp.getEnvHome().getWrapperConfig())) {
            super.attachBaseContext(new ContextWrapper(context));
        } else {
            super.attachBaseContext(ContextWrapperHelper.wrap(context));
        }
    }

    /**
     * Activity的创建函数
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //意外回收处理
        if (savedInstanceState != null) {// 意外回收
            // Drops the saved fragment state before super.onCreate so the support library does not
            // rebuild old fragments after the process was killed. The fragments are always rebuilt
            // from HomeContainerFragment below.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        //处理意外回收
        int savedPid= UserPreferences.getInstance().getPendingCount();
        // The value from getPendingCount is compared with the live process id; on mismatch the app
        // restarts through ActivityLoading after 300 ms and this activity finishes without a UI,
        // so no receivers are registered and fragmentManager stays null.
        if (savedPid != android.os.Process.myPid()) {
            ApplicationBase.getInstance().restartApp(ActivityLoading.class, 300L);
            finish();
        } else {
            // initAppState must run before initContentView because the first commit passes
            // isActive, which initAppState sets to true.
            initAppState(savedPid);
            initContentView();
            initReceivers();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The restart is forwarded only to a fragment that FragmentUtils still considers valid.
        if (!FragmentUtils.isFragmentInvalid((Fragment) getCurrentFragment())) {
            getCurrentFragment().onRestart();
        }
    }

    @Override
    protected void onStart() {
        // A positive processId means initAppState has run; the dirty-fragment check returns the
        // new isInTransition value, which the pop methods later read.
        if (processId > 0) {
            isInTransition = MainHomeHelper.checkDirtyFragmentAndSend(this, isInTransition);
            MediaSourceTracker.checkSessionTimeout();
            isActive = true;
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // isActive is cleared before super.onStop, so transactions committed from here on pass
        // false to commitFragmentTransaction.
        isActive = false;
        MediaSourceTracker.startSession(processId);
        MainHomeHelper.checkVersionUpgrade(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown is guarded by processId, which only initAppState sets, so an activity that took
        // the restart branch in onCreate does not unregister receivers it never registered.
        if (processId > 0) {
            MyActivityManager.getInstance().remove(this);
            NetworkReceiver.unregister(this);
            ScreenReceiver.unregister(ToolApp.getAppContext());
            // localReceiver is the BroadcastLocal created in initBroadcastReceivers; it is
            // unregistered with the same application context it was built with.
            ToolBroadcast.unRegister(ToolApp.getAppContext(), localReceiver, (byte) 2);
            ToolSdCardFile.clearCache();
            CountDownManager.getInstance().clear();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 处理程序根级数据参数
     **/
    private void initAppState(int pid) {
        // These fields are static, so their values are seen by every instance of this activity in
        // the process.
        isActive = true;
        processId = pid;
        MyActivityManager.getInstance().add(this);
        ScreenManager.getInstance().initScreenInfo(this);
        BusinessLanguage.changeLanguageConfigById(this);
    }

    /**
     * 界面初始化，设置内容区域
     **/
    @SuppressLint("CommitTransaction")
    private void initContentView() {
        setContentView(LayoutInflater.from(this).inflate(R.layout.content_fragment, null));
        // Clearing the window background leaves drawing to the inflated content layout.
        getWindow().setBackgroundDrawable(null);
        //全屏时，支持透明通知栏
        StatusBarManager.getInstance().applyTransparentStatusBar(this);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        HomeContainerFragment saleHomeFragment = HomeContainerFragment.newInstance();
        // replace is used without addToBackStack, so the home container is the root and the back
        // stack holds only pages added later.
        fragmentTransaction.replace(PAGE_CONTENT_ID, saleHomeFragment, saleHomeFragment.getTagClassName());
        // The home fragment is then registered with DialogManager, which from then on backs
        // getCurrentFragment and getHomeFragment.
        MainHomeHelper.commitFragmentTransaction(this, fragmentTransaction, isActive);

        //初始化全局对话框管理，设置当前Fragment
        DialogManager.getInstance().initWithSaleHome(saleHomeFragment);
    }

    /**
     * 初始化配置
     */
    private void initReceivers() {
        NetworkReceiver.register(this, new NetworkReceiver());
        initBroadcastReceivers();
        // messageHandler is passed in so the deferred app link result can arrive as a Handler
        // message on the main thread.
        MainHomeHelper.fetchDeferredAppLink(this, messageHandler);
        MainHomeHelper.cacheGuideAdvertImage(this, getIntent());
        initDependencies();
    }

    /**
     * Fragment（数据隐藏式）切换界面方法
     *
     * @param hidingFragment -被隐藏的Fragment
     * @param target         -切换的目标
     */
    public void switchFragment(BaseFragment hidingFragment, BaseFragment target) {
        // Steps run in order: pause the leaving page, copy its request code and view trace to the
        // target, add the target over it, make the target current in DialogManager, then push the
        // hidden page.
        hidingFragment.onPauseActiveFacade();
        MainHomeHelper.passRequestCodeArgument(hidingFragment, target);
        ViewTraceUtil.passViewTraceToNext(hidingFragment, target);
        addFragmentHidingPrevious(target, hidingFragment);
        DialogManager.getInstance().changeFragment2(target);
        // fragmentStack holds the pages beneath the current one, so its count tracks the
        // back-stack entries added by addFragmentHidingPrevious.
        fragmentStack.push(hidingFragment);
    }

    public void returnToHome(int tabIndex) {
        // Calling without classes passes an empty array, so no inner fragments are marked for
        // clearing.
        returnToHomeClearing(tabIndex);
    }

    /**
     * 切换到HomeF栏指定的Tab
     *
     * @param classes-切换时需要回收的Fragment
     */
    @SafeVarargs
    public final void returnToHomeClearing(int tabIndex, @Nullable Class<? extends BaseFragment>... classes) {
        // Both the support back stack and fragmentStack are emptied, so home becomes the only
        // page.
        MainHomeHelper.popAllFragments(fragmentManager, fragmentStack);
        // The result model is built from getCurrentFragment before DialogManager is switched, so
        // it still describes the page being left; it carries code 2022 and the tab index.
        HomeContainerResultModel resultModel = MainHomeHelper.buildFragmentResult(getCurrentFragment(),
                (short) 2022, tabIndex);
        //设置需要回收的Fragment
        resultModel.setClearInnerFragmentClsArr(classes);
        // The classes argument may be null or empty; it is stored in the result model so the home
        // container can discard those inner fragments when it shows the tab.
        HomeContainerFragment homeFragment = getHomeFragment();
        DialogManager.getInstance().changeFragment2(homeFragment);
        homeFragment.showAppointFragment(resultModel);
    }

    public void goHome() {
        // goHome selects tab 0 and goToHomeTab selects tab 1.
        returnToHome(0);
    }

    public void goToHomeTab() {
        returnToHome(1);
    }

    /**
     * 窗口切换
     */
    private void addFragmentHidingPrevious(BaseFragment target, BaseFragment hidingFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add keeps the hidden page's view and state alive, which lets back navigation show it
        // again without rebuilding it.
        fragmentTransaction.add(PAGE_CONTENT_ID, target);
        fragmentTransaction.hide(hidingFragment);
        //借助tag，实现精确到某一个指定的Fragment进行pop操作。
        fragmentTransaction.addToBackStack(target.getTagClassName());
        // The tag passed to addToBackStack lets popFragmentsByTagNames pop back to a named
        // fragment.
        MainHomeHelper.commitFragmentTransaction(this, fragmentTransaction, isActive);
    }

    /**
     * 回退到指定的Fragment并把结果传给它，找不到时按普通回退处理
     **/
    public void popBackFragmentForResult(short flag, Bundle extras, String... fragmentName) {
        // The whole method does nothing while a transition is reported as in progress.
        isInTransition = MainHomeHelper.isDirtyFragmentCheckNeeded(this, isActive);
        if (!isInTransition) {
            // The codes and screen name are read before any pop, because popping changes what
            // getCurrentFragment returns.
            short requestCode = getCurrentFragment().getRequestPageCode();
            short responseCode = getCurrentFragment().getPageCode();
            String tagGAScreenName = getCurrentFragment().getTagGAScreenName();

            // Takes the targeted branch only when a tagged fragment was found and pages remain on
            // fragmentStack; it then pops one more back-stack entry and makes the popped stack
            // entry current.
            if (MainHomeHelper.popFragmentsByTagNames(fragmentManager, fragmentStack, fragmentName) != null
                    && fragmentStack.getCount() > 0) {
                fragmentManager.popBackStack();
                BaseFragment dstFragment = fragmentStack.pop();
                DialogManager.getInstance().changeFragment2(dstFragment);

                FragmentResultParamsModel paramsModel = new FragmentResultParamsModel(tagGAScreenName);
                paramsModel.setRequestCode(requestCode)
                        .setResponseCode(responseCode)
                        .setFlag(flag)
                        .setResult(extras);

                dstFragment.onFragmentResultFacade(paramsModel);
            } else {
                // With no match, a non-empty stack falls back to a one-level pop with the same
                // flag and extras, and an empty stack goes home.
                if (fragmentStack.getCount() > 0) {
                    popBackFragmentForResultBase2(requestCode, flag, extras);
                } else {
                    goHome();
                }
            }
        }
    }

    /**
     * 无返回结果的回收操作
     *
     * @param extras -回收时把参数在原路返回
     */
    public BaseFragment popBackFragment(short flag, Bundle extras) {
        // The request code comes from the page being left; the return value is null when nothing
        // was popped.
        short requestCode = getCurrentFragment().getRequestPageCode();
        return popBackFragmentForResultBase2(requestCode, flag, extras);
    }

    /**
     * 回收Fragment
     *
     * @return 回退后的Fragment，未回退时为null
     **/
    @Nullable
    private BaseFragment popBackFragmentForResultBase2(short requestCode, short flag, Bundle result) {
        BaseFragment baseFragment = null;
        // An empty stack means the current page is the root, so this is reported through
        // ToolException and null is returned.
        if (fragmentStack == null || fragmentStack.getCount() == 0) {
            ToolException.throwIllegalStateExceptionError("", "popBackFragmentForResultBase(short, short, Bundle)"
                    + " -> requestPageCode:" + requestCode + ", flag:" + flag + ", 已经是顶级页面了,无法回退!!!");
        } else {
            // A reported transition skips the pop and leaves baseFragment null.
            isInTransition = MainHomeHelper.isDirtyFragmentCheckNeeded(this, isActive);
            if (!isInTransition) {
                if (!fragmentStack.isEmpty()) {
                    fragmentManager.popBackStack();
                }
                // popBackStack only queues the pop, and DialogManager is switched only after the
                // stack pop below, so these values still describe the leaving page. Example: with
                // Home and A on fragmentStack and B current, B's entry is popped, A becomes
                // current and receives B's screen name and page code.
                String tagGAScreenName = getCurrentFragment().getTagGAScreenName();
                short responseCode = getCurrentFragment().getPageCode();
                baseFragment = fragmentStack.pop();
                DialogManager.getInstance().changeFragment2(baseFragment);
                FragmentResultParamsModel paramsModel = new FragmentResultParamsModel(tagGAScreenName);
                paramsModel.setRequestCode(requestCode)
                        .setResponseCode(responseCode)
                        .setFlag(flag)
                        .setResult(result);
                baseFragment.onFragmentResultFacade(paramsModel);
            }
        }
        return baseFragment;
    }

    /**
     * 回退处理函数
     **/
    public void handleBack() {
        // With pages stacked, a valid current fragment is popped using its own codes and back
        // bundle, while an invalid one sends the user home.
        if (fragmentStack != null && !fragmentStack.isEmpty()) {
            final BaseFragment fragment = getCurrentFragment();
            if (FragmentUtils.isFragmentInvalid((Fragment) fragment)) {
                goHome();
            } else {
                short pageCode = fragment.getRequestPageCode();
                short prePageRequestCode = fragment.getPageCode();
                Bundle bundle = fragment.getBackBundle();
                popBackFragmentForResultBase2(pageCode, prePageRequestCode, bundle);
            }
        } else if(!(getCurrentFragment() instanceof HomeContainerFragment)) {
            goHome();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 响应硬件按键：
     * BACK键交给当前Fragment或回到首页处理，音量键不拦截
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Defaults to consumed, so fast repeats and unlisted keys are swallowed; only the volume
        // keys are left to the system.
        boolean consume = true;
        // Key presses that FastClickEventVManager rates as too fast for this class and key code
        // are ignored.
        if (!FastClickEventVManager.getInstance().isFastClick(getClass(), keyCode)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    consume = false;
                    break;
                case KeyEvent.KEYCODE_BACK:
                    if (fragmentStack != null && !fragmentStack.isEmpty()) {
                        // An invalid current fragment returns to tab 1 here, whereas handleBack
                        // uses tab 0.
                        if (FragmentUtils.isFragmentInvalid((Fragment) getCurrentFragment())) {
                            goToHomeTab();
                        } else {
                            getCurrentFragment().onKeyBack();
                        }
                    } else {//空堆栈时
                        // On the home container with nothing stacked, the container itself decides
                        // what back does.
                        if (getCurrentFragment() instanceof HomeContainerFragment) {
                            getCurrentFragment().onKeyBack();
                        } else {
                            goHome();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return consume;
    }

    public Stack<BaseFragment> getFragmentStack() {
        // Returns the same instance used for navigation, so callers that change it also change
        // what back does.
        return fragmentStack;
    }

    /**
     * 获取当前Fragment
     *
     * @return 当前Fragment
     **/
    public BaseFragment getCurrentFragment() {
        // Correct only while every navigation step calls changeFragment2 on DialogManager.
        return DialogManager.getInstance().getBaseFragment();
    }

    /**
     * 获取HomeF Fragment
     *
     * @return HomeF Fragment
     **/
    private HomeContainerFragment getHomeFragment() {
        return DialogManager.getInstance().getSaleHomeFragment();
    }

    /**
     * 拍照,相册,分享 activity生命周期
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // checkFragmentReady returns true when not ready, so results that arrive then are dropped
        // after its recovery step.
        if (!checkFragmentReady()) {
            dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 当前Fragment不可用时（如activity被回收）重启应用或回到首页
     *
     * @return 未就绪返回true，否则false
     */
    private boolean checkFragmentReady() {
        boolean notReady = true;
        // No current fragment triggers a restart through ActivityLoading after 300 ms; a fragment
        // detached from its activity sends the user to tab 1.
        if (getCurrentFragment() == null) {
            ApplicationBase.getInstance().restartApp(ActivityLoading.class, 300L);
        } else if (getCurrentFragment().getActivity() == null) {
            goToHomeTab();
        } else {
            notReady = false;
        }
        return notReady;
    }

    /**
     *请求ID集合
     **/
    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Each listed request code goes to the current fragment, and 300 ms later MainHomeHelper
        // may show an ad dialog from the same data.
        switch (requestCode) {
            case 1005:
            case 2000:
            case 2002:
            case 2003:
            case 2005:
            case 2007:
            case 2018:
            case 2019:
            case 2020:
            case 2032:
            case 2033:
            case 2034:
            case 2035:
            case 2036:
            case 2037:
            case 2038:
            case 2039:
            case 2040:
            case 2041:
            case 2047:
            case 2049:
            case 3005:
            case 3006:
            case 3007:
            case 3009:
            case 3010:
            case 3011:
            case 3012:
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                // The lambda reads getCurrentFragment when it runs, so it sees the page that is
                // current after the result was handled.
                MainThreadHandler.getInstance().runDelayed(() -> MainHomeHelper.showAdDialogFromIntent(this, getCurrentFragment(), data), 300);
                break;
            case 3000:
                if (fileUploadCallback != null) {
                    // A cancelled or empty result passes a null Uri so the web chooser still
                    // completes; the callback is then dropped so it cannot be answered twice.
                    Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                    MainHomeHelper.onFileChooserResult(this, fileUploadCallback, result);
                    fileUploadCallback = null;
                }
                break;
            case 3008:
                MainHomeHelper.handleDeepLinkResult(resultCode, data);
                break;
            default:
                // Unlisted codes: Facebook request codes go to the fragment, a target result shows
                // loading then home, result codes 2001 or 1008 go to the fragment, and any other
                // result is ignored.
                if (FacebookSdk.isFacebookRequestCode(requestCode)) {
                    getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                } else if (MainHomeHelper.isTargetActivityResult(requestCode, resultCode)) {
                    MainHomeHelper.showLoadingThenHome(this, getCurrentFragment());
                } else if (resultCode == 2001 || resultCode == 1008) {
                    getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    public void logoutByType() {
        // Login type 2 logs out through the Facebook LoginManager and type 3 signs out and revokes
        // Google access; other types need no provider call.
        switch (AppConfigPrefs.getInstance().getLoginType()) {
            case 2:
                LoginManager.getInstance().logOut();
                break;
            case 3:
                GoogleLoginHelper.getInstance().signOutAndRevoke();
                break;
            default:
                break;
        }
    }

    /**
     * 处理Link相关数据，目前主要用于处理推送消息及营销类，如广告，加密Link。
     */
    public void handleDeepLinkIntent() {
        // Returns early when no handler is available, since every branch below posts to it.
        if (messageHandler == null) {
            return;
        }
        // Only the first match is scheduled: push data, then a stored AppsFlyer deep link, then a
        // guide advert.
        if (GcmNotificationHelper.hasReceivedData(this, getCurrentFragment(), getIntent())) {
            messageHandler.sendEmptyMessageDelayed(3, 1000);
        } else if (!TextUtils.isEmpty(UserPreferences.getInstance().getAppsFlyerDeepLink())) {
            Uri uri = BusinessDeepLinkUri.createUri(UserPreferences.getInstance().getAppsFlyerDeepLink());
            // The Uri is handed to MainHomeHelper with a 1000 ms delay, the same delay used for
            // push data.
            MainHomeHelper.sendUriMessage(messageHandler, uri, 1000);
        } else if (MainHomeHelper.hasGuideAdvert(getIntent())) {
            messageHandler.sendEmptyMessageDelayed(4, 500);
        }
    }

    /**
     * 初始化广播接收器
     **/
    private void initBroadcastReceivers() {
        // One hook serves both actions and branches on the action string.
        HashMap<String, ReceiverHook> actionsMap = ToolBroadcast.createActionNamesMap(
                new ReceiverHook() {
                    @Override
                    public void doReceive(Context context, Intent intent, String intentAction) {
                        if ("action_received_data_from_visitor_bundle".equals(intentAction)) {
                            // Same handling as Handler message 3 but applied to the broadcast
                            // intent rather than the activity's launch intent.
                            if (GcmNotificationHelper.hasReceivedData(MainFragmentActivity.this, getCurrentFragment(), intent)) {
                                DialogManager.getInstance().dismissAllDialogs();
                                GcmNotificationHelper.dispatchReceivedData(getCurrentFragment(), intent);
                                MainHomeHelper.changeHomeMsgFlagFromGcm(intent, getHomeFragment());
                                GcmNotificationHelper.clearReceivedData(intent);
                            }
                        } else if ("action_receiving_data_from_gcm_service".equals(intentAction)) {
                            MainHomeHelper.refreshHomeAndMessageOnGcm(intent, getHomeFragment(), getCurrentFragment());
                        }
                    }
                }
                , "action_received_data_from_visitor_bundle"
                , "action_receiving_data_from_gcm_service");

        // Built with the application context and kept in a field so onDestroy can unregister it.
        localReceiver = new BroadcastLocal(ToolApp.getAppContext(), actionsMap);
    }

    public void startActivityWithParams(@NonNull Class<?> dstActivityCls,
                                        @NonNull BaseViewParamsModel paramsModel) {
        ActivityParamsHelper.startActivity(this, dstActivityCls, paramsModel);
    }

    public void startIntentFromActivity(@NonNull Intent intent) {
        // Starts the intent for a result, so its answer comes back through onActivityResult and
        // dispatchActivityResult.
        ActivityParamsHelper.startIntentForResult(this, intent);
    }

    @Override
    public void setWebViewFileUploadValueCallback(ValueCallback webCallback) {
        // Held until the chooser result with request code 3000, which answers it and clears it.
        fileUploadCallback = webCallback;
    }

    @Override
    public void showChoiceFileDialog(Intent intent, int requestCode) {
        // The caller supplies the request code; only 3000 is routed back to the stored upload
        // callback.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void doGlobalEvent(final short requestPageCode, @NonNull final Bundle result){

    }

    /**
     * 提交启动时需要执行的任务
     */
    private void initDependencies() {
        TimeZoneTask timeZoneTask = new TimeZoneTask();
        // The task receives the application context, not the activity, before it is submitted to
        // the shared UseCaseExecutor.
        timeZoneTask.setRequest(new ContextHolder(getApplication()));
        UseCaseExecutor.getInstance().execute2(timeZoneTask);
    }
}
