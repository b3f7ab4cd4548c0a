/*
 * Screen with three password boxes and a submit button that sends the typed passwords to
 * ChangePasswordPresenter. On submit, validateInput returns a message: if it is empty, the loading
 * indicator is shown and changePassword is called; otherwise the message appears in a snackbar.
 * The presenter later calls showChangeResult, which hides the keyboard, shows the server message,
 * and moves to the home container only when the server data is OK. The new and confirm boxes share
 * one watcher that passes both boxes to LoginUtils.removeSpacesFromBoxes after every edit, and the
 * presenter reads those two boxes back through getNewPassword and getConfirmPassword.
 */
package com.selritix.jollychic.ui.account.profile.password;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

/**
 * 修改密码
 */
public class FragmentChangePassword extends BaseFragment implements ChangePasswordContract.View2 {

    private static final String TAG = "Jollychic:" + FragmentChangePassword.class.getSimpleName();
    @BindView(R.id.eib_change_psw_original)
    CustomEditInputBox etOriginalPass;
    @BindView(R.id.eib_change_psw_new)
    CustomEditInputBox etNewPass;
    @BindView(R.id.eib_change_psw_confirm)
    CustomEditInputBox etConfirmPass;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * One watcher instance serves both boxes, and after an edit in either box it hands both boxes
     * to LoginUtils, so editing one box can also act on the other.
     */
    CustomEditInputBox.TextWatcherForInputBox passwordTextWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(Editable s) {
            LoginUtils.removeSpacesFromBoxes(etNewPass, etConfirmPass);
        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return getSelfView();
    }

    public static FragmentChangePassword newInstance() {
        return new FragmentChangePassword();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The back arrow calls this fragment's onViewClick, where rlTitleLeft hides the keyboard
        // before going back.
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.change_password, null);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        BusinessLanguage.changeGravity4RTL(etConfirmPass.getEditText(), etNewPass.getEditText(), etOriginalPass.getEditText());
        // Only the new and confirm boxes get the watcher; the original password box is left as
        // typed.
        etNewPass.setTextWatcherForInputBox(passwordTextWatcher);
        etConfirmPass.setTextWatcherForInputBox(passwordTextWatcher);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{btnSubmit});
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public Presenter<ChangePasswordContract.Presenter, ChangePasswordContract.View2> createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    public ChangePasswordContract.View2 getSelfView() {
        return this;
    }

    @Override
    public void onViewClick(View v) {
        // The base handling runs first, then the clicked view's id picks this screen's action;
        // other ids do nothing here.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btnSubmit:
                submitPassword();
                break;
            case R.id.rlTitleLeft:
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "ChangePassword";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 13;
    }

    @Override
    public void showChangeResult(DefaultRemoteModel changePswResultModel) {
        KeyboardUtils.hideKeyboard(getActivity());
        showMsg(changePswResultModel.getMessage());
        // On a failed change the fragment stays open with the server message shown, so the user
        // can try again.
        if(changePswResultModel.isServerDataOk()) {
            changeFragmentToHomeContainer();
        }
    }

    @Override
    public String getNewPassword() {
        return etNewPass.getText();
    }

    @Override
    public String getConfirmPassword() {
        return etConfirmPass.getText();
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventArr) {
        // Maps the submit button's id to its event name in the array passed in.
        biEventArr.put(R.id.btnSubmit, "myinfo_changepassword_submit_click");
    }

    //submit new password
    private void submitPassword() {
        // Validation reads the boxes once and the request reads them again, so the text sent is
        // whatever the boxes hold at the time of each call.
        String msg = ((ChangePasswordContract.Presenter) getPre().getSub()).validateInput(getActivity(), etOriginalPass.getText(), etNewPass.getText(), etConfirmPass.getText());
        if (TextUtils.isEmpty(msg)) {
            // The presenter hides this loading indicator on both success and error.
            showLoading();
            ((ChangePasswordContract.Presenter) getPre().getSub()).changePassword(etOriginalPass.getText(), etNewPass.getText());
        } else {
            CustomSnackBar.showSnack(mFragmentView, msg);
        }
    }
}
