/*
 * Lets the user enter a new email address and start its verification. The confirm button hands the
 * email box's text to a ChangeEmailPresenter created by this fragment. The fragment implements
 * MyInfoView, so that presenter can answer in one of two ways: by marking the box with an
 * invalid-email or already-exists error, or by opening FragmentVerifyCode. The toolbar's back area
 * hides the keyboard and leaves the page. FragmentChangeEmail_ViewBinding fills and clears the
 * view fields.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.FragmentVerifyCode;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * 描述：修改邮箱
 */
public class FragmentChangeEmail extends BaseFragment<MyInfoContract.MyInfoPresenter, MyInfoContract.MyInfoView> implements MyInfoContract.MyInfoView {

    protected static final String logTag = "Jollychic:" + FragmentChangeEmail.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTip;
    @BindView(R.id.cib_change_email)
    CustomEditInputBox cibEmailEdit;
    @BindView(R.id.btn_change_email_confirm)
    Button btnConfirm;

    @Override
    public MyInfoContract.MyInfoView getSub() {
        return asView();
    }

    /**
     * 创建实例
     */
    public static FragmentChangeEmail newInstance() {
        return new FragmentChangeEmail();
    }

    @Override
    public Presenter<MyInfoContract.MyInfoPresenter, MyInfoContract.MyInfoView> createPresenter() {
        // Builds a presenter bound to this fragment as its view. The click handler reaches it
        // again through getPre().getSub() and casts it to MyInfoPresenter.
        return new ChangeEmailPresenter(FragmentChangeEmail.this);
    }

    public MyInfoContract.MyInfoView asView() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, FragmentChangeEmail.this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.change_email, null);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvTitle.setText(getActivity().getResources().getString(R.string.change_email_lager_tip));
        tvTip.setText(getActivity().getResources().getString(R.string.change_email_tip));
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_change_email;
    }

    @Override
    public String getTagGAScreenName() {
        return "BindEmail";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 106;
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(FragmentChangeEmail.this, new View[]{btnConfirm});
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // No check is made here. The email box's text is passed as is to requestEmailCode,
            // even when it is empty.
            case R.id.btn_change_email_confirm:
                ((MyInfoContract.MyInfoPresenter) getPre().getSub())
                        .requestEmailCode(cibEmailEdit.getText());
                break;
            // rlTitleLeft is the toolbar's back area, routed here by setLeftClickListener in
            // showTitleBarView. The keyboard is hidden before processBack so it does not stay open
            // over the previous page.
            case R.id.rlTitleLeft:
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventNames) {
        // Analytics names are keyed by the same view ids that onViewClick switches on.
        eventNames.put(R.id.btn_change_email_confirm, "bindemail_confirm_click");
        eventNames.put(R.id.rlTitleLeft, "bindemail_back_click");
    }

    @Override
    public void showEmailError() {
        cibEmailEdit.setError(getContext().getResources().getString(R.string.text_error_email));
    }

    @Override
    public void openVerifyCode(@NonNull VerifyCodeParamsModel paramsModel) {
        // Hides the keyboard, then pushes the verify screen with the given parameters and names
        // this fragment as the one to receive its result.
        KeyboardUtils.hideKeyboard(getActivity());

        addBackFragmentForResult(FragmentChangeEmail.this, FragmentVerifyCode.newInstance(paramsModel));
    }

    @Override
    public void showEmailExists() {
        // cibEmailEdit is null once FragmentChangeEmail_ViewBinding.unbind has run. A reply that
        // arrives after that is dropped instead of throwing.
        if (cibEmailEdit != null) {
            cibEmailEdit.setError(getResources().getString(R.string.email_error_is_exist));
        }
    }
}
