/*
 * Records tracking data from a deep link: spm values on the current fragment's ViewTraceModel, the
 * app's media source taken from ad parameters, and a CPS code. Each public method stands alone and
 * returns quietly when its inputs are missing. clearDirtySpm resets the two spm fields that
 * setSpmValue writes.
 */
package com.selritix.jollychic.ui.other.func.deeplink;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;
import com.selritix.jollychic.ui.other.func.deeplink.model.DeepLinkModel;
import com.selritix.jollychic.ui.other.func.dialog.CpsCodeCache;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * DeepLink事件监测工具类.
 */
public class DeepLinkTrackHelper {

    /**
     * 设置Spm值，主要用于BI监测
     */
    public void setSpmValue(@NonNull DeepLinkModel model) {
        // All three are needed before any spm is written. If one is missing, the existing trace
        // values stay untouched.
        if (model.getCurrentFragment() == null
                || model.getCurrentFragment().getViewTraceModel() == null
                || model.getDeepLinkUri() == null) {
            return;
        }
        String spm = BusinessDeepLinkUri.queryValueFromDeepLink(model.getDeepLinkUri(), "spm");

        //外部的DeepLink链接设置为非继承Spm，
        //内部处理DeepLink链接、同时 spm_s=1，设置为非继承Spm，
        //内部处理DeepLink链接、其他情况设置为Item层级Spm。
        ViewTraceModel viewTraceModel = model.getCurrentFragment().getViewTraceModel();
        // Inner links with spm_s=1 and a non-empty spm set the non-inherited value. Other inner
        // links set the item value, and only when spm is non-empty. External links set the
        // non-inherited value to whatever spm came back, empty included.
        if (model.isAppInnerParser()) {
            if ("1".equals(BusinessDeepLinkUri.queryValueFromDeepLink(model.getDeepLinkUri(), "spm_s"))
                    && !TextUtils.isEmpty(spm)) {
                viewTraceModel.setNonhereditarySpm(spm);
            } else if (!TextUtils.isEmpty(spm)) {
                viewTraceModel.setItemSpm(spm);
            }
        } else {
            viewTraceModel.setNonhereditarySpm(spm);
        }
    }

    /**
     * 修改app接入的来源
     */
    public void changeBiAccessAppSource(Uri deepLinkUri) {
        String source = getAdParam(deepLinkUri);
        // An empty or null source leaves the tracked media source unchanged.
        if (!TextUtils.isEmpty(source)) {
            MediaSourceTracker.updateSource(source);
        }
    }

    /**
     * 获取广告参数
     */
    private String getAdParam(Uri uri) {
        // A non-empty zy_af_cv takes priority. Otherwise, for an http-style host, zy_cv is read
        // from the decrypted original link; for any other host, it comes from this URI's own
        // zy_cv. Any exception, like a null uri, leaves the result null.
        String param = null;
        if (uri != null) {
            String host = uri.getAuthority();
            String zy_af_cv = uri.getQueryParameter("zy_af_cv");
            try {
                // 1.如果可以获取到zy_af_cv参数，则直接返回该参数
                // 2.不可以获取该参数，则获取普通广告使用的zy_cv参数
                if (!TextUtils.isEmpty(zy_af_cv)) {
                    param = EncodingUtils.urlDecode(zy_af_cv);
                } else if (BusinessDeepLinkUri.isHttpDeepLink(host)) {
                    String deeplinkIdStr = BusinessDeepLinkUri.getDeepLinkIdVal(uri);
                    String originalDeeplinkStr = BusinessDeepLinkUri.decryptedAndDecodeParams(deeplinkIdStr);
                    // 进行分享链接转化时，需先获取到真实的DeepLink链接
                    param = BusinessDeepLinkUri.getQueryByKey(originalDeeplinkStr, "zy_cv");
                } else {
                    String zy_cv = uri.getQueryParameter("zy_cv");
                    param = EncodingUtils.urlDecode(zy_cv);
                }
            } catch (Exception ignored) {
            }
        }
        return param;
    }

    /**
     * 操作CPS
     */
    public void saveCpsCode(Uri deepLinkUri) {
        if (deepLinkUri == null) {
            return;
        }
        String cps = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "fb_cps");
        // Any non-null fb_cps, including an empty one, is saved through a new CpsCodeCache.
        if (cps != null) {
            CpsCodeCache cpsCodeCache = new CpsCodeCache();
            cpsCodeCache.saveCpsCode(cps);
        }
    }

    /**
     * 清空脏数据Spm值
     */
    public void clearDirtySpm(BaseFragment fragment) {
        // Null-safe. It resets both spm fields so neither carries over to the next jump.
        if (fragment != null && fragment.getViewTraceModel() != null) {
            fragment.getViewTraceModel().setItemSpm(null);
            fragment.getViewTraceModel().setNonhereditarySpm(null);
        }
    }

}
