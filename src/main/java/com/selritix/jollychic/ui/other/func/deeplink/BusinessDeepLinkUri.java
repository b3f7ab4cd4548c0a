/*
 * Parses deep-link strings into Uri objects and reads values out of them. createUri turns a string
 * into a Uri, and when an af_deeplink query parameter is present it rewrites every "?" after the
 * first into "&", so later lookups see a single query. For webview and edtion authorities,
 * queryValueFromDeepLink treats the first path segment as Base64 text, decodes it with
 * decryptedAndDecodeParams and scans it with getQueryByKey. For other authorities it uses the
 * Uri's own query parsing.
 */
package com.selritix.jollychic.ui.other.func.deeplink;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolException;

import java.util.List;

/**
 * <b>深链接Uri相关操作辅助类</b>
 *
 */
public class BusinessDeepLinkUri {

    /**
     * Returns null for empty input or when parsing or the rewrite throws; the rewrite can also
     * give null if reparsing the rewritten string fails.
     */
    public static Uri createUri(String deepLink) {
        Uri deepLinkUri = null;
        if (TextUtils.isEmpty(deepLink)) {
            return deepLinkUri;
        }
        try {
            deepLinkUri = Uri.parse(deepLink);
            String paramsDeepLink = deepLinkUri.getQueryParameter("af_deeplink");
            if (!TextUtils.isEmpty(paramsDeepLink)) {
                deepLinkUri = formatUri4Af(deepLinkUri);
            }
        } catch(Exception e) {
            ToolException.printStackTrace(BusinessDeepLinkUri.class, e);
            deepLinkUri = null;
        }
        return deepLinkUri;
    }

    /**
     * 处理AppsFlyer转换问题，替换多个“?”为“&”
     */
    private static Uri formatUri4Af(Uri deepLinkUri) {
        StringBuffer afDeepLink = new StringBuffer(deepLinkUri.toString());
        replaceQuestionMark(afDeepLink);
        Uri uriAFDeepLink = null;
        try {
            uriAFDeepLink = Uri.parse(afDeepLink.toString());
        } catch(Exception e) {
            ToolException.printStackTrace(BusinessDeepLinkUri.class, e);
        }
        return uriAFDeepLink;
    }

    /**
     * 将原字符串中的加密字符串解密，返回真实的字符串；解密失败时返回原字符串
     *
     * @return 真实的字符串
     */
    public static String decryptedAndDecodeParams(String deepLinkAduit) {
        // Empty input gives null; a decode failure returns the input unchanged, so callers cannot
        // tell an undecodable value from a decoded one.
        String deepLinkTarget = null;
        if (TextUtils.isEmpty(deepLinkAduit)) {
            return deepLinkTarget;
        }
        try {
            deepLinkTarget = EncodingUtils.base64Decode(deepLinkAduit);
        } catch(Exception e) {
            ToolException.printStackTrace(BusinessDeepLinkUri.class.getSimpleName(), e);
            deepLinkTarget = deepLinkAduit;
        }
        return deepLinkTarget;
    }

    /**
     * 获得ID值
     */
    public static String getDeepLinkIdVal(Uri deepLinkUri) {
        String deepLinkIdVal = "0";
        if (deepLinkUri == null) {
            return deepLinkIdVal;
        }
        List<String> deepLinkPaths = deepLinkUri.getPathSegments();
        if (ListUtils.isNotEmpty(deepLinkPaths)) {
            deepLinkIdVal = deepLinkPaths.get(0);
        }
        return deepLinkIdVal;
    }

    /**
     * 通过key获取Deep Link中"?"后面key对应的值
     * <p>
     * webview、edtion 类型的 Deep Link 参数是加密的，需先解密再查找；其余直接通过 uri.getQueryParameter(key) 获取
     */
    @Nullable
    public static String queryValueFromDeepLink(Uri deepLinkUri, @NonNull String key) {
        // Exceptions are caught and give null. The encoded branch returns "" when the key is
        // absent, while the plain branch returns null.
        String paramValue = null;
        if (deepLinkUri == null) {
            return paramValue;
        }
        try {
            String authority = deepLinkUri.getAuthority();
            if (isHttpDeepLink(authority)) {
                // The id segment holds the Base64 text of a full link, and that decoded link's
                // query is what gets searched.
                String idVal = getDeepLinkIdVal(deepLinkUri);
                String deepLinkStr = decryptedAndDecodeParams(idVal);
                paramValue = getQueryByKey(deepLinkStr, key);
            } else {
                paramValue = deepLinkUri.getQueryParameter(key);
            }
        } catch (Exception e) {
            ToolException.printStackTrace(BusinessDeepLinkUri.class.getSimpleName(), e);
        }
        return paramValue;
    }

    /**
     * 通过key获取Deep Link中"?"后面对应的值
     */
    public static String getQueryByKey(String sourceParam, String key) {
        String result = "";
        if (TextUtils.isEmpty(sourceParam) || TextUtils.isEmpty(key)) {
            return result;
        }
        if (!sourceParam.contains("?")) {
            return result;
        }
        // Only text after the first "?" is scanned, e.g. "a?x=1&y=2" with key "y" returns "2".
        String paramsStr = sourceParam.substring(sourceParam.indexOf("?") + 1);
        if (TextUtils.isEmpty(paramsStr)) {
            return result;
        }
        String [] pairs = paramsStr.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // Pairs with an empty key or empty value, such as "=1" or "x=", are skipped; the first
            // pair whose decoded key matches wins.
            if (idx > 0 && idx < pair.length() - 1) {
                // Both sides are URL-decoded before comparing, so a percent-encoded key still
                // matches the plain key passed in.
                String keyItem = EncodingUtils.urlDecode(pair.substring(0, idx));
                String value = EncodingUtils.urlDecode(pair.substring(idx + 1));
                if (keyItem.equals(key)) {
                    result = value;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 保留第一个“?”，将其后的“?”替换为“&”.
     *
     * @param stringBuffer 要转换的字符串 stringBuffer
     */
    private static void replaceQuestionMark(StringBuffer stringBuffer) {
        // flag starts at -1 so the first search begins at index 0, and each later search starts
        // one past the last hit; replacing one char with one char keeps indexes valid. cont counts
        // hits, and only the second and later are replaced.
        int flag = -1;
        int cont = 0;
        while ((flag = stringBuffer.indexOf("?", ++flag)) != -1) {
            if (++cont > 1) {
                stringBuffer.replace(flag, flag + 1, "&");
            }
        }
    }

    /**
     * Case-insensitive; links with these authorities carry their parameters encoded in the first
     * path segment.
     */
    public static boolean isHttpDeepLink(String authority) {
        return "webview".equalsIgnoreCase(authority) || "edtion".equalsIgnoreCase(authority);
    }

    /**
     * True only for authority javascriptbridge whose first path segment is outlink, both compared
     * ignoring case.
     */
    public static boolean isOutLink(String authority, String deepLinkIdVal) {
        return "javascriptbridge".equalsIgnoreCase(authority)
            && "outlink".equalsIgnoreCase(deepLinkIdVal);
    }

}
