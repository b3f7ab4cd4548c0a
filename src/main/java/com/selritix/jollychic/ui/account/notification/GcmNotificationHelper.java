/*
 * Static helpers for push notifications: they keep an in-memory app badge count, pack and unpack a
 * deep-link payload carried in an intent bundle, and navigate from a BaseFragment to the page that
 * payload points to. hasReceivedData checks an intent for the bundle that createDeepLinkBundle
 * produces, dispatchReceivedData routes its entry by type into the GCM or external deep-link
 * handling of DeepLinkManager, and clearReceivedData removes the entries. The navigation helpers
 * move only when DeepLinkManager accepts both the context and the current fragment, and then clear
 * its cached deep link. Other helpers open the system notification settings and send a push
 * postback event through CountlyTraceSender.
 */
package com.selritix.jollychic.ui.account.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.tool.ToolBadgeNumber;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.entity.account.notification.gcm.GcmDeepLinkEntity;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;

import java.io.Serializable;
import java.util.Map;

public class GcmNotificationHelper {

    /**
     * Held only in this static field, so it starts at 0 in each process; every increment and reset
     * pushes the new value to ToolBadgeNumber.
     */
    private static int badgeCount;

    /**
     * 增加角标数量
     */
    public static void incrementBadgeCount(){
        // Pre-increment, so the first call after a reset shows 1.
        ToolBadgeNumber.setBadgeCount(++badgeCount);
    }

    /**
     * 清空角标数量
     */
    public static void resetBadgeCount(){
        badgeCount = 0;
        ToolBadgeNumber.setBadgeCount(badgeCount);
    }

    /**
     * 创建传递消息的 {@link Bundle}，类型为 0 或数据为 null 时返回 null
     */
    @Nullable
    public static Bundle createDeepLinkBundle(byte dataType, Serializable dataSerializable){
        Bundle bundle = null;
        // Type 0 means nothing to deliver: dispatchReceivedData reads a missing type as 0 and does
        // nothing, so a null return here and a type-0 bundle have the same effect for the
        // receiver.
        if(dataType != 0 && dataSerializable != null){
            bundle = new Bundle();
            bundle.putByte("key_received_data_from_visitor_bundle_data_type", dataType);
            bundle.putSerializable("key_received_data_from_visitor_bundle_data", dataSerializable);
        }
        return bundle;
    }

    /**
     * 处理通知栏携带的 {@link Bundle}, name：key_received_data_from_visitor_bundle
     */
    public static void dispatchReceivedData(@NonNull BaseFragment sourceFragment, @NonNull Intent intent){
        // Expects the outer bundle to be present, as hasReceivedData checks; if it is absent,
        // bundle.getByte throws a NullPointerException.
        Bundle bundle = intent.getBundleExtra("key_received_data_from_visitor_bundle");
        byte dataType = bundle.getByte("key_received_data_from_visitor_bundle_data_type", (byte) 0);

        // Type 1 with a BaseGcmReciverEntity goes to the GCM handling, and type 2 or 3 with a
        // String goes to the external deep-link path; any other type, or a payload of the wrong
        // class, is ignored.
        if(dataType != 0){
            Serializable dataSerializable = bundle.getSerializable("key_received_data_from_visitor_bundle_data");
            //GCM
            if(dataType == 1
                    && dataSerializable instanceof BaseGcmReciverEntity){
                handleGcmEntity(sourceFragment, (BaseGcmReciverEntity) dataSerializable);
            //外部 deepLink
            }else if(isExternalDeepLinkType(dataType, dataSerializable)){
                DeepLinkManager.getInstance().processDeepLink4Outer(sourceFragment, dataSerializable);
                // The byte type is passed on after the link has been processed, which happens only
                // for the external types 2 and 3.
                DeepLinkManager.doAppFlyerDeepLink(dataType);
            }
        }
    }

    /**
     * 清空通知栏消息携带的键值对 name：key_received_data_from_visitor_bundle
     */
    public static void clearReceivedData(@Nullable Intent intent){
        // Only the two inner entries are removed; the outer bundle is left in the intent, and
        // hasReceivedData checks only for its presence.
        if(intent != null && intent.getBundleExtra("key_received_data_from_visitor_bundle") != null){
            Bundle bundle = intent.getBundleExtra("key_received_data_from_visitor_bundle");
            bundle.remove("key_received_data_from_visitor_bundle_data_type");
            bundle.remove("key_received_data_from_visitor_bundle_data");
        }
    }

