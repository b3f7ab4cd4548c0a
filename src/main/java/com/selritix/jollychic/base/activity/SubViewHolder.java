package com.selritix.jollychic.base.activity;

/**
 * 子 View 的标记接口
 */
public interface SubViewHolder {

    /**
     * Marker for sub-views; lets BaseView generics accept only sub-view types.
     */
    interface SubViewMarker extends BaseView.ViewMarker {

    }

}
