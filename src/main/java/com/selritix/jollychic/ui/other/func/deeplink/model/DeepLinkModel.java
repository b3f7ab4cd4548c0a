/*
 * Holds one deep-link request: the fragment the jump starts from, the link Uri, whether the link
 * was raised from inside the app, and a login type. The three constructor values have no setters,
 * so they stay as given; only the login type can change, through its setter.
 */
package com.selritix.jollychic.ui.other.func.deeplink.model;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   DeepLinkModel
 */

public class DeepLinkModel {

    private BaseFragment currentFragment;                //当前Fragment
    private Uri deepLinkUri;                            //深度链接Uri
    private boolean isAppInnerParser;                    //是否为APP内部深度链接跳转
    /**
     * Stays 0 until setLoginType is called, because the constructor does not set it.
     */
    private int loginType;                                //登录类型

    public DeepLinkModel(BaseFragment currentFragment, Uri deepLinkUri, boolean isAppInnerParser) {
        this.currentFragment = currentFragment;
        this.deepLinkUri = deepLinkUri;
        this.isAppInnerParser = isAppInnerParser;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    public Uri getDeepLinkUri() {
        return deepLinkUri;
    }

    public boolean isAppInnerParser() {
        return isAppInnerParser;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

}
