/*
 * Callback interfaces and the child row value passed between ExpandableAdapter and its users; the
 * holder class itself cannot be instantiated.
 */
package com.selritix.jollychic.ui.base.adapter;

/**
 * Listeners of {@link ExpandableAdapter}: opening and closing of groups, and taps on child rows.
 */
public final class ExpandableListeners {

    /**
     * Private, so the class serves only as a namespace.
     */
    private ExpandableListeners() {
    }

    public interface GroupListener {
        /**
         * @param groupPosition     index of the group in the data list
         * @param sectionGroupIndex row position of the group within its adapter
         */
        void onGroupExpand(int groupPosition, int sectionGroupIndex);

        void onGroupCollapse(int groupPosition, int sectionGroupIndex);
    }

    public interface ChildListener {
        /** A child row was tapped; called before {@link #onChildClick}. */
        void onChildSelected(ChildItem childItem);

        /**
         * Called right after onChildSelected with the same ChildItem.
         */
        void onChildClick(ChildItem childItem);
    }

    /**
     * A child row: its group, its index in the group and its row position within the adapter.
     */
    public static class ChildItem {
        /**
         * Index of the group in the data list.
         */
        private final int groupPosition;
        private final int childPosition;
        /**
         * Row position within the adapter, taken from the clicked row's flat position.
         */
        private final int itemPosition;

        public ChildItem(int groupPosition, int childPosition, int itemPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.itemPosition = itemPosition;
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public int getItemPosition() {
            return itemPosition;
        }
    }
}
