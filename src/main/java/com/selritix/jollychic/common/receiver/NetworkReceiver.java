/*
 * Listens for connectivity-change broadcasts and, once the device is online, re-requests server
 * properties and exchange rates when their locally stored copies are empty. register keeps the
 * receiver in a static field and subscribes it to the connectivity action. unregister uses that
 * stored receiver, so it does nothing unless register ran first. The first broadcast the class
 * ever gets is skipped, and each later one that finds a live connection calls syncData.
 */
package com.selritix.jollychic.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.task.currency.CurrencyRefreshTask;
import com.selritix.jollychic.remote.task.ServerPropertiesTask;
import com.selritix.jollychic.api.UploadApi;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Static, so it counts across all instances: only the first delivery in the whole process is
     * skipped, and registering again later does not skip again.
     */
    private static int receivedCount = 0;

    private static NetworkReceiver instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registering for this sticky action delivers the current connectivity state straight
        // away; that delivery reports no change, so it is dropped.
        if (receivedCount == 0) {//第1次收到，忽略
            receivedCount ++;
            return;
        }

        // Both checks must pass: the action must be a connectivity change and the device must be
        // connected now, so losing the network triggers nothing.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())//网络状态改变
            && NetworkUtils.isConnected(context)) {//已有网络
            syncData();
        }
    }

    /** 有网情况下，同步一些关键数据 */
    private void syncData() {
        // The server-properties task runs only while no Android update value is stored; once one
        // is stored, every later reconnect skips this request.
        if (TextUtils.isEmpty(AppConfigPrefs.getInstance().getAndroidUpdate())) {
            UploadApi api = RepositoryProvider.getLanguageRepository();
            ServerPropertiesTask.ServerPropertiesParams params0 =
                    new ServerPropertiesTask.ServerPropertiesParams(UserPreferences.getInstance().isHandled());

            // The cache key is built from this receiver's class, so the request is keyed to
            // NetworkReceiver.
            UseCaseBundle request0 = RequestFactory.createKey(RequestFactory.buildCacheKey(getClass()));
            RepositoryProvider.getBaseInstance().executeWithRequest(new ServerPropertiesTask(request0, api), params0);
        }

        // Rates are requested only while the local list is empty; a filled list is left alone on
        // reconnect.
        if (ListUtils.isEmpty(ExchangeRateManager.getInstance().getLocalExchangeRateList())) {//校准汇率
            CurrencyRefreshTask request1 = RequestFactory.createRequest(getClass());
            RepositoryProvider.getBaseInstance().execute2(request1);
        }
    }

    public static void register(Context context, NetworkReceiver receiver) {
        // Saved before registering so that unregister can later find the same receiver.
        NetworkReceiver.instance = receiver;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    public static void unregister(Context context) {
        if (instance != null) {
            try {
                // Unregistering a receiver that is not registered throws; it is caught and printed
                // so the caller carries on.
                context.unregisterReceiver(instance);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }
}
