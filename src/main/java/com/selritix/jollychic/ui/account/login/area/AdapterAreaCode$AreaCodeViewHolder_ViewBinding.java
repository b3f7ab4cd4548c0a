/*
 * Looks up the five views of one area code row and assigns them to AreaCodeViewHolder's fields,
 * then sets them back to null on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's nested class name plus _ViewBinding, which is why the name contains a
 * dollar sign.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * 类：AreaCodeViewHolder 的 ViewBinding （视图绑定类）
 * <p>
 */
public class AdapterAreaCode$AreaCodeViewHolder_ViewBinding implements Unbinder {

    private AdapterAreaCode.AreaCodeViewHolder target;

    @UiThread
    public AdapterAreaCode$AreaCodeViewHolder_ViewBinding(AdapterAreaCode.AreaCodeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has a different
        // type.
        target.llFirstLetter = Utils.findRequiredViewAsType(source, R.id.ll_first_letter, "field 'llFirstLetter'", LinearLayout.class);
        target.tvFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_first_letter, "field 'tvFirstLetter'", TextView.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.rlAreaCode = Utils.findRequiredViewAsType(source, R.id.rl_area_code, "field 'rlAreaCode'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAreaCode.AreaCodeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the target first means a repeated unbind hits the exception above.
        this.target = null;

        target.llFirstLetter = null;
        target.tvFirstLetter = null;
        target.tvAreaCode = null;
        target.tvCountryName = null;
        target.rlAreaCode = null;
    }

}
