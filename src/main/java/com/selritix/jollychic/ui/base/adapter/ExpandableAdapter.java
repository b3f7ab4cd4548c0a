/*
 * Expandable section adapter whose groups open and close when tapped. The subclass keeps the
 * opened state in its own models, reading it in isGroupOpened and writing it in setGroupOpened,
 * and the base class turns that state into rows. A group tap flips the state, redraws the whole
 * adapter and then tells the group listener; a child tap goes to the child listener. Both kinds of
 * tap then fall through to the base click handling, and the bind bridges hand subclasses the
 * Position type built by createPosition.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;

import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * Expandable list that opens and closes its groups itself: tapping a group row flips its opened
 * state ({@link #setGroupOpened}) and tells the {@link ExpandableListeners.GroupListener}; tapping
 * a child row goes to the {@link ExpandableListeners.ChildListener}. The rows shown can be capped
 * through {@link #getVisibleItemCount()}.
 */
@SuppressWarnings("rawtypes")
public abstract class ExpandableAdapter extends BaseExpandableAdapter {

    /**
     * Row position handed to the binding hooks.
     */
    public static class Position extends ExpandablePosition {
        public Position(int groupPosition, int childPosition, int flatPosition) {
            super(groupPosition, childPosition, flatPosition);
        }
    }

    private ExpandableListeners.GroupListener groupListener;
    private ExpandableListeners.ChildListener childListener;

    public ExpandableAdapter(Context context, List items) {
        super(context, items);
    }

    /* ================================ hooks ================================ */

    protected abstract boolean isGroupOpened(Object item);

    protected abstract void onBindGroupViewHolder(ItemViewHolder viewHolder, Position position);

    protected abstract void onBindChildViewHolder(ItemViewHolder viewHolder, Position position);

    /**
     * Whether the section starts with a header row of its own; sections without one show their
     * first group on the first row.
     */
    protected boolean isHeaderEnabled() {
        return false;
    }

    /**
     * Stores a group's new opened state; subclasses also write it to their model.
     */
    protected void setGroupOpened(int groupPosition, boolean isExpanded) {
    }

    /**
     * Rows shown; subclasses may return fewer to cap the list.
     */
    protected int getVisibleItemCount() {
        // The default shows every row the base class counts; a smaller value hides the rows past
        // it, because getItemCount returns this value.
        return getAllRowCount();
    }

    /* ================================ base hooks ================================ */

    @Override
    protected final boolean isExpandable() {
        // Always true, so the base class treats every group as expandable.
        return true;
    }

    @Override
    protected final boolean isGroupExpanded(Object groupModel) {
        // The base class asks this while building rows, so the rows shown follow whatever the
        // subclass model holds.
        return isGroupOpened(groupModel);
    }

    @Override
    protected ExpandablePosition createPosition(int groupPosition, int childPosition, int flatPosition) {
        // Every position passed to the bind hooks is built here as a Position; the casts in the
        // bind bridges rely on that.
        return new Position(groupPosition, childPosition, flatPosition);
    }

    @Override
    protected final void bindGroupViewHolder(ItemViewHolder holder, ExpandablePosition position) {
        onBindGroupViewHolder(holder, (Position) position);
    }

    @Override
    protected final void bindChildViewHolder(ItemViewHolder holder, ExpandablePosition position) {
        onBindChildViewHolder(holder, (Position) position);
    }

    @Override
    public int getItemCount() {
        // Whatever getVisibleItemCount returns is the row count the RecyclerView sees.
        return getVisibleItemCount();
    }

    @Override
    protected void onRowClicked(ExpandablePosition position) {
        if (position.isGroup()) {
            int group = position.getGroupPosition();
            // Reads the current state from the model and inverts it; if setGroupOpened keeps its
            // empty default, the model never changes and the tap only redraws.
            boolean open = !isGroupOpened(getItems().get(group));
            setGroupOpened(group, open);
            // The redraw runs before the listener, so the rows already show the new state when
            // onGroupExpand or onGroupCollapse runs.
            refresh();
            if (groupListener != null) {
                // The group's row position within this adapter, taken after setGroupOpened and
                // refresh have run.
                int sectionGroupIndex = getGroupFlatPosition(group);
                if (open) {
                    groupListener.onGroupExpand(group, sectionGroupIndex);
                } else {
                    groupListener.onGroupCollapse(group, sectionGroupIndex);
                }
            }
        } else if (childListener != null) {
            ExpandableListeners.ChildItem childItem = new ExpandableListeners.ChildItem(
                    position.getGroupPosition(), position.getChildPosition(), position.getFlatPosition());
            // onChildSelected runs before onChildClick, and both get the same ChildItem.
            childListener.onChildSelected(childItem);
            childListener.onChildClick(childItem);
        }
        // Runs for both group and child taps, after the listeners.
        super.onRowClicked(position);
    }

    /* ================================ public ================================ */

    public void setGroupListener(ExpandableListeners.GroupListener listener) {
        this.groupListener = listener;
    }

    public void setChildListener(ExpandableListeners.ChildListener listener) {
        this.childListener = listener;
    }

    /**
     * Whether any group is open.
     */
    public boolean isOpened() {
        List<Object> items = getItems();
        if (items != null) {
            for (Object item : items) {
                // Stops at the first opened group; a null or empty list answers false.
                if (isGroupOpened(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Redraws every row (after a change of the data, the opened groups or the row cap).
     */
    public void refresh() {
        // Redraws every row, since opening or closing one group shifts the positions of all rows
        // after it.
        notifyDataSetChanged();
    }

    /**
     * Redraws one child row.
     *
     * @param itemPosition the row position within this adapter
     */
    public void updateChild(int groupPosition, int itemPosition, boolean notify) {
        // Does nothing when notify is false or the position lies outside 0 to getItemCount()-1.
        if (notify && itemPosition >= 0 && itemPosition < getItemCount()) {
            notifyItemChanged(itemPosition);
        }
    }

    /**
     * First position of this adapter within the whole DelegateAdapter list.
     */
    public int getOffset() {
        return getRangeStart();
    }

    public List<Object> getFilterInfoList() {
        return getItems();
    }
}
