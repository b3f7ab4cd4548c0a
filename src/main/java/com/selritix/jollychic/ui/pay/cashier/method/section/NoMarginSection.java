/*
 * A payment method section that renders its items straight into the given parent, after setting
 * the parent's bottom margin to zero.
 */
package com.selritix.jollychic.ui.pay.cashier.method.section;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;

import java.util.List;

/**
 * 直接使用父容器并去掉其底部外边距的区块
 */
public class NoMarginSection extends PayMethodSection {

    public NoMarginSection(@NonNull PayMethodSectionParams sectionParams,
            @NonNull List<PayMethodHost> items) {
        super(sectionParams, items);
    }

    @Override
    public ViewGroup createContainer(@NonNull ViewGroup parentView) {
        // The cast requires the parent to sit inside a LinearLayout, and setting the params back
        // makes the zero margin take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parentView.getLayoutParams();
        params.bottomMargin = 0;
        parentView.setLayoutParams(params);

        return parentView;
    }

}
