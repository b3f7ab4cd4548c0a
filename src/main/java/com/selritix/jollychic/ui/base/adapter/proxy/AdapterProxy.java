package com.selritix.jollychic.ui.base.adapter.proxy;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * <p>description：
 * <p/>
 * <pre>
 * 业务复合数据列表，需要根据索引位置，创建不同类型ViewHolder，所需要的接口。
 *
 * 包含以下几个方法:
 * 1. isForPosition （必需）用于判断当前的索引，是否对应特色类型的数据
 * 2. createViewHolder （必需）创建ViewHolder对象
 * 3. bindViewHolder （必需）ViewHolder绑定数据
 * 4. attachViewHolder、detachViewHolder（可选）当Holder添加到Window或从Window中移除时
 * 5. attachRecyclerView、detachRecyclerView（可选）当关联或取消关联到recyclerView时
 * </pre>
 */

public interface AdapterProxy<P, S extends P, H extends RecyclerView.ViewHolder> {

    /**
     * 业务数据源类，判断对应类型数据
     * @param dataSrc 数据源
     * @param position 索引
     * @return isForPosition
     */
    boolean isForPosition(List<P> dataSrc, int position);

    /**
     * 创建对象。
     * @param parent parent
     * @return ViewHolder
     */
    H createViewHolder(ViewGroup parent);

    /**
     * 绑定数据。
     * @param item item
     * @param position position
     * @param viewHolder viewHolder
     */
    void bindViewHolder(S item, int position, H viewHolder);

    /**
     * 监听Holder添加到Window中
     * @param viewHolder viewHolder
     */
    void attachViewHolder(H viewHolder);

    /**
     * 监听Holder从Window中移除
     * @param viewHolder viewHolder
     */
    void detachViewHolder(H viewHolder);

    /**
     * 监听RecyclerView初始化
     * @param recyclerView recyclerView
     */
    void attachRecyclerView(RecyclerView recyclerView);

    /**
     * 监听RecyclerView销毁
     * @param recyclerView recyclerView
     */
    void detachRecyclerView(RecyclerView recyclerView);
}
