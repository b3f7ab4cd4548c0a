/*
 * Turns incoming push data messages into notification entities and shows them. The JSON in the
 * "jolly" data field is parsed into a BaseGcmReciverEntity, which is kept only if it has a deep
 * link. The result, which may be null, is always reported and broadcast. It is then shown, with a
 * badge increment, unless isSuppressed says to skip it.
 */
package com.selritix.jollychic.common.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper2;
import com.ll.lib.log.Logger;

import java.util.Map;

/**
 * 处理后台接收到的消息推送
 */
public class FireBaseMsgService extends FirebaseMessagingService {

    /**
     * Created with the service; handlePushData recreates it if it is ever null.
     */
    private GcmNotificationHelper2 notificationHelper = new GcmNotificationHelper2();

    @Override
    public void onMessageReceived(RemoteMessage remoteMsg) {
        // A message with no data payload stops here, so nothing is reported, broadcast or shown.
        if (remoteMsg.getData().size() <= 0) {
            return;
        }

        handlePushData(remoteMsg.getData());
    }

    private void handlePushData(Map<String, String> dataMap){
        String jsonData = extractJsonData(dataMap);
        BaseGcmReciverEntity entity = parseEntity(jsonData);
        if (notificationHelper == null) {
            notificationHelper = new GcmNotificationHelper2();
        }

        // Reporting and broadcasting happen even when entity is null or the notification is
        // suppressed below.
        GcmNotificationHelper.reportPushPostback(entity, 2);
        notificationHelper.broadcastGcmEntity(entity);
        if (!isSuppressed(this, entity)) {
            notificationHelper.showGcmNotification(this, entity);
            GcmNotificationHelper.incrementBadgeCount();
        }
    }

    @Nullable
    private BaseGcmReciverEntity parseEntity(String pushDataStr) {
        try {
            if (StringUtils2.isEmpty(pushDataStr)) {//错误数据，直接过滤
                return null;
            }

            // This first parse serves only as a header for choosing the target class; the second
            // parse builds the object that is returned.
            BaseGcmReciverEntity entityHead = JSON.parseObject(pushDataStr.trim(), BaseGcmReciverEntity.class);
            Class curClazz = resolveEntityClass(pushDataStr, entityHead);
            // A null class, meaning no deep link, yields null, and the caller passes that on.
            return curClazz != null ? (BaseGcmReciverEntity) JSON.parseObject(pushDataStr, curClazz) : null;
        } catch (Exception e) {
            ToolException.printStackTrace(FireBaseMsgService.class.getSimpleName(), e);
        }
        return null;
    }

    private Class resolveEntityClass(String pushDataStr, BaseGcmReciverEntity entityHead) {
        Class targetClazz = null;
        if (entityHead == null || StringUtils2.isEmpty(pushDataStr)) {
            return targetClazz;
        }

        //只要包含deepLink值即可
        if (StringUtils2.isNotEmpty(entityHead.getDeepLink())) {
            // This is the base class itself, so the second parse uses the same type as the header
            // parse.
            return BaseGcmReciverEntity.class;
        }

        // A payload without a deep link is logged with its raw data and dropped.
        Logger.log("FireBaseMsgService", "\u672a\u5305\u542bdeepink\u63a8\u9001, pushDataStr:" + pushDataStr);
        return targetClazz;
    }

    /** 解析出json字符串*/
    @Nullable
    private String extractJsonData(Map<String, String> dataMap) {
        // A missing key and an empty value both return null.
        String jsonData = dataMap.get("jolly");//"jolly"表示<string> 中自定义的标识
        if (StringUtils2.isEmpty(jsonData)) {//错误数据，直接过滤
            return null;
        }

        return jsonData;
    }

    /**
     * Returns true to skip the notification. Example with empty pending text: app in foreground
     * and no force flag gives true (hidden); the force flag gives false (shown). If the pending
     * text equals ACTION_USER_PRESENT, the same foreground rule applies. Any other non-empty
     * pending text gives false, so an entity with show text is displayed.
     */
    private boolean isSuppressed(Context context, BaseGcmReciverEntity entity) {
        return entity == null || StringUtils2.isEmpty(entity.getShowText())//空内容，无需展示
                || (StringUtils2.isEmpty(UserPreferences.getInstance().getPendingText())//普通情况，app在前台时不显示通知
                ? ToolApp.isAppOnForeground(context) && !entity.isForceMsgPush()
                : Intent.ACTION_USER_PRESENT.equals(UserPreferences.getInstance().getPendingText()) //解锁屏幕情况，app在前台时不显示通知
                && ToolApp.isAppOnForeground(context) && !entity.isForceMsgPush());
    }
}
