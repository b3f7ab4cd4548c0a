/*
 * Moves page parameters between activities through Intent extras. A BaseViewParamsModel is stored
 * under one fixed key, and startActivity and startIntentForResult require it to be present; they
 * take the request code for startActivityForResult from that model. Page names travel under a
 * separate key and read back as "Unknown" when absent or empty. buildTrackParams turns a
 * BaseActivity's tracking state into a flat string map. All members are static, and the class
 * keeps no state of its own.
 */
package com.selritix.jollychic.ui.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultViewParamsModel;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 页面跳转辅助类
 */
public class ActivityParamsHelper {

    /**
     * Gives an activity an empty Intent when it has none, so later reads and writes of extras on
     * getIntent() have an object to work on.
     */
    static void ensureIntent(@NonNull Activity activity) {
        if (activity.getIntent() == null) {
            activity.setIntent(new Intent());
        }
    }

    @NonNull
    public static Map<String, String> buildTrackParams(BaseActivity activity) {
        // At most three entries are put, hence the initial capacity of 3.
        Map<String, String> paramsMap = new HashMap<>(3);

        // "sid" is added on every call, so a null activity yields a map holding only "sid".
        paramsMap.put("sid", MediaSourceTracker.getUniqueId());

        if(activity != null) {
            paramsMap.put("uri", activity.getTagGAScreenName());
            // "pvid" is added only when both the params model and its trace model are present;
            // otherwise the map holds "sid" and "uri" only.
            if (activity.getViewParamsModel() != null
                    && activity.getViewParamsModel().getViewTraceModel() != null) {
                paramsMap.put("pvid", activity.getViewParamsModel().getViewTraceModel().getPageViewId());
            }
        }

        return paramsMap;
    }

    /**
     * 启动一个activity
     *
     * @param activity         caller
     * @param cls              activity Class
     * @param baseViewParamsModel 需传递的sessionParams
     */
    public static void startActivity(@NonNull Activity activity, @NonNull Class<?> cls, @NonNull BaseViewParamsModel baseViewParamsModel) {
        // The model is wrapped under getViewParamsModelKey(), the same key that
        // startIntentForResult checks and getRequestCode2 reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable(getViewParamsModelKey(), baseViewParamsModel);
        startActivityWithBundle(activity, cls, bundle);
    }

    /**
     * 启动一个activity
     *
     * @param activity caller
     * @param cls      activity Class
     * @param bundle   数据载体
     */
    private static void startActivityWithBundle(@NonNull Activity activity, @NonNull Class<?> cls, @NonNull Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        // Every launch here goes through startIntentForResult, so even a plain start uses
        // startActivityForResult with the model's request code.
        startIntentForResult(activity, intent);
    }

