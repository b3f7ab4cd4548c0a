package com.selritix.jollychic.ui.goods.detailv2.adapter;

/**
 * Receives the commands relayed by {@link AutoScrollController}.
 */
public interface AutoScrollCallback {

    void startScroll();

    void stopScroll();

    void releasePager();
}
