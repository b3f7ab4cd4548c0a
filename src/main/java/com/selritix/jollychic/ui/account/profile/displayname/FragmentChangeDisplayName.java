/*
 * Hosts the nickname editing screen. The alias passed in the arguments bundle fills the input, and
 * a text watcher shows or hides the clear icon and wipes errors as the user types. The save button
 * hands the trimmed text to DisplayNamePresenter, which answers through showErrorResId,
 * showErrorMessage or onNameChangeSuccess; the last one leaves the screen. initVariable must run
 * before bindData, which reads userInfo, and the watcher added in bindData is removed in
 * onDestroyView.
 */
package com.selritix.jollychic.ui.account.profile.displayname;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;

/**
 * function: 更改用户昵称
 */
public class FragmentChangeDisplayName extends BaseFragment implements DisplayNameContract.DisplayNameView {

    @BindView(R.id.et_display_name)
    EditText etDisplayName;
    @BindView(R.id.til_change_display_name)
    TextInputLayout tilDisplayName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_save)
    Button tvSave;

    private static final String logTag = "Storefront:" + FragmentChangeDisplayName.class.getSimpleName();

    /**
     * Set only in initVariable; bindData calls getAlias on it, so the arguments must carry the
     * model.
     */
    private UserAccountInfoModel userInfo;

    private TextWatcher displayNameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stops the callback once the fragment is no longer valid, because the rest of the
            // body touches bound views.
            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentChangeDisplayName.this)) {
                return;
            }
            // Emptying the field, by typing or with the clear icon, hides and disables the icon
            // and drops any shown error.
            if (TextUtils.isEmpty(s)) {
                resetClearState();
            } else {
                // Any non-empty edit removes the previous error, so old validation text does not
                // stay after the user changes the name.
                tilDisplayName.setErrorEnabled(false);
                ivClear.setVisibility(View.VISIBLE);//显示图标
                ivClear.setEnabled(true);
                etDisplayName.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return asViewContract();
    }

    /**
     * Stores the user model under the same key that initVariable reads back; the two strings must
     * stay equal.
     */
    public static FragmentChangeDisplayName newInstance(UserAccountInfoModel userInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_profile_user_info_model", userInfo);
        FragmentChangeDisplayName fragment = new FragmentChangeDisplayName();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.text_myinfo_change_display_name, null);
    }

    @Override
    public short getPageCode() {
        return 67;
    }

    @Override
    public String getTagGAScreenName() {
        return "Change_Display_Name";
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        userInfo = (UserAccountInfoModel) bundle.get("key_profile_user_info_model");
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // The icon starts hidden and disabled; the watcher reveals it once there is text,
        // including the alias prefilled in bindData.
        ivClear.setVisibility(View.GONE);
        ivClear.setEnabled(false);
        //适配RTL
        BusinessLanguage.changeGravity4RTL(etDisplayName);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        //设置点击事件
        setViewsOnClickListener(etDisplayName, ivClear, tvSave);
    }

    public DisplayNameContract.DisplayNameView asViewContract() {
        return this;
    }

    @Override
    public Presenter<DisplayNameContract.PresenterContract, DisplayNameContract.DisplayNameView> createPresenter() {
        return new DisplayNamePresenter(this);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        //添加数据变化监听
        etDisplayName.addTextChangedListener(displayNameWatcher);
        // The watcher is added before setText, so a prefilled alias already shows the clear icon.
        // A null alias shows the empty-name error instead.
        if (userInfo.getAlias() == null) {
            showErrorResId(R.string.display_name_empty);
        } else {
            etDisplayName.setText(String.valueOf(userInfo.getAlias()));
        }
        tilDisplayName.setHint(getResources().getString(R.string.my_inform_display_name));
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_change_display_name;
    }

    @Override
    public void onViewClick(View v) {
        // rlTitleLeft is the toolbar's left button, wired to this fragment in showTitleBarView.
        switch (v.getId()) {
            //标题栏左边图标返回
            case R.id.rlTitleLeft:
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
                break;

            //清除输入内容
            case R.id.iv_clear:
                // Setting null empties the field, which fires the watcher and resets the icon and
                // error state.
                etDisplayName.setText(null);
                break;

            case R.id.tv_save:
                //隐藏键盘
                KeyboardUtils.hideKeyboard(getActivity());
                // Trimming means surrounding spaces neither count toward the 3–30 length nor fail
                // the pattern. For example, "  abc " is checked as "abc".
                String displayName = etDisplayName.getText().toString().trim();
                //开始基本检查
                ((DisplayNameContract.PresenterContract)getPre().getSub()).checkDisplayName(displayName);
                break;

            default:
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void showErrorResId(int error) {
        // Errors are enabled again first, because the watcher and resetClearState turn them off on
        // every edit.
        tilDisplayName.setErrorEnabled(true);
        tilDisplayName.setError(getResources().getText(error));
    }

    @Override
    public void onNameChangeSuccess() {
        // Goes back only when mainActivity is set; otherwise the screen stays open.
        if (mainActivity != null) {
            mainActivity.handleBack();
        }
    }

    @Override
    public void showErrorMessage(String error) {
        // Shows the server's repeatText as it is, with no resource lookup.
        tilDisplayName.setError(error);
    }

    /**
     * 重置清除功能
     */
    private void resetClearState() {
        ivClear.setVisibility(View.GONE);//隐藏图标
        ivClear.setEnabled(false);
        tilDisplayName.setErrorEnabled(false);
    }

    @Override
    public void onDestroyView() {
        // The watcher is detached before the view is torn down, so it cannot fire on views being
        // destroyed.
        etDisplayName.removeTextChangedListener(displayNameWatcher);
        super.onDestroyView();
    }

}
