/*
 * Applies fixed styles to views on the COD confirmation screen. For each state it sets the enabled
 * flag, text size, label, colours and background from app resources.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;

/**
 * 展示层-给界面元素设置样式
 */
public class CodViewStyler {

    /**
     * Disables the button and gives it an 11 sp white label; its text and background are left
     * unchanged.
     */
    public void styleDisabledButton(Context context, Button button)  {
        button.setEnabled(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
        int color = ContextCompat.getColor(context, R.color.white);
        button.setTextColor(color);
    }

    /**
     * Disables the view and gives it a grey background with white text, keeping its current text.
     */
    public void styleDisabledTextView(Context context, TextView textView)  {
        textView.setEnabled(false);
        Drawable drawable = ContextCompat.getDrawable(context, R.color.grey_separator);
        textView.setBackground(drawable);
        int color = ContextCompat.getColor(context, R.color.white);
        textView.setTextColor(color);
    }

    /**
     * Resets the button to the 14 sp send label. The caller decides the enabled state, and the
     * text stays white in both states.
     */
    public void styleSendButton(Context context, Button button, boolean isEnable) {
        button.setEnabled(isEnable);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

        int color = ContextCompat.getColor(context, R.color.white);
        button.setTextColor(color);
        ViewUtils.setText(button, R.string.send_sms);
    }

    /**
     * When enabled, the view shows an orange label on a light yellow background; when disabled, a
     * white label on grey. The label text is set again each time.
     */
    public void styleVoiceCallView(Context context, TextView textView, boolean isEnable) {
        textView.setEnabled(isEnable);
        Drawable drawable = ContextCompat.getDrawable(context, isEnable ? R.color.yellow_fffcea : R.color.grey_separator);
        textView.setBackground(drawable);
        int color = ContextCompat.getColor(context, isEnable? R.color.orange_c78c19 : R.color.white);
        textView.setTextColor(color);
        ViewUtils.setText(textView, R.string.payment_cod_confirm_voice_call);
    }

    /**
     * Emphasis restores full height with one grey fill; otherwise the view is scaled to half
     * height about its pivot, with another grey. Null views are ignored.
     */
    public void setViewEmphasis(View view, boolean isEmphasis) {
        if (view != null) {
            if (isEmphasis) {
                view.setScaleY(1.0F);
                view.setBackgroundResource(R.color.grey_font3);
            } else {
                view.setScaleY(0.5F);
                view.setBackgroundResource(R.color.grey_font1);
            }

        }
    }

}
