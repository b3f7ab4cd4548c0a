/*
 * Connects the advert row holder's three view fields to views found in its layout, and clears them
 * again on unbind. The constructor looks up each view by id and casts it to the expected type.
 * unbind nulls the fields so the holder no longer holds references to those views.
 */
package com.selritix.jollychic.ui.account.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAccount$AccountAdvertViewHolder_ViewBinding implements Unbinder {
    private AdapterAccount.AccountAdvertViewHolder target;

    @UiThread
    public AdapterAccount$AccountAdvertViewHolder_ViewBinding(AdapterAccount.AccountAdvertViewHolder target, View source) {
        this.target = target;

        target.cvAdSurvey = Utils.findRequiredViewAsType(source, R.id.cv_ad_survey, "field 'cvAdSurvey'", CardView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "", ImageView.class);
        target.tvMayLike = Utils.findRequiredViewAsType(source, R.id.tv_my_account_like, "field 'tvMayLike'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAccount.AccountAdvertViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvAdSurvey = null;
        target.ivAd = null;
        target.tvMayLike = null;
    }
}
