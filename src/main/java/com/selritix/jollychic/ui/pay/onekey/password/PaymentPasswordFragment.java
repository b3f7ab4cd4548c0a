/*
 * Hosts one step of the payment-password flow; the step is chosen by the mode in its
 * PwdViewParams. A BasePwdViewController built from those params draws the input and calls back
 * with each entered password. Entered passwords go to PasswordPresenterImpl, whose replies arrive
 * through the PasswordView callbacks. Those callbacks either push another instance of this
 * fragment for the next step or pop the whole flow with a result bundle. Each step is opened for
 * result, so onFragmentResult passes a successful password on, while any other outcome re-shows
 * the keyboard.
 */
package com.selritix.jollychic.ui.pay.onekey.password;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.Stack;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentChangeMobile;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.FragmentVerifyCode;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;
import com.selritix.jollychic.ui.pay.onekey.password.model.SetPasswordModel;
import com.selritix.jollychic.ui.pay.onekey.password.status.BasePwdViewController;
import com.selritix.jollychic.ui.pay.onekey.sms.FragmentSmsVerification;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment password
 */
public class PaymentPasswordFragment extends BaseFragment implements PasswordContract.PasswordView, BasePwdViewController.PwdActionCallback {

    /**
     * Also the page name added to the back-stack list that returnWithResult pops.
     */
    private static final String TAG = "ShopApp:" + PaymentPasswordFragment.class.getSimpleName();

    /**
     * Step parameters read from the arguments. The mode decides this step's behaviour, and
     * getPassword holds the password from the previous step.
     */
    private PwdViewParams params;

