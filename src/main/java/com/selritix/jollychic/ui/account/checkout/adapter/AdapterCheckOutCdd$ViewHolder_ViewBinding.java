/*
 * Binds the selection icon and the time text of an AdapterCheckOutCdd row and releases them again.
 * Both lookups fail at construction if a view id is missing or of the wrong type. unbind nulls the
 * target and both fields, and calling it twice throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckOutCdd$ViewHolder_ViewBinding implements Unbinder {

    private AdapterCheckOutCdd.ViewHolder target;

    @UiThread
    public AdapterCheckOutCdd$ViewHolder_ViewBinding(AdapterCheckOutCdd.ViewHolder target, View source) {
        this.target = target;

        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_cdd_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCheckOutCdd.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivSelect = null;
        target.tvTime = null;
    }
}
