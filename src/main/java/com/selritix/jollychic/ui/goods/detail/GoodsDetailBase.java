package com.selritix.jollychic.ui.goods.detail;

/**
 * Description：base class with empty hooks for subclasses
 */
public class GoodsDetailBase {

    /**
     * Each hook does nothing here, so a subclass overrides only the stages it needs.
     */
    protected void onPreload() {}

    protected void onSetup() {}

    protected void onRelease() {}

}