    /**
     * Created lazily in getTagGAScreenName and cleared in onDestroy; initView and the callbacks
     * assume it already exists.
     */
    private BasePwdViewController viewController;

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewContract();
    }

    public static PaymentPasswordFragment newInstance(PwdViewParams params) {
        PaymentPasswordFragment fragment = new PaymentPasswordFragment();

        Bundle bundle = new Bundle();
        // Read back under the same key in getTagGAScreenName.
        bundle.putParcelable("key_payment_pwd_view_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Presenter<PasswordContract.PasswordPresenter, PasswordContract.PasswordView> createPresenter() {
        return new PasswordPresenterImpl(this);
    }

    public PasswordContract.PasswordView getViewContract() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, "", null);
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
    }

    @Override
    public void initVariable(@NonNull Bundle savedState) {}

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initView(@NonNull Bundle savedState) {
        // viewController is created only in getTagGAScreenName, so this depends on that method
        // having run first.
        viewController.initViews(mFragmentView, this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_payment_password;
    }

    @Override
    public String getTagGAScreenName() {
        // Builds the params and the controller on the first call. With no arguments, the params
        // default to mode 0.
        if (viewController == null) {
            if (getArguments() != null) {
                params = getArguments().getParcelable("key_payment_pwd_view_params");

            } else {
                params = new PwdViewParams.Builder(0).build();
            }

            viewController = BasePwdViewController.createController(getContext(), params, this);
        }

        return viewController.getTitle();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 102;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                handleBack();
                break;
            case R.id.tv_payment_password_forgot:
                forgotPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNames) {
        eventNames.put(R.id.tv_payment_password_forgot, "forgot_payment_password_click");
    }

    @Override
    public void onKeyBack() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.hideKeyboard(getActivity());
        viewController = null;

        super.onDestroy();
    }

    @Override
    public void showProcessLoading() {
        showLoading();
    }

    @Override
    public void hideProcessLoading() {
        hideLoading();
    }

    @Override
    public void onPasswordEntered(String password) {
        // Opens a mode-3 step carrying the entered password, the validation code and this step's
        // mode as its previous mode. The next step's presenter turns that previous mode into a
        // request type.
        PwdViewParams.Builder builder = new PwdViewParams.Builder(3)
                .setValidCode(params.getValidCode())
                .setPassword(password)
                .setPreMode(viewController.getMode());

        // From a mode-6 step, the password that step received is passed on as the old password.
        if (6 == params.getMode()) {
            builder.setOldPassword(params.getPassword());
        }

        addBackFragmentForResult(this, newInstance(builder.build()));
    }

    @Override
    public void onNewPasswordEntered(String password) {
        // Mode 5 chains into a mode-6 step holding the new password; any other mode ends the flow
        // with it.
        if (params.getMode() == 5) {
            PwdViewParams params = new PwdViewParams.Builder(6)
                    .setPassword(password)
                    .build();

            addBackFragmentForResult(this, PaymentPasswordFragment.newInstance(params));

        } else {
            returnWithResult(password);
        }
    }

    @Override
    public void showPasswordIncorrectDialog(String msg) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        // The dialog is not cancelable, so the user must pick a button. Try again only logs an
        // event and leaves the already cleared input, while the second button starts the
        // forgot-password flow.
        dialogBuilder.setCancelable(false);
        dialogBuilder.showVerticalDialogWithFlag(R.string.payment_quick_pay_incorrect_payment_password, msg, R.string.try_again,
                R.string.forgot_payment_password, true, (dialog, which) -> sendCountlyEvent("enterpaymentpassword_passwordincorrect_tryagain_click"),
                (dialog, which) -> {
            forgotPassword();
            sendCountlyEvent("enterpaymentpassword_passwordincorrect_forgotpaymentpassword_click");
        });

        sendCountlyEvent("enterpaymentpassword_passwordincorrect_popup_result");
    }

    @Override
    public void showCardLockedDialog(String msg) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setCancelable(false);
        // Same layout and handling as the incorrect-password dialog, with a card-locked title and
        // a retrieve-password button instead.
        dialogBuilder.showVerticalDialogWithFlag(R.string.payment_password_verificaton_failed, msg, R.string.try_again,
                R.string.payment_quick_pay_retrieve_payment_password, true, (dialog, which) -> sendCountlyEvent("enterpaymentpassword_cardlocked_tryagain_click"),
                (dialog, which) -> {
            forgotPassword();
            sendCountlyEvent("enterpaymentpassword_cardlocked_retrievepaymentpassword_click");
        });

        sendCountlyEvent("enterpaymentpassword_cardlocked_popup_result");
    }

    @Override
    public int getPreMode() {
        // Previous mode passed in by the step that opened this one; the presenter maps it to a
        // request type.
        return params.getPreMode();
    }

    @Override
    public void onPasswordSaved() {
        // Uses the password that the presenter stored when it sent the request.
        String password = ((PasswordContract.PasswordPresenter) getPre().getSub()).getPassword();
        returnWithResult(password);
    }

    @Override
    public void resetPasswordInput() {
        viewController.clear();
    }

    @Override
    public void onVerifyPasswordResult(boolean success) {
        sendCountlyEvent("payment_password_verify_result",
                new String[]{"res"}, new String[]{success ? "1" : "0"});
    }

    @Override
    public void onValidatePasswordResult(SetPasswordModel model, boolean success) {
        sendCountlyEvent("validatepaymentpassword_result",
                new String[]{"res", "lbl"}, new String[]{success ? "1" : "0", model.getErrorCode() + ""});
    }

    @Override
    public void onSetPasswordResult(boolean success) {
        sendCountlyEvent("setpaymentpassword_result",
                new String[]{"res"}, new String[]{success ? "1" : "0"});
    }

    @Override
    public void showNetworkError() {
        showErrorMsg(getString(R.string.net_error_tip));
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel params) {
        // The input is cleared whenever a child step returns. Only a 102 response whose bundle
        // reports success passes the password on; every other case re-shows the keyboard for
        // another try.
        viewController.clear();
        if (102 == params.getResponseCode()) {
            Bundle resultData = params.getResult();
            if (resultData == null) {
                viewController.showKeyboard();
                return;
            }

            if (resultData.getBoolean("key_set_password_result", false)) {
                returnWithResult(resultData.getString("key_password", null));

            } else {
                viewController.showKeyboard();
            }

        } else {
            viewController.showKeyboard();
        }
    }

    private void forgotPassword() {
        KeyboardUtils.hideKeyboard(getActivity());
        addBackFragmentForResult(this, FragmentSmsVerification.createWithMode(1));
    }

    private void handleBack() {
        // A mode-3 step pops only itself, going back to the previous entry step. Any other mode
        // cancels the flow with an empty result.
        if (viewController.getMode() == 3) {
            processBack();

        } else {
            returnWithResult(null);
        }
    }

    private void returnWithResult(@Nullable String password) {
        KeyboardUtils.hideKeyboard(getActivity());

        Bundle resultData = new Bundle();
        // The success flag is derived from the password, so returnWithResult(null) reports
        // failure.
        resultData.putBoolean("key_set_password_result", !TextUtils.isEmpty(password));
        resultData.putString("key_password", password);

        // Pops every page listed by getBackStackPageNames, not only this one.
        popBackJumpForResult((short) 2000, resultData, getBackStackPageNames());
    }

    /**
     * Collects the names of the pages to pop by walking the stack from index 0. Each page with
     * code 102 adds this TAG; 104 adds the SMS page and stops; 107 adds the verify-code and
     * change-mobile pages and stops; any other code stops. For example, codes 102, 102, 104, 50
     * yield TAG, TAG and the SMS tag.
     */
    private String[] getBackStackPageNames() {
        List<String> result = new ArrayList<>();
        Stack<BaseFragment> stack = mainActivity.getFragmentStack();

        if (!stack.isEmpty()) {
            for (int i = 0; i < stack.getCount(); i++) {
                short pageCode = stack.get(i).getPageCode();
                if (pageCode == 102) {
                    result.add(TAG);

                } else if (pageCode == 104) {
                    result.add(FragmentSmsVerification.TAG);
                    break;

                } else if (pageCode == 107) {
                    result.add(FragmentVerifyCode.TAG);
                    result.add(FragmentChangeMobile.logTag);
                    break;

                } else {
                    break;
                }
            }
        }

        return result.toArray(new String[result.size()]);
    }

    @Override
    public void setPassword2(String password2) {
        PasswordContract.PasswordPresenter presenter = (PasswordContract.PasswordPresenter) getPre().getSub();
        presenter.verifyPassword(password2);
    }

    @Override
    public void submitPassword(String password, String code, String password2) {
        int type;
        // Confirms the entry against the password from the previous step. A match shows loading
        // and submits; a mismatch clears the input and shows an error. The logged result is 1 or 0
        // to match.
        if (password.equals(params.getPassword())) {
            showLoading();
            PasswordContract.PasswordPresenter presenter = (PasswordContract.PasswordPresenter) getPre().getSub();
            presenter.submitPassword(password, code, password2);
            type = 1;

        } else {
            resetPasswordInput();
            showErrorMsg(getString(R.string.payment_password_not_match));
            type = 0;
        }

        sendCountlyEvent("confirmpaymentpassword_result",
                new String[]{"res"},  new String[]{type + ""});
    }

    @Override
    public void verifyPassword(String password, int max) {
        // The max value is sent as the check type of a password-check request.
        PasswordContract.PasswordPresenter presenter = (PasswordContract.PasswordPresenter) getPre().getSub();
        presenter.submitPassword(password, max);
    }
}
