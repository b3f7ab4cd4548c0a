/*
 * Drives the account part of a settings screen by filling in the balance, coin, refund-account and
 * payment-card rows from account and member models, and by turning row clicks into fragment
 * navigation through a SettingActionListener. The constructor binds the view fields, and initView
 * attaches tags and the navigator's click listener and shows placeholder state. setAccountInfo and
 * setMemberInfo later push data in and store the models that handleClick reads, so clicks act
 * fully only after those setters have run.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.content.Context;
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
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.book.FragmentAddressManage;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentMyInfo;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingActionListener;
import com.selritix.jollychic.ui.pay.onekey.bindcard.FragmentPaymentCardManage;

/**
 * <br> ClassName:   SettingUserInfoItem
 */
public class SettingUserInfoItem {

    private Context context;//上下文
    private SettingActionListener navigator;//事件传递器
    private View rootView;
    @BindView(R.id.tv_my_info)
    TextView tvMyInfo;
    @BindView(R.id.tv_shipping_address)
    TextView tvShippingAddress;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_extreme)
    TextView tvExtreme;
    @BindView(R.id.rl_settings_payment_cards)
    RelativeLayout rlPayment;
    @BindView(R.id.tv_settings_payment_cards_new)
    TextView tvPaymentCardsNew;
    @BindView(R.id.tv_settings_payment_get_coupons)
    TextView tvGetCoupons;
    @BindView(R.id.tv_settings_payment_cards)
    TextView tvPaymentCards;

    @BindView(R.id.rl_refund_account)
    RelativeLayout rlRefundAccount;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    /**
     * Last non-null model passed to setAccountInfo; it stays null until then, which disables the
     * refund-account click.
     */
    private UserAccountInfoModel accountInfo;
    /**
     * Whatever setMemberInfo last received, possibly null; it is read when a logged-in user taps
     * the payment-card row.
     */
    private ShowMemberModel memberInfo;

    public SettingUserInfoItem(Context context, View rootView, SettingActionListener navigator) {
        this.context = context;
        this.navigator = navigator;
        this.rootView = rootView;

        // Fills the @BindView fields from rootView, so no other method may touch the views before
        // the constructor returns.
        ButterKnife.bind(this, this.rootView);
    }

    public void initView(int clickTag) {

        ToolViewExt.setViewsTag(clickTag,
                tvMyInfo,
                tvShippingAddress,
                rlBalance,
                tvIntegral,
                tvExtreme,
                rlPayment,
                rlRefundAccount
        );
        ViewUtils.setOnClickListener(navigator.getClickListener(),
                new View[]{tvMyInfo, tvShippingAddress, rlBalance, tvIntegral, tvExtreme, rlPayment, rlRefundAccount}
        );

        // -1.0 stands for no balance yet, so the label shows without an amount; coins and the
        // member entry are hidden, and only setMemberInfo can show tvExtreme again.
        showBalance(-1.0);
        ViewUtils.hide(tvIntegral, tvExtreme);
    }

    /**
     * Balances at or above zero, e.g. 12.5, are formatted through PriceManager into the balance
     * string; a negative value such as -1.0 gives the bare label.
     */
    private void showBalance(double balance) {
        if (DecimalUtils.greaterOrEqual(balance, 0.0)) {
            tvBalance.setText(context.getString(R.string.text_profile_banlance, PriceManager.getInstance().getPriceStrForResString(balance)));
        } else {
            tvBalance.setText(context.getString(R.string.my_inform_balance));
        }
    }

    /**
     * A null model leaves every view unchanged. Unlike setAccountInfo, it does not store the
     * model, so handleClick keeps using the old one.
     */
    public void showAccountInfo(UserAccountInfoModel accountInfo) {
        if (accountInfo != null) {
            tvIntegral.setText(context.getString(R.string.my_account_login_chic_coin) + accountInfo.getChicCoins());

            if (accountInfo.getShowRefundAccount() == 1) {//是否显示退款账号(0否 1是)
                rlRefundAccount.setVisibility(View.VISIBLE);
                String refundAccount = accountInfo.getRefundAccount();
                // TextUtils.isEmpty covers both null and an empty string, so either case shows the
                // not-set text.
                tvRefundAccount.setText(TextUtils.isEmpty(refundAccount)? context.getString(R.string.not_set) : refundAccount);
            } else {
                rlRefundAccount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Other ids, including the balance, coin and member views given the listener in initView, hit
     * default and do nothing here.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_info:
                // accountInfo may still be null here if setAccountInfo has not run.
                navigator.showFragmentOrLogin(FragmentMyInfo.newInstance(accountInfo), 2033);
                break;
            case R.id.tv_shipping_address:
                navigator.showFragmentOrLogin(FragmentAddressManage.newInstance(true), 2034);
                break;
            case R.id.rl_refund_account:
                if (accountInfo != null) {
                    // An empty refund account sends 0; an existing one sends 1.
                    String url = BusinessWeb.getLoadUrl4AddRefundAccount(TextUtils.isEmpty(accountInfo.getRefundAccount())? 0 : 1);//是否编辑或添加(0添加 1编辑
                    WebViewBundle bundle = new WebViewBundle.Builder(url)
                            .setWebViewTitle(context.getString(R.string.refund_account))
                            .setPageCode((short) 133)
                            .build();
                    navigator.showFragment(FragmentWebViewNew.getInstance(bundle));
                }
                break;
            case R.id.rl_settings_payment_cards:
                onPaymentCardsClick();
                break;
            default:
                break;
        }
    }

    /**
     * A null argument is ignored and keeps the previous model; otherwise the balance is refreshed
     * before the other account rows.
     */
    public void setAccountInfo(UserAccountInfoModel accountInfo) {
        if (accountInfo != null) {
            this.accountInfo = accountInfo;
            refreshBalance();
            showAccountInfo(this.accountInfo);
        }
    }

    public void refreshBalance() {
        if (accountInfo != null) {
            showBalance(accountInfo.getBalance());
        }
    }

    /**
     * With a model, isShowMember decides tvExtreme and isShowPayment decides the payment row.
     */
    public void setMemberInfo(@Nullable ShowMemberModel memberModel) {
        this.memberInfo = memberModel;
        if (memberModel == null) {
            tvExtreme.setVisibility(View.GONE);
            rlPayment.setVisibility(View.GONE);
        } else {
            tvExtreme.setVisibility(memberModel.isShowMember() ? View.VISIBLE : View.GONE);
            rlPayment.setVisibility(memberModel.isShowPayment() ? View.VISIBLE : View.GONE);
            if (memberModel.isShowPayment()) {

                // Logged out, the tips always show; logged in, they show only when an edition URL
                // exists. When isShowPayment is false, the tips keep their old visibility.
                boolean isVisible = UserSecurityManager.getInstance().isLogin()
                        ? !TextUtils.isEmpty(memberModel.getEditionUrl())
                        : true;

                showPaymentTips(isVisible);
            }
        }
    }

    private void showPaymentTips(boolean visible) {
        tvGetCoupons.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvPaymentCardsNew.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Logged-in users go through openPaymentCards with the stored member model; otherwise the
     * card-manage fragment is requested through showFragmentOrLogin.
     */
    private void onPaymentCardsClick() {
        if (UserSecurityManager.getInstance().isLogin()) {
            openPaymentCards(memberInfo);
        } else {
            navigator.showFragmentOrLogin(FragmentPaymentCardManage.newInstance(), 2037);
        }
    }

    /**
     * Does nothing if memberModel is null or payment is not shown. An empty edition URL falls back
     * to the card-manage fragment; otherwise that URL opens in a web view.
     */
    public void openPaymentCards(ShowMemberModel memberModel) {
        if (memberModel != null && memberModel.isShowPayment()) {
            if (TextUtils.isEmpty(memberModel.getEditionUrl())) {
                navigator.showFragmentOrLogin(FragmentPaymentCardManage.newInstance(), 2037);
            } else {
                WebViewBundle bundle = new WebViewBundle.Builder(memberModel.getEditionUrl())
                        .setWebViewTitle(context.getString(R.string.add_a_bank_card))
                        .build();
                navigator.showFragment(FragmentWebViewNew.getInstance(bundle));
            }
        }
    }

}
