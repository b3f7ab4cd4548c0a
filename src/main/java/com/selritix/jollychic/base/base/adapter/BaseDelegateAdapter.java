/*
 * Base for vlayout DelegateAdapter sections that hold a list of items of type T, laid out by the
 * LayoutHelper returned from onCreateLayoutHelper. Binding goes through onBindViewHolder, which
 * casts the holder to VH and calls bindItem. bindItem copies the adapter's click listeners into
 * the holder and applies the spm trace data, so subclasses that override it must call super. The
 * offset-aware bind methods are final and only forward to the parent, so subclasses customise
 * binding through bindItem and bindItemWithPayloads. Items come from one object or a list, and
 * getItemCount treats a null or empty list as zero.
 */
package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter.OnItemClickListener;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter.OnItemLongClickListener;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolException;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Description:直接继承于{@link DelegateAdapter.Adapter},加入通用方法, 简单封装以简化开发工作
 *
 */
public abstract class BaseDelegateAdapter<VH extends ItemViewHolder, T> extends DelegateAdapter.Adapter {

    public final int viewType = -1;

    /**
     * Tracking model handed to every holder on bind. It must be non-null exactly when
     * getSpmItemValue returns text.
     */
    private ViewTraceModel traceModel;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    private Context context;
    private LayoutInflater inflater;
    private List<T> items;

    private LayoutHelper layoutHelper;

    /**
     * 大于等于0时作为{@link #getItemViewType(int)}的返回值
     */
    private int forcedViewType = -1;

    /***********************************
     *
     * 构造器们 --------start------------------>
     *
     **********************************/
    public BaseDelegateAdapter(Context context, T item){
        this.context = context;

        // A null item leaves items null, so the count is 0 and addAll and clear do nothing until
        // setItems or setItem supplies a list.
        if (item != null) {
            items = new ArrayList<>();
            items.add(item);
        }

        inflater = LayoutInflater.from(context);
    }

    public BaseDelegateAdapter(Context context, List<T> items){
        this.context = context;
        // The list is kept by reference, so later changes the caller makes to it show up in
        // getItemCount.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setLayoutHelper(@NonNull LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns null until setLayoutHelper has been called.
        return layoutHelper;
    }
    /**********************************
     *
     * 构造器们 ------------end----------------
     *
     *********************************/



    /***********************************
     *
     * 与viewType有关 ---------start-------------->
     *
     **********************************/
    public void setForcedViewType(int forcedViewType) {
        this.forcedViewType = forcedViewType;
    }


    @Override
    public int getItemViewType(int position) {
        // Any negative value, including the default -1, falls back to the parent's view type. A
        // value of 0 or more is returned for every position in this section.
        if (forcedViewType < 0) {
            return super.getItemViewType(position);
        } else {
            return forcedViewType;
        }
    }

    /**********************************
     *
     * 与viewType有关 ----------end---------------
     *
     *********************************/



    /***********************************
     *
     * 关于onBindViewHolder() ---------start-------------->
     *
     **********************************/
    @Override
    protected final void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {
        // These are final so that binding is customised through bindItem and bindItemWithPayloads
        // instead.
        super.onBindViewHolderWithOffset(holder, position, offset);
    }

