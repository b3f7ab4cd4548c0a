/*
 * Maps a flat row list onto groups and their children, recomputing it from the models on every
 * call, so there is no cached position table to keep in sync. getItemCount, getItemViewType,
 * bindItem and the click handler all go through getExpandablePosition, which walks the groups from
 * the start, so each lookup takes time linear in the number of groups. Subclasses supply view
 * types, holders, child counts and the expanded flag through the abstract hooks. Because rows come
 * from model state, that state must change before toggleGroup is called.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * Expandable list for a vlayout DelegateAdapter: each group model shows a group row, followed by
 * its child rows while the group is expanded ({@link #isGroupExpanded}). Rows are addressed by
 * {@link ExpandablePosition}; taps on group and child rows go to the
 * {@link ExpandableClickListener}. The expanded state lives in the models; after changing it call
 * {@link #toggleGroup} to update the rows.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseExpandableAdapter extends BaseDelegateAdapter<ItemViewHolder, Object> {

    /**
     * Position of a row: group index, child index (-1 for the group row) and the row's position
     * within this adapter.
     */
    public static class ExpandablePosition {
        private final int groupPosition;
        private final int childPosition;
        /**
         * This position is local to this adapter; getRangeStart is added to it to get the position
         * in the whole DelegateAdapter.
         */
        private final int flatPosition;

        public ExpandablePosition(int groupPosition, int childPosition, int flatPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.flatPosition = flatPosition;
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public int getFlatPosition() {
            return flatPosition;
        }

        public boolean isGroup() {
            return childPosition < 0;
        }
    }

    public interface ExpandableClickListener {
        void onGroupClicked(ExpandablePosition position);

        void onChildClicked(ExpandablePosition position);
    }

    /**
     * Stays null until setClickListener is called; until then taps are ignored.
     */
    private ExpandableClickListener expandableClickListener;

    /**
     * Unchecked cast of the raw list: items of any type are accepted, and the hooks receive them
     * as Object.
     */
    @SuppressWarnings("unchecked")
    public BaseExpandableAdapter(Context context, List data) {
        super(context, (List<Object>) data);
    }

    /* ================================ hooks ================================ */

    protected abstract int getGroupViewType(Object groupModel);

    protected abstract int getChildViewType(Object groupModel, int childPosition);

    protected abstract int getChildCount(Object groupModel);

    protected abstract boolean isGroupViewType(int viewType);

    protected abstract boolean isChildViewType(int viewType);

    protected abstract ItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindGroupViewHolder(ItemViewHolder holder, ExpandablePosition position);

    protected abstract void bindChildViewHolder(ItemViewHolder holder, ExpandablePosition position);

    /** Whether groups can open at all; when false only group rows are shown. */
    protected abstract boolean isExpandable();

    protected abstract boolean isGroupExpanded(Object groupModel);

    /**
     * Builds the position object handed to the hooks; subclasses may return a subtype.
     */
    protected ExpandablePosition createPosition(int groupPosition, int childPosition, int flatPosition) {
        return new ExpandablePosition(groupPosition, childPosition, flatPosition);
    }

    /* ================================ positions ================================ */

    private int visibleChildCount(Object groupModel) {
        return isExpandable() && isGroupExpanded(groupModel) ? getChildCount(groupModel) : 0;
    }

    /**
     * Rows of all groups with their visible children.
     */
    protected int getAllRowCount() {
        List<Object> items = getItems();
        if (items == null) {
            return 0;
        }
        int count = 0;
        for (Object model : items) {
            count += 1 + visibleChildCount(model);
        }
        return count;
    }

    @Nullable
    public ExpandablePosition getExpandablePosition(int flatPosition) {
        List<Object> items = getItems();
        if (items == null || flatPosition < 0) {
            return null;
        }
        int row = 0;
        for (int group = 0; group < items.size(); group++) {
            if (row == flatPosition) {
                return createPosition(group, -1, flatPosition);
            }
            row++;
            int children = visibleChildCount(items.get(group));
            if (flatPosition < row + children) {
                return createPosition(group, flatPosition - row, flatPosition);
            }
            row += children;
        }
        return null;
    }

    /**
     * Row position of a group within this adapter, -1 when there is no such group.
     */
    public int getGroupFlatPosition(int groupPosition) {
        List<Object> items = getItems();
        if (items == null || groupPosition < 0 || groupPosition >= items.size()) {
            return -1;
        }
        int row = 0;
        for (int group = 0; group < groupPosition; group++) {
            row += 1 + visibleChildCount(items.get(group));
        }
        return row;
    }

    /**
     * Number of rows of the adapters placed before this one in the DelegateAdapter list.
     */
    public int getHeaderCount() {
        // Used to turn a whole-list adapter position into a local one, as the click handler does.
        return getRangeStart();
    }

    /* ================================ adapter ================================ */

    @Override
    public int getItemCount() {
        return getAllRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        ExpandablePosition expandablePosition = getExpandablePosition(position);
        // An out-of-range position falls back to the base view type instead of calling the hooks.
        if (expandablePosition == null) {
            return super.getItemViewType(position);
        }
        Object model = getItems().get(expandablePosition.getGroupPosition());
        return expandablePosition.isGroup() ? getGroupViewType(model)
                : getChildViewType(model, expandablePosition.getChildPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type that isGroupViewType rejects gets a child holder, so every group type must be
        // recognised there.
        return isGroupViewType(viewType) ? onCreateGroupViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(final ItemViewHolder itemHolder, int position) {
        // The base binding runs first, then the click listener is set, and the group or child hook
        // runs last.
        super.bindItem(itemHolder, position);
        ExpandablePosition expandablePosition = getExpandablePosition(position);
        if (expandablePosition == null) {
            return;
        }
        itemHolder.setClickListener(new com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPosition) {
                // NO_POSITION means the holder is no longer placed in the adapter, so the tap is
                // dropped.
                if (itemHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is recomputed at tap time from the holder's current position minus this
                // adapter's range start, because an expand or collapse since binding would make
                // the bound position stale.
                ExpandablePosition clicked = getExpandablePosition(itemHolder.getAdapterPosition() - getRangeStart());
                if (clicked != null) {
                    onRowClicked(clicked);
                }
            }
        });
        if (expandablePosition.isGroup()) {
            bindGroupViewHolder(itemHolder, expandablePosition);
        } else {
            bindChildViewHolder(itemHolder, expandablePosition);
        }
    }

    /**
     * Reports a tapped row to the click listener.
     */
    protected void onRowClicked(ExpandablePosition position) {
        // Subclasses may override this to handle taps themselves; the default routes by isGroup.
        if (expandableClickListener == null) {
            return;
        }
        if (position.isGroup()) {
            expandableClickListener.onGroupClicked(position);
        } else {
            expandableClickListener.onChildClicked(position);
        }
    }

    public void setClickListener(ExpandableClickListener listener) {
        this.expandableClickListener = listener;
    }

    /**
     * Updates the rows of a group whose expanded state has just been changed in its model.
     *
     * @param refreshAll true to redraw the whole list instead of inserting or removing the
     *                   group's child rows
     */
    public void toggleGroup(int groupPosition, int flatPosition, boolean refreshAll) {
        List<Object> items = getItems();
        // Invalid group positions fall back to a full refresh, as refreshAll does.
        if (refreshAll || items == null || groupPosition < 0 || groupPosition >= items.size()) {
            notifyDataSetChanged();
            return;
        }
        // Called after the model's flag flips: the group row is redrawn, then its full child count
        // is inserted after it if the model is now expanded, or removed if not. Example: a group
        // at row 3 with 4 children that just opened inserts rows 4 to 7. flatPosition is used as
        // given, so it must be the group's current local row, as getGroupFlatPosition returns it.
        Object model = items.get(groupPosition);
        // With expansion disabled no child rows ever exist, so only the group row changes.
        int childCount = isExpandable() ? getChildCount(model) : 0;
        notifyItemChanged(flatPosition);
        if (childCount > 0) {
            if (isGroupExpanded(model)) {
                notifyItemRangeInserted(flatPosition + 1, childCount);
            } else {
                notifyItemRangeRemoved(flatPosition + 1, childCount);
            }
        }
    }

    public List<Object> getData() {
        // Returns the same list as getItems, typed for callers of this adapter.
        return getItems();
    }

    public LayoutInflater getLayoutInflater() {
        return getInflater();
    }
}
