/*
 * Formats card numbers typed into an EditText into dash-separated groups of four while keeping the
 * cursor in place. beforeTextChanged records the old length and dash count. onTextChanged copies
 * the new text into buffer and decides whether to reformat, and afterTextChanged rewrites the
 * field. The formatting flag stops the watcher calls triggered by its own setText from
 * reformatting again.
 */
package com.velsavik.pay.wallet.api;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberFormatter implements TextWatcher {

    private EditText editText;
    private int maxLength = 29;
    private int prevLength = 0;
    private boolean formatting = false;
    private int dashCount = 0;
    private StringBuffer buffer = new StringBuffer();

    public CardNumberFormatter(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        prevLength = s.length();
        if (buffer.length() > 0)
            buffer.delete(0, buffer.length());
        dashCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '-') {
                dashCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int len = s.length();
        buffer.append(s.toString());

        // Reformats only when the length changed and exceeds 3. During the nested call from
        // setText, formatting is still true, so this branch resets it and that nested call does
        // nothing.
        if (len != prevLength && len > 3
                && !formatting) formatting = true;
        else formatting = false;
    }

    /**
     * afterTextChanged方法的实现功能是去除用户输入的'-',
     * 然后判断位数插入'-'和光标定位的问题
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            int cursor = editText.getSelectionEnd();
            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == '-') {
                    buffer.deleteCharAt(index);
                    continue;
                }
                index++;
            }
            int indexChar = 0;
            for (int i = 0; i < buffer.length(); i++) {
                // Dashes go in after the digits are stripped. Example: 12345 becomes 1234-5, one
                // dash against zero before, so the cursor moves from 5 to 6.
                if ((i == 4) || (i == 9) || (i == 14) || (i == 19) || (i == 24) || (i == 29)) {
                    buffer.insert(i, '-');
                    indexChar++;
                }
            }
            if (indexChar > dashCount) {
                cursor += (indexChar - dashCount);
            }

            char tempChar[] = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), tempChar, 0);
            String str = buffer.toString();
            if (cursor > str.length()) {
                cursor = str.length();
            } else if (cursor < 0) {
                cursor = 0;
            }
            editText.setText(str);
            Editable etable = editText.getText();
            // The cursor is clamped to maxLength as well as to the new text length.
            if (cursor >= maxLength) {
                cursor = maxLength;
            }
            Selection.setSelection(etable, cursor);
            formatting = false;
        }
    }
}
