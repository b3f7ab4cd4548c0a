/*
 * Base RecyclerView adapter over a List<T>. During onBindViewHolder it fills in shared click,
 * long-click and spm tracking for ItemViewHolder holders; other holder types get only the
 * subclass's own binding. Subclasses override onBindViewHolder for their content and call super to
 * keep this wiring. The list is held by reference and changed in place by addAll and clear, and
 * notifying RecyclerView of changes is left to the caller.
 */
package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolException;

import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Description:recyclerView的adapter基类的封装, 使用定制的vh({@link ItemViewHolder})和
 * 类似的onItemClickListener和onItemLongClickListener
 * <br> 1.减少代码, 提供初始化工作
 * <br> 2.此封装类中仅加入点击事件和spm信息绑定
 *
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH>{

    private Context context;
    private LayoutInflater inflater;
    private List<T> items;

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private ViewTraceModel traceModel;

    /**       添加支持快速建立的构造器      */
    public BaseRecyclerAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // Holders that are not ItemViewHolder skip both the listeners and the spm checks.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // A listener already on the holder wins and the adapter's listener is only a fallback.
            // Later changes to the adapter's listener therefore do not reach holders that already
            // have one.
            if (!itemHolder.hasClickListener() && clickListener != null) {
                itemHolder.setClickListener(clickListener);
            }
            if (!itemHolder.hasLongClickListener() && longClickListener != null) {
                itemHolder.setLongClickListener(longClickListener);
            }

            bindSpmTrace(itemHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext(){
        return context;
    }

    /** The same context as {@link #getContext()}; subclasses call it under this name. */
    public Context getContext2(){
        return context;
    }

    /**
     * 注意:必须在此方法结束后调用 notifyDataSetChanged()
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void addAll(List<T>items){
        // Does nothing when the list is null, for example after the constructor received null.
        if (this.items != null) {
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
    /***********************************
     * 更经常用的监听器设置 -----------------start--------------------->
     *      (可代替一般都会用到的点击监听器在activity/fragment创建item时的代码)
     *********************************/
    public void setClickListener(OnItemClickListener listener) {
        // Null is ignored, so these setters cannot clear a listener.
        if (listener != null) {
            this.clickListener = listener;
        }
    }
    public void setLongClickListener(OnItemLongClickListener listener) {
        if (listener != null) {
            this.longClickListener = listener;
        }
    }

    public void setViewTraceModel(ViewTraceModel traceModel) {
        this.traceModel = traceModel;
    }
    /**********************************
     *
     * 更经常用的监听器设置 ---------------end-------------------
     *
     *********************************/





    /***********************************
     * spm ------------start---------------->
     *********************************/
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
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}中已调用
     */
    private void bindSpmTrace(ItemViewHolder holder, int position) {
        String spmItemValue = getSpmItemValue(position);

        // 要么同时有效, 要么同时无效
        if (traceModel == null && !TextUtils.isEmpty(spmItemValue)) {
            ToolException.throwIllegalAccessError(this.getClass().getSimpleName(),
                    "setSpmItemValue2View() spmItemValue有值 ViewTraceModel实例为null --> 需要setViewTraceModel()");
        }
        // Example: if a model is set without overriding getSpmItemValue, the value is null and
        // this check fails on the first bind.
        if (traceModel != null && TextUtils.isEmpty(spmItemValue)) {
            ToolException.throwIllegalAccessError(this.getClass().getSimpleName(),
                    "setSpmItemValue2View() ViewTraceModel实例不为null spmItemValue值为空 --> 需要重写createSpmItemValue()方法");
        }

        // The model is passed even when null, so a rebound holder drops any model it had before.
        holder.setViewTraceModel(traceModel);

        if (!TextUtils.isEmpty(spmItemValue)) {
            // The value is attached to the item view only when it is non-empty.
            SpmUtils.setSpmItemValue(holder.getItemView(), spmItemValue);
        }

    }
    /**********************************
     *
     * spm -----------end------------------
     *
     *********************************/



    /**
     * 外部调用方监听器接口声明
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    public interface OnItemLongClickListener{
        void onItemLongClick(View view, int position);
    }

    /* ****************--------------文档注解-----------------****************

    @param <VH>         处理的view holder
    @param <T>          用于填充成员view的对象
    */

}
