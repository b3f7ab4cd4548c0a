/*
 * Sends Countly events for an update prompt and opens the app's page in the app store that matches
 * the build channel. openStore resolves the package name and hands off to one of four store
 * helpers. Each helper starts an intent and, if that fails, calls openUrlOrShowError, which opens
 * the given web URL or shows the update error toast. The class keeps no state, so callers create a
 * new instance for each use.
 */
package com.selritix.jollychic.ui.other.setting.about;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import java.util.HashMap;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

public class StoreNavigator {
    /**
     * The impression event is tagged with view "Home" and an empty page view id.
     */
    public void trackImpression() {
        CountlyTraceSender.getInstance().sendEvent(buildImpressionEvent());
    }

    public void trackClick(boolean isClicked) {
        CountlyTraceSender.getInstance().sendEvent(buildClickEvent(isClicked));
    }

    private EventTraceModel buildImpressionEvent() {
        ViewTraceModel viewModel = new ViewTraceModel();
        viewModel.setViewName("Home");
        viewModel.setPageViewId("");

        return new EventTraceModel("update_impression", viewModel);
    }

    /**
     * The click event carries segment lbl, set to "1" when isClicked is true and "0" otherwise;
     * for example, trackClick(false) sends update_click with lbl=0.
     */
    private EventTraceModel buildClickEvent(boolean isClicked) {
        ViewTraceModel viewModel = new ViewTraceModel();
        viewModel.setViewName("Home");
        viewModel.setPageViewId("");

        EventTraceModel eventModel = new EventTraceModel("update_click", viewModel);
        HashMap<String, String> segmentMap = new HashMap<>();
        segmentMap.put("lbl", isClicked ? "1" : "0");
        eventModel.setSegments(segmentMap);

        return eventModel;
    }

    public void finishActivity(@NonNull MainFragmentActivity activity) {
        activity.finish();
    }

    /**
     * 打开应用市场，进行版本升级
     *
     * @param context      Context
     * @param requestUrl   当应用市场无法启动时，打开此网页
     */
    public void openStore(Context context, String requestUrl) {
        // Only the four exact channel names below are handled; any other value, including null,
        // makes openStore do nothing, with no toast and no URL.
        String env = ToolApp.getEnvHome().getChannel();
        String packageName = AppConfigPrefs.getInstance().getAndroidPackageName();
        // A null or empty package name from the stored config falls back to the running app's own
        // package.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }

        if ("GooglePlay".equals(env)) {
            openGooglePlay(context, packageName, requestUrl);
        } else if ("Huawei".equals(env)) {
            openHuaweiStore(context, packageName, requestUrl);
        } else if ("SamsungStore".equals(env)) {
            openSamsungStore(context, packageName, requestUrl);
        } else if ("Xiaomi".equals(env)) {
            openXiaomiStore(context, packageName, requestUrl);
        }
    }

    /**
     * 打开小米应用商店
     *
     * @param context      Context
     * @param packageName  包名
     * @param requestUrl   当应用市场无法启动时，打开此网页
     */
    private void openXiaomiStore(Context context, final String packageName, String requestUrl) {

        try {
            //打开xiaomi应用商店包名
            String xiaomiPackageName = "com.xiaomi.market";
            String urlMarket = "market://details?id=" + packageName;
            Intent market = new Intent(Intent.ACTION_VIEW);
            market.setData(Uri.parse(urlMarket));
            market.setPackage(xiaomiPackageName);
            // FLAG_ACTIVITY_NEW_TASK lets the store start even when the context is not an
            // Activity.
            market.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(market);
        } catch (Exception e) {
            openUrlOrShowError(context, requestUrl);
        }
    }

    /**
     * 打开samsungstore应用商店
     *
     * @param context      Context
     * @param packageName  包名
     * @param requestUrl   当应用市场无法启动时，打开此网页
     */
    private void openSamsungStore(Context context, final String packageName, String requestUrl) {
        try {
            Uri samsungUri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
            Intent intent = new Intent();
            intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
            intent.setData(samsungUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openUrlOrShowError(context, requestUrl);
        }
    }

    /**
     * 打开华为应用商店
     *
     * @param context      Context
     * @param packageName  包名
     * @param requestUrl   当应用市场无法启动时，打开此网页
     */
    private void openHuaweiStore(Context context, final String packageName, String requestUrl) {
        try {
            //打开华为应用商店包名
            String huaweiPackageName = "com.huawei.appmarket";
            String urlMarket = "market://details?id=" + packageName;
            Intent market = new Intent(Intent.ACTION_VIEW);
            market.setData(Uri.parse(urlMarket));
            market.setPackage(huaweiPackageName);
            market.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(market);
        } catch (Exception e) {
            openUrlOrShowError(context, requestUrl);
        }
    }

    /**
     * 打开指定链接，如果链接为空，显示错误信息。
     *
     * @param context      Context
     * @param requestUrl   当应用市场无法启动时，打开此网页
     */
    private void openUrlOrShowError(Context context, String requestUrl) {
        // FragmentAbout passes an empty URL, so when a store fails to launch from that page the
        // result is this toast.
        if (context == null || TextUtils.isEmpty(requestUrl)) {
            CustomToast.showToast(R.string.about_update_error);
            return;
        }

        // The URL is trimmed first so stray whitespace does not spoil the parse. If nothing
        // handles the URL, the error toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl.trim()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            CustomToast.showToast(R.string.about_update_error);
        }
    }

    private void openGooglePlay(Context context, final String packageName, String requestUrl) {
        // The launch intent serves as a check that the Play Store is installed and is then reused:
        // its component is swapped for Play's URL handler and its data for the details link.
        Intent intent = getGooglePlayLaunchIntent(context);
        if (intent == null) {
            openUrlOrShowError(context, requestUrl);
            return;
        }

        try {
            intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (Exception e) {
            // A GA event with category "Test" and action "EX" is logged before falling back.
            ToolsGA.sendEvent("Test", "EX", null);
            openUrlOrShowError(context, requestUrl);
        }
    }

    private Intent getGooglePlayLaunchIntent(Context context) {
        // A null context or package manager gives null, which openGooglePlay handles the same way
        // as a missing Play Store.
        if (context == null || context.getPackageManager() == null) {
            return null;
        }

        return context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
    }
}
