package com.selritix.jollychic.ui.sale.tetris.base;

/**
 * <b>Description</b>:  Native edition action callback.<br>
 */
public interface ActionCallback {
    void onTrigger();
}
