/*
 * Routes a message deep link to FragmentMessage and passes the tracecode query parameter through
 * unchanged. The target is reported as page code 58.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.message.FragmentMessage;

public class MessageParser extends BaseDeepLinkParser {

    private MessageParser() {
    }

    /**
     * The constructor is private, so this factory is the only way to get a parser, and it builds a
     * new one on every call.
     */
    public static MessageParser getInstance() {
        return new MessageParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String traceCode = uri.getQueryParameter("tracecode");
        return FragmentMessage.newInstance(traceCode);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 58;
    }
}
