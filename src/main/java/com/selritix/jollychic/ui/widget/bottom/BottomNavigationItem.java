/*
 * Describes one bottom tab with builder-style setters that return the item for chaining. The
 * constructor fixes the active icon and title; the inactive icon defaults to the active one. Both
 * colour resources stay 0 until set, and BottomNavigationTab then leaves the title colour
 * unchanged.
 */
package com.selritix.jollychic.ui.widget.bottom;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

/**
 * Description of one tab of the {@link BottomNavigationBar}: title, icons for the selected and
 * unselected state, text colours for both states and whether a count badge is shown.
 */
public class BottomNavigationItem {

    private final int activeIconResource;
    private int inactiveIconResource;
    private final String title;
    /**
     * 0 means not set; BottomNavigationTab skips the text colour for 0.
     */
    private int activeColorResource;
    private int inActiveColorResource;
    /**
     * Read once, when the tab is built; changing it afterwards adds or removes no badge.
     */
    private boolean isShowNumView;

    public BottomNavigationItem(@DrawableRes int activeIconResource, String title) {
        this.activeIconResource = activeIconResource;
        // With no setInactiveIconResource call both states show the same icon.
        this.inactiveIconResource = activeIconResource;
        this.title = title;
    }

    public BottomNavigationItem setInactiveIconResource(@DrawableRes int inactiveIconResource) {
        this.inactiveIconResource = inactiveIconResource;
        return this;
    }

    public BottomNavigationItem setActiveColorResource(@ColorRes int activeColorResource) {
        this.activeColorResource = activeColorResource;
        return this;
    }

    public BottomNavigationItem setInActiveColorResource(@ColorRes int inActiveColorResource) {
        this.inActiveColorResource = inActiveColorResource;
        return this;
    }

    public BottomNavigationItem setIsShowNumView(boolean isShowNumView) {
        this.isShowNumView = isShowNumView;
        return this;
    }

    public int getActiveIconResource() {
        return activeIconResource;
    }

    public int getInactiveIconResource() {
        return inactiveIconResource;
    }

    public String getTitle() {
        return title;
    }

    public int getActiveColorResource() {
        return activeColorResource;
    }

    public int getInActiveColorResource() {
        return inActiveColorResource;
    }

    public boolean isShowNumView() {
        return isShowNumView;
    }
}
