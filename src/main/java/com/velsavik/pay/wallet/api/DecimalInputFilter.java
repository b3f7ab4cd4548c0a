/*
 * Input filter for unsigned decimal amounts that limits the characters after the point, two by
 * default, and rejects an edit by returning an empty string.
 */
package com.velsavik.pay.wallet.api;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalInputFilter extends DigitsKeyListener {
    private int decimalPlaces = 2;

    public DecimalInputFilter() {
        super(false, true);
    }

    public DecimalInputFilter setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            end = out.length();
            start = 0;
        } else out = source;
        int addLen = end - start;
        if (addLen == 0) return out;
        // A leading point becomes 0., and any other input into a field holding exactly 0 is
        // rejected.
        if (out.toString().equals(".") && 0 == dstart)
            return "0.";
        else if (!out.toString().equals(".") && dest.toString().equals("0")) return "";
        int len = dest.length();
        for (int i = 0; i < dstart; i++)
            if (dest.charAt(i) == '.') {
                // Counts all characters after the existing point plus the inserted ones. With two
                // places, dest 1.23 plus one digit gives 4-2+1 = 3 > 2, so the edit is rejected.
                if (len - (i + 1) + addLen > decimalPlaces)
                    return "";
                return new SpannableStringBuilder(out, start, end);
            }
        for (int i = start; i < end; i++)
            if (out.charAt(i) == '.') {
                // An inserted point must not leave more than decimalPlaces characters after it,
                // including the existing text after dend.
                if (end - (i + 1) + (len - dend) > decimalPlaces)
                    return "";
                break;
            }
        return new SpannableStringBuilder(out, start, end);
    }
}
