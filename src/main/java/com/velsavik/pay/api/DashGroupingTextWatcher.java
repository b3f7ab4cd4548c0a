/*
 * TextWatcher that attaches itself to the EditText in its constructor and rewrites the text after
 * every change. Digits are kept and everything else is dropped, a dash goes before the fifth,
 * ninth, thirteenth digit and so on, and the result is cut to maxLength. Replacing the text fires
 * the watcher again, and the formatting flag turns that nested call away.
 */
package com.velsavik.pay.api;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a card number in fours with '-' as it is typed ("41111111" shows as "4111-1111") and
 * keeps the text within maxLength characters, dashes included. The listener hears each
 * formatted text.
 */
public class DashGroupingTextWatcher implements TextWatcher {

    public interface FormatListener {
        void onFormatted(Editable s);
    }

    private final EditText editText;
    private final int maxLength;
    private FormatListener listener;
    /**
     * True only while afterTextChanged is replacing the text itself.
     */
    private boolean formatting;

    public DashGroupingTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);
    }

    public DashGroupingTextWatcher setListener(FormatListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        StringBuilder grouped = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) {
                continue;
            }
            if (digits > 0 && digits % 4 == 0) {
                grouped.append('-');
            }
            grouped.append(c);
            digits++;
        }
        // With maxLength 19, seventeen digits give 21 characters, which are cut back to
        // 4111-1111-1111-1111.
        if (grouped.length() > maxLength) {
            grouped.setLength(maxLength);
        }
        // Text already in this form is not replaced, so the cursor stays put; after a replace the
        // cursor goes to the end, even when the edit was in the middle.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
            editText.setSelection(s.length());
        }
        // The listener hears every outer call, whether or not the text was rewritten.
        if (listener != null) {
            listener.onFormatted(s);
        }
    }
}
