/*
 * Connects the single advert image field of a one-division holder to its view by id and clears it
 * on unbind. A missing view fails at construction with an exception that names the field. A second
 * `unbind` throws.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOneDivision$OneDivisionViewHolder_ViewBinding implements Unbinder {
    private AdapterOneDivision.OneDivisionViewHolder target;

    @UiThread
    public AdapterOneDivision$OneDivisionViewHolder_ViewBinding(AdapterOneDivision.OneDivisionViewHolder target, View view) {
        this.target = target;
        target.ivAdvert = Utils.findRequiredViewAsType(view, R.id.iv_home_category_one_division, "field 'ivAdvert'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Because the reference is cleared before the field, a repeated `unbind` finds null and
        // throws instead of silently doing nothing.
        AdapterOneDivision.OneDivisionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivAdvert = null;
        }
    }
}
