/*
 * Shows text with an image label at its leading edge, making room for the label by prefixing the
 * text with transparent # characters rather than a margin. The inflated layout holds the text view
 * and a label container; setText toggles the container and, when it is shown, builds the padded
 * text. Styled attributes read at construction set the text size and colour, the line limits and
 * the label's top margin, and the text switches to RTL direction when the app language needs it.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolTextExt;

/**
 * 类描述：text + bitmap （bitmap在左侧）
 */

public class TextViewForLeftBitmap extends FrameLayout {

    private TextView tvValue;

    private LinearLayout llLabel;

    /**
     * Builds an empty frame with nothing inflated.
     */
    public TextViewForLeftBitmap(Context context) {
        super(context);
    }

    public TextViewForLeftBitmap(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        processViews(context, attrs);
    }

    /**
     * When the label is hidden the plain text shows without placeholder characters.
     */
    public void setText(boolean isDisplay, String text) {
        ViewUtils.setVisibility(isDisplay ? View.VISIBLE : View.GONE, llLabel);
        tvValue.setText(isDisplay ? getTextValueForLabel(text) : text);
    }

    public void setTextLines(@IntRange(from = 1) int lines) {
        tvValue.setLines(lines);
    }

    public void setMaxLines(@IntRange(from = 1) int lines) {
        tvValue.setMaxLines(lines);
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_with_img_label, null);
        tvValue = (TextView) rootView.findViewById(R.id.tv_text_with_label);
        llLabel = (LinearLayout) rootView.findViewById(R.id.ll_text_with_label);

        setTextViewForRTL();

        addView(rootView);
    }

    /**
     * 控件处理为适合RTL的布局
     */
    private void setTextViewForRTL() {
        if (BusinessLanguage.isLanguageNeedRTL()) {
            tvValue.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    /**
     * 设置标签布局位置
     * @param px 顶部外边距(px)
     */
    private void setLabelTopLayout(int px) {
        // Works only when the label's layout params are FrameLayout params, as the cast requires;
        // setting them back makes the new margin take effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llLabel.getLayoutParams();
        layoutParams.topMargin = px;
        llLabel.setLayoutParams(layoutParams);
    }

    private void processViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextForLeftBitmap);
        // Defaults are 12sp text and grey colour; line settings and top margin change only when
        // the attribute is present, so the layout's own values stand otherwise.
        int textSize = (int) typedArray.getDimension(4, DensityUtils.sp2px(getContext(), 12));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        int textColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.grey_font3));
        tvValue.setTextColor(textColor);

        if (typedArray.hasValue(2)) {
            setTextLines(typedArray.getInt(2, 2));
        }

        if (typedArray.hasValue(3)) {
            setMaxLines(typedArray.getInt(3, 2));
        }

        if (typedArray.hasValue(0)) {
            // The 1dp fallback is not reached, because hasValue was checked just before.
            setLabelTopLayout((int) typedArray.getDimension(0, DensityUtils.dp2px(getContext(), 1)));
        }

        typedArray.recycle();
    }

    /**
     * 以透明的#号占位，为左侧标签留出空间
     */
    private SpannableStringBuilder getTextValueForLabel(String value) {
        String splitStr = getSplitText();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(splitStr + value);

        // Both spans cover only the prefix: the transparent colour hides it while keeping its
        // width, and the fixed 12sp size makes its width match the measurement in getSplitText
        // whatever the view's text size.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, splitStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 12)), 0, splitStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * #####
     * @return 占位的#号
     */
    @NonNull
    private String getSplitText() {
        // Fits as many # as the label width allows: count = floor(labelWidth / width of one #),
        // e.g. 60 / 6 = 10.
        int eachWordWidth = ToolTextExt.calculateTextWidth(getContext(), "#", 12);
        float labelWidth = getResources().getDimension(R.dimen.mv_label_width);
        int countNum = (int) (labelWidth / eachWordWidth);

        StringBuilder splitStr = new StringBuilder();
        for (int i = 0; i < countNum; i++) {
            splitStr.append("#");
        }

        int splitTrueWidth = ToolTextExt.calculateTextWidth(getContext(), splitStr.toString(), 12);
        // If the measured string overshoots the label by more than one character width, whole
        // characters are removed, e.g. true width 69, label 60, char 6: 9 > 6, so floor(9 / 6) = 1
        // is removed, leaving 9; a smaller overshoot is kept.
        if ((splitTrueWidth - labelWidth) > eachWordWidth) {
            int trueCount = (int) ((splitTrueWidth - labelWidth) / eachWordWidth);
            splitStr.delete(0, trueCount);
        }

        return splitStr.toString();
    }

}
