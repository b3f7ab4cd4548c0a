/*
 * Wraps an inflated edit field, a clear icon and a line view in a frame layout. Each text change
 * runs an internal watcher that shows the clear icon only while the field holds text. Clicking the
 * icon empties the field, and through the same watcher this hides the icon again. When the field
 * loses focus the keyboard is hidden, and every focus change is then passed on to an optional
 * outer listener.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;

public class EditText4Coupon extends FrameLayout {

    private EditText editText;

    private ImageView ivClear;

    private View vLine;

    /**
     * Set through setEditOnFocusChangeListener. It is called after the keyboard handling, for both
     * gaining and losing focus.
     */
    private View.OnFocusChangeListener mOutterFocusChangeListener;

    public EditText4Coupon(@NonNull Context context) {
        this(context, null);
    }

    public EditText4Coupon(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditText4Coupon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The one- and two-argument constructors chain here, so every construction path inflates
        // the layout.
        init();
    }

    private void init() {
        // The layout is inflated with no parent, so the root's XML layout params are dropped, and
        // addView below supplies this frame's defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_edittext_coupon, null);

        editText = (EditText) view.findViewById(R.id.editText);

        ivClear = (ImageView) view.findViewById(R.id.iv_edit_clear);

        vLine = view.findViewById(R.id.line);

        // The listener fields are instance initialisers, which Java runs before the constructor
        // body, so they are already set when init attaches them.
        ViewUtils.setOnClickListener(mOnClickListener, ivClear);

        editText.setOnFocusChangeListener(mOnFocusChangeListener);

        editText.addTextChangedListener(mTextChangeListener);

        addView(view);
    }

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the clear icon is registered with this listener, so the default branch is
            // reached for no other view.
            switch (v.getId()) {
                case R.id.iv_edit_clear:
                    // Emptying the text fires afterTextChanged, which hides the icon.
                    editText.setText("");
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && editText != null) {
                KeyboardUtils.hideKeyboard(editText);
            }

            if (mOutterFocusChangeListener != null) {
                mOutterFocusChangeListener.onFocusChange(v, hasFocus);
            }
        }
    };

    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, whether it comes from typing, setText or clearText, so the
            // icon always follows the current text.
            changeClearImageViewState();
        }
    };

    @SuppressWarnings("unused")
    public void setEditOnFocusChangeListener(View.OnFocusChangeListener l) {
        this.mOutterFocusChangeListener = l;
    }

    @SuppressWarnings("unused")
    public void setEditTextWatcher(TextWatcher watcher) {
        // The watcher is added alongside the internal one rather than replacing it. Each call adds
        // another watcher.
        editText.addTextChangedListener(watcher);
    }

    @SuppressWarnings("unused")
    public EditText getEditText() {
        return editText;
    }

    @SuppressWarnings("unused")
    public CharSequence getText() {
        return editText.getText();
    }

    @SuppressWarnings("unused")
    public void showClearImageView(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden icon gives up its space in the layout.
        ViewUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, ivClear);
    }

    private void changeClearImageViewState() {
        if (editText != null) {
            // Both a null and a zero-length text count as empty, and either one hides the icon.
            boolean isShow = !TextUtils.isEmpty(editText.getText());
            showClearImageView(isShow);
        }
    }

    @SuppressWarnings("unused")
    public void clearText() {
        if (editText != null) {
            editText.setText("");
        }
    }
}