    /**
     * 启动一个activity
     *
     * @param activity caller
     * @param intent   intent
     */
    public static void startIntentForResult(@NonNull Activity activity, @NonNull Intent intent) {
        // A missing model is reported through ToolException before any launch is attempted.
        if(intent.getParcelableExtra(getViewParamsModelKey()) == null) {
            ToolException.throwIllegalStateExceptionError("startActivity4Result", "bundle中没有ViewParamsModel");
        }

        int requestCode = getRequestCode2(activity, intent.getExtras());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the request code out of the model in the bundle; a model built with request code 7
     * yields 7. A null bundle or a missing model is reported through ToolException. The exception
     * is a missing model when the caller is an ActivityLoading, which is tolerated. If the
     * reporting call returns, 0 is used.
     */
    private static int getRequestCode2(Activity activity, Bundle bundle) {
        int requestCode = 0;
        if(bundle == null) {
            ToolException.throwIllegalStateExceptionError("getRequestCode()", "bundle等于null！");
        } else {
            BaseViewParamsModel paramsModel = bundle.getParcelable(getViewParamsModelKey());
            if(paramsModel == null) {
                if (!(activity instanceof ActivityLoading)) {
                    ToolException.throwIllegalStateExceptionError("getRequestCode()", "paramsModel等于null！");
                }
            } else {
                requestCode = paramsModel.getRequestCode();
            }
        }
        return requestCode;
    }

    /**
     * 添加页面通用数据到intent中
     *
     * @param intent intent
     * @param viewTraceModel  页面基础参数
     * @param requestCode    请求码
     */
    public static void putViewParams(Intent intent, @NonNull ViewTraceModel viewTraceModel, int requestCode) {
        // Stores the built model under the shared key, so a later startIntentForResult finds it
        // there.
        BaseViewParamsModel baseViewParamsModel = createViewParamsModel(viewTraceModel, requestCode);
        putViewParamsModel(intent, baseViewParamsModel);
    }

    @NonNull
    public static DefaultViewParamsModel createViewParamsModel(@NonNull ViewTraceModel viewTraceModel, int requestCode) {
        return new DefaultViewParamsModel(viewTraceModel, requestCode);
    }

    /**
     * 添加sessionModel到intent中
     */
    public static void putViewParamsModel(Intent intent, BaseViewParamsModel paramsModel) {
        // A null intent is skipped without any report. A null model is still stored, as a null
        // extra.
        if (intent != null) {
            intent.putExtra(getViewParamsModelKey(), paramsModel);
        }
    }

    /**
     * Runs only in debug environments. The checks stop at the first failure, in this order: model
     * present, trace model present, view name non-empty, request code above 0. A model with
     * request code 0 is therefore reported as unset.
     */
    static void checkViewParamsModel2(BaseViewParamsModel paramsModel) {
        if(ToolApp.getEnvHome().isDebug()) {
            if(paramsModel == null) {
                ToolException.throwIllegalStateExceptionError("checkViewParamsModel()", "paramsModel未传递！");
            } else if(paramsModel.getViewTraceModel() == null) {
                ToolException.throwIllegalStateExceptionError("checkViewParamsModel()", "viewTraceModel未传递！");
            } else if(TextUtils.isEmpty(paramsModel.getViewTraceModel().getViewName())) {
                ToolException.throwIllegalStateExceptionError("checkViewParamsModel()", "ViewName丢失！");
            } else if(paramsModel.getRequestCode() <= 0) {
                ToolException.throwIllegalStateExceptionError("checkViewParamsModel()", "请求码未设置！");
            }
        }
    }

    /*-----------------页面名称-------------------*/

    @NonNull
    private static String getPageNameKey() {
        return "key_previous_page_ga_name";
    }

    @NonNull
    public static String getPageNameFromIntent(Intent intent) {
        return intent != null ? getPageNameFromBundle(intent.getExtras()) : "Unknown";
    }

    @NonNull
    public static String getPageNameFromBundle(Bundle bundle) {
        // "Unknown" is kept when the bundle is null, the key is absent, or the stored name is
        // empty.
        String pageName = "Unknown";
        if(bundle != null) {
            String savedName = bundle.getString(getPageNameKey(), "");
            if(!TextUtils.isEmpty(savedName)) {
                pageName = savedName;
            }
        }
        return pageName;
    }

    @NonNull
    static String getViewName2(BaseViewParamsModel paramsModel) {
        // Falls back to "Unknown" when the model or its trace model is missing, or the view name
        // is empty.
        String viewName = "Unknown";
        if (paramsModel != null
                && paramsModel.getViewTraceModel() != null
                && !TextUtils.isEmpty(paramsModel.getViewTraceModel().getViewName())) {
            viewName = paramsModel.getViewTraceModel().getViewName();
        }
        return viewName;
    }

    /**
     * 设置页面名称
     */
    @NonNull
    static Intent putPageName(Intent intent, @NonNull String name) {
        // A null intent is replaced by a new one, so callers must use the returned Intent rather
        // than the argument.
        if(intent == null) {
            intent = new Intent();
        }
        Bundle bundle = intent.getExtras();
        if(bundle == null) {
            bundle = new Bundle();
        }
        putPageNameToBundle(bundle, name);
        // Writing the bundle back with putExtras is what places the name in the intent's extras,
        // together with the extras read above.
        intent.putExtras(bundle);

        return intent;
    }

    private static void putPageNameToBundle(@NonNull Bundle bundle, @NonNull String name) {
        bundle.putString(getPageNameKey(), name);
    }

    /*-----------------通用参数传递-----------------*/

    /**
     * 获取viewParamsModel存储时的key
     */
    @NonNull
    public static String getViewParamsModelKey() {
        return "key_view_params_model";
    }

    /**
     * 获取intent中的bundle对象
     *
     * @param intent intent
     * @return bundle
     */
    @Nullable
    public static Bundle getBundleFromIntent(Intent intent) {
        return intent == null ? null : intent.getExtras();
    }

    /**
     * 给intent对象添加一个字符串类型的数据
     *
     * @param intent intent
     * @param key    key
     * @param value  value
     */
    public static void putStringToIntent2(Intent intent, String key, String value) {
        // A null intent, or a null or empty key, is reported through ToolException and nothing is
        // stored; a null value is accepted.
        if (intent == null || TextUtils.isEmpty(key)) {
            ToolException.throwIllegalAccessError("putStringToIntent()", "重要值为null！intent：" + intent + "， key：" + key);
        } else {
            intent.putExtra(key, value);
        }
    }

    /**
     * 读取字符串类型的数据
     *
     * @param bundle intent中的bundle对象
     * @param key    key
     * @return string
     */
    public static String getStringFromBundle2(Bundle bundle, String key, String defaultValue) {
        if (bundle == null || TextUtils.isEmpty(key)) {
            ToolException.throwIllegalAccessError("getStringFromBundle()", "重要值为null！bundle：" + bundle + "， key：" + key);
        } else {
            // A present bundle supplies the value; the default is kept when the key is absent or
            // maps to null.
            defaultValue = bundle.getString(key, defaultValue);
        }
        // With a null bundle or an empty key, the caller's default comes back unchanged, provided
        // the reporting call returns.
        return defaultValue;
    }
}
