/*
 * Carries page-view tracing data for fragments in their argument bundles under the
 * key_view_trace_model key. passViewTraceToNext builds the next page's model from the current one,
 * and getViewTraceModel reads it back when that page opens. fillViewTraceModel stamps the view
 * name, a new page-view id and the request code. checkViewTraceModel reports missing data in debug
 * builds only.
 */
package com.selritix.jollychic.ui.other.func.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import ly.count.android.sdk.model.ViewTraceModel;

public class ViewTraceUtil {

    @Nullable
    public static ViewTraceModel getViewTraceModel(@NonNull BaseFragment fragment) {
        // A missing bundle is reported through ToolException and yields null if that call returns.
        if (fragment.getBundle() == null) {
            ToolException.throwIllegalStateExceptionError("getViewTraceModelFromBundle()",
                fragment.getTagGAScreenName() + ", fragment.getBundle()等于null！");
            return null;
        }

        ViewTraceModel viewTraceModel = fragment.getBundle().getParcelable("key_view_trace_model");
        // Container fragments may lack a model and get null. Any other fragment gets a report plus
        // a fresh model named after its screen, so tracing can continue.
        if (viewTraceModel == null && !fragment.isContainerView()) {
            ToolException.throwIllegalStateExceptionError("getViewTraceModelFromBundle()",
                fragment.getTagGAScreenName() + ", viewTraceModel等于null！");

            viewTraceModel = new ViewTraceModel(fragment.getTagGAScreenName());
        }
        return viewTraceModel;
    }

    public static void fillViewTraceModel(BaseView baseView, @Nullable  ViewTraceModel model, @NonNull Bundle bundle) {
        if (model == null || baseView == null) return;

        model.setViewName(baseView.getTagGAScreenName());

        // The same generated id is written to the bundle and the model, so both refer to one page
        // view.
        String pageViewId = ToolApp.getUniqueCode();
        bundle.putString("key_countly_pv_id", pageViewId);
        model.setPageViewId(pageViewId);
        // A bundle without a request code gives 0.
        model.setRequestCode(bundle.getShort("key_request_code", (short) 0));
    }

    public static void checkViewTraceModel(@NonNull BaseFragment fragment, ViewTraceModel viewTraceModel) {
        if (!ToolApp.getEnvHome().isDebug()) return;

        if (viewTraceModel == null) {
            if (!fragment.isContainerView()) {
                ToolException.throwIllegalAccessError(fragment.getClass().getSimpleName(),
                    "viewTraceModel==null, PageCode:" + fragment.getRequestPageCode());
            }
        } else if (TextUtils.isEmpty(viewTraceModel.getViewName())) {
            ToolException.throwIllegalAccessError(fragment.getClass().getSimpleName(),
                "viewTraceModel.getViewName() empty!, PageCode:" + fragment.getRequestPageCode());
        }
    }

    public static void passViewTraceToNext(BaseFragment currFragment, BaseFragment nextFragment) {
        if (currFragment == null || nextFragment == null) return;

        boolean isNull = currFragment.getViewTraceModel() == null
            || nextFragment.getArguments() == null;
        if (isNull) {
            ToolException.throwIllegalAccessError(currFragment.getClass().getSimpleName(),
                "setViewTraceModel2NextFragmentBundle() 有值为Null。" + "，当前页:" + currFragment.getClass().getSimpleName()
                    + currFragment.getViewTraceModel() + nextFragment.getClass().getSimpleName()
                    + ", Args:" + nextFragment.getArguments()
            );
            return;
        }

        ViewTraceModel currModel = currFragment.getViewTraceModel();

        // The next page's root SPM is the current non-hereditary SPM when one is set; otherwise it
        // is the current root and item SPMs merged by SpmUtils.
        String nonhereditarySpm = TextUtils.isEmpty(currModel.getNonhereditarySpm())
            ? SpmUtils.mergeSpm(currModel.getRootSpm(), currModel.getItemSpm()) : currModel.getNonhereditarySpm();
        // Clearing these on the current model keeps a one-time SPM from being passed on again by a
        // later navigation from the same page.
        currModel.setNonhereditarySpm(null);
        currModel.setItemSpm(null);

        ViewTraceModel viewTraceModel = new ViewTraceModel();
        viewTraceModel.setRootSpm(nonhereditarySpm);
        viewTraceModel.setPreviousViewName(currFragment.getTagGAScreenName());
        // The next fragment's arguments must already exist. getViewTraceModel reads the model back
        // from this same key.
        nextFragment.getArguments().putParcelable("key_view_trace_model", viewTraceModel);
    }
}
