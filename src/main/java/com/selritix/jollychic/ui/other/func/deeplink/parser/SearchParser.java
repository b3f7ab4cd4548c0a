/*
 * Opens the search container from a deep link. The searchtype query value is converted to an int,
 * and searchid is passed through as a string to SearchContainerFragment.newInstanceWithType. Page
 * code 54.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;

public class SearchParser extends BaseDeepLinkParser {

    private SearchParser() {
    }

    public static SearchParser getInstance() {
        return new SearchParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String searchType = uri.getQueryParameter("searchtype");
        String searchId = uri.getQueryParameter("searchid");
        // Only searchtype is converted, while searchid stays a raw string that may be null when
        // the query lacks it.
        return SearchContainerFragment.newInstanceWithType(NumberUtils.toInt((Object) searchType), searchId);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 54;
    }
}
