/*
 * Maps a deep link to the browsing history page, passing along its tracecode query parameter, and
 * requires a login check before the jump.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   HistoryParser
 * <br> Description: 历史浏览
 */

public class HistoryParser extends BaseDeepLinkParser {

    public static HistoryParser getInstance() {
        return new HistoryParser();
    }

    private HistoryParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 45;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        // Overrides the base default, so the jump only goes ahead after the login state is
        // checked.
        return true;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        String traceCode = deepLinkUri.getQueryParameter("tracecode");
        return FragmentHistory.newInstance(traceCode);
    }

}
