/*
 * Holds one callback fixed at construction; start, stop and release each call the matching
 * callback method, and all three do nothing when that callback is null.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

/**
 * Forwards auto-scroll commands to the bound callback, if any.
 */
public class AutoScrollController {

    private AutoScrollCallback callback;

    public AutoScrollController(AutoScrollCallback callback){
        this.callback = callback;
    }

    public void stop(){
        if (callback != null) {
            callback.stopScroll();
        }
    }

    public void start(){
        if (callback != null) {
            callback.startScroll();
        }
    }

    public void release(){
        if (callback != null) {
            callback.releasePager();
        }
    }

}
