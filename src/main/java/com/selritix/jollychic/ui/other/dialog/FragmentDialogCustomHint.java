/*
 * Builds a two-button hint dialog whose title, message and button labels travel in the fragment's
 * argument Bundle. newInstance stores the four strings. When the base class calls initViews,
 * setKeyListener copies them into the bound views and setListeners wires the buttons. Callers set
 * listeners through the two setters, and the listeners are read only at click time, so they can be
 * set before or after the view exists. Each button reports its DialogInterface button constant and
 * then dismisses the dialog.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;

public class FragmentDialogCustomHint extends SimpleDialogFragment {

    @BindView(R.id.tv_dialog_title)                //内容标题
    TextView                        tvTitle;

    @BindView(R.id.tv_dialog_message)              //消息内容
    TextView                        tvMessage;

    @BindView(R.id.tv_dialog_positive)             //正面按钮
    TextView                        tvPositiveBtn;

    @BindView(R.id.tv_dialog_negative)             //负面按钮
    TextView                        tvNegativeBtn;

    @BindView(R.id.rl_dialog_btn_container)        //RelativeLayout
    RelativeLayout                  rlBtnContainer;

    /**
     * Optional callback for the positive button; when it is null, a click only dismisses.
     */
    private OnButtonClickListener positiveListener;

    private OnButtonClickListener negativeListener;

    /**
     * Any of the four strings may be null or empty: the title and either button are then hidden,
     * while the message shows as blank text.
     */
    public static FragmentDialogCustomHint newInstance(String title, String message,
                                                       String positiveText, String negativeText) {
        FragmentDialogCustomHint fragment = new FragmentDialogCustomHint();

        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putString("key_dialog_message", message);
        bundle.putString("key_dialog_positive_btn", positiveText);
        bundle.putString("key_dialog_negative_btn", negativeText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_custom_hint;
    }

    @Override
    public void initViews() {
        // Arguments are applied before clicks are wired; both steps touch the bound TextViews
        // directly, so binding must already have run.
        setKeyListener();
        setListeners();
    }

    public void setPositiveListener(OnButtonClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeListener(OnButtonClickListener listener) {
        this.negativeListener = listener;
    }

    private void setKeyListener() {
        Bundle bundle = getArguments();

        String title = bundle.getString("key_dialog_title");
        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        // Unlike the title, the message view is never hidden; a missing key or a null value falls
        // back to the given default.
        String msg = bundle.getString("key_dialog_message", "");
        tvMessage.setText(msg);

        String posBtnText = bundle.getString("key_dialog_positive_btn");
        if (TextUtils.isEmpty(posBtnText)) {
            ViewUtils.hide(tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(posBtnText);
        }

        String nagBtnText = bundle.getString("key_dialog_negative_btn");
        if (TextUtils.isEmpty(nagBtnText)) {
            ViewUtils.hide(tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(nagBtnText);
        }
    }

    private void setListeners() {
        // The listener runs before dismissSafely, so it still sees the dialog open; the dialog
        // closes even when no listener is set.
        tvPositiveBtn.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(FragmentDialogCustomHint.this,
                        DialogInterface.BUTTON_POSITIVE);
            }
            dismissSafely();
        });

        tvNegativeBtn.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(FragmentDialogCustomHint.this,
                        DialogInterface.BUTTON_NEGATIVE);
            }
            dismissSafely();
        });
    }

}
