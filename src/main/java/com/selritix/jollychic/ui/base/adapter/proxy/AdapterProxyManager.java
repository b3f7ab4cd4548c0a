/*
 * Chooses, for each list position, which registered proxy creates and binds its ViewHolder. The
 * view type is the index of the first proxy whose isForPosition matches, plus 100. For example,
 * with proxies [A, B] and a position matching only B, the type is 101, and getProxy(101) returns
 * proxies.get(1). Registration order therefore decides both ties and type values. A position no
 * proxy matches gets type -1 and an empty View holder in release builds, and throws otherwise.
 */
package com.selritix.jollychic.ui.base.adapter.proxy;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.tool.ToolApp;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：
 * <p/>
 * <pre>
 * 业务复合数据列表，需要根据索引位置，创建不同类型ViewHolder，所需要的逻辑代理管理器。
 * </pre>
 */

public class AdapterProxyManager<T> {

    /** viewType将按proxies的size顺序+100递增*/
    private static final int VIEW_TYPE_START = 100;
    /** 空View的ViewType*/
    private static final int VIEW_TYPE_NONE = -1;

    /**
     * A proxy's index in this list is its view type minus 100. The shown code only appends to the
     * list, so existing types stay stable.
     */
    private List<AdapterProxy<T, ? extends T, RecyclerView.ViewHolder>> proxies;

    public AdapterProxyManager() {
        this.proxies = new ArrayList<>();
    }

    /**
     * 增加AdapterProxy
     * @param adapterProxy adapterProxy
     * @return AdapterProxyManager
     */
    public AdapterProxyManager<T> addAdapterProxy(AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> adapterProxy) {
        if (adapterProxy == null) {
            // Rejecting null here means getProxy can never find a null entry.
            throw new NullPointerException("AdapterProxy is null!");
        }
        proxies.add(adapterProxy);
        return this;
    }

    /**
     * 获得数据源所对应位置的ViewType
     * @param datasource 数据源
     * @param position 当前位置
     * @return ViewType
     */
    public int getItemViewType(List<T> datasource, int position) {
        if (datasource == null) {
            throw new NullPointerException("Items datasource is null!");
        }
        // Proxies are tried in registration order, and the first match wins even if a later proxy
        // also matches.
        for (int i = 0, size = proxies.size(); i < size; i++) {
            if (proxies.get(i).isForPosition(datasource, position)) {
                return i + VIEW_TYPE_START;
            }
        }
        // Release builds fall back to the empty type instead of throwing.
        if (ToolApp.getEnvHome().isRelease()) {
            return VIEW_TYPE_NONE;
        } else {
             throw new IllegalArgumentException(
                     "No AdapterProxy added that matches position=" + position + " in data source");
         }
    }

    /**
     * 根据ViewType返回具体的ViewHolder实例
     * @param parent parent
     * @param viewType viewType
     * @return ViewHolder
     */
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_NONE) {
            // A bare View with nothing bound, so an unmatched position shows nothing.
            viewHolder = new ItemViewHolder(new View(parent.getContext()));
        } else {
            AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy = getProxy(viewType);
            viewHolder = proxy.createViewHolder(parent);
            if (viewHolder == null) {
                throw new NullPointerException("ViewHolder returned from AdapterProxy " + proxy + " for ViewType =" + viewType + " is null!");
            }
        }

        return viewHolder;
    }

    /**
     * 将body相关信息与viewHolder绑定
     * @param dataSrc 数据源
     * @param position 索引位置
     * @param viewHolder 需要绑定的holder
     */
    public void bindViewHolder(List<T> dataSrc, int position, RecyclerView.ViewHolder viewHolder) {
        // Uses the type stored on the holder instead of asking the proxies again, so binding goes
        // to the proxy that created the holder.
        int viewType = viewHolder.getItemViewType();
        if (viewType != VIEW_TYPE_NONE) {
            AdapterProxy proxy = getProxy(viewType);
            proxy.bindViewHolder(dataSrc.get(position), position, viewHolder);
        }
    }

    /**
     * 监听RecyclerView初始化
     * @param recyclerView recyclerView
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Returns early when there are no proxies to notify.
        if (!ListUtils.isNotEmpty(proxies)) {
            return;
        }

        for (AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy : proxies) {
            proxy.attachRecyclerView(recyclerView);
        }
    }

    /**
     * 监听RecyclerView销毁
     * @param recyclerView recyclerView
     */
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (!ListUtils.isNotEmpty(proxies)) {
            return;
        }

        for (AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy : proxies) {
            proxy.detachRecyclerView(recyclerView);
        }
    }

    /**
     * Holder添加到Window中
     * @param holder holder
     */
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        // 空View没有对应的AdapterProxy
        if (holder.getItemViewType() == VIEW_TYPE_NONE) {
            return;
        }
        AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy = getProxy(holder.getItemViewType());
        if (proxy != null) {
            proxy.attachViewHolder(holder);
        }
    }

    /**
     * Holder从Window中移除
     * @param holder holder
     */
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        // 空View没有对应的AdapterProxy
        if (holder.getItemViewType() == VIEW_TYPE_NONE) {
            return;
        }
        AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy = getProxy(holder.getItemViewType());
        if (proxy != null) {
            proxy.detachViewHolder(holder);
        }
    }

    /**
     * 根据ViewType获得该位置对应的AdapterProxy对象
     * @param viewType viewType
     * @return AdapterProxy
     */
    @NonNull
    private AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> getProxy(int viewType) {
        AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> adapterProxy;
        // Index is viewType - 100; a type outside the registered range makes List.get throw
        // IndexOutOfBoundsException before the null check.
        adapterProxy = proxies.get(viewType - VIEW_TYPE_START);
        if (adapterProxy == null) {
            throw new NullPointerException("No AdapterProxy added for ViewType " + viewType);
        }
        return adapterProxy;
    }


}
