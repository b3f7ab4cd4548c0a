/*
 * Base fragment that defers data loading until it is shown. Every call with a true visibility hint
 * runs loadData, so subclasses load on each show rather than on creation.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.support.v4.app.Fragment;

/**
 * @Description fragment可见时，调用 loadData,不可见时，调用onUserHidden
 * 可以实现在创建fragment时不用加载数据，在可见时加载数据
 */

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Holds the latest visibility hint for subclasses to check.
     */
    protected boolean userVisible;

    /**
     * 根据可见性回调 onUserVisible 或 onUserHidden
     *
     * @param isVisibleToUser 可见性
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.userVisible = true;
            onUserVisible();
        } else {
            this.userVisible = false;
            onUserHidden();
        }
    }

    /**
     * fragment可见时调用，子类在此加载数据
     */
    protected abstract void loadData();


    private void onUserVisible() {
        loadData();
    }

    private void onUserHidden() {

    }
}
