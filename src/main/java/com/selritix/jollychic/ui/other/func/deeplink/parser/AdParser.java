/*
 * Builds the ad feature page for a deep link. It reads the link's ID and its title and tracecode
 * query parameters into an OriginalAdBundle and hands that bundle to FragmentOriginalAd. The
 * constructor is private, so getInstance is the only way to get a parser, and it returns a new one
 * on each call.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.edition.FragmentOriginalAd;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;

/**
 * <br> ClassName:   AdParser
 * <br> Description: 广告推广专题页
 */

public class AdParser extends BaseDeepLinkParser {

    public static AdParser getInstance() {
        return new AdParser();
    }

    private AdParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        // Statistics code 55 is not in the home-container set that isFragmentInHomeContainer
        // checks.
        return 55;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // getIdStr takes the ID string from the link, and NumberUtils.toInt turns it into the
        // bundle key.
        int idVal = NumberUtils.toInt((Object) getIdStr(deepLinkUri));

        String title = deepLinkUri.getQueryParameter("title");
        String traceCode = deepLinkUri.getQueryParameter("tracecode");
        OriginalAdBundle bundle = new OriginalAdBundle.Builder(idVal)
                .setEditionTitle(title)
                .setEditionCode(traceCode)
                .build();
        return FragmentOriginalAd.newInstance(bundle);
    }

}
