/*
 * Shows a dialog with a title, a message and up to three buttons, all taken from the fragment
 * arguments written by newInstance. When initViews runs, setKeyListener applies the texts and
 * hides any title or button whose text is empty, and setButtonListeners then attaches click
 * handlers. Each button reports its Dialog constant (positive, negative or neutral) to its own
 * optional listener and then dismisses the dialog. allCaps is not in the arguments; it is a plain
 * field read during setKeyListener, so it must be set before initViews runs.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;

/**
 * <pre>
 *     desc   : 对话框，上提示信息，下3个按钮
 * </pre>
 */

public class FragmentDialogVerticalWithThreeBtn extends SimpleDialogFragment {
    
    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_dialog_message)
    TextView tvMessage;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.tv_dialog_neutral)
    TextView tvNeutralButton;
    /**
     * Each listener is optional and read at click time; a null listener means the click only
     * dismisses.
     */
    private OnButtonClickListener positiveListener;
    private OnButtonClickListener negativeListener;
    private OnButtonClickListener neutralListener;
    /**
     * Not saved in the arguments; the default false turns caps off on all three buttons.
     */
    private boolean allCaps;
    
    /**
     * An empty or null title or button text hides that view; a null message is shown as empty
     * text.
     */
    public static FragmentDialogVerticalWithThreeBtn newInstance(String title, String message,
                                                                 String positiveText, String negativeText, String neutralText) {
        FragmentDialogVerticalWithThreeBtn fragment = new FragmentDialogVerticalWithThreeBtn();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putString("key_dialog_message", message);
        bundle.putString("key_dialog_positive_btn", positiveText);
        bundle.putString("key_dialog_negative_btn", negativeText);
        bundle.putString("key_dialog_neutral_btn", neutralText);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_confirm_dialog;
    }
    
    @Override
    public void initViews() {
        setKeyListener();
        setButtonListeners();
    }
    
    /**
     * positive button
     */
    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }
    
    /**
     * negative button
     */
    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }
    
    
    /**
     * neutral button
     */
    public void setNeutralListener(OnButtonClickListener neutralListener) {
        this.neutralListener = neutralListener;
    }
    
    /**
     * Takes effect only if called before initViews runs; a later call changes the field but not
     * the buttons already set up.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }
    
    private void setKeyListener() {
        Bundle bundle = getArguments();
        //标题
        String title = bundle.getString("key_dialog_title");
        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }
        // Applied to all three buttons, including any hidden below.
        tvPositiveBtn.setAllCaps(allCaps);
        tvNeutralButton.setAllCaps(allCaps);
        tvNegativeBtn.setAllCaps(allCaps);
        //消息
        String message = bundle.getString("key_dialog_message", "");
        tvMessage.setText(message);
        //positive
        String buttonPositive = bundle.getString("key_dialog_positive_btn");
        // Unlike the two-button choice dialog, a missing button here goes through ViewUtils.hide
        // rather than being made INVISIBLE.
        if (TextUtils.isEmpty(buttonPositive)) {
            ViewUtils.hide(tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(buttonPositive);
        }
        //negative
        String buttonNegative = bundle.getString("key_dialog_negative_btn");
        if (TextUtils.isEmpty(buttonNegative)) {
            ViewUtils.hide(tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(buttonNegative);
        }
        //neutral
        String buttonNeutral = bundle.getString("key_dialog_neutral_btn");
        if (TextUtils.isEmpty(buttonNeutral)) {
            ViewUtils.hide(tvNeutralButton);
        } else {
            tvNeutralButton.setText(buttonNeutral);
        }
    }
    
    private void setButtonListeners() {
        //确定点击事件（ok）
        tvPositiveBtn.setOnClickListener((v) -> {
            if (positiveListener != null) {
                positiveListener.onClick(this, Dialog.BUTTON_POSITIVE);
            }
            dismissSafely();
        });
        //取消点击事件（cancel）
        tvNegativeBtn.setOnClickListener((v) -> {
            if (negativeListener != null) {
                negativeListener.onClick(this, Dialog.BUTTON_NEGATIVE);
            }
            dismissSafely();
        });
        //中立按钮点击事件（neutral）
        tvNeutralButton.setOnClickListener((v) -> {
            if (neutralListener != null) {
                neutralListener.onClick(this, Dialog.BUTTON_NEUTRAL);
            }
            dismissSafely();
        });
    }
    
}
