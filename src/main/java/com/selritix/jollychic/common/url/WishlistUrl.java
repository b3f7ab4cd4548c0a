package com.selritix.jollychic.common.url;

import com.selritix.jollychic.base.tool.ToolApp;

/**
 * 心愿单单列表地址
 * Address wishlist list address
 */
public class WishlistUrl {

    /**
     * Built once when the class loads, so a later change to the environment home does not change
     * this value.
     */
    public static final String url = ToolApp.getEnvHome().getWebBaseUrl() + "wishlist";
}
