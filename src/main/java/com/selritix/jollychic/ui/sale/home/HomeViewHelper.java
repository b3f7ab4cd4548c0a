/*
 * Provides small view effects for the home screen. It styles the search field for floating or
 * normal mode and builds horizontal slide animations for an image, moving it by 72dp and mirroring
 * the direction for right-to-left languages.
 */
package com.selritix.jollychic.ui.sale.home;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;

public class HomeViewHelper {

    private final String propertyName = "translationX";

    /**
     * Relative drawables put the search icon on the start side, which is the right in RTL layouts,
     * and that call needs API 17. Floating mode uses a white icon and white text; otherwise a
     * black icon with grey text.
     */
    @TargetApi(17)
    public void applySearchStyle(Context context, TextView tvSearch, boolean isFloat){
        if (isFloat) {
            tvSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.iv_search_icon_white, 0, 0, 0);
            tvSearch.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tvSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.iv_search_icon_black, 0, 0, 0);
            tvSearch.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        }
    }

    /**
     * Always returns null, so callers must handle a null bundle.
     */
    public OriginalAdBundle getAdBundle() {
        return null;
    }

    /**
     * Slides in from 72dp beyond the start edge to 0. The offset is positive (from the right) for
     * RTL and negative (from the left) otherwise.
     */
    public ObjectAnimator createSlideInAnimator(Context context, ImageView view){
        if (BusinessLanguage.isLanguageNeedRTL()) {
            return ObjectAnimator.ofFloat(view, propertyName, DensityUtils.dipToPx(context, 72f), 0f);
        } else {
            return ObjectAnimator.ofFloat(view, propertyName, -DensityUtils.dipToPx(context, 72f), 0f);
        }
    }

    /**
     * The reverse of the slide-in: the image moves from 0 out to the same signed 72dp offset.
     */
    public ObjectAnimator createSlideOutAnimator(Context context, ImageView view){
        if (BusinessLanguage.isLanguageNeedRTL()) {
            return ObjectAnimator.ofFloat(view, propertyName, 0f, DensityUtils.dipToPx(context, 72f));
        } else {
            return ObjectAnimator.ofFloat(view, propertyName, 0f, -DensityUtils.dipToPx(context, 72f));
        }
    }

}
