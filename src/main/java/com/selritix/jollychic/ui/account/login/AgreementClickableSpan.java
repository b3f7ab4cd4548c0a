/*
 * A clickable text span for agreement links. It draws in a fixed grey without underline and, on
 * tap, forwards to one of three listener callbacks chosen by the jumpType given at construction.
 */
package com.selritix.jollychic.ui.account.login;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolApp;

public class AgreementClickableSpan extends ClickableSpan {

    private ClickJumpListener listener;
    /**
     * 1 selects conditions, 2 privacy and 3 JollyPay; any other value makes the click do nothing.
     */
    private int jumpType;

    public AgreementClickableSpan(ClickJumpListener listener, int jumpType) {
        this.listener = listener;
        this.jumpType = jumpType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The colour is resolved from the application context from ToolApp, so no view context is
        // needed here.
        ds.setColor(ContextCompat.getColor(ToolApp.getAppContext(), R.color.grey_font3));
        ds.setUnderlineText(false);    //去掉下划线
    }

    @Override
    public void onClick(View widget) {
        // A null listener turns clicks into no-ops.
        if (listener != null) {
            if (jumpType == 1) {
                listener.jumpToConditions();
            } else if (jumpType == 2) {
                listener.jumpToPrivacy();
            } else if (jumpType == 3) {
                listener.jumpToJollyPay();
            }
        }
    }

    public interface ClickJumpListener {
        void jumpToConditions();
        void jumpToPrivacy();
        void jumpToJollyPay();
    }
}
