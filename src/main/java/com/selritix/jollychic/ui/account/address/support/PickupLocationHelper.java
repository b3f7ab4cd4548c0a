/*
 * Builds display text for the pickup-location screens: a name-and-address line, text with a
 * coloured tail, and an agreement line whose tail opens the service terms in a web view. It also
 * builds a ship-to line ordered for the current text direction. It also tells whether a pickup
 * model sits exactly at a map marker. Strings and colours come from the context given at
 * construction.
 */
package com.selritix.jollychic.ui.account.address.support;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;

public class PickupLocationHelper {
    private Context context;

    public PickupLocationHelper(Context context) {
        this.context = context;
    }

    /** 组装地点名称 */
    public String formatLocationName(PickupLocationModel location) {
        // Joins the name and address with " - ", so "Mall" and "King Rd" give "Mall - King Rd".
        return location.getLocationName() + " - " + location.getLocationAddress();
    }

    /** 带颜色的文本 */
    public SpannableString buildColoredText(@StringRes int indicateResId, String address, @ColorRes int colorRes) {
        String defaultTip = context.getResources().getString(indicateResId);

        StringBuilder sb = new StringBuilder(defaultTip);
        sb.append(" ");
        sb.append(address);

        SpannableString ss = new SpannableString(sb.toString());
        // The span starts right after the tip, so it covers the space and the address. With tip
        // "Ship to" and address "Dubai", it colours positions 7 to 13, that is " Dubai".
        int index = defaultTip.length();
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), index, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public SpannableString buildAgreementText(final BaseFragment fragment) {
        String headString = context.getResources().getString(R.string.pickup_locations_agree_tip1);
        String contentString = context.getResources().getString(R.string.pickup_locations_agree_tip2);

        StringBuilder sb = new StringBuilder(headString);
        sb.append(" ");
        sb.append(contentString);

        SpannableString ss = new SpannableString(sb.toString());
        // Unlike in buildColoredText, the span starts at index + 1 and skips the space, so only
        // the second string is clickable.
        int index = headString.length();

        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then forces the underline and the grey colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(context, R.color.grey_font3));
            }

            @Override
            public void onClick(View view) {
                WebViewBundle webViewBundle = new WebViewBundle.Builder("http://h5app.example/topicnew.html?loading=1&edtionId=73656&lcid=pickupserviceterms&rb=0")
                        .setWebViewTitle(context.getResources().getString(R.string.pickup_locations_agree_title))
                        .build();

                FragmentWebViewNew fragmentWebViewNew = FragmentWebViewNew.getInstance(webViewBundle);
                // Opens the terms page as a child of the given fragment, for result.
                fragment.addBackFragmentForResult(fragment,fragmentWebViewNew);
            }
        }, index + 1, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    public SpannableString buildShipToText(String siteName, String countryName) {
        // In right-to-left languages the country comes first with one space; otherwise the site
        // comes first, followed by two spaces and the country.
        String address = BusinessLanguage.isLanguageNeedRTL() ? AddressHelper.formatBidiPair(countryName) + " " + siteName
                : siteName + "  " + AddressHelper.formatBidiPair(countryName);
        return buildColoredText(R.string.pickup_locations_ship_to, address, R.color.grey_font3);
    }

    public boolean isSameLocation(PickupLocationModel model, Marker animMarker) {
        // Compares exact coordinate values, so only the very same numbers as the marker's position
        // match.
        return model.getLatitude() == animMarker.getPosition().latitude && model.getLongitude() == animMarker.getPosition().longitude;
    }
}
