/*
 * Draws a discount label onto goods images as a Glide bitmap transformation. The constructor
 * captures the text, the current language and the show flag. transform() either passes the source
 * bitmap through or calls addTagIcon(), which copies it onto an output bitmap. drawIconTag() then
 * paints the label drawable and the gold gradient text over it. drawIconTag() must call
 * initPaint() before setTextSize(), because shrinking starts from the fresh 12sp paint. equals(),
 * hashCode() and updateDiskCacheKey() all use the same three captured values, so Glide caches each
 * text, language and flag combination separately.
 */
package com.selritix.jollychic.ui.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selritix.android.libs.common.util.BitmapUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

import java.security.MessageDigest;

/**
 * Glide图片转换器，在商品图片上绘制角标
 */
public class ListGoodsTagIconTransform extends BitmapTransformation {
    /**
     * The class name is mixed into hashCode() and the disk cache key, so the keys differ from
     * another transformation that happens to hold the same field values.
     */
    private static final String ID = ListGoodsTagIconTransform.class.getCanonicalName();

    //当前语言
    private int mLanguageId;
    //展示角标内容
    private String mShowText;
    //是否展示角标
    private boolean mShowDiscountTag;

    private Context mContext;
    private TextPaint mTagTextPaint;

    private Drawable mDiscountIcon;

    /**
     * 构造函数
     *
     * @param showText 展示角标内容
     */
    public ListGoodsTagIconTransform(Context context, String showText) {
        mContext = context;
        mShowText = showText;
        // Language and flag are read once here, so a later preference change only takes effect for
        // newly built instances, which also get new cache keys.
        mLanguageId = UserPreferences.getInstance().getLanguage();
        mShowDiscountTag = AppConfigPrefs.getInstance().isShowGoodsListDiscount();
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Both checks mean no new bitmap is made: with the flag off or empty text, the source is
        // returned unchanged.
        if (!mShowDiscountTag || TextUtils.isEmpty(mShowText)) {
            return toTransform;
        }

        return addTagIcon(pool, toTransform, outWidth, outHeight);
    }

    //增加角标
    private Bitmap addTagIcon(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        final Bitmap.Config config = BitmapUtils.getConfig(toTransform);
        // A bitmap from the pool may be reused, so the code falls back to creating one only when
        // the pool returns null.
        Bitmap bitmap = pool.get(outWidth, outHeight, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(outWidth, outHeight, config);
        }

        Canvas canvas = new Canvas(bitmap);
        // The source is drawn unscaled at the origin, so output pixels match the source wherever
        // the two overlap.
        canvas.drawBitmap(toTransform, 0f, 0f, null);

        drawIconTag(canvas, outWidth);

        return bitmap;
    }

