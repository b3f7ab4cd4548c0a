/*
 * Shows a text with an optional small label at its start by inflating a layout holding two
 * TextViews and adding it as a child. Sizes, colours and line limits come from styled attributes
 * at construction. setText first shows or hides the label and measures its width, then indents the
 * text's first line by that width plus a gap, so the text begins after the label; both views
 * switch to RTL direction when the app language needs it.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

/**
 * 类描述：特殊标签控件（标签位于文本起始处）
 */

public class TextViewForLabel extends FrameLayout {

    private TextView tvText;

    private TextView tvLabel;

    /**
     * Label width in px from the last shown label; it is kept when the label is hidden and read
     * only when a label is shown.
     */
    private int mLabelWidth;

    public TextViewForLabel(Context context) {
        this(context, null);
    }

    public TextViewForLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        processViews(context, attrs);
    }

    public void setText(boolean hasLabelView, String label, String text) {
        setLabelView(hasLabelView, label);
        // setLabelView must run first because the indent reads the mLabelWidth it sets.
        tvText.setText(hasLabelView ? getTextValueForLabel(text) : text);
    }

    private void initView() {
        // Inflated without a parent, so the root's layout params from the XML are not applied and
        // addView uses FrameLayout defaults.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_with_label, null);
        tvText = (TextView) rootView.findViewById(R.id.tv_text);
        tvLabel = (TextView) rootView.findViewById(R.id.tv_label);

        setTextViewForRTL();

        addView(rootView);
    }

    /**
     * 控件处理为适合RTL的布局
     */
    private void setTextViewForRTL() {
        if (BusinessLanguage.isLanguageNeedRTL()) {
            tvText.setTextDirection(View.TEXT_DIRECTION_RTL);
            tvLabel.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    private void processViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextForLabel);
        // Attributes are read by styleable index; missing values fall back to 14sp text, a 9sp
        // label, grey text and a white label, with sizes truncated to whole pixels.
        int textSize = (int) typedArray.getDimension(3, DensityUtils.sp2px(getContext(), 14));
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        int labelTextSize = (int) typedArray.getDimension(1, DensityUtils.sp2px(getContext(), 9));
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        int textColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.grey_font3));
        tvText.setTextColor(textColor);

        int labelTextColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.white));
        tvLabel.setTextColor(labelTextColor);

        // The flag fixes the height at two lines; in every case the text is capped at two lines.
        if (typedArray.getBoolean(4, false)) {
            tvText.setLines(2);
        }

        tvText.setMaxLines(2);

        typedArray.recycle();
    }

    private void setLabelView(boolean isShow, String label) {
        ViewUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, tvLabel);

        if (isShow) {
            ViewUtils.setText(tvLabel, label);

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(DensityUtils.sp2px(getContext(), 9));
            // Measured at 9sp plus 8dp, e.g. a label 30 px wide at density 2 gives 30 + 16 = 46.
            mLabelWidth = (int) (textPaint.measureText(label) + DensityUtils.dp2px(getContext(), 8));
        }
    }

    private SpannableStringBuilder getTextValueForLabel(String value) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value);
        // Only the first line is indented, by label width plus another 8dp, e.g. 46 + 16 = 62 px
        // at density 2; wrapped lines start at the edge, under the label.
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(mLabelWidth + DensityUtils.dp2px(getContext(), 8), 0);
        spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }

}