    @Override
    protected final void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset, List payloads) {
        super.onBindViewHolderWithOffset(holder, position, offset, payloads);
    }

    @CallSuper
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: the holder created for this section must be an ItemViewHolder of type
        // VH, or the call to bindItem fails with ClassCastException.
        bindItem((VH) holder, position);
    }

    /**
     * 设置点击监听器并绑定spm信息
     */
    @CallSuper
    public void bindItem(VH itemHolder, int position) {
        // Listeners are copied on every bind even when null, which clears any listener the holder
        // had before.
        itemHolder.setClickListener(clickListener);
        itemHolder.setLongClickListener(longClickListener);

        bindSpmTrace(itemHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((VH) holder, position, payloads);
    }

    /**
     * 带payloads的绑定, 交由父类处理
     */
    public void bindItemWithPayloads(VH itemHolder, int position, List<Object> payloads) {
        // Payload handling is left to the parent by default; subclasses override this to apply
        // partial updates.
        super.onBindViewHolder(itemHolder, position, payloads);
    }


    /**********************************
     *
     * 关于onBindViewHolder() ------------end---------------
     *
     *********************************/



    /***********************************
     * 关于 layoutHelper -------start-------------------->
     *********************************/
    public int getRangeStart() {
        int rangeStart;

        if (layoutHelper != null) {
            // Takes getRange().a() from the helper and clamps negatives to 0. Without a helper the
            // result is 0.
            Integer rangeLower = layoutHelper.getRange().a();
            rangeStart = rangeLower < 0 ? 0 : rangeLower;

        } else {
            rangeStart = 0;
        }

        return rangeStart;
    }
    /**********************************
     *
     * 关于 layoutHelper ------------end---------------
     *
     *********************************/




    /***********************************
     *
     * 一些辅助 -------------start-------------->
     *
     **********************************/
    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext(){
        return context;
    }

    public void addAll(List<T>items){
        if (this.items != null) {
            // Appends into the current list in place, so the list passed to the constructor or
            // setItems changes too. Notifying the view of the change is left to the caller.
            this.items.addAll(items);
        }
    }

    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setItem(T item) {
        if (item == null) {
            // Null empties the section by dropping the list rather than clearing it.
            this.items = null;

        } else {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }

            // Reuses the existing list, so a list passed in earlier is cleared and refilled and
            // ends with exactly one item.
            items.clear();
            items.add(item);
        }
    }

    public void setClickListener(OnItemClickListener listener) {
        // Null is ignored here, so a click listener cannot be removed once set;
        // setLongClickListener does accept null.
        if (listener != null) {
            this.clickListener = listener;
        }
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setViewTraceModel(ViewTraceModel traceModel) {
        this.traceModel = traceModel;
    }

    /**********************************
     *
     * 一些辅助 ----------end---------------
     *
     *********************************/



    /***********************************
     *
     * spm ------------start---------------->
     *
     **********************************/
    /**
     * 记录用户点击痕迹所需的位置信息数据, 会在{@link #bindSpmTrace(ItemViewHolder, int)}中 setupView 中使用
     * <br>
     * <strong>若要使用spm, 需要{@link ViewTraceModel}实例并且一定不要忘记=>>重写该方法</strong>
     */
    public String getSpmItemValue(int position){
        // The default null means no spm data, which is accepted only while no ViewTraceModel is
        // set.
        return null;
    }

    /**
     * {@link #bindItem(ItemViewHolder, int)}中已调用
     */
    private void bindSpmTrace(VH itemHolder, int position) {
        String spmItemValue = getSpmItemValue(position);

        // 要么同时有效, 要么同时无效
        if (traceModel == null && !TextUtils.isEmpty(spmItemValue)) {
            ToolException.throwIllegalAccessError(this.getClass().getSimpleName(),
                    "setSpmItemValue2View() spmItemValue有值 ViewTraceModel实例为null --> 需要setViewTraceModel()");
        }
        // Example: if a model is set but getSpmItemValue is not overridden, the value is null and
        // this check fails on the first bind.
        if (traceModel != null && TextUtils.isEmpty(spmItemValue)) {
            ToolException.throwIllegalAccessError(this.getClass().getSimpleName(),
                    "setSpmItemValue2View() ViewTraceModel实例不为null spmItemValue值为空 --> 需要重写createSpmItemValue()方法");
        }

        // The model is passed even when null, so a recycled holder loses any model it had.
        itemHolder.setViewTraceModel(traceModel);

        if (!TextUtils.isEmpty(spmItemValue)) {
            // The value is attached to the item view only when it is non-empty.
            SpmUtils.setSpmItemValue(itemHolder.getItemView(), spmItemValue);
        }

    }
    /**********************************
     *
     * spm -----------end------------------
     *
     *********************************/

}
