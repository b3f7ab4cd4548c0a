/*
 * Dispatches action strings to the IModuleService implementations that ToolApp's config returns
 * from getModules, and fetches that list again on every call. One overload sends the action to
 * every listed service. Another sends it only to the first service whose module name matches
 * case-insensitively. Both skip null entries. The manager keeps no state of its own and is reached
 * through a lazily held singleton.
 */
package com.selritix.jollychic.base.manager.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.manager.service.ModuleServiceConst.MODULE_NAME;
import com.selritix.jollychic.base.manager.service.ModuleServiceConst.MODULE_SERVICE_ACTION;
import com.selritix.jollychic.base.tool.ToolApp;

import java.util.List;

/**
 * マネジャー：モデル間のアクション通知
 */
public class ModuleServiceManager {

    private ModuleServiceManager() {
    }

    /**
     * シングルタイン
     */
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, on the first getInstance call, and JVM
         * class initialization makes that happen once.
         */
        private static ModuleServiceManager instance = new ModuleServiceManager();
    }

    /**
     * インスタンスを取得
     */
    public static ModuleServiceManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * アクションの通知
     */
    public void notice(@MODULE_SERVICE_ACTION @NonNull String action) {
        notice(action, null);
    }

    /**
     * アクションの通知
     */
    public void notice(@MODULE_SERVICE_ACTION @NonNull String action, @Nullable Object obj) {
        for (IModuleService moduleService : getModuleServices()) {
            if (moduleService != null) {
                moduleService.notice(action, obj);
            }
        }
    }

    /**
     * アクションの通知
     */
    public void notice(@MODULE_NAME @NonNull String moduleName, @MODULE_SERVICE_ACTION @NonNull String action, @Nullable Object obj) {
        for (IModuleService moduleService : getModuleServices()) {
            if (moduleService != null && StringUtils2.equalsIgnoreCase(moduleName, moduleService.getModuleName())) {
                moduleService.notice(action, obj);
                // Stops at the first match, so a second service reporting the same name never gets
                // the action.
                break;
            }
        }
    }

    /**
     * モジュールの一覧を取得
     */
    @NonNull
    private List<IModuleService> getModuleServices() {
        return ToolApp.getConfig().getModules();
    }
}
