package com.velsavik.pay.base.fetch;

import android.os.Build;

public class UrlInterceptor {

    /**
     * 在 Android 5.0 以下将 "common." 域名替换为 "wallet." 域名
     *
     * @param src
     * @return
     */
    public static String getUrl(String src) {
        String urlNew = src;
        // Rewrite applies only below API 21; newer devices keep the URL as given.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            urlNew = urlNew.replace("common.", "wallet.").replace("common-beta.", "wallet-beta.");
        }

        return urlNew;
    }
}