    //渲染图标
    private void drawIconTag(Canvas canvas, int outWidth) {
        mDiscountIcon = ContextCompat.getDrawable(mContext, R.drawable.bg_goods_list_label);
        float startX = 0;
        // In left-to-right languages the label sits against the right edge; for example, outWidth
        // 300 and an icon width of 90 give startX 210. In right-to-left languages startX stays 0.
        if (!BusinessLanguage.isLanguageNeedRTL()) {
            startX = outWidth - mDiscountIcon.getIntrinsicWidth();
        }
        canvas.save();
        canvas.translate(startX,DensityUtils.dpToPx(mContext, 10));
        mDiscountIcon.setBounds(0, 0, mDiscountIcon.getIntrinsicWidth(), mDiscountIcon.getIntrinsicHeight());
        mDiscountIcon.draw(canvas);
        // Restoring undoes the icon's translate, so the text translate further down starts again
        // from the canvas origin.
        canvas.restore();

        //渐变色
        initPaint();
        setTextSize();
        float textWidth = mTagTextPaint.measureText(mShowText);
        // The text area is the icon width minus 12dp, and the text is centred inside it;
        // paddingLeft is clamped to 0 when the text is wider than the area.
        float layoutWidth = mDiscountIcon.getIntrinsicWidth() - DensityUtils.dpToPx(mContext, 12f);
        float paddingLeft = (layoutWidth - textWidth) / 2;
        float marlingLeft = BusinessLanguage.isLanguageNeedRTL()
                ? DensityUtils.dpToPx(mContext, 4f)
                : DensityUtils.dpToPx(mContext, 8f);
        if (paddingLeft < 0) {
            paddingLeft = 0;
        }
        // Example in left-to-right: startX 210, paddingLeft 10 and margin 8 give 228. Example in
        // right-to-left without a "%": 0 + |4 − 10| = 6.
        if (BusinessLanguage.isLanguageNeedRTL() && !mShowText.contains("%")) {
            startX = startX + Math.abs(marlingLeft - paddingLeft);
        } else {
            startX = paddingLeft + (startX + marlingLeft);
        }

        // The gradient runs horizontally over textWidth, and CLAMP keeps the end colours beyond
        // that span.
        mTagTextPaint.setShader(new LinearGradient(startX, 0, startX + textWidth, 0,
                new int[]
                        {
                                ContextCompat.getColor(mContext, R.color.gold_ddc881),
                                ContextCompat.getColor(mContext, R.color.gold_c99e4f)
                        },
                null, Shader.TileMode.CLAMP));
        //折扣文字
        StaticLayout textLayout = new StaticLayout(
                mShowText,
                mTagTextPaint,
                (int) layoutWidth,
                Layout.Alignment.ALIGN_NORMAL,
                0.8F,
                0.0F,
                true
        );

        // The text is centred vertically within the icon, 10dp from the top. The height difference
        // uses int division, so an odd remainder is dropped.
        canvas.translate(startX, DensityUtils.dpToPx(mContext, 10) + ((mDiscountIcon.getIntrinsicHeight() - textLayout.getHeight()) / 2));
        textLayout.draw(canvas);
    }

    //初始化画笔并设置样式
    private void initPaint() {
        int textColorId = ContextCompat.getColor(mContext, R.color.goods_list_label_text);
        // Every draw restarts from 12sp, which setTextSize() assumes as its upper bound.
        int textSize = DensityUtils.spToPx(mContext, 12f);

        mTagTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTagTextPaint.setColor(textColorId);
        mTagTextPaint.setTextSize(textSize);
        mTagTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/Lato-Bold.ttf"));
    }

    //动态设置折扣字体大小
    private void setTextSize() {
        float textWidth = mTagTextPaint.measureText(mShowText);
        float layoutWidth = mDiscountIcon.getIntrinsicWidth() - DensityUtils.dpToPx(mContext, 12f);
        // Text narrower than the area keeps 12sp; text of equal width also stays, because the loop
        // only runs while strictly wider.
        if (textWidth < layoutWidth) {
            return;
        }

        int textSize = DensityUtils.spToPx(mContext, 12f);
        // The size drops 1px at a time, re-measuring after each step, until the text fits the
        // area.
        while (textWidth > layoutWidth) {
            mTagTextPaint.setTextSize(--textSize);
            textWidth = mTagTextPaint.measureText(mShowText);
        }
    }

    @Override
    public String toString() {
        return "ListGoodsTagIconTransform(" + "show " + mShowDiscountTag + ", lang=" + mLanguageId + ", text=" + mShowText + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListGoodsTagIconTransform &&
                ((ListGoodsTagIconTransform) o).mShowText.equals(mShowText) &&
                ((ListGoodsTagIconTransform) o).mLanguageId == mLanguageId &&
                ((ListGoodsTagIconTransform) o).mShowDiscountTag == mShowDiscountTag;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The hash combines the same three values equals() compares, plus the class ID.
        result = 31 * result + ID.hashCode();
        result = 31 * result + (mShowDiscountTag ? 1 : 0);
        result = 31 * result + mLanguageId;
        result = 31 * result + mShowText.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The concatenated string changes whenever the flag, language or text changes, so each
        // combination gets its own disk cache entry.
        messageDigest.update((ID + mShowDiscountTag + mLanguageId + mShowText).getBytes());
    }
}
