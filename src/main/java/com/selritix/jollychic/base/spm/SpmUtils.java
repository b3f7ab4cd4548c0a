/*
 * Builds and reads tracking codes made of dot- or underscore-separated parts, for views and their
 * ViewTraceModel objects. A code is attached either to the model as a non-inherited value, or to a
 * View tag, which setItemSpmFromView later copies into the model's item value. getSpm returns the
 * non-inherited value when one is set, and otherwise merges the model's root and item values
 * through mergeSpm. Bad input is reported through ToolException; if that call returns, the method
 * leaves everything unchanged.
 */
package com.selritix.jollychic.base.spm;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.tool.ToolException;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * SPM类
 */
public class SpmUtils {

    /**
     * 设置不继承父Spm的Spm值
     *
     * @param spm ${group}_${floor}_${column}_${post}
     */
    public static void setNonhereditarySpm2(ViewTraceModel viewTraceModel, String spm) {

        // A null model or an empty spm is reported. If the report returns, nothing is set on the
        // model.
        if(null == viewTraceModel || TextUtils.isEmpty(spm)) {

            ToolException.throwIllegalAccessError(SpmUtils.class.getSimpleName(), "setNonhereditarySpm() " +
                    "必要值为空! viewTraceModel:" + viewTraceModel
                    + ", itemSpm:" + spm
            );

            return;
        }

        viewTraceModel.setNonhereditarySpm(spm);
    }

    /**
     * Same as {@link #setNonhereditarySpm2(ViewTraceModel, String)}.
     */
    public static void setNonhereditarySpm(ViewTraceModel viewTraceModel, String spm) {
        setNonhereditarySpm2(viewTraceModel, spm);
    }

    /**
     * 获取父Spm
     */
    @Nullable
    public static String getRootSpm(ViewTraceModel viewTraceModel) {

        return null == viewTraceModel ? null : viewTraceModel.getRootSpm();
    }

    /**
     * 拼接 spm 值
     *
     * @param pageCode pageCode
     * @param blockCode blockCode(floor)
     * @param linkCode linkCode(column)
     */
    public static String buildSpm(String pageCode, String blockCode, String linkCode) {

        // A null or empty part becomes "X". For example, ("home", null, "3") gives "home.X.3".
        return (TextUtils.isEmpty(pageCode) ? "X" : pageCode) + "."
                + (TextUtils.isEmpty(blockCode) ? "X" : blockCode) + "."
                + (TextUtils.isEmpty(linkCode) ? "X" : linkCode);
    }

    /**
     * 拼接 spm 值(带post)
     *
     * @param pageCode pageCode
     * @param blockCode blockCode
     * @param linkCode linkCode
     * @param post postCode
     */
    public static String buildSpmWithItem(String pageCode, String blockCode, String linkCode, String post) {

        // For example, ("p", "b", "l", null) gives "p.b.l.X".
        post = TextUtils.isEmpty(post) ? "X" : post;
        return buildSpm(pageCode, blockCode, linkCode) + "." + post;
    }

    /**
     * 隐式设置spm值
     *
     * @param spm ${group}_${floor}_${column}_${post}
     */
    public static void setSpmItemValue(View view, String spm) {

        if(null == view || TextUtils.isEmpty(spm)) {

            ToolException.throwIllegalAccessError(SpmUtils.class.getSimpleName(), "setSpmItemValue2View() " +
                    "有值为null，view:" + view
                    + "， spm：" + spm
            );

            return;
        }

        // Stored under the same tag key that getSpmItemValueFromView2 reads.
        view.setTag(R.id.m_base_v_tag_spm_value, spm);
    }

    /**
     * 自动获取 itemSpm, 设置为 viewTraceModel
     */
    public static void setItemSpmFromView(View view, ViewTraceModel viewTraceModel) {

        if(null != viewTraceModel) {
            // A null model does nothing. A null view, or a tag that is not a String, sets the item
            // value to null.
            viewTraceModel.setItemSpm(getSpmItemValueFromView2(view));
        }
    }

    /**
     * 获取由 setSpmItemValue 设置的Spm值
     */
    @Nullable
    private static String getSpmItemValueFromView2(View view) {

        String spm = null;

        Object spmValue;

        if(null != view) {

            spmValue = view.getTag(R.id.m_base_v_tag_spm_value);
            // The instanceof check passes over both a null tag and a tag of another type.
            if(spmValue instanceof String) {

                spm = (String) spmValue;
            }

        } else {

            ToolException.throwIllegalAccessError(SpmUtils.class.getSimpleName(), "getSpmItemValueFromView() -> view为nul");
        }

        return spm;
    }

    @Nullable
    public static String mergeSpm(@Nullable String viewSpm, @Nullable String viewParentSpm) {

        boolean hasViewSpm = !TextUtils.isEmpty(viewSpm);
        boolean hasViewParentSpm = !TextUtils.isEmpty(viewParentSpm);

        // If either value is empty, the other is returned unchanged. If both are empty,
        // viewParentSpm is returned as passed, which may be null.
        if(!hasViewSpm || !hasViewParentSpm) {

            return hasViewSpm ? viewSpm : viewParentSpm;
        }

        //少于四组参数时才拼接父spm
        String[] spans = viewSpm.split("_");
        // For example, viewSpm "a_b" with parent "p" gives "a_b_p", while "a_b_c_d" already has
        // four groups and is returned unchanged.
        if(spans.length < 4) {
            viewSpm = viewSpm + "_" + viewParentSpm;
        }
        
        return viewSpm;
    }

    /**
     * 获取当前spm
     *
     * @return spm 优先为不继承父Spm的值，否则为根spm与itemSpm合并后的值
     */
    public static String getSpm(ViewTraceModel viewTraceModel) {

        // The model must be non-null, because it is used here without a check. The root goes in as
        // the first argument and the item as the second, so the item is appended when the root has
        // fewer than four groups. For example, root "g_f" with item "c_p" gives "g_f_c_p".
        String spm = viewTraceModel.getNonhereditarySpm();
        return TextUtils.isEmpty(spm) ? mergeSpm(viewTraceModel.getRootSpm(), viewTraceModel.getItemSpm()) : spm;
    }
}
