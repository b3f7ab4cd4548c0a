/*
 * Fills the fragment's four @BindView fields from an inflated layout and later clears them. The
 * constructor finds each id inside source and casts it to the field's type, throwing if a view is
 * missing. unbind nulls the held target and every bound field, and a second call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

/**
 * Fragment binding of 'Flash Sale Reminder List'.
 */
public class FragmentFlashSaleRemind_ViewBinding implements Unbinder {
    private FragmentFlashSaleRemind target;

    @UiThread
    public FragmentFlashSaleRemind_ViewBinding(FragmentFlashSaleRemind target, View source) {
        this.target = target;

        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.srLayoutReminderList = Utils.findRequiredViewAsType(source, R.id.srLayout_flash_sale_goods_list, "field 'srLayoutReminderList'", SwipeRefreshLayoutForJollyChic.class);
        target.rvReminderList = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_goods_list, "field 'rvReminderList'", RecyclerViewLoadMore.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_remind_list_empty_view, "field 'llEmptyView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy keeps the target reachable after the field is cleared, so its views can
        // still be nulled.
        FragmentFlashSaleRemind target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.pbLoading = null;
            target.srLayoutReminderList = null;
            target.rvReminderList = null;
            target.llEmptyView = null;
        }
    }
}
