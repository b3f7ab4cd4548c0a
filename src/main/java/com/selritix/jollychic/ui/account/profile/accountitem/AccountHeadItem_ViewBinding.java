/*
 * ButterKnife binder that fills AccountHeadItem's nine bound header views from a source view, and
 * clears them again on unbind. The top-bar views that the header finds in its parent layout are
 * not handled here.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AccountHeadItem_ViewBinding implements Unbinder {
    private AccountHeadItem target;

    /**
     * Runs on the UI thread, and must be given a view tree that contains every id below.
     */
    @UiThread
    public AccountHeadItem_ViewBinding(AccountHeadItem target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is absent from source or
        // the view has another type, so a layout missing any header view fails at bind time rather
        // than at first use.
        target.rlHeaderTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_my_account_header_top, "field 'rlHeaderTopContainer'", RelativeLayout.class);
        target.tvLoginOrRegister = Utils.findRequiredViewAsType(source, R.id.tv_my_account_login_register, "field 'tvLoginOrRegister'", TextView.class);
        target.rlAccountLogin = Utils.findRequiredViewAsType(source, R.id.rl_account_login, "field 'rlAccountLogin'", RelativeLayout.class);
        target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_account_login_header_icon, "field 'sdvUserIcon'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_my_account_edit, "field 'ivEdit'", ImageView.class);
        target.tvWishList = Utils.findRequiredViewAsType(source, R.id.tv_my_account_wish_list, "field 'tvWishList'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_my_account_history, "field 'tvHistory'", TextView.class);
        target.llBonus = Utils.findRequiredViewAsType(source, R.id.ll_my_account_bonus, "field 'llBonus'", LinearLayout.class);
        target.tvBonusNum = Utils.findRequiredViewAsType(source, R.id.tv_my_account_bonus_num, "field 'tvBonusNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled first, so a repeated unbind hits
        // the exception instead of clearing fields twice.
        AccountHeadItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the header's view references; calls such as refreshView
        // would then fail on null.
        target.rlHeaderTopContainer = null;
        target.tvLoginOrRegister = null;
        target.rlAccountLogin = null;
        target.sdvUserIcon = null;
        target.ivEdit = null;
        target.tvWishList = null;
        target.tvHistory = null;
        target.llBonus = null;
        target.tvBonusNum = null;
    }
}
