/*
 * Wraps one SpannableString made at construction and adds spans to it in place. setColor and
 * setBold return the same builder so calls chain, and getSpannableString hands out that very
 * object, so spans added after it is fetched still appear on it. Every range is checked against
 * the text length before a span is set.
 */
package com.selritix.jollychic.base.tool.other;

import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.selritix.jollychic.base.tool.ToolApp;

/**
 * Builds a styled text: colour or bold ranges of the text given at construction. Ranges outside
 * the text are ignored.
 */
public class SpannableStringTool {

    private final SpannableString spannableString;

    public SpannableStringTool(String text) {
        // A null text becomes an empty string, so every later range fails isValidRange and each
        // setter does nothing.
        this.spannableString = new SpannableString(text == null ? "" : text);
    }

    /**
     * Colours [start, end) with the colour resource.
     */
    public SpannableStringTool setColor(@ColorRes int colorResId, int start, int end) {
        if (isValidRange(start, end)) {
            // The colour is resolved against the app context from ToolApp rather than a caller's
            // context.
            int color = ContextCompat.getColor(ToolApp.getAppContext(), colorResId);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Makes [start, end) bold.
     */
    public SpannableStringTool setBold(int start, int end) {
        if (isValidRange(start, end)) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    @NonNull
    public SpannableString getSpannableString() {
        return spannableString;
    }

    private boolean isValidRange(int start, int end) {
        // End is exclusive: for "Sale 50%" (length 8), (5, 8) passes, while (5, 9), (3, 3) and
        // (-1, 2) are skipped silently.
        return start >= 0 && start < end && end <= spannableString.length();
    }
}
