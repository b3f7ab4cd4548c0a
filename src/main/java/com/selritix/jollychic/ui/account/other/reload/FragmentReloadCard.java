/*
 * A screen for redeeming a reload card code. The apply button is enabled only while the input box
 * is non-empty and the presenter has not marked the card locked. The apply button and the
 * keyboard's Done action both check the trimmed length, show a loading indicator and pass the code
 * to the presenter's submitCode. The presenter answers through the View2 callbacks: it dismisses
 * loading, shows an inline error, re-evaluates the button, or pops back with a result bundle.
 */
package com.selritix.jollychic.ui.account.other.reload;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentReloadCard extends BaseFragment implements ReloadCardContract.View2 {

    private static final String TAG = "Jollychic:" + FragmentReloadCard.class.getSimpleName();

    @BindView(R.id.btn_reload_card_apply)
    Button btnApply;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.cet_reload_card)
    CustomEditInputBox eitReloadCard;

    /**
     * The presenter casts this value to ReloadCardContract.View2, so it must keep returning this
     * fragment.
     */
    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    public static FragmentReloadCard newInstance() {
        return new FragmentReloadCard();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_reload_card;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.redeem_reload_card, null);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The box is still empty here, so TextUtils.isEmpty is true and the button starts
        // disabled. This call also reads isCardLocked, so the presenter must already exist.
        updateApplyButton();
        // The 15 passed here is the same minimum that isCardCodeValid enforces on the trimmed
        // text.
        eitReloadCard.setLimitEditView(15);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Clicks on these three views, and on the title bar's left button registered in
        // showTitleBarView, all arrive in onViewClick.
        setViewsOnClickListener(eitReloadCard, ivClear, btnApply);
        eitReloadCard.setTextWatcherForInputBox(textWatcher);
        eitReloadCard.getEditText().setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft: {
                // The soft keyboard is hidden before leaving, just as in onKeyBack.
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
            }
            break;
            case R.id.ivClear: {
                eitReloadCard.setText("");

                // Hides the clear icon, re-evaluates the button and, unless the card is locked,
                // removes the inline error.
                onInputCleared();
            }
            break;
            case R.id.btn_reload_card_apply: {
                // The emptiness check short-circuits first, so an empty box is ignored without
                // showing the length error.
                if (!TextUtils.isEmpty(eitReloadCard.getText()) && isCardCodeValid()) {
                    // The loading indicator is hidden again through dismissLoading3, which the
                    // presenter calls on both success and error results.
                    showLoading(false);
                    ((ReloadCardContract.Presenter) getPre().getSub()).submitCode(eitReloadCard.getText());

                    //GA
                    sendCountlyEvent("myaccount_redeem_applytobalance_apply");
                }
            }
            break;
            default:
        }
    }

    public ReloadCardContract.View2 asView() {
        return this;
    }

    @Override
    public Presenter<ReloadCardContract.Presenter, ReloadCardContract.View2> createPresenter() {
        return new ReloadCardPresenter(this);
    }

    /**
     * 验证充值码
     */
    private boolean isCardCodeValid() {
        // Surrounding spaces are ignored. For example, 14 characters plus one trailing space trims
        // to 14, which is below 15, so the error is shown and false is returned.
        if (eitReloadCard.getText().trim().length() < 15) {
            showCodeError(getResources().getString(R.string.reload_card_enter_code_length_error));
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        // The input box's text watcher is detached before the view is torn down.
        eitReloadCard.removeTextChangedListener();

        super.onDestroyView();
    }

    @Override
    public short getPageCode() {
        // This page code is also the request code that popBackWithResult passes to
        // popBackForResult.
        return 68;
    }

    @Override
    public String getTagGAScreenName() {
        return "ReloadCard";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onKeyBack() {
        KeyboardUtils.hideKeyboard(getActivity());
        processBack();
    }

    @Override
    public void popBackWithResult() {
        KeyboardUtils.hideKeyboard(getActivity());

        Bundle bundle = getBackBundle();
        // A "result" of 1 tells the previous page that the code was redeemed; the presenter calls
        // this only on status 0.
        bundle.putInt("result", 1);
        popBackForResult(getPageCode(), bundle);
    }

    @Override
    public Bundle getBackBundle() {
        return new Bundle();
    }

    @Override
    public void showCodeError(String error) {
        eitReloadCard.setError(error);
        eitReloadCard.setErrorEnabled(true);
    }

    @Override
    public void updateApplyButton() {
        // Once the presenter sets its lock flag, this stays false whatever the text is, because
        // the flag is never cleared.
        if (!((ReloadCardContract.Presenter) getPre().getSub()).isCardLocked()
                && !TextUtils.isEmpty(eitReloadCard.getText())) {
            btnApply.setEnabled(true);
        } else {
            btnApply.setEnabled(false);
        }
    }

    @Override
    public void dismissLoading3() {
        hideLoading();
    }

    CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text shows the clear icon and may re-enable the button. Text that
            // becomes empty takes the same path as the clear icon.
            if (s.length() > 0) {
                updateApplyButton();
                ViewUtils.show(ivClear);
            } else {
                onInputCleared();
            }
        }
    };

    private void onInputCleared() {
        ViewUtils.setVisibility(View.INVISIBLE, ivClear);
        updateApplyButton();
        // While the card is locked, the error stays visible so the lock message is not lost when
        // the box is emptied.
        if (!((ReloadCardContract.Presenter) getPre().getSub()).isCardLocked()) {
            eitReloadCard.setErrorEnabled(false);
        }
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Only the Done action is handled, and only while isActive() is true; any other action
            // returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE && isActive()) {
                if (TextUtils.isEmpty(eitReloadCard.getText()) || !isCardCodeValid()) {
                    // Returning true consumes Done even when the input is empty or too short, so
                    // nothing is submitted.
                    return true;
                }

                // This mirrors the apply button's path but sends no analytics event.
                showLoading(false);
                ((ReloadCardContract.Presenter) getPre().getSub()).submitCode(eitReloadCard.getText());
                return true;
            }

            return false;
        }
    };

}
