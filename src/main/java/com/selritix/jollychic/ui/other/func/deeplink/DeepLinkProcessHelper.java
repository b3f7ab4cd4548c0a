/*
 * Carries out the steps of handling one deep link. These are checks on the model, the context and
 * the fragment; choosing a parser by link type; a possible detour to login; and the jump to a home
 * tab or an external browser. The raw link string can be cached in UserPreferences, and
 * jumpToLogin or a successful startBrowser clears it. Failed context and resume checks clear the
 * fragment's spm values through DeepLinkManager.
 */
package com.selritix.jollychic.ui.other.func.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.model.LoginParamsModel;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.model.DeepLinkModel;
import com.selritix.jollychic.ui.other.func.deeplink.parser.BaseDeepLinkParser;
import com.selritix.jollychic.ui.other.func.deeplink.parser.DefaultParser;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import java.lang.reflect.Method;
import java.util.List;

/**
 * DeepLink 事件处理工具类.
 */
public class DeepLinkProcessHelper {

    /**
     * 判断model是否为异常
     */
    boolean verifyDeepLinkModelExceptionally(DeepLinkModel model) {
        // Returns true, meaning the model is unusable, when the model, its fragment or its URI is
        // missing, or when the fragment is no longer active. The checks short-circuit in this
        // order, so no getter runs on null.
        if (model == null
                || model.getCurrentFragment() == null
                || !model.getCurrentFragment().isActive()
                ||  model.getDeepLinkUri() == null) {

            return true;
        }
        return false;
    }

    /**
     * 判断跳转上下文是否为MainFragmentActivity实例.
     */
    boolean verifyContextIsMainActivity(@NonNull Context ctx, @NonNull BaseFragment fragment) {

        if (!(ctx instanceof MainFragmentActivity)) {
            DeepLinkManager.getInstance().clearDirtySpm(fragment);
            ToolException.throwIllegalStateExceptionError(GcmNotificationHelper.class.getSimpleName(),
                    " -> doJumpFragment() 参数ctx不是MainFragmentActivity实例"
                    + ", currTag:" + fragment.getTagClassName());
            return false;
        }
        return true;
    }

    /**
     * 判断当前Fragment是否为Resume状态
     */
    boolean verifyFragmentIsSafe(@NonNull BaseFragment fragment) {

        if (!fragment.isResumed()) {
            DeepLinkManager.getInstance().clearDirtySpm(fragment);
            return false;
        }
        return true;
    }

    boolean isNeedJumpToLogin(BaseFragment fragment, BaseDeepLinkParser parser) {
        // Login is forced only when the fragment is attached to an activity, the parser asks for a
        // login check and no user is logged in. The activity test also means jumpToLogin receives
        // a non-null activity.
        return fragment.getActivity() != null
                && parser.isNeedCheckLoginStatus()
                && !UserSecurityManager.getInstance().isLogin();
    }

    /**
     * 跳转登录页面
     */
    public void jumpToLogin(BaseFragment fragment, String deepLinkStr) {
        // The activity must be a MainFragmentActivity, or the cast below throws
        // ClassCastException.
        FragmentActivity activity = fragment.getActivity();

        LoginParamsModel paramsModel = new LoginParamsModel(fragment.getViewTraceModel(), 3008, 18);
        paramsModel.setDeepLinkStr(deepLinkStr);

        ((MainFragmentActivity) activity).startActivityWithParams(ActivityLogin.class, paramsModel);

        // The link string travels inside the login params, so the cached copy is cleared once
        // login starts.
        clearDeepLinkStr4Config();
    }

    /**
     * 获取DeepLink链接解析帮助对象、
     * 通过反射、获取DeepLinkParserHelper类中所有 @DeepLinkType注解的方法、
     * 调用匹配的方法并返回其解析器。
     */
    @NonNull
    BaseDeepLinkParser getParseHelper(String deepLinkType) {

        // deepLinkType must be non-null. Example: "ORDER" equals "order" ignoring case and returns
        // OrderDetailParser, while "xyz" matches nothing and ends at DefaultParser.
        Method[] methods = DeepLinkParserHelper.class.getDeclaredMethods();

        for (Method method : methods) {
            if (method.isAnnotationPresent(DeepLinkType.class)
                    && deepLinkType.equalsIgnoreCase(method.getAnnotation(DeepLinkType.class).value())) {
                try {
                    //noinspection ConstantConditions
                    return (BaseDeepLinkParser) method.invoke(DeepLinkParserHelper.class.newInstance());
                } catch (Exception e) {
                    // After reporting, the loop goes on. Because keys are unique, no later method
                    // matches, so if control returns here the result is DefaultParser.
                    ToolException.throwIllegalStateExceptionError(GcmNotificationHelper.class.getSimpleName(),
                            " -> getParseHelper() 获取解析器出现异常");
                }
            }
        }
        return new DefaultParser();
    }

    /**
     * 启动外部浏览器.
     */
    public void startBrowser(Context ctx, Uri deepLinkUri) {
        List<String> pathList = deepLinkUri.getPathSegments();
        // Needs at least two path segments. For the path /x/y the segments are [x, y], and y is
        // decrypted into the target URL. Fewer segments or an empty result do nothing and leave
        // the cached link in place.
        if (pathList.size() >= 2) {
            // 取第二个路径段作为加密的链接参数
            String url = BusinessDeepLinkUri.decryptedAndDecodeParams(pathList.get(1));
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                ctx.startActivity(intent);

                clearDeepLinkStr4Config();
            }
        }
    }

    /**
     * 跳转至首页容器.
     */
    void jumpToHomeContainer(BaseFragment fragment, BaseDeepLinkParser parser) {
        GcmNotificationHelper.jumpToHomeTab(fragment, getHomeContainerCode(parser.getTargetFragmentPageCode()));
    }

    /**
     * 获取首页容器编码.
     *
     * @param fragmentId 容器下的页面ID.
     */
    private int getHomeContainerCode(int fragmentId) {
        // Example: page code 35 gives container 4, and any code not listed, such as 0, gives 1.
        switch (fragmentId) {
            case 33:
                return 5;
            case 35:
                return 4;
            case 37:
                return 3;
            case 60:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * 将原始的Deeplink Str 保存到Config中
     */
    void saveDeepLinkStr4Config(String deepLinkStr) {
        UserPreferences.getInstance().setCachedValue(deepLinkStr);
    }

    /**
     * 清空保存到Config中的Deeplink Str
     */
    void clearDeepLinkStr4Config() {
        UserPreferences.getInstance().setCachedValue(null);
    }

}
