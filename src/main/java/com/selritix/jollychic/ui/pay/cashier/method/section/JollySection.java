/*
 * A payment method section that gives its items a grouped block of their own: it inflates a
 * section layout, attaches it to the parent, and returns the inner container for the items to
 * render into.
 */
package com.selritix.jollychic.ui.pay.cashier.method.section;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;

import java.util.List;

/**
 * 加载独立分组布局作为容器的区块
 */
public class JollySection extends PayMethodSection {

    public JollySection(@NonNull PayMethodSectionParams sectionParams,
            @NonNull List<PayMethodHost> items) {
        super(sectionParams, items);
    }

    @Override
    public ViewGroup createContainer(@NonNull ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        // Inflating against the parent without attaching resolves the root's layout params for
        // that parent, and the addView below attaches it once; each call adds another block.
        View itemView = inflater.inflate(R.layout.layout_payment_cashier_jolly_section, parentView, false);
        LinearLayout container = (LinearLayout) itemView.findViewById(R.id.ll_payment_cashier_online_section_container);
        parentView.addView(itemView);

        return container;
    }

}
