/*
 * Looks up the twelve views of an AccountOtherItem inside a source view and stores each one in the
 * matching field, which AccountOtherItem otherwise marks with BindView. That includes the
 * payment-card, new-cards and coupons labels, which setShowMember shows or hides. unbind clears
 * all twelve fields and can run only once.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AccountOtherItem_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; its null value is what makes a
     * repeated unbind throw.
     */
    private AccountOtherItem target;

    @UiThread
    public AccountOtherItem_ViewBinding(AccountOtherItem target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain all twelve ids with matching view
        // types, even views that never get a click listener; otherwise construction throws.
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_my_account_my_wallet, "field 'tvWallet'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_account_balance, "field 'tvBalance'", TextView.class);
        target.tvHelpCenter = Utils.findRequiredViewAsType(source, R.id.tv_my_account_help_center, "field 'tvHelpCenter'", TextView.class);
        target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_my_account_support, "field 'tvSupport'", TextView.class);
        target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_my_account_contact_us, "field 'tvContactUs'", TextView.class);
        target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_border_my_account_balance, "field 'rlBalance'", RelativeLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_account_integral, "field 'tvIntegral'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_my_account_invite_friends, "field 'tvInvite'", TextView.class);
        target.rlPaymentCards = Utils.findRequiredViewAsType(source, R.id.rl_my_account_payment_cards, "field 'rlPaymentCards'", RelativeLayout.class);
        target.tvPaymentCards = Utils.findRequiredViewAsType(source, R.id.tv_my_account_payment_cards, "field 'tvPaymentCards'", TextView.class);
        target.tvPaymentCardsNew = Utils.findRequiredViewAsType(source, R.id.tv_my_account_payment_cards_new, "field 'tvPaymentCardsNew'", TextView.class);
        target.tvGetCoupons = Utils.findRequiredViewAsType(source, R.id.tv_my_account_payment_get_coupons, "field 'tvGetCoupons'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountOtherItem target = this.target;
        // A second call fails loudly with an exception instead of clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's reference before the fields makes any later unbind call take the
        // throwing branch.
        this.target = null;

        // After this point every view field of the item is null, so item methods such as
        // setBalance or setShowMember would fail until the item is bound again.
        target.tvWallet = null;
        target.tvBalance = null;
        target.tvHelpCenter = null;
        target.tvSupport = null;
        target.tvContactUs = null;
        target.rlBalance = null;
        target.tvIntegral = null;
        target.tvInvite = null;
        target.rlPaymentCards = null;
        target.tvPaymentCards = null;
        target.tvPaymentCardsNew = null;
        target.tvGetCoupons = null;
    }
}
