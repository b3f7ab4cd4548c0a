/*
 * Shows a dialog that displays a verification code and asks the user to type it back.
 * onReadArguments takes the expected code from the SecurityParamsBundleModel in the arguments, and
 * onInitView shows it and limits the input to its length. The refresh icon shows the progress bar
 * and asks the presenter for a new code for the stored user name; showSecurityCode then replaces
 * both the shown and the expected code. Confirm compares the typed text with the expected code and
 * dismisses with result 25 on a match. On a mismatch it shows an error on the input box. Cancel
 * just dismisses.
 */
package com.selritix.jollychic.ui.account.login.check;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.login.model.SecurityCodeModel;
import com.selritix.jollychic.ui.account.login.model.SecurityParamsBundleModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * <p>Description:验证码确认的DialogFragment</p>
 */
public class FragmentDialogSecurityCheck extends BaseDialogFragment<BaseDialogParamsModel, SecurityCheckContract.Presenter, SecurityCheckContract.View2> implements SecurityCheckContract.View2 {

    private static final String TAG = "ShopApp:" + FragmentDialogSecurityCheck.class.getSimpleName();

    @BindView(R.id.iv_refresh_security)
    ImageView ivRefresh;
    @BindView(R.id.eib_security)
    CustomEditInputBox etSecurity;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_security_code)
    TextView tvSecurityCode;
    @BindView(R.id.progress_bar)
    View pbLoading;

    /**
     * Expected answer for the input box. It is set from the arguments and overwritten by each
     * refreshed code, so confirm always checks against the code currently on screen.
     */
    private String validCode;

    /**
     * The params model is put into the arguments bundle under getParamsKey() rather than kept in a
     * field, because fragment arguments survive the fragment being recreated.
     */
    public static FragmentDialogSecurityCheck newInstance(SecurityParamsBundleModel paramsModel) {
        FragmentDialogSecurityCheck fragmentDialog = new FragmentDialogSecurityCheck();
        Bundle bundle = new Bundle();
        bundle.putParcelable(fragmentDialog.getParamsKey(), paramsModel);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the dialog's look comes from popup_dialog_theme.
        setStyle(STYLE_NO_TITLE, R.style.popup_dialog_theme);
    }

    @Override
    public Presenter<SecurityCheckContract.Presenter, SecurityCheckContract.View2> createPresenter() {
        return new SecurityCheckPresenter(this);
    }

    @Override
    public SecurityCheckContract.View2 getSub() {
        // The presenter casts what getSub returns to View2 before calling showSecurityCode, so
        // this must stay the fragment itself.
        return applySkin();
    }

    public SecurityCheckContract.View2 applySkin() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_security_check;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        // With no params model, validCode stays null and no code is shown.
        if (this.getParamsModel() != null) {
            validCode = ((SecurityParamsBundleModel) this.getParamsModel()).getValidCode();
        }
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        tvSecurityCode.setText(validCode);
        // The maximum input length equals the length of the expected code, so for a code "a3K9" at
        // most 4 characters can be typed.
        InputFilter[] filters = {new InputFilter.LengthFilter(StringUtils2.length(validCode))};
        etSecurity.getEditText().setFilters(filters);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // A single listener serves all three views; each click is routed to onViewClick by view
        // id.
        ViewUtils.setOnClickListener(this, new View[]{ivRefresh, tvConfirm, tvCancel});
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh_security:
                if(getParamsModel() != null) {
                    // The progress bar is shown before the request is sent; the presenter hides it
                    // on both success and error.
                    showProcessLoading();
                    ((SecurityCheckContract.Presenter) getPresenter().getSub()).requestSecurityCode(((SecurityParamsBundleModel) getParamsModel()).getUserName());
                }
                break;
            case R.id.tv_confirm:
                checkSecurityCode();
                break;
            case R.id.tv_cancel:
                this.dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> biEventNames) {
        // Only confirm and cancel get analytics event names; the refresh icon has none here.
        biEventNames.put(R.id.tv_confirm, "login_security_confirm_click");
        biEventNames.put(R.id.tv_cancel, "login_security_cancel_click");
    }

    private void checkSecurityCode() {
        // The match ignores case, so typing "a3k9" passes for the shown "A3K9".
        if(validCode.equalsIgnoreCase(etSecurity.getText())) {
            // Dismisses with result code 25 and no extra data.
            this.dismissWithResult(25, null);
        }else {
            etSecurity.setError(getContext().getResources().getString(R.string.verify_code_error));
        }
    }

    @Override
    public void showSecurityCode(SecurityCodeModel model) {
        // Replacing validCode means a later confirm is checked against this new code, not the one
        // first passed in.
        validCode = model.getVerifyCode();
        tvSecurityCode.setText(model.getVerifyCode());
    }

    @Override
    public void showProcessLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProcessLoading() {
        pbLoading.setVisibility(View.GONE);
    }
}
