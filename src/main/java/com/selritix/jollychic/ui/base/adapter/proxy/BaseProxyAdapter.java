/*
 * RecyclerView adapter that hands view types, holder creation, binding and attach or detach
 * callbacks to an AdapterProxyManager built in its constructor. Subclasses register their proxies
 * on proxyManager. Every holder is cast to ItemViewHolder, so proxies must create ItemViewHolder
 * instances; the manager's empty holder already is one.
 */
package com.selritix.jollychic.ui.base.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * <p>description：
 * <p/>
 * <pre>
 * 将 proxyManager 嵌入 adapter 的基类
 * </pre>
 */

public abstract class BaseProxyAdapter extends BaseRecyclerAdapter {

    /**
     * Raw type, so proxies of any item type can be added; it is created in the constructor.
     */
    protected AdapterProxyManager proxyManager;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding goes through bindSpmTrace, so a subclass that overrides it changes all binding.
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((ItemViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((ItemViewHolder) holder);
    }

    public BaseProxyAdapter(Context context, List list) {
        super(context, list);
        proxyManager = new AdapterProxyManager<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is worked out from the current item list on each call.
        return proxyManager.getItemViewType(getItems(), position);
    }

    /**
     * 创建 ItemViewHolder
     * @param parent 父容器
     * @param viewType 类型
     * @return vh
     */
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Throws ClassCastException if a proxy returns a holder that is not an ItemViewHolder.
        return (ItemViewHolder) proxyManager.createViewHolder(parent, viewType);
    }

    /**
     * 绑定spmTrace，并加入 holder 业务数据
     * @param holder 需要绑定的ViewHolder
     * @param position 显示的索引
     */
    public void bindSpmTrace(ItemViewHolder holder, int position) {
        // The superclass binding runs first, then the proxy binds the item at this position.
        super.onBindViewHolder(holder, position);
        proxyManager.bindViewHolder(getItems(), position, holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only the proxies are notified; the superclass versions of these RecyclerView callbacks
        // are not called.
        proxyManager.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        proxyManager.onDetachedFromRecyclerView(recyclerView);
    }

    public void attachHolder(ItemViewHolder holder) {
        proxyManager.onViewAttachedToWindow(holder);
    }

    public void detachHolder(ItemViewHolder holder) {
        proxyManager.onViewDetachedFromWindow(holder);
    }


}
