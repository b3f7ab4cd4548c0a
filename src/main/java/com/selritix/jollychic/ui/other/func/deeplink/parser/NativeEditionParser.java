/*
 * Builds a native edition screen from a deep link. The link's id string is read as an edition id,
 * and the title and tracecode query values are bundled with it in an OriginalAdBundle.
 * FragmentNativeEdtion consumes that bundle, and the target is reported as page code 80.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;
import com.selritix.jollychic.ui.sale.tetris.FragmentNativeEdtion;

public class NativeEditionParser extends BaseDeepLinkParser {

    private NativeEditionParser() {
    }

    public static NativeEditionParser getInstance() {
        return new NativeEditionParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String idStr = getIdStr(uri);
        // The edition id comes from the base class's getIdStr, not from a query parameter. The
        // title and trace code are read separately below.
        int editionId = NumberUtils.toInt((Object) idStr);
        String title = uri.getQueryParameter("title");
        String traceCode = uri.getQueryParameter("tracecode");
        OriginalAdBundle originalAdBundle = new OriginalAdBundle.Builder(editionId)
                .setEditionCode(traceCode)
                .setEditionTitle(title)
                .build();
        return FragmentNativeEdtion.newInstance(originalAdBundle);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 80;
    }
}
