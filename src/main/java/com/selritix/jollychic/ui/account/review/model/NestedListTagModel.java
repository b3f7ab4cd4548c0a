/*
 * Immutable pair of positions for an item in a nested list: the index of the enclosing entry and
 * the item's own index within it.
 */
package com.selritix.jollychic.ui.account.review.model;

public class NestedListTagModel {

    private int parentPosition;
    private int selfPosition;

    public NestedListTagModel(int parentPosition, int selfPosition) {
        this.parentPosition = parentPosition;
        this.selfPosition = selfPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getSelfPosition() {
        return selfPosition;
    }
}
