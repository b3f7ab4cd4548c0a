/*
 * Wallet screen that shows a balance and opens the payment wallet SDK, while WalletPresenter does
 * the network work. initView shows loading and displays a zero balance in the current price format
 * as a placeholder. It also switches the window to adjust-pan after saving the previous soft input
 * mode, which onDestroy restores. bindData asks the presenter for the balance, which returns
 * through showBalance. Tapping payment setting calls prepareWallet, whose result returns through
 * startWalletSdk to launch the SDK. A fragment result with code 68 and an int "result" of 1 in its
 * bundle reloads the balance.
 */
package com.selritix.jollychic.ui.account.profile.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.velsavik.pay.wallet.sdk.WalletSDK;
import com.velsavik.pay.wallet.sdk.a.InitParam;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel;
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel;

import java.util.Locale;

public class FragmentMyWallet extends BaseFragment implements WalletContract.View2 {

    private static final String TAG = "Jollychic:" + FragmentMyWallet.class.getSimpleName();

    @BindView(R.id.ctl_my_wallet_payment_setting)
    ConstraintLayout ctlPaymentSetting;

    @BindView(R.id.tv_my_wallet_balance)
    TextView tvBalance;

    @BindView(R.id.tv_my_wallet_balance_unit)
    TextView tvBalanceUnit;

    /**
     * Soft input mode the window had before this screen, restored in onDestroy; it stays 0 if the
     * window was null in initView.
     */
    private int savedSoftInputMode;

    @Override
    public BaseView.ViewMarker getSub() {
        return getSelfView();
    }

    public static FragmentMyWallet newInstance() {
        FragmentMyWallet fragment = new FragmentMyWallet();
        // An empty arguments bundle is set, so getArguments returns a bundle rather than null.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public Presenter<WalletContract.Presenter, WalletContract.View2> createPresenter() {
        return new WalletPresenter(this);
    }

    public WalletContract.View2 getSelfView() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The back arrow uses the main activity's listener, not this fragment's onViewClick.
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.my_wallet, null);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        showLoading();

        // Shows 0.0 formatted with the currency symbol until showBalance replaces it with the
        // loaded value.
        tvBalance.setText(PriceManager.getInstance().getPriceUpWithSymbol(0.0));
        // The unit text fills the string resource's placeholder with the current currency from
        // ExchangeRateManager.
        tvBalanceUnit.setText(getString(R.string.my_wallet_balance_unit, ExchangeRateManager.getInstance().getCurrentCurrency()));

        Window window = getActivity().getWindow();
        if (window != null) {
            // The current mode is saved before it is changed so that onDestroy can put it back.
            savedSoftInputMode = window.getAttributes().softInputMode;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{ctlPaymentSetting});
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((WalletContract.Presenter) getPre().getSub()).loadBalance();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    public String getTagGAScreenName() {
        return "My Wallet";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 135;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ctl_my_wallet_payment_setting:
                // Loading is shown before the request, and the presenter hides it when this task
                // succeeds or fails.
                showLoading(false);
                ((WalletContract.Presenter) getPre().getSub()).prepareWallet();
                break;
            default: break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventArr) {
        biEventArr.put(R.id.ctl_my_wallet_payment_setting, "mywallet_paymentsetting_button_click");
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultParamsModel) {
        Bundle bundle;
        switch (fragmentResultParamsModel.getResponseCode()) {
            case 68:

                // A null bundle or any "result" other than 1 leaves the shown balance unchanged.
                if ((bundle = fragmentResultParamsModel.getResult()) != null) {
                    if (bundle.getInt("result") == 1) {
                        showLoading();
                        ((WalletContract.Presenter) getPre().getSub()).loadBalance();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // If the fragment is no longer attached to an activity, the saved soft input mode is not
        // restored.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        }
    }

    @Override
    public void showBalance(ShowMyWalletModel showMyWalletModel) {
        // The loaded balance uses the same price formatting as the zero placeholder.
        tvBalance.setText(PriceManager.getInstance().getPriceUpWithSymbol(showMyWalletModel.getBalance()));
    }

    @Override
    public void startWalletSdk(PrepareWalletModel prepareWalletModel) {
        InitParam initParam = new InitParam();
        // The locale comes from the device default, while the language and signing fields come
        // from the server's prepare response.
        initParam.setLocale(Locale.getDefault());
        initParam.setBizContent(prepareWalletModel.getBizContent());
        initParam.setLanguage(prepareWalletModel.getLanguage());
        initParam.setSign(prepareWalletModel.getSign());
        initParam.setSignType(prepareWalletModel.getSignType());
        initParam.setPartnerId(prepareWalletModel.getPartnerId());

        // The SDK is built with the main activity rather than with this fragment.
        new WalletSDK(mainActivity).init(initParam);
    }
}
