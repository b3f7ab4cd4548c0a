/*
 * Connects the two image fields of FragmentDialog4Ad to views in the inflated layout, and clears
 * them again in unbind. The constructor looks up each id in the source view; unbind nulls the
 * fields and can only run once.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialog4Ad_ViewBinding implements Unbinder {

    private FragmentDialog4Ad target;

    @UiThread
    public FragmentDialog4Ad_ViewBinding(FragmentDialog4Ad target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, so a
        // broken layout fails at bind time rather than later.
        target.ivFreeGift = Utils.findRequiredViewAsType(source, R.id.iv_free_gift_ad, "field 'ivFreeGift'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_free_gift_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialog4Ad target = this.target;
        // The target reference is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFreeGift = null;
        target.ivClose = null;
    }

}
