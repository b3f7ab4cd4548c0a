package com.selritix.jollychic.ui.base.adapter.proxy;

import android.support.v7.widget.RecyclerView;

/**
 * <p>description：
 * <p/>
 * <pre>
 * 实现AdapterProxy的抽象类，增加部分不必需要的接口方法的默认实现
 * </pre>
 */

public abstract class AbstractAdapterProxy<T, H extends RecyclerView.ViewHolder> implements AdapterProxy<Object, T, H> {

    /**
     * Attach and detach hooks default to no-ops, so a subclass only has to implement
     * isForPosition, createViewHolder and bindViewHolder.
     */
    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        //nothing to do.
    }

    @Override
    public void detachRecyclerView(RecyclerView recyclerView) {
        //nothing to do.
    }

    @Override
    public void attachViewHolder(H viewHolder) {
        //nothing to do.
    }

    @Override
    public void detachViewHolder(H viewHolder) {
        //nothing to do.
    }
}
