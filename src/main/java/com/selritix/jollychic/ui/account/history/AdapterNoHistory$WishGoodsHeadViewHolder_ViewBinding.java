/*
 * Binds the two header text views of WishGoodsHeadViewHolder by looking up the view ids in the
 * given root view, and releases them again in unbind.
 */
package com.selritix.jollychic.ui.account.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterNoHistory$WishGoodsHeadViewHolder_ViewBinding implements Unbinder {
    private AdapterNoHistory.WishGoodsHeadViewHolder target;

    @UiThread
    public AdapterNoHistory$WishGoodsHeadViewHolder_ViewBinding(AdapterNoHistory.WishGoodsHeadViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is absent from the layout or its view is not a
        // TextView; the quoted field name appears in that failure message.
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvEmptyContent'", TextView.class);
        target.tvGoShoppingOrGoLogin = Utils.findRequiredViewAsType(source, R.id.tvGoShopping, "field 'tvGoShoppingOrGoLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterNoHistory.WishGoodsHeadViewHolder target = this.target;
        // Nulling target makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyContent = null;
        target.tvGoShoppingOrGoLogin = null;
    }
}
