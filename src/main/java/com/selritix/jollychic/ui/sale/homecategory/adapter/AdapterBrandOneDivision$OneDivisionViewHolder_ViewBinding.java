/*
 * Connects the four view fields of a brand one-division holder to the views of its item layout by
 * id, and clears them again on unbind. Construction must receive the holder's root view, because
 * every lookup searches that view. A missing id or a view of the wrong class fails at once with an
 * exception that names the field. `unbind` may run only once per binding object.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBrandOneDivision$OneDivisionViewHolder_ViewBinding implements Unbinder {
    private AdapterBrandOneDivision.OneDivisionViewHolder target;

    /**
     * All four lookups run eagerly on the UI thread, so a layout that lacks any of these ids fails
     * when the holder is built, not later when it is bound.
     */
    @UiThread
    public AdapterBrandOneDivision$OneDivisionViewHolder_ViewBinding(AdapterBrandOneDivision.OneDivisionViewHolder target, View view) {
        this.target = target;
        target.ctlBrand = Utils.findRequiredViewAsType(view, R.id.ctl_home_category_brand, "field 'ctlBrand'", ConstraintLayout.class);
        target.ivBrand = Utils.findRequiredViewAsType(view, R.id.iv_home_category_brand_one_division, "field 'ivBrand'", ImageView.class);
        target.tvPlaceHolder = Utils.findRequiredViewAsType(view, R.id.tv_home_category_brand_placeholder_one_division, "field 'tvPlaceHolder'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(view, R.id.tv_home_category_brand_one_division, "field 'tvBrand'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the reference to a local lets the null check and the clearing work on one value;
        // setting `this.target` to null first is what makes a second `unbind` call reach the
        // exception.
        AdapterBrandOneDivision.OneDivisionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling each field drops the holder's references to the views of the inflated
            // layout.
            target.ctlBrand = null;
            target.ivBrand = null;
            target.tvPlaceHolder = null;
            target.tvBrand = null;
        }
    }
}
