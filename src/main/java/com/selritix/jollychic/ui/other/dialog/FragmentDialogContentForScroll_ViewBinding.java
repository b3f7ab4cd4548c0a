/*
 * Attaches six views of the FragmentDialogContentForScroll layout to its fields by id, and
 * detaches them in unbind. Four lookups check the type against TextView or LinearLayout; the two
 * divider lines are taken as plain View. unbind nulls all six fields and rejects a second call.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogContentForScroll_ViewBinding implements Unbinder {

    private FragmentDialogContentForScroll target;

    @UiThread
    public FragmentDialogContentForScroll_ViewBinding(FragmentDialogContentForScroll target, View source) {
        this.target = target;

        // A missing id throws with the field name in the message, so the layout has to keep all
        // six ids. A typed lookup also throws if the view is not of the expected class.
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_content_title, "field 'tvContentTitle'", TextView.class);
        target.vTitleLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_title_line, "field 'vTitleLine'");
        target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_positive, "field 'tvPositiveBtn'", TextView.class);
        target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_negative, "field 'tvNegativeBtn'", TextView.class);
        target.vBottomLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_bottom_line, "field 'vBottomLine'");
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_dialog_scroll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The member is cleared before the fields are nulled, so any later unbind throws at the
        // check below.
        FragmentDialogContentForScroll target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContentTitle = null;
        target.vTitleLine = null;
        target.tvPositiveBtn = null;
        target.tvNegativeBtn = null;
        target.vBottomLine = null;
        target.llContent = null;
    }

}
