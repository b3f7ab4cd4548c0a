package com.selritix.jollychic.ui.sale.tetris.base;

/**
 * <b>Description</b>:  Native edition position callback.<br>
 */
public interface PositionCallback {
    void onPositionChanged(int adIndex);
}
