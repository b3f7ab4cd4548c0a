/*
 * Binds and clears FragmentStoreHome's rvContent. The constructor looks up rv_store_home in the
 * given root view and assigns it, and it fails if that view is missing or is not a RecyclerView.
 * unbind sets the field back to null and may run only once, because a second call finds target
 * cleared and throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.store.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Desc:View 绑定
 */
public class FragmentStoreHome_ViewBinding implements Unbinder {

    private FragmentStoreHome target;

    @UiThread
    public FragmentStoreHome_ViewBinding(FragmentStoreHome target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_store_home, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStoreHome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