    /**
     * 判断通知栏消息携带的 {@link Bundle}是否存在
     */
    public static boolean hasReceivedData(@Nullable Context context,
                                          @Nullable BaseFragment sourceFragment, @Nullable Intent intent){
        // True only when all three arguments are non-null and the intent carries the outer bundle;
        // that bundle may still hold type 0 or no entries, which dispatchReceivedData then
        // ignores.
        return context != null && sourceFragment != null
                && intent != null && intent.getBundleExtra("key_received_data_from_visitor_bundle") != null;
    }

    /**
     * 导航到目标 BaseFragment
     */
    public static void jumpFragment(
            @Nullable Context context, @Nullable BaseFragment currFragment, @Nullable BaseFragment nextFragment){
        //参数有值为null时，抛出异常
        if(context == null || currFragment == null || nextFragment == null){
            //清除脏 spm 数据
            DeepLinkManager.getInstance().clearDirtySpm(currFragment);
            // After the stale spm data is cleared, the null arguments are reported through
            // ToolException with all three values in the message, and no navigation is attempted.
            ToolException.throwIllegalStateExceptionError(
                    GcmNotificationHelper.class.getSimpleName(), " -> doJumpFragment() 有值为null"
                            + ", ctx:" + context
                            + ", curr:" + currFragment
                            + ", next:" + nextFragment);
        }else{
            //是否可以导航到目标 BaseFragment
            if(canNavigateToFragment(currFragment, context)){
                // The deep-link cache is cleared only after the check passes and navigation
                // starts; when canNavigateToFragment refuses, nothing happens and the cache is
                // kept.
                currFragment.addBackFragmentForResult(currFragment, nextFragment);
                //清空 deeplink 缓存
                DeepLinkManager.getInstance().clearDeepLinkStr4Config();
            }
        }
    }

    /**
     * 导航到目标 Tab Fragment，showType 为 1 时回到首页
     */
    public static void jumpToHomeTab(@NonNull BaseFragment currFragment, int showType){
        FragmentActivity activity = currFragment.getActivity();
        // The activity serves as the context for the navigation check, so a fragment with no
        // activity cannot navigate and is reported instead.
        if(activity == null){
            //清除脏 spm 数据
            DeepLinkManager.getInstance().clearDirtySpm(currFragment);
            ToolException.throwIllegalStateExceptionError(
                    GcmNotificationHelper.class.getSimpleName(), " -> doJumpFragment() 有值为null"
                            + ", currFragment:" + currFragment
                            + ", showType:" + showType);
        }else{
            //是否可以导航到目标 Tab Fragment
            if(canNavigateToFragment(currFragment, activity)){
                // showType 1 goes to the home page; any other value is passed through as the tab
                // to show in the home container.
                if(1 == showType){
                    currFragment.changeFragmentToHome();
                }else{
                    currFragment.changeFragmentToHomeContainerTab(showType);
                }

                //清空 deeplink 缓存
                DeepLinkManager.getInstance().clearDeepLinkStr4Config();
            }
        }
    }

    /**
     * 是否可以导航到目标 BaseFragment
     */
    private static boolean canNavigateToFragment(BaseFragment currFragment, Context context){
        //context是否为 MainActivity
        return DeepLinkManager.getInstance().verifyContextIsMainActivity(context, currFragment)
                //Fragment 是否适合跳转
                && DeepLinkManager.getInstance().verifyFragmentIsSafe(currFragment);
    }

    /**
     * 处理GCM解析过的实体 {@link BaseGcmReciverEntity}
     */
    private static void handleGcmEntity(@Nullable BaseFragment sourceFragment, @Nullable BaseGcmReciverEntity bean){
        // A null fragment, a null entity or an empty deep link is skipped without any report.
        if(sourceFragment != null && bean != null && !TextUtils.isEmpty(bean.getDeepLink())){
            handleGcmDeepLink(sourceFragment, bean.getDeepLink());
        }
    }

