/*
 * A RecyclerView holder that makes itself the click and long-click handler of its item view and
 * forwards events to listeners the adapter sets later. A click first passes a fast-click check
 * keyed by holder class and view id, then records trace data from the view with the stored
 * ViewTraceModel, and only then calls the click listener with the layout position. A long click is
 * consumed only when a long-click listener is present.
 */
package com.selritix.jollychic.base.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.spm.SpmUtils;

import ly.count.android.sdk.model.ViewTraceModel;

@SuppressWarnings("WeakerAccess")
public class ItemViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener{
    private BaseRecyclerAdapter.OnItemClickListener clickListener;
    private BaseRecyclerAdapter.OnItemLongClickListener longClickListener;
    private View itemView;
    /**
     * Set by setClickListener even when it is given null, so hasClickListener reports that the
     * setter was called, not that a listener exists.
     */
    private boolean clickListenerSet;
    private boolean longClickListenerSet;
    private ViewTraceModel viewTraceModel;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // The handlers are attached once here, and the setters only swap the delegates.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click judged too fast is dropped entirely, with no trace and no callback.
        if (!FastClickEventVManager.getInstance().isFastClick(getClass(), v.getId())) {
            // Runs before the null check, so tracing still happens when no click listener is set.
            SpmUtils.setItemSpmFromView(v, viewTraceModel);

            if (clickListener != null) {
                clickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, getLayoutPosition());
            // Returning true consumes the long press, while false leaves it to the view's default
            // handling.
            return true;
        }
        return false;
    }

    //set long click event
    public void setLongClickListener(BaseRecyclerAdapter.OnItemLongClickListener listener) {
        this.longClickListenerSet = true;
        this.longClickListener = listener;
    }

    //set click event
    public void setClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.clickListenerSet = true;
        this.clickListener = listener;
    }

    public boolean hasClickListener(){
        return clickListenerSet;
    }

    public boolean hasLongClickListener(){
        return longClickListenerSet;
    }

    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The item's layout position, the same one the click listeners receive.
     */
    public int getItemPosition() {
        return getLayoutPosition();
    }
}
