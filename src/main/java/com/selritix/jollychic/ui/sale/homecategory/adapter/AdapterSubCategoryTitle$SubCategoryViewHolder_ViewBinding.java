/*
 * Connects the title label and the "all" label of a sub-category title holder to their views by
 * id, and clears both on unbind. Each lookup requires a `TextView` with the given id in the row's
 * root view and fails with an exception naming the field otherwise. A second `unbind` throws.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSubCategoryTitle$SubCategoryViewHolder_ViewBinding implements Unbinder {
    private AdapterSubCategoryTitle.SubCategoryViewHolder target;

    @UiThread
    public AdapterSubCategoryTitle$SubCategoryViewHolder_ViewBinding(AdapterSubCategoryTitle
                                                                             .SubCategoryViewHolder target, View view) {
        // The target is stored before the lookups run, which lets `unbind` later clear exactly the
        // holder that was filled here.
        this.target = target;
        target.tvSubCateTitle = Utils.findRequiredViewAsType(view, R.id.tv_item_home_category_sub_title, "field 'tvSubCateTitle'", TextView.class);
        target.tvSubCateAll = Utils.findRequiredViewAsType(view, R.id.tv_item_home_category_sub_all, "field 'tvSubCateAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterSubCategoryTitle.SubCategoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing `this.target` first turns any later `unbind` call into the exception above;
            // the two fields are then released.
            this.target = null;
            target.tvSubCateTitle = null;
            target.tvSubCateAll = null;
        }
    }
}
