/*
 * Drives the wallet, balance, coins, invite, payment-card, help and contact rows of the account
 * page, with navigation and context supplied by an AccountItemNavigator. The host calls
 * setViewsTag first to tag the clickable views and attach the navigator's shared listener, then
 * routes clicks to onViewClick. The data setters update labels from account models. setShowMember
 * stores the model that the payment-card click later reads.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.other.reload.FragmentReloadCard;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.wallet.FragmentMyWallet;
import com.selritix.jollychic.ui.account.support.FragmentSupport;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.pay.onekey.bindcard.FragmentPaymentCardManage;

public class AccountOtherItem {
    @BindView(R.id.tv_my_account_my_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_my_account_balance)
    TextView tvBalance;

    @BindView(R.id.tv_my_account_help_center)
    TextView tvHelpCenter;
    @BindView(R.id.tv_my_account_support)
    TextView tvSupport;
    @BindView(R.id.tv_my_account_contact_us)
    TextView tvContactUs;

    @BindView(R.id.rl_border_my_account_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.tv_my_account_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_my_account_invite_friends)
    TextView tvInvite;
    @BindView(R.id.rl_my_account_payment_cards)
    RelativeLayout rlPaymentCards;
    @BindView(R.id.tv_my_account_payment_cards)
    TextView tvPaymentCards;
    @BindView(R.id.tv_my_account_payment_cards_new)
    TextView tvPaymentCardsNew;
    @BindView(R.id.tv_my_account_payment_get_coupons)
    TextView tvGetCoupons;

    /**
     * Supplies the context for strings and opens every fragment; it is set once in the
     * constructor.
     */
    private AccountItemNavigator navigator;
    /**
     * Kept from the last setShowMember call, so a payment-card click uses whatever model was set
     * most recently, possibly null.
     */
    private ShowMemberModel showMember;
    private UserAccountInfoModel userAccountInfo;

    public AccountOtherItem(View rootView, AccountItemNavigator navigator) {
        this.navigator = navigator;
        // Binding after storing navigator fills the annotated view fields from rootView; every
        // view method below needs this to have run.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Only the eight views listed here get the tag and the click listener, so the balance text,
     * the payment-card labels and the coupon label are not clickable on their own.
     */
    public void setViewsTag(int tag) {
        ToolViewExt.setViewsTag(tag,
                tvHelpCenter,
                tvSupport,
                tvInvite,
                rlBalance,
                tvIntegral,
                rlPaymentCards,
                tvContactUs,
                tvWallet);
        ViewUtils.setOnClickListener(navigator.getClickListener(),
                new View[]{tvHelpCenter, tvSupport, tvInvite, rlBalance, tvIntegral, rlPaymentCards, tvContactUs, tvWallet});
        // Passing -1 takes the negative branch of setBalance, so the balance shows its plain label
        // until real data arrives.
        setBalance(-1);
    }

    /**
     * Branches on the clicked view's id; any id not listed falls through and does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_border_my_account_balance:
                // Module 10 with action 2018 opens the reload card screen; the wallet case uses
                // 2020 and the payment-card screen uses 2037.
                navigator.startFragment(10,
                        2018, FragmentReloadCard.newInstance());//充值
                break;
             case R.id.rl_my_account_payment_cards:
                onPaymentCardsClick();
                break;
            case R.id.tv_my_account_invite_friends:
                //邀请好友
                navigator.openInvite();
                break;
            case R.id.tv_my_account_contact_us:
                //联系客服
                WebViewBundle wb2 = new WebViewBundle.Builder(UrlConstants.URL_CONTACT_US)
                        .setWebViewTitle(navigator.getContext().getString(R.string.contact_us)).build();
                navigator.addFragment(FragmentWebViewNew.getInstance(wb2));
                break;
            case R.id.tv_my_account_help_center:
                //帮助中心
                WebViewBundle wb = new WebViewBundle.Builder(
                        BusinessWeb.setLoadURL4HelpCenter(UrlConstants.URL_HELP_CENTER))
                        .setWebViewTitle(navigator.getContext().getString(R.string.help_center)).build();
                navigator.addFragment(FragmentWebViewNew.getInstance(wb));
                break;
            case R.id.tv_my_account_support:
                navigator.addFragment(FragmentSupport.newInstance());
                break;
            case R.id.tv_my_account_my_wallet:
                navigator.startFragment(10,
                        2020, FragmentMyWallet.newInstance());
                navigator.trackEvent("myaccount_mywallet_click");
                break;
            case R.id.tv_my_account_integral:
                //签到
                WebViewBundle wb1 = new WebViewBundle.Builder(UrlConstants.URL_CHECK_IN)
                        .setWebViewTitle(navigator.getContext().getString(R.string.check_in)).build();
                navigator.addFragment(FragmentWebViewNew.getInstance(wb1));
                break;
        }
    }

    private void setBalance(double balance) {
        // Zero counts as a real balance: 0.0 or 12.5 is formatted through PriceManager into
        // text_profile_banlance, while -1 shows the my_inform_balance label instead.
        if (DecimalUtils.greaterOrEqual(balance, 0.0)) {
            tvBalance.setText(navigator.getContext().getString(R.string.text_profile_banlance,
                    PriceManager.getInstance().getPriceStrForResString(balance)));
        } else {
            tvBalance.setText(navigator.getContext().getString(R.string.my_inform_balance));
        }
    }

    public void setUserAccountInfo(UserAccountInfoModel userAccountInfo) {
        // A null model is ignored, so the balance keeps its previous text.
        if (userAccountInfo != null) {
            this.userAccountInfo = userAccountInfo;
            setBalance(userAccountInfo.getBalance());
        }
    }

    public void setAccountInfo(MyAccountInfoModel accountInfoModel) {
        if (accountInfoModel != null) {
            // The coin count is appended straight after the localized label with no separator
            // added here; a null model leaves the old text.
            String summary = navigator.getContext().getString(R.string.my_account_login_chic_coin)
                    + accountInfoModel.getChicCoins();
            tvIntegral.setText(summary);
        }
    }

    /**
     * Restores both labels to their text-only form, undoing setBalance and setAccountInfo.
     */
    public void resetLabels() {
        tvBalance.setText(navigator.getContext().getString(R.string.my_inform_balance));
        tvIntegral.setText(navigator.getContext().getString(R.string.my_account_chic_coin));
    }

    public void setShowMember(@Nullable ShowMemberModel showMember) {
        this.showMember = showMember;
        // The row is hidden when there is no model or payment is turned off; otherwise the label
        // choice depends on login state and the edition URL.
        if (showMember == null || !showMember.isShowPayment()) {
            rlPaymentCards.setVisibility(View.GONE);
        } else {
            rlPaymentCards.setVisibility(View.VISIBLE);
            // Example: a logged-in user with an empty edition URL gives false, so the new-cards
            // label shows and the coupons label hides; a logged-out user, or a non-empty URL,
            // gives true and the reverse.
            setPaymentCardsVisible(!UserSecurityManager.getInstance().isLogin() || !TextUtils.isEmpty(showMember.getEditionUrl()));
        }
    }

    /**
     * Reads only its argument and does not store it, so it works independently of the model held
     * by setShowMember.
     */
    public void setContactUsVisible(ShowMemberModel showMember) {
        if (showMember == null || !showMember.isShowContactUs()) {
            tvContactUs.setVisibility(View.GONE);
        } else {
            tvContactUs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exactly one of the two labels is visible: the coupons label when true, the new-cards label
     * when false.
     */
    private void setPaymentCardsVisible(boolean oldCardManage) {
        tvGetCoupons.setVisibility(oldCardManage ? View.VISIBLE : View.GONE);
        tvPaymentCardsNew.setVisibility(oldCardManage ? View.GONE : View.VISIBLE);
    }

    private void onPaymentCardsClick() {
        // Logged-out users go straight to the card management screen, while logged-in users go
        // through openAddCard with the stored model.
        if (UserSecurityManager.getInstance().isLogin()) {
            openAddCard(showMember);
        } else {
            navigator.startFragment(10,
                    2037, FragmentPaymentCardManage.newInstance());
        }
    }

    public void openAddCard(ShowMemberModel showMember) {
        // Does nothing without a model or when payment is off, so a logged-in click with no model
        // set opens nothing.
        if (showMember == null || !showMember.isShowPayment()) {
            return;
        }
        // An empty edition URL falls back to the card management screen; otherwise the URL is
        // opened in a web view titled with add_a_bank_card.
        if (TextUtils.isEmpty(showMember.getEditionUrl())) {
            navigator.startFragment(10,
                    2037, FragmentPaymentCardManage.newInstance());
        } else {
            WebViewBundle webViewBundle = new WebViewBundle.Builder(this.showMember.getEditionUrl())
                    .setWebViewTitle(navigator.getContext().getString(R.string.add_a_bank_card)).build();
            navigator.addFragment(FragmentWebViewNew.getInstance(webViewBundle));
        }
    }
}
