/*
 * Connects FragmentReloadCard's three view fields to views found by id inside the given root view.
 * unbind then breaks that link and nulls the fields; it may run only once per binding.
 */
package com.selritix.jollychic.ui.account.other.reload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentReloadCard_ViewBinding implements Unbinder {
    private FragmentReloadCard target;

    @UiThread
    public FragmentReloadCard_ViewBinding(FragmentReloadCard target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails if an id is missing or the view has another
        // type, and the string names the field in that failure.
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_reload_card_apply, "field 'btnApply'", Button.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
        target.eitReloadCard = Utils.findRequiredViewAsType(source, R.id.cet_reload_card, "field 'eitReloadCard'", CustomEditInputBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentReloadCard target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call hits the exception above.
        this.target = null;

        target.btnApply = null;
        target.ivClear = null;
        target.eitReloadCard = null;
    }
}
