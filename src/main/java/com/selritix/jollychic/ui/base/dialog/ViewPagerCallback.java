/*
 * Host-side callbacks that BaseFragment2 calls about network errors, page binding, page release
 * and whether to keep resources on destroy.
 */
package com.selritix.jollychic.ui.base.dialog;

/**
 *Description：对ViewPager中Fragment的生命周期回调
 */
@SuppressWarnings("EmptyMethod")
public interface ViewPagerCallback {

    /**
     * Called after onNoNetwork when the first visibility finds no connection.
     */
    void onNetworkError();

    void bindPage(BaseFragment baseFragment);

    void onPageRelease();

    /**
     * When true, BaseFragment2.onDestroy skips releaseResources.
     */
    boolean isKeepAlive();
}
