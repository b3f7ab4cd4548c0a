/*
 * Static helpers for fragments: a tracking-parameter map, debug-only checks of dialog parameters,
 * a liveness test used by BaseFragment2, and click dispatch with fast-click filtering.
 */
package com.selritix.jollychic.ui.base.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: Fragment相关工具类
 */
public class FragmentUtils {

    /**
     * 构建统计参数：sid，以及当前Fragment存在时的页面名称uri。
     */
    @NonNull
    public static Map<String, String> buildTrackParams(@Nullable BaseFragment currFragment) {
        // At most two entries are put: sid always, uri only when currFragment is non-null.
        Map<String, String> params = new HashMap<>(3);
        params.put("sid", MediaSourceTracker.getUniqueId());

        if (currFragment != null) {
            params.put("uri", currFragment.getTagGAScreenName());
        }

        return params;
    }

    /**
     * 调试环境下检查弹窗参数及其统计信息是否完整
     */
    public static void checkDialogParams2(@NonNull BaseDialogFragment dialog, BaseDialogParamsModel model) {
        // Checks run only in debug builds and stop at the first missing item, so each call reports
        // one problem at most.
        if (ToolApp.getEnvHome().isDebug()) {
            if (model == null) {
                ToolException.throwIllegalAccessError(dialog.getTagGAScreenName(), "checkDialogParams() model==null! 该值不能为Null！");
            } else if (model.getViewTraceModel() == null) {
                ToolException.throwIllegalAccessError(dialog.getTagGAScreenName(), "checkDialogParams() model.getViewTraceModel()==null! 该值不能为Null！");
            } else if (TextUtils.isEmpty(model.getViewTraceModel().getPageViewId())) {
                ToolException.throwIllegalAccessError(dialog.getTagGAScreenName(), "checkDialogParams() Countly PVID is empty! ");
            } else if (TextUtils.isEmpty(model.getViewTraceModel().getViewName())) {
                ToolException.throwIllegalAccessError(dialog.getTagGAScreenName(), "checkDialogParams() Countly 页面名称 is empty! ");
            }
        }
    }

    public static <T extends Fragment> boolean isFragmentInvalid(T fragment) {
        // The order of checks means isFinishing is reached only with a non-null activity.
        return fragment == null || !fragment.isAdded() || fragment.getActivity() == null || fragment.getActivity().isFinishing();
    }

    /**
     * 非快速点击时转交给{@link BaseView#onViewClick(View)}处理，返回是否已处理
     */
    public static boolean onClick(BaseView target, View v) {
        boolean ret;
        // Fast clicks are tracked per target class and view id; the return value is true only when
        // onViewClick was called.
        if (!FastClickEventVManager.getInstance().isFastClick(target.getClass(), v.getId())) {
            target.onViewClick(v);
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }
}
