/*
 * Routes deep links from outside links, push messages and in-app links to their handlers. Each
 * entry point turns its input into a Uri, wraps it in a DeepLinkModel and funnels it into
 * analysisDeepLinkBase. That method checks the model, parks the link in saved config when the
 * fragment isn't safe, and opens outlink links in a browser. Otherwise it records CPS and SPM
 * tracking and hands the link to the parser chosen by authority. A parked link is replayed later
 * through analysisDeepLink4FragmentResumed, which also clears the saved copy.
 */
package com.selritix.jollychic.ui.other.func.deeplink;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.model.DeepLinkModel;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BaseDeepLinkParser;

/**
 * <b>外链深链接总管理器</b>
 *
 */
public class DeepLinkManager {

    private DeepLinkTrackHelper mDeepLinkTrackManger;
    private DeepLinkProcessHelper mDeepLinkProcessHelper;

    private static DeepLinkManager mInstance;

    /**
     * Public, so instances besides the shared one can exist, each with its own pair of helpers.
     */
    public DeepLinkManager() {
        mDeepLinkTrackManger = new DeepLinkTrackHelper();
        mDeepLinkProcessHelper = new DeepLinkProcessHelper();
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static DeepLinkManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeepLinkManager();
        }
        return mInstance;
    }

    /** 外链处理入口 */
    public void processDeepLink4Outer(BaseFragment currentFragment, Object target) {
        // Accepts either a Uri or a String; any other type, or a string that fails to parse, is
        // ignored.
        Uri uri = null;
        if (target instanceof Uri) {
            uri = (Uri)target;
        } else if (target instanceof String) {
            uri = BusinessDeepLinkUri.createUri((String)target);
        }

        if (uri != null) {
            // Only this entry point updates the BI app source. The deferred-link flag is set after
            // analysis, even when the link was only parked for later.
            changeBiAccessAppSource(uri);
            analysisDeepLink4Outer(currentFragment, uri);
            UserPreferences.getInstance().setDeferredLink(true).commit();
        }
    }

    /** GCM推送处理入口 */
    public void processDeepLink4GCM(BaseFragment currentFragment, String deepLink, int loginType) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        // The login type travels in the model and decides below whether a user who isn't logged in
        // is sent to login.
        Uri uri = BusinessDeepLinkUri.createUri(deepLink);
        if (uri != null) {
            analysisDeepLink4GCM(currentFragment, uri, loginType);
        }
    }

    /** 内链处理入口 */
    public void processDeepLink4AppInner(BaseFragment currentFragment, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        Uri uri = BusinessDeepLinkUri.createUri(deepLink);
        if (uri != null) {
            processDeepLink4AppInner(currentFragment, uri);
        }
    }

    /**
     * 解析DeepLink，当Fragment处于非恢复状态时会把DeepLink保存到配置中；恢复时会检查配置中的DeepLink，如有内容则解析处理。
     */
    public void analysisDeepLink4FragmentResumed(BaseFragment currentFragment, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Uri uri = BusinessDeepLinkUri.createUri(deepLink);
        if (uri != null) {
            // Replays the link as an outer link but without the BI app-source update or the
            // deferred-link flag; the saved copy is cleared only when the string parses.
            analysisDeepLink4Outer(currentFragment, uri);
            clearDeepLinkStr4Config();
        }
    }

    /**
     * 内链 Deep Link 统一处理入口
     *
     * @param currentFragment 当前显示 Fragment
     * @param deepLinkUri deep link uri
     */
    private void processDeepLink4AppInner(BaseFragment currentFragment, Uri deepLinkUri) {
        analysisDeepLink(currentFragment, deepLinkUri, true);
    }

    private void analysisDeepLink4Outer(BaseFragment currentFragment, Uri deepLinkUri) {
        analysisDeepLink(currentFragment, deepLinkUri, false);
    }

    private void analysisDeepLink4GCM(BaseFragment currentFragment, Uri deepLinkUri, int loginType) {
        // Push links are never marked as inner links.
        DeepLinkModel deepLinkModel = new DeepLinkModel(currentFragment, deepLinkUri, false);
        deepLinkModel.setLoginType(loginType);
        analysisDeepLinkBase(deepLinkModel);
    }

    /**
     * App 深链接（deep link）总处理器
     *
     * @param isInnerApp 是否为App内链
     */
    private void analysisDeepLink(BaseFragment currentFragment, Uri deepLinkUri,
                                  boolean isInnerApp) {
        DeepLinkModel deepLinkModel = new DeepLinkModel(currentFragment, deepLinkUri, isInnerApp);
        analysisDeepLinkBase(deepLinkModel);
    }

    private void analysisDeepLinkBase(DeepLinkModel deepLinkModel) {
        if (verifyDeepLinkModelExceptionally(deepLinkModel)) {
            return;
        }

        final BaseFragment currentFragment = deepLinkModel.getCurrentFragment();
        final Uri deepLinkUri = deepLinkModel.getDeepLinkUri();

        // Fragment 不安全时先保存 DeepLink，待恢复后再处理
        if (!verifyFragmentIsSafe(currentFragment)) {
            // The full link string is stored so the resumed path can parse it again.
            saveDeepLinkStr4Config(deepLinkUri.toString());
            return;
        }

        // 根据 authority 分发不同逻辑
        String authority = deepLinkUri.getAuthority();
        // Computed before the authority check because isOutLink needs both values.
        String deepLinkIdVal = BusinessDeepLinkUri.getDeepLinkIdVal(deepLinkUri);
        if (TextUtils.isEmpty(authority)) {
            return;
        }

        // Outlinks return before tracking, so they save no CPS code and get no SPM value.
        if (BusinessDeepLinkUri.isOutLink(authority, deepLinkIdVal)) {
            mDeepLinkProcessHelper.startBrowser(currentFragment.getActivity(), deepLinkUri);
            return;
        }

        // 保存CPS码，并赋予DeepLink中的SPM值
        mDeepLinkTrackManger.saveCpsCode(deepLinkUri);
        mDeepLinkTrackManger.setSpmValue(deepLinkModel);

        // 获取解析器
        BaseDeepLinkParser baseDeepLinkParser = mDeepLinkProcessHelper.getParseHelper(authority);
        // 根据不同的解析处理器分发处理
        if (baseDeepLinkParser.isFragmentInHomeContainer()) {
            // Home-container parsers are handled first and skip every login check; otherwise login
            // may be required, and if not, the parser acts on the link directly.
            mDeepLinkProcessHelper.jumpToHomeContainer(currentFragment, baseDeepLinkParser);
        } else if (getHaveToJumpLogin(currentFragment, baseDeepLinkParser, deepLinkModel)) {
            String url = deepLinkUri.toString();
            jumpToLogin(currentFragment, url);
        } else {
            baseDeepLinkParser.doAction(currentFragment.getActivity(), currentFragment, deepLinkUri);
        }
    }

    private boolean getHaveToJumpLogin(BaseFragment currentFragment, BaseDeepLinkParser baseDeepLinkParser, DeepLinkModel deepLinkModel) {
        // Login type 1 sends the user to login only when nobody is logged in; type 0 defers to the
        // process helper; any other value never sends to login.
        return isLoginGCMDeepLink(deepLinkModel) || isLoginDefaultDeepLink(currentFragment, baseDeepLinkParser, deepLinkModel);
    }

    private boolean isLoginDefaultDeepLink(BaseFragment currentFragment, BaseDeepLinkParser baseDeepLinkParser, DeepLinkModel deepLinkModel) {
        return (deepLinkModel.getLoginType() == 0) && mDeepLinkProcessHelper.isNeedJumpToLogin(currentFragment, baseDeepLinkParser);
    }

    private boolean isLoginGCMDeepLink(DeepLinkModel deepLinkModel) {
        return (deepLinkModel.getLoginType() == 1 && !UserSecurityManager.getInstance().isLogin());
    }

    /** 跳转到登录页 */
    public void jumpToLogin(BaseFragment currentFragment, String url) {
        mDeepLinkProcessHelper.jumpToLogin(currentFragment, url);
    }

    /**
     * DeepLink 打开 App 成功（标志为 3）后，清除保存的 AppsFlyer 延迟深链接
     */
    public static void doAppFlyerDeepLink(byte deepLinkFlag) {
        // Any other flag value leaves the stored deferred link untouched.
        if (deepLinkFlag == 3) {
            String key = "app_flyer_deferred_deep_link";
            UserPreferences.getInstance().removeKeys(key);
        }
    }

    /** 清除衍生的脏SPM数据 */
    public void clearDirtySpm(BaseFragment currentFragment) {
        mDeepLinkTrackManger.clearDirtySpm(currentFragment);
    }

    /** 改变上送BI的app来源 */
    public void changeBiAccessAppSource(Uri deepLinkUri) {
        mDeepLinkTrackManger.changeBiAccessAppSource(deepLinkUri);
    }

    /** 验证 Context 是否为 MainActivity */
    public boolean verifyContextIsMainActivity(@NonNull Context context, @NonNull BaseFragment currentFragment) {
        return mDeepLinkProcessHelper.verifyContextIsMainActivity(context, currentFragment);
    }

    public void saveDeepLinkStr4Config(String tempDeepLinkStr) {
        mDeepLinkProcessHelper.saveDeepLinkStr4Config(tempDeepLinkStr);
    }

    public void clearDeepLinkStr4Config() {
        mDeepLinkProcessHelper.clearDeepLinkStr4Config();
    }

    public boolean verifyFragmentIsSafe(@NonNull BaseFragment currentFragment) {
        return mDeepLinkProcessHelper.verifyFragmentIsSafe(currentFragment);
    }

    /**
     * 验证 DeepLink model 是否异常—— false：正常；true：异常；
     */
    private boolean verifyDeepLinkModelExceptionally(DeepLinkModel deepLinkModel) {
        // A true result stops processing before anything else runs.
        return mDeepLinkProcessHelper.verifyDeepLinkModelExceptionally(deepLinkModel);
    }

}
