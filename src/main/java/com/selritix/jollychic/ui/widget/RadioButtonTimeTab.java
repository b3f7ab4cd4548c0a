/*
 * Builds a flash sale time tab entirely in code. The constructor drops the radio circle and
 * background and sets a text colour list keyed on the checked state. The started flag picks the
 * unchecked colour and is kept for callers. setData puts two lines in one spannable text with the
 * second line smaller. setChecked is overridden so the red background follows the checked state
 * along with the text colour.
 */
package com.selritix.jollychic.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;

import com.selritix.jollychic.R;

/**
 * Time tab of the flash sale page: a radio button without a check mark showing the start time on
 * the first line and the sale status on the second. The checked tab is shown white on red; tabs of
 * sales already started and not yet started differ in the unchecked text colour.
 */
@SuppressLint("AppCompatCustomView")
public class RadioButtonTimeTab extends android.widget.RadioButton {

    private final boolean started;

    public RadioButtonTimeTab(Context context, boolean started) {
        super(context);
        this.started = started;
        // Removing the button drawable leaves only the text, so the whole tab is the tap target.
        setButtonDrawable(null);
        setBackground(null);
        setGravity(Gravity.CENTER);
        // Size in sp, the default unit of setTextSize(float); the second line is shrunk later by a
        // span.
        setTextSize(14);
        int uncheckedColor = ContextCompat.getColor(context, started ? R.color.grey_font3 : R.color.grey_font1);
        // State lists match the first matching entry in order, so the checked entry must come
        // before the empty set, which matches every state.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Color.WHITE, uncheckedColor}));
        // Sets the transparent background explicitly, since the colour state list covers only the
        // text.
        updateBackground(false);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * @param time   first line, in the larger size
     * @param status second line, in the smaller size
     */
    public void setData(String time, String status) {
        // Null parts become empty strings so the span offsets below stay valid.
        String first = time == null ? "" : time;
        String second = status == null ? "" : status;
        SpannableString text = new SpannableString(first + "\n" + second);
        // For "10:00" and "Started" the first part is 5 long, so the span covers 6 to the end:
        // only the status line, at 11 dip (the true flag).
        text.setSpan(new AbsoluteSizeSpan(11, true), first.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Each checked change, including a RadioGroup unchecking this tab, repaints the background
        // to match.
        updateBackground(checked);
    }

    private void updateBackground(boolean checked) {
        setBackgroundColor(checked ? ContextCompat.getColor(getContext(), R.color.red_checkout_bg1) : Color.TRANSPARENT);
    }
}
