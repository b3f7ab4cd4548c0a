/*
 * Butter Knife binding that finds the single LinearLayout ll_Detail_Desc in the inflated view and
 * assigns it to the description fragment, then nulls it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentGoodsDetailDescription_ViewBinding implements Unbinder {

    private FragmentGoodsDetailDescription target;

    @UiThread
    public FragmentGoodsDetailDescription_ViewBinding(FragmentGoodsDetailDescription target, View source) {
        this.target = target;

        target.llDetailDesc = Utils.findRequiredViewAsType(source, R.id.ll_Detail_Desc, "field 'llDetailDesc'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentGoodsDetailDescription target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.llDetailDesc = null;

        // Here target is cleared after the field, but either order makes a repeat unbind fail at
        // the null check.
        this.target = null;
    }
}
