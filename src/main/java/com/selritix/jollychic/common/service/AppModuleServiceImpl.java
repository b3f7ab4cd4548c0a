/*
 * Handles notices sent to the "app" module by looking up a handler for the notice key and passing
 * it the data. Two handlers are set up: "logout" runs a secure logout request, and "login" opens
 * login from whichever page is current. The handler map is built on the first notice. The login
 * path moves to the UI thread when it is called from elsewhere, because it works with the current
 * activity.
 */
package com.selritix.jollychic.common.service;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.selritix.android.libs.common.core.function.Consumer;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.selritix.jollychic.base.tool.ToolActivity;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase3.DefaultUseCaseCallback;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class AppModuleServiceImpl implements IModuleService {

    /**
     * Stays null until the first call to notice fills it; later notices reuse the same map.
     */
    private Map<String, Consumer<Object>> listeners;

    @Override
    public @NonNull String getModuleName() {
        return "app";
    }

    @UiThread
    @Override
    public void notice(@NonNull String key, @Nullable Object data) {
        if (listeners == null) {
            listeners = new HashMap<>(2);
            registerListeners(listeners);
        }

        // Keys with no handler are ignored without error.
        if (listeners.get(key) != null) {
            listeners.get(key).accept(data);
        }
    }

    private void registerListeners(Map<String, Consumer<Object>> listeners) {
        // Both handlers ignore the data argument.
        listeners.put("logout", o -> {
            LogoutRequest logoutRequest = RequestFactory.createSecureRequest(getClass(), new DefaultUseCaseCallback());
            UseCaseExecutor.getInstance().execute2(logoutRequest);
        });
        listeners.put("login", o -> gotoLogin());
    }

    private void gotoLogin() {
        if (ToolApp.isUIThread()) {
            gotoLoginOnUiThread();
        } else {
            // When called off the UI thread, the work is posted through the executor, and
            // gotoLoginOnUiThread relies on that to run on the UI thread.
            UseCaseExecutor.getInstance().post(this::gotoLoginOnUiThread);
        }
    }

    @UiThread
    private void gotoLoginOnUiThread() {
        Activity curActivity = MyActivityManager.getInstance().getCurrent();
        // A finishing current activity, as judged by ToolActivity, stops the login jump here.
        if (ToolActivity.isActivityFinishing(curActivity)) {
            return;
        }

        // Only a MainFragmentActivity can open login, through its current fragment; if that
        // fragment is null or inactive, nothing happens, and 2001 and 13 are passed on unchanged.
        if (curActivity instanceof MainFragmentActivity) {
            BaseFragment fCurrent = ((MainFragmentActivity) curActivity).getCurrentFragment();
            if (fCurrent != null && fCurrent.isActive()) {
                fCurrent.gotoLoginActivity(2001, 13);
            }
            return;
        }

        // Any other activity type: debug builds throw so the case is noticed, release builds only
        // send an analytics event with the activity's class name.
        if (curActivity != null) {
            if (ToolApp.getEnvHome().isDebug()) {
                reportIllegalState("activity类型未猜测出！clsName:" + curActivity.getClass().getSimpleName());
            } else {
                ToolsGA.sendEvent("Test", "TokenNewLogin",
                        curActivity.getClass().getSimpleName());
            }
        }
    }

    private void reportIllegalState(@NonNull String msg) {
        // Throws straight away on the UI thread, or posts the throw otherwise, so the error is
        // raised on the UI thread in both cases.
        if (ToolApp.isUIThread()) {
            ToolException.throwIllegalAccessError("AppModuleServiceImpl", msg);
        } else {
            UseCaseExecutor.getInstance().post(() -> ToolException.throwIllegalAccessError("AppModuleServiceImpl", msg));
        }
    }
}
