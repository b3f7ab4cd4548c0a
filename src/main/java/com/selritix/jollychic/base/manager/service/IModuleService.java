package com.selritix.jollychic.base.manager.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.selritix.jollychic.base.manager.service.ModuleServiceConst.MODULE_SERVICE_ACTION;

/**
 * 行間プロトコール:モデル間のアクション通知インターフェイス
 */
public interface IModuleService {
    /**
     * モデル名称を取得
     */
    @NonNull
    String getModuleName();

    /**
     * アクションの通知（UIスレッド）
     */
    @UiThread
    void notice(@MODULE_SERVICE_ACTION @NonNull String action, @Nullable Object obj);
}
