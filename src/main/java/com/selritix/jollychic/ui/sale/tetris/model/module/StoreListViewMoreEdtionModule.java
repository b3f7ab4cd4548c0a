/*
 * Records whether the store list's view-more module has been pressed; it uses view type 19, and
 * pressClick starts false.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

public class StoreListViewMoreEdtionModule extends BaseNativeEdtionModule {
    /**是否点击过*/
    private boolean pressClick;

    @Override
    public int getViewType() {
        return 19;
    }

    public boolean isPressClick() {
        return pressClick;
    }

    public void setPressClick(boolean pressClick) {
        this.pressClick = pressClick;
    }
}
