/*
 * Builds the query strings for the app's H5 pages by plain string concatenation. Each static
 * method takes a base URL or a URL constant and appends fixed key=value pairs, read either from
 * the app, user, language, currency and country singletons or from its own arguments. Nothing is
 * cached, so every call reflects the current settings. Apart from the user token in the
 * shipping-track URL, values are appended as returned, without URL encoding. isNewLink is the only
 * method that reads a URL rather than building one.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.content.Context;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.data.config.UrlConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * H5 business resource management
 * <li/>Url:拼接参数
 *
 */
public class BusinessWeb {

    /**
     * 传url参数
     */
    public static String setLoadURL(Context context, String strLoadUrl) {
        StringBuilder stringBuilder = new StringBuilder(strLoadUrl+"?");
        stringBuilder.append("appVersion").append("=").append(ToolApp.getCurrentVerName(context));
        stringBuilder.append("&terminalType").append("=").append(ToolApp.getEnvHome().getTerminalType());
        stringBuilder.append("&lang").append("=").append(UserPreferences.getInstance().getLanguage());
        // The int cast makes the app type id print as its integer digits.
        stringBuilder.append("&appTypeId").append("=").append((int) ToolApp.getEnvHome().getAppTypeId());
        stringBuilder.append("&appChannel").append("=").append(ToolApp.getEnvHome().getAppChannel());
        return stringBuilder.toString();
    }

    /**
     * 传url参数（含用户id和币种）
     */
    public static String setLoadURL4Delivery(Context context, String strLoadUrl) {
        StringBuilder stringBuilder = new StringBuilder(strLoadUrl +"?");
        stringBuilder.append("appVersion").append("=").append(ToolApp.getCurrentVerName(context));
        stringBuilder.append("&terminalType").append("=").append(ToolApp.getEnvHome().getTerminalType());
        // Same parameters as setLoadURL plus userId and currency, in this order. The user id goes
        // in unencoded.
        stringBuilder.append("&userId").append("=").append(UserSecurityManager.getInstance().getUserId());
        stringBuilder.append("&lang").append("=").append(UserPreferences.getInstance().getLanguage());
        stringBuilder.append("&currency").append("=").append(ExchangeRateManager.getInstance().getCurrentCurrency());
        stringBuilder.append("&appTypeId").append("=").append((int) ToolApp.getEnvHome().getAppTypeId());
        stringBuilder.append("&appChannel").append("=").append(ToolApp.getEnvHome().getAppChannel());
        return stringBuilder.toString();
    }

    /**
     * 客服帮助中心地址的参数
     */
    public static String setLoadURL4HelpCenter(String strLoadUrl) {
        // Only countryCode and the loading flag are sent, with no version, language or user
        // values.
        return strLoadUrl+"?countryCode="
                +AppConfigPrefs.getInstance().getCountryCode()
                +"&loading=1";
    }

    /**
     * 传url参数到退货详情页面
     */
    public static String setLoadURL4RefundDetail(int iOrderId, int iReturnId, String strLoadUrl) {
        // loading=1 comes first and rb is always 4. returnId precedes orderId.
        StringBuilder stringBuilder = new StringBuilder(strLoadUrl +"?");
        stringBuilder.append("loading=1");
        stringBuilder.append("&returnId").append("=").append(iReturnId);
        stringBuilder.append("&orderId").append("=").append(iOrderId);
        stringBuilder.append("&rb").append("=").append(4);
        return stringBuilder.toString();
    }

    /**
     * 传url参数到快递跟踪页面
     */
    public static String setLoadURL4ShippingTrack(Context context, int iOrderId) {
        String loadUrl = UrlConstants.URL_SHIPPING_TRACK;
        try {
            StringBuilder stringBuilder = new StringBuilder(loadUrl+"?");
            stringBuilder.append("userId").append("=")
                    .append(UserSecurityManager.getInstance().getUserId());
            // Only the token is URL-encoded with UTF-8, so reserved characters in it are escaped;
            // for example '+' becomes %2B and '/' becomes %2F.
            stringBuilder.append("&userToken").append("=")
                    .append(URLEncoder.encode(UserSecurityManager.getInstance().getUserToken(),"UTF-8"));

            stringBuilder.append("&orderId").append("=").append(iOrderId);
            stringBuilder.append("&loading=1");
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after the encoding exception, and returns the bare tracking URL with none
        // of the parameters.
        return loadUrl;
    }

    /**
     * 传url参数
     *
     * @param flag 判断是哪种confirm页面，0代表第一种，1代表第二种
     */
    public static String setLoadURL4CODConfirmation(int flag, String sourceName, int OrderId, int SourceOrderId) {
        // Stays empty unless flag is 0 or 1, so any other flag returns an empty string.
        String loadUrl = "";
        StringBuilder stringBuilder = null;
        if (flag == 0) {
            loadUrl = UrlConstants.URL_COD_CONFIRMATION;
            stringBuilder = new StringBuilder(loadUrl+"?loading=1");
            stringBuilder.append("&orderId").append("=").append(OrderId);
            stringBuilder.append("&sourceOrderId").append("=").append(SourceOrderId);
            stringBuilder.append("&sourceName").append("=").append(sourceName);
            return stringBuilder.toString();
        } else if (flag == 1) {
            loadUrl = UrlConstants.URL_COD_CONFIRMATION;
            stringBuilder = new StringBuilder(loadUrl+"?loading=1");
            stringBuilder.append("&sourceOrderId").append("=").append(SourceOrderId);
            stringBuilder.append("&sourceName").append("=").append(sourceName);
            return stringBuilder.toString();
        }
        return loadUrl;
    }

    /**
     * 判断是否是新链接
     */
    public static boolean isNewLink(String url) {
        // A plain substring test anywhere in the URL, so "…?isNewLink=1" and "…&isNewLink=12" both
        // return true. A null url throws NullPointerException.
        if (url.contains("isNewLink=1")) {
            return true;
        }
        return false;
    }

    /**
     * 获取在线退款页面的地址
     */
    public static String getLoadUrl4OnlineOrderRefund(String orderId) {
        return UrlConstants.URL_ONLINE_ORDER_REFUND+"?orderId="+orderId;
    }

    /**
     * 获取退款状态
     */
    public static String getLoadUrl4OrderRefundStatus(String orderId) {
        // Joins with '&' instead of '?', so orderId is appended to whatever query part the
        // constant itself ends with.
        return UrlConstants.URL_ORDER_REFUND_STATUS+"&orderId="+orderId;
    }

    /**
     * 获取添加退款账户的地址
     */
    public static String getLoadUrl4AddRefundAccount(int type) {
        // type is passed through as optType without any range check.
        return UrlConstants.URL_ADD_REFUND_ACCOUNT+"?loading=1&optType="+type;
    }
}
