/*
 * Maps a deep link to the ad updater reminder page and passes along its tracecode query parameter.
 * The class is public and not final, and BoutiquePreviewParser extends it without changes.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.other.FragmentAdUpdaterReminder;

/**
 * <br> ClassName:   DefaultParser
 */

public class DefaultParser extends BaseDeepLinkParser {

    @Override
    public int getTargetFragmentPageCode() {
        return 83;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        String traceCode = deepLinkUri.getQueryParameter("tracecode");
        return FragmentAdUpdaterReminder.newInstance(traceCode);
    }

}
