/*
 * Handles an app launch from a tapped GCM notification or an incoming deep link without showing
 * any view, and finishes inside onCreate. The intent is classified as type 0 (neither), 1
 * (notification entity in the extras) or 2 (non-empty data URI), and type 0 finishes at once.
 * Otherwise the payload is extracted and reported to push tracking or to the BI source. It is then
 * turned into a bundle, which goes to a live main activity by broadcast or to ActivityLoading
 * through a new intent.
 */
package com.selritix.jollychic.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.android.libs.common.core.Optional;
import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.api.message.DefaultRemoteRequest;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import java.io.Serializable;

/**
 * 在以下情况之一时启动：
 *  (1).GCM通知被点击。
 *  (2).deep link(简称DL)链接被跳转到本App。
 */
public class ActivityVisitorCenter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked only when isOreoOrLater returns false; otherwise the orientation is
        // left unchanged.
        if(!ToolAppExt.isOreoOrLater()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppsFlyerTracker.getInstance().trackActivity(this);

        //解析启动此Activity的原因
        byte launchId = resolveLaunchType(getIntent());

        // The badge count is reset for every launch type, including type 0, which then finishes.
        GcmNotificationHelper.resetBadgeCount();

        //开始处理点击通知和deep link进来的访客消息
        if(0 == launchId) {
            finish();
        } else {
            //解析启动此Activity附带的额外信息
            Serializable extra = resolveExtra(launchId);

            //根据extra的值，派遣对应处理器分别处理（有GCM通知处理器、DL处理器）
            dispatchPayload(launchId, extra);

            //如果需要，向服务器上报通知被打开的反馈。
            reportGcmResponse(launchId, extra);

            //创建需要传递的bundle
            Bundle visitorBundle = GcmNotificationHelper.createDeepLinkBundle(launchId, extra);
            forwardVisitorBundle(visitorBundle);

            finish();
        }
    }

    @Nullable
    private Serializable resolveExtra(byte launchType) {
        Serializable extra = null;
        if(1 == launchType) {
            // Type 1 reads the same extra that resolveLaunchType tested, and type 2 reads the data
            // URI that was checked there to be non-null; any other type yields null.
            extra = getIntent().getSerializableExtra("key_received_data_from_notification_gcm");
        } else if(2 == launchType) {
            extra = getIntent().getData().toString();
        }
        return extra;
    }

    private void dispatchPayload(byte launchType, Serializable extra) {
        // The instanceof checks keep a mismatched extra from being cast; a type-1 tap is reported
        // with the constant 3.
        if (1 == launchType && extra instanceof BaseGcmReciverEntity) {
            //提交通知被打开消息
            GcmNotificationHelper.reportPushPostback((BaseGcmReciverEntity) extra, 3);
        } else if (2 == launchType && (extra instanceof String)) {
            android.net.Uri biDeepLinkUri = BusinessDeepLinkUri.createUri((String) extra);
            DeepLinkManager.getInstance().changeBiAccessAppSource(biDeepLinkUri);
        }
    }

    private void forwardVisitorBundle(Bundle visitorBundle) {
        // A null bundle from createDeepLinkBundle forwards nothing, and the activity still
        // finishes.
        if(visitorBundle != null) {
            if(isMainActivityRunning()) {
                // The broadcast is delayed by 500 ms and built with the application context, since
                // this activity calls finish right after this method returns.
                MainThreadHandler.getInstance().runDelayed(() ->
                        //无论是GCM通知还是DL唤醒，均以广播的形式传递给主Activity
                        ToolBroadcast.sendBroadcast(ToolApp.getAppContext(),
                    /*动作*/ "action_received_data_from_visitor_bundle",
                    /*key */ "key_received_data_from_visitor_bundle",
                    /*数据*/ visitorBundle, (byte) 2), 500);
            } else {
                // With no live main activity, the bundle travels as an intent extra under the same
                // key the broadcast uses.
                Intent intent = new Intent(this, ActivityLoading.class);
                intent.putExtra("key_received_data_from_visitor_bundle", visitorBundle);
                startActivity(intent);
            }
        }
    }

    private void reportGcmResponse(byte launchType, Serializable extra) {
        if(launchType == 1){
            // The cast holds because type 1 is only chosen when the extra is a
            // BaseGcmReciverEntity. Entities flagged isResponsys send no request; the others send
            // their id as a token request.
            BaseGcmReciverEntity gcmEntity = (BaseGcmReciverEntity) extra;
            if(gcmEntity != null && !gcmEntity.isResponsys()){
                PushApi pushApi = RepositoryProvider.getOrderRepository();
                DefaultRemoteRequest.TokenParams params = new DefaultRemoteRequest.TokenParams(gcmEntity.getId());
                RepositoryProvider.getBaseInstance().execute(
                        new DefaultRemoteRequest(RequestFactory.createKey(RequestFactory.buildCacheKey(getClass())), pushApi), params);
            }
        }
    }

    private boolean isMainActivityRunning() {
        Optional<Activity> activityMain = MyActivityManager.getInstance().get(predicate ->
                predicate instanceof MainFragmentActivity);
        // A main activity that is still registered but already finishing counts as not running, so
        // the bundle goes to ActivityLoading instead.
        return activityMain.isPresent() && !activityMain.get().isFinishing();
    }

    /**
     * GCM通知优先于deep link。
     * */
    private byte resolveLaunchType(Intent intent) {
        if(intent == null) {
            return 0;
        }

        // Because the notification extra is checked first, an intent carrying both a notification
        // entity and a data URI is handled as type 1.
        byte processId = 0;
        //gcm通知被点击进来的
        Serializable serializable = intent.getSerializableExtra("key_received_data_from_notification_gcm");
        if(serializable instanceof BaseGcmReciverEntity) {
            processId = 1;

        //DeepLink导航跳转进来的
        } else if(intent.getData() != null && !TextUtils.isEmpty(intent.getData().toString())) {
            processId = 2;
        }
        return processId;
    }

}
