/*
 * The base of one block in the cashier's payment method list. It holds a container, the block's
 * first list index and its method hosts, and lets each subclass choose the real container. It
 * forwards lifecycle calls to the hosts through a PayMethodSectionDispatcher. release ends its
 * use, because it drops both the list and the container.
 */
package com.selritix.jollychic.ui.pay.cashier.method.section;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodSectionDispatcher;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;

import java.util.List;

/**
 * 表示收银台页面支付方式列表的某个子部分视图
 */
public abstract class PayMethodSection {

    private ViewGroup container;

    private int startIndex;

    private List<PayMethodHost> items;

    PayMethodSection(@NonNull PayMethodSectionParams sectionParams,
            @NonNull List<PayMethodHost> items) {
        this.container = sectionParams.getContainerView();
        this.startIndex = sectionParams.getStartIndex();
        this.items = items;
    }

    protected abstract ViewGroup createContainer(@NonNull ViewGroup parentView);

    public void renderItems() {
        // With no items, createContainer is never called, so an empty section adds no layout and
        // leaves the parent's margins as they are.
        if (ListUtils.size(items) > 0) {
            ViewGroup container = createContainer(this.container);
            for (PayMethodHost host: items) {
                host.renderInto(container);
            }
        }
    }

    /**
     * @return 本区块内支付方式的索引区间
     */
    @NonNull
    public Range<Integer> getIndexRange() {
        // Worked example: startIndex 3 with 4 items gives [3, 6], and with no items it gives the
        // one-point range [3, 3].
        return Range.of(startIndex, startIndex + (items.size() != 0 ? items.size() - 1 : 0));
    }

    @NonNull
    public List<PayMethodHost> getItems() {
        return items;
    }

    public void sortByOrder() {
        new PayMethodSectionDispatcher().dispatch(items, PayMethodHost::onResume);
    }

    public void sortByGroup() {
        new PayMethodSectionDispatcher().dispatch(items, PayMethodHost::dismissDialogs);
    }

    public void release() {
        new PayMethodSectionDispatcher().dispatch(items, PayMethodHost::release);
        items = null;
        container = null;
    }
}
