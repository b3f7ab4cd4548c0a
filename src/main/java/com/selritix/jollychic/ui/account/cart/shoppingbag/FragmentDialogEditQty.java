/*
 * Dialog in which the user types a goods quantity. newInstance stores the title and button labels
 * in the arguments, and initViews shows or hides the title and buttons from them, tints the input
 * cursor and wires the listeners. A text watcher keeps any typed number at 1 or more, and the
 * keyboard opens once the dialog is shown. Either button notifies its listener, if one is set, and
 * then dismisses the dialog. The caller reads the typed value with getQty and can call
 * showEmptyTip itself.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.lang.reflect.Field;

public class FragmentDialogEditQty extends SimpleDialogFragment {
    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.et_qty)
    CustomEditInputBox etQty;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.rl_dialog_btn_container)
    RelativeLayout rlDialogBtnContainer;

    /**
     * Callbacks set by the host; when one is null, a click on that button only dismisses the
     * dialog.
     */
    private SimpleDialogFragment.OnButtonClickListener positiveListener;
    private SimpleDialogFragment.OnButtonClickListener negativeListener;

    /**
     * A null or empty label here makes bindDialogTexts hide the matching view instead of showing
     * blank text.
     */
    public static FragmentDialogEditQty newInstance(String title, String positive, String negative) {
        FragmentDialogEditQty fragmentDialog = new FragmentDialogEditQty();
        Bundle args = new Bundle();

        args.putString("key_dialog_title", title);
        args.putString("key_dialog_positive_btn", positive);
        args.putString("key_dialog_negative_btn", negative);

        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the untitled window style, since the layout has its own title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.popup_dialog_theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_edit_qty;
    }

    @Override
    public void initViews() {
        bindDialogTexts();
        etQty.setLimitEditView(3);
        bindListeners();
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * Returns the raw text, which may be empty; the watcher only ensures that a non-empty value is
     * at least 1.
     */
    public String getQty(){
        return etQty.getText();
    }

    public void showEmptyTip() {
        CustomToast.showToast(getString(R.string.refund_qty_empty_tip));
    }

    private void bindDialogTexts() {
        // Expects the arguments written by newInstance; without them getArguments returns null and
        // the reads below fail.
        Bundle bundle = getArguments();

        String title = bundle.getString("key_dialog_title");
        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        String positive = bundle.getString("key_dialog_positive_btn");
        if (TextUtils.isEmpty(positive)) {
            ViewUtils.hide(tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(positive);
        }

        String negative = bundle.getString("key_dialog_negative_btn");
        if (TextUtils.isEmpty(negative)) {
            ViewUtils.hide(tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(negative);
        }

        //修改edittext的事件光标颜色
        try {
            // Sets TextView's private cursor-drawable field by reflection. If the field is absent
            // or access is refused, the exception is swallowed and the default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etQty.getEditText(), R.drawable.div_cursor_style);
        } catch (Exception ignored) {}
    }

    private void bindListeners() {
        // The keyboard is requested from the show listener, once the dialog window is displayed,
        // so the edit text can take focus.
        getDialog().setOnShowListener(showListener);
        etQty.setTextWatcherForInputBox(qtyTextWatcher);

        tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    // The listener runs before dismissal, so it can still read getQty from the
                    // open dialog.
                    positiveListener.onClick(FragmentDialogEditQty.this, Dialog.BUTTON_POSITIVE);
                }
                dismissSafely();
            }
        });

        tvNegativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(FragmentDialogEditQty.this, Dialog.BUTTON_NEGATIVE);
                }
                dismissSafely();
            }
        });
    }

    CustomEditInputBox.TextWatcherForInputBox qtyTextWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the box's whole current text rather than s. Example: typing 0 parses to 0,
            // which is below 1, so the text is replaced with 1.
            String qty = etQty.getText();
            if (!TextUtils.isEmpty(qty)) {
                if (Integer.valueOf(qty) < 1) {
                    etQty.setText(String.valueOf(1));
                }
                // Moves the cursor to the end, including after the replacement above, so further
                // typing appends.
                etQty.getEditText().setSelection(etQty.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            KeyboardUtils.showKeyboard(getActivity(), etQty.getEditText());
        }
    };
}
