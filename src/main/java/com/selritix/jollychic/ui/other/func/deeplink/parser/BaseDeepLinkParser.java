/*
 * Base class for deep-link parsers. Each subclass supplies a page statistics code and builds the
 * target fragment from the link Uri. doAction builds that fragment and passes it, with the current
 * fragment, to GcmNotificationHelper.jumpFragment. The login check defaults to false.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.content.Context;
import android.net.Uri;

import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;

/**
 * <br> ClassName:   BaseDeepLinkParser
 */

public abstract class BaseDeepLinkParser {

    /**
     * 获取深度链接Fragment中，ID对应的字符串值
     * @return 深度链接Fragment中，ID对应的字符串值
     */
    String getIdStr(Uri deepLinkUri) {
        // Package-private, so every subclass reads the ID through BusinessDeepLinkUri in the same
        // way.
        return BusinessDeepLinkUri.getDeepLinkIdVal(deepLinkUri);
    }

    /**
     * 获取页面统计Code
     * @return 页面统计Code
     */
    public abstract int getTargetFragmentPageCode();

    /**
     * 是否需要验证账号登录状态
     * @return 是否需要验证账号登录状态
     */
    public boolean isNeedCheckLoginStatus() {
        return false;
    }

    /**
     * 目标Fragment是否为首页容器中的Fragment
     *
     * @return 目标Fragment是否为首页容器中的Fragment
     */
    public final boolean isFragmentInHomeContainer() {
        // Codes 23, 33, 35, 37, 59 and 60 count as home-container pages. For example, HomeParser
        // returns 23, so this gives true, and AdParser returns 55, so it gives false. The method
        // is final, so subclasses cannot change the set.
        return 23 == getTargetFragmentPageCode()
                || 33 == getTargetFragmentPageCode()
                || 37 == getTargetFragmentPageCode()
                || 60 == getTargetFragmentPageCode()
                || 35 == getTargetFragmentPageCode()
                || 59 == getTargetFragmentPageCode();
    }

    /**
     * 跳转到目标Fragment
     *
     * @param context         上下文
     * @param currentFragment 当前Fragment
     * @param deepLinkUri     深度链接
     */
    public void doAction(Context context, BaseFragment currentFragment, Uri deepLinkUri) {
        // The result can be null; the home parsers and the parsers whose link ID converts to 0 all
        // return null.
        BaseFragment targetFragment = this.getTargetFragment(deepLinkUri);
        GcmNotificationHelper.jumpFragment(context, currentFragment, targetFragment);
    }

    /**
     * 获取目标Fragment
     *
     * @param deepLinkUri 深度链接
     * @return 目标Fragment
     */
    public abstract BaseFragment getTargetFragment(Uri deepLinkUri);

}
