/*
 * Holds the string constants that name modules and actions, with source-only @StringDef
 * annotations that let lint restrict String parameters to these values.
 */
package com.selritix.jollychic.base.manager.service;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定数クラス：モデル間のプロトコールコード
 */
public interface ModuleServiceConst {

    /**
     * モデル名称
     */
    @StringDef({MODULE_NAME_APP})
    @Retention(RetentionPolicy.SOURCE)
    @interface MODULE_NAME {
    }

    String MODULE_NAME_APP = "app";

    /**
     * アクション
     */
    @StringDef({ACTION_LOGIN, ACTION_LOGOUT})
    @Retention(RetentionPolicy.SOURCE)
    @interface MODULE_SERVICE_ACTION {
    }

    /**
     * TokenChecker sends these two actions, logout then login, when the server reports a token
     * error.
     */
    String ACTION_LOGIN = "login";
    String ACTION_LOGOUT = "logout";
}