    /**
     * 处理GCM的 deeplink，并进行跳转
     */
    public static void handleGcmDeepLink(@NonNull BaseFragment sourceFragment, @NonNull String deepLink){
        //GCM
        DeepLinkManager deepLinkManager = DeepLinkManager.getInstance();

        //判断是否需要重定向
        if(!deepLink.contains("any")
                && !deepLink.contains("login")){
            // A substring test decides the format: text containing neither "any" nor "login" is
            // handled as a plain link with mode 0, and everything else is parsed as JSON.
            deepLinkManager.processDeepLink4GCM(sourceFragment, deepLink, 0);
        }else{
            try{
                //重定向
                GcmDeepLinkEntity deepLinkEntity
                        = JSONObject.parseObject(deepLink, GcmDeepLinkEntity.class);

                // login takes precedence over any, and they map to modes 1 and 2; when both are
                // null nothing happens. For example, {"login":"x"} leads to
                // processDeepLink4GCM(fragment, "x", 1).
                if(deepLinkEntity.getLogin() != null){
                    deepLinkManager.processDeepLink4GCM(sourceFragment, deepLinkEntity.getLogin(), 1);
                }else if(deepLinkEntity.getAny() != null){
                    deepLinkManager.processDeepLink4GCM(sourceFragment, deepLinkEntity.getAny(), 2);
                }
            }catch (Exception e){
                // Text that contains "any" or "login" but fails to parse, or parses to something
                // that cannot be read, ends up here; it is logged and no navigation happens.
                ToolException.printStackTrace(GcmNotificationHelper.class, e);
            }
        }
    }

    /**
     * 是否是外部deepLink类型（2 或 3），且数据为 String
     */
    private static boolean isExternalDeepLinkType(byte type, @Nullable Serializable dataSerializable){
        // Types 2 and 3 both count as external deep links, but only when the payload is a String.
        return (type == 2 || type == 3)
                && dataSerializable instanceof String;
    }

    /**
     * 检查应用是否开启了通知推送权限
     * @return true表示开启
     */
    public static boolean areNotificationsEnabled2(Context context) {
        // NotificationManagerCompat reports whether notifications are enabled for this app across
        // platform versions.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转系统通知设置页
     */
    public static void openNotificationSettings(FragmentActivity activity) {
        //Android 8.0
        try{
            // On Android 8.0 (API 26) and later the app's notification settings page is opened
            // directly by package name; older versions open the app details page, addressed by a
            // package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, ApplicationMain.getInstance().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                Uri packageURI = Uri.parse("package:" + ApplicationMain.getInstance().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }catch (Exception e){
            // A failure to start either settings screen, such as no activity handling the intent,
            // is logged here instead of being thrown.
            ToolException.printStackTrace(GcmNotificationHelper.class.getSimpleName(), e);
        }
    }

    /**
     * Builds one postback event for a received push and picks the event name from isResponsys; a
     * null entity sends nothing.
     */
    public static void reportPushPostback(BaseGcmReciverEntity entity, int type){
        if(entity != null){
            String eventName;
            if(entity.isResponsys()){
                eventName = "oracle_messagepush_postback";
            }else{
                eventName = "messagepush_postback";
            }

            // keys and values are two arrays of 14 entries each, listed in the same order, so a
            // change to one must be made at the same position in the other.
            String[] keys = new String[]{
                    "unique_id",
                    "message_id",
                    "cookie_id",
                    "session_id",
                    "host",
                    "type",
                    "campaign",
                    "title",
                    "status",
                    "landing_page_type",
                    "landing_page_content",
                    "create_time",
                    "blaze",
                    "deep_link",
            };

            // The type argument goes under status, the entity's main type under type, its sub type
            // under campaign and its show text under title. Both landing page fields are sent
            // empty, create_time is in seconds (milliseconds divided by 1000), and the deep link
            // is URL-encoded.
            String[] values = new String[]{
                    UserTokenUtil.getTokenWithFallback(),
                    entity.getId(),
                    CookieManager.getInstance().getCookieId(),
                    MediaSourceTracker.getUniqueId(),
                    "android",
                    entity.getMainType() + "",
                    entity.getSubType(),
                    entity.getShowText(),
                    type + "",
                    "",
                    "",
                    System.currentTimeMillis()/1000 + "",
                    entity.getBlaze(),
                    EncodingUtils.urlEncode(entity.getDeepLink()),
            };

            Map<String, String> segmentation = TraceModelHelper.zipToMap(keys, values);
            CountlyTraceSender.getInstance().sendCustomEvent(eventName, segmentation, true);
        }
    }

}
