/*
 * Carries the parent view and the first list index that a PayMethodSection copies when it is
 * built. There are no setters, so both values stay fixed after construction.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

/**
 * 创建 {@link com.selritix.jollychic.ui.pay.cashier.method.section.PayMethodSection} 的参数实体类
 */
public class PayMethodSectionParams {

    @NonNull
    private ViewGroup containerView;

    private int startIndex;

    public PayMethodSectionParams(@NonNull ViewGroup containerView, int startIndex) {
        this.containerView = containerView;
        this.startIndex = startIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    @NonNull
    public ViewGroup getContainerView() {
        return containerView;
    }

}
