/*
 * Prepares URLs and data for the H5 web pages, and handles related share and back-stack tasks.
 * processUrlFormat and appendDefaultParams both start from the default parameters built by
 * addParamsForUrl and finish in createFinalUrl; the first rewrites an existing query through
 * resetParams, while the second only appends. transformString turns an H5 form-data string into a
 * JSONObject, and share opens a chooser built from installed send targets. The two back-stack
 * methods list fragment tag names by counting web-view fragments against the others.
 * getNativeUrlIfExist swaps a remote page for an unzipped local copy when the settings allow it.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.tool.Stack;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessWebView {

    /**
     * The four English title constants are matched exactly in getMultiTitleName. Only the two
     * recharge ones are public.
     */
    public static final String RECHARGE_RECORD = "Recharge Record";
    public static final String RECHARGE_DETAIL = "Recharge Details";
    /**
     * Key for the terminal type, and one of the four keys that isNecessaryParam keeps at the app's
     * own value.
     */
    public static final String KEY_FRM = "frm";
    private static final String KEY_CURRENT_TIME = "currentTime";
    private static final String KEY_CHANNEL = "channel";
    private static final String FREE_GIFT_TITLE = "Free Gift";
    private static final String CHECK_IN_TITLE = "Check In";

    /**
     * 用默认参数替换url中的对应参数
     *
     * @param context      Context
     * @param originUrl originUrl
     * @return String
     */
    public static String processUrlFormat(Context context, String originUrl) {
        // The map is rebuilt on every call, so currentTime is the time of this call.
        HashMap<String, String> paramsMap = addParamsForUrl(context);
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }
        StringBuffer sb = new StringBuffer(originUrl);
        if (originUrl.contains("?")) {
            String tmpUrl = originUrl.substring(originUrl.indexOf("?") + 1);

            String[] tmpUrlArray = tmpUrl.split("&");
            // resetParams fills the same map object in place, so its return value can be ignored.
            // A "?" with nothing after it splits into one empty pair, whose empty key
            // createFinalUrl later drops.
            resetParams(tmpUrlArray, paramsMap);
            //截掉问号以后的字符串，参数重新拼接
            sb.delete(sb.indexOf("?") + 1, sb.length());
        } else {
            // There is no query yet, so the parameters follow a new '?'.
            sb.append("?");
        }

        return createFinalUrl(sb, paramsMap);
    }

    /**
     * 给传入的url添加默认参数
     * @param context Context Environment
     * @param originUrl original url
     * @return String
     */
    public static String appendDefaultParams(Context context, String originUrl) {
        HashMap<String, String> paramsMap = addParamsForUrl(context);
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }
        StringBuffer sb = new StringBuffer(originUrl);
        if (originUrl.contains("?")) {
            // Existing parameters are kept as they are and the defaults are added after '&'. A key
            // already in the URL, such as lang, therefore appears twice.
            sb.append("&");
        } else {
            sb.append("?");
        }
        return createFinalUrl(sb,paramsMap);
    }

    /**
     * Eight entries whose values are read fresh from the singletons. A blank or missing value is
     * dropped later by createFinalUrl.
     */
    private static HashMap<String, String> addParamsForUrl(Context context) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(KEY_FRM, ToolApp.getEnvHome().getTerminalType());
        paramsMap.put("currency", ExchangeRateManager.getInstance().getCurrentCurrency());
        // Concatenating with "" turns the language into a string; a null reference becomes the
        // text "null".
        paramsMap.put("lang", UserPreferences.getInstance().getLanguage() + "");
        paramsMap.put("appVersion", ToolApp.getCurrentVerName(context));
        paramsMap.put(KEY_CHANNEL, ToolApp.getEnvHome().getAppChannel());
        paramsMap.put("appTypeId", (int) ToolApp.getEnvHome().getAppTypeId() + "");
        paramsMap.put("countryCode", AppConfigPrefs.getInstance().getCountryCode());
        // Locale.US keeps the millisecond count in ASCII digits whatever the device locale.
        paramsMap.put(KEY_CURRENT_TIME, String.format(Locale.US,"%d", System.currentTimeMillis()));
        return paramsMap;
    }

    /**
     * 遍历参数数组，必要参数保留默认值，其余参数放入参数对象
     *
     * @param paramsArray   参数数组
     * @param paramsDefault 默认值对象
     */
    private static HashMap<String, String> resetParams(String[] paramsArray, HashMap<String, String> paramsDefault) {
        // Each pair is split on every '=', so "a=b=c" stores only "b", and both "k" and "k=" store
        // an empty value. For a duplicate key, the last occurrence wins.
        if (paramsDefault != null && paramsArray.length > 0) {
            String[] keyAndValue;
            for (String params : paramsArray) {
                keyAndValue = params.split("=");
                // frm, currency, lang and appVersion keep the app's values. All other keys,
                // including channel, countryCode and currentTime, take the URL's value.
                if (!isNecessaryParam(keyAndValue[0])) {
                    paramsDefault.put(keyAndValue[0], keyAndValue.length > 1 ? keyAndValue[1] : "");
                }
            }
        }
        return paramsDefault;
    }

    private static boolean isNecessaryParam(String key) {
        return key.equals(KEY_FRM) || key.equals("currency")
                || key.equals("lang") || key.equals("appVersion");
    }

    private static String createFinalUrl(StringBuffer sb, HashMap<String, String> paramsMap) {
        if (TextUtils.isEmpty(sb)) {
            return null;
        }
        // Counts the pairs written so far, so '&' goes only between pairs and never right after
        // the '?' or '&' the caller already appended.
        int tmpLength = 0;
        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                String value = paramsMap.get(key);
                // Pairs are skipped if the key is empty or if StringUtils2.trimToNull reduces the
                // value to empty. The key is written through trimToNull, but the value is written
                // unchanged.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(StringUtils2.trimToNull(value))) {
                    sb.append(tmpLength != 0 ? "&" : "");
                    sb.append(StringUtils2.trimToNull(key)).append("=").append(value);
                    tmpLength += 1;
                }
            }
        }
        return sb.toString();
    }

    /**
     * 将类似于form-data表单数据转成json字符串
     *
     * @param data form-data格式的字符串
     */
    public static JSONObject transformString(String data) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // Example: "a=1&b={\"c\":2}&d" becomes {"a":"1","b":{"c":2},"d":""}. Each pair is
        // URL-decoded before it is split.
        String[] value = data.split("&");
        for (int i = 0; i < value.length; i++) {
            String s = EncodingUtils.urlDecode(value[i]);
            String[] param = s.split("=");
            if (param.length > 1) {
                // The value is everything after the first '=', so "a=b=c" gives "b=c". The key is
                // inserted without escaping.
                sb.append("\"" + param[0] + "\":" + getValueForTransformString(s) + ",");
            } else {
                sb.append("\"" + param[0] + "\":" + "\"\"" + ",");
            }
        }
        // Drops the trailing comma. An empty data string gives one empty pair and so yields
        // {"":""}.
        sb.deleteCharAt(sb.length() - 1).append("}");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(sb.toString());
        } catch (JSONException e) {
            // Text that is not valid JSON, for example a value containing a double quote, shows a
            // toast and returns null.
            CustomToast.showToast(R.string.tip_error_parse_data);
        }
        return jsonObject;
    }

    /**
     * 调用第3方应用进行分享
     */
    public static void share(Context context, BaseFragment baseFragment, String shareMessage) {
        // The chooser is built around this email intent; the text/plain query below only collects
        // extra targets.
        Intent sendIntent1 = new Intent("android.intent.action.SEND");
        sendIntent1.setType("message/rfc822");//设置分享内容的类型
        sendIntent1.putExtra(Intent.EXTRA_TEXT, shareMessage);
        Intent chooseIntent1 = Intent.createChooser(sendIntent1, "Share");//设置分享列表的标题，并且每次都显示分享列表

        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");//设置分享内容的类型

        //  自定义选择面板的选项
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(sendIntent, PackageManager.GET_RESOLVED_FILTER);
        List<LabeledIntent> targetedIntent = new ArrayList<>();
        for (int i = 0; i < resolveInfo.size(); i++) {
            ResolveInfo info = resolveInfo.get(i);
            String packageName = info.activityInfo.packageName;
            // Any package whose name contains "android.email" becomes the email intent's target,
            // with the last match winning. Other packages are listed only if
            // GoodsDetailNavigator.isShareWanted accepts them and the activity is not the excluded
            // photos alias.
            if (packageName.contains("android.email")) {
                sendIntent1.setPackage(packageName);
            } else if (GoodsDetailNavigator.isShareWanted(packageName) &&
                    !info.activityInfo.name.equals("com.google.android.apps.photos.phone.SendContentActivityAlias")) {
                //以功能列表进行筛选
                targetedIntent.add(new LabeledIntent(createShareIntent(info, packageName, shareMessage), packageName, info.loadLabel(packageManager), info.icon));

            }
        }

        LabeledIntent[] ary = targetedIntent.toArray(new LabeledIntent[targetedIntent.size()]);

        // The labeled intents are placed at the front of the chooser list, ahead of the handlers
        // of the email intent.
        chooseIntent1.putExtra(Intent.EXTRA_INITIAL_INTENTS, ary);
        // Started through the fragment; context is used only for the package query.
        baseFragment.startActivity(chooseIntent1);
    }

    @NonNull
    private static String getValueForTransformString(String s) {
        // Everything after the first '=' is quoted unless it starts with '{' or '['. This way
        // nested objects and arrays stay raw JSON.
        if (TextUtils.isEmpty(s)) {
            return "\"\"";
        }
        String value = s.substring(s.indexOf("=") + 1);
        if (!value.startsWith("{") && !value.startsWith("[")) {
            value = "\"" + value + "\"";
        }
        return value;
    }

    private static Intent createShareIntent(ResolveInfo pResolveInfo, String packageName, String text) {
        Intent intent = new Intent();
        // An explicit component, so the intent opens exactly the activity the query resolved.
        intent.setComponent(new ComponentName(packageName, pResolveInfo.activityInfo.name));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Only the four exact English titles are localized. Any other title, including null, is
     * returned unchanged.
     */
    public static String getMultiTitleName(Context context, String title) {
        if (FREE_GIFT_TITLE.equals(title)) {
            title = context.getResources().getString(R.string.free_gift);
        } else if (CHECK_IN_TITLE.equals(title)) {
            title = context.getResources().getString(R.string.check_in);
        } else if (RECHARGE_RECORD.equals(title)) {
            title = context.getResources().getString(R.string.recharge_record);
        } else if (RECHARGE_DETAIL.equals(title)) {
            title = context.getResources().getString(R.string.recharge_detail);
        }

        return title;
    }

    /**
     * 获取fragment一级页面名称集合
     */
    public static ArrayList<String> getBackStack2Native(Stack<BaseFragment> stack, int count) {
        ArrayList<String> listParent = new ArrayList<>();
        int inputCount = 0;
        for (int i = 0; i < stack.getCount(); i++) {
            BaseFragment fragment = stack.get(i);
            // Walks from index 0, adding every fragment's tag name, and stops before the count-th
            // non-web fragment. Example: with count 2 and [W, A, W, B, C], where W is a web-view
            // fragment, W, A and W are added and B breaks, giving [W, A, W]. A count of 0 or 1
            // stops at the first non-web fragment.
            if (!(fragment instanceof BaseWebViewFragment) && (++inputCount >= count)) {
                break;
            }
            listParent.add(fragment.getTagClassName());
        }
        return listParent;
    }

    /**
     * 获取fragment二级页面名称集合（以webView为顶级容器）
     */
    public static ArrayList<String> getBackStack2WebView(Stack<BaseFragment> stack, int count) {
        ArrayList<String> listChild = new ArrayList<>();
        int webCount = 0;
        int inputCount = 0;
        for (int i = 0; i < stack.getCount(); i++) {
            BaseFragment fragment = stack.get(i);
            if (fragment instanceof BaseWebViewFragment) {
                webCount++;
            }
        }
        // Clamps count to the number of web fragments. When there are none, count becomes 0 and no
        // fragment can trigger the break, so every name is listed.
        count = count > webCount ? webCount : count;
        for (int j = 0; j < stack.getCount(); j++) {
            BaseFragment fragment = stack.get(j);
            // Mirrors getBackStack2Native with the roles swapped: [A, W1, B, W2] with count 5
            // clamps to 2 and gives [A, W1, B].
            if (fragment instanceof BaseWebViewFragment && ++inputCount >= count) {
                break;
            }
            listChild.add(fragment.getTagClassName());
        }
        return listChild;
    }

    /**
     * 获取本地H5 zip包中的文件
     *
     * @param pageUrl pageUrl
     * @return String
     */
    public static String getNativeUrlIfExist(String pageUrl) {
        if (!TextUtils.isEmpty(pageUrl)) {
            String path = Uri.parse(pageUrl).getPath();
            // Local files are used only after a successful unzip and while H5 resource access is
            // off; otherwise the URL is returned unchanged.
            if (UserPreferences.getInstance().isResourceUnzipResult() && !AppConfigPrefs.getInstance().isH5ResourceAccess()) {
                File file = new File(ToolSdCardFile.getFileAbsolutePath(
                        "resource/webResource", path));
                if (file.exists()) {
                    String nativePath = file.getAbsolutePath();
                    int startIndex = pageUrl.indexOf(path) + path.length();
                    return "file://" + nativePath + pageUrl.substring(startIndex);
                }
            }
        }
        return pageUrl;

    }

}
