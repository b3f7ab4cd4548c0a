/*
 * Connects the container, image and name fields of a three-division holder to their views by id,
 * and clears them on unbind. The container lookup only needs some view with that id. The other two
 * must match `AspectRatioImageView` and `TextView`, or construction fails with an exception naming
 * the field. A second `unbind` throws.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

public class AdapterThreeDivision$ThreeDivisionViewHolder_ViewBinding implements Unbinder {
    private AdapterThreeDivision.ThreeDivisionViewHolder target;

    @UiThread
    public AdapterThreeDivision$ThreeDivisionViewHolder_ViewBinding(AdapterThreeDivision
                                                                             .ThreeDivisionViewHolder target, View view) {
        this.target = target;
        // The untyped lookup matches the field's plain `View` type, so the layout may use any view
        // class for this container.
        target.llSubContainer = Utils.findRequiredView(view, R.id.item_ll_home_category_three_division, "field 'llSubContainer'");
        // The typed lookup fails unless the view with this id is an `AspectRatioImageView` in the
        // layout itself.
        target.ivSubCategory = Utils.findRequiredViewAsType(view, R.id.iv_item_home_category_three_division, "field 'ivSubCategory'", AspectRatioImageView.class);
        target.tvSubCategory = Utils.findRequiredViewAsType(view, R.id.tv_item_home_category_three_division, "field 'tvSubCategory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterThreeDivision.ThreeDivisionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the stored target first is what makes a repeated `unbind` throw; the three
            // fields then drop their view references.
            this.target = null;
            target.llSubContainer = null;
            target.ivSubCategory = null;
            target.tvSubCategory = null;
        }
    }
}
