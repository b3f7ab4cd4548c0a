/*
 * Holds the item descriptions and the tab views built from them, plus the selected index shared by
 * initialise and selectTab. Items must be added before initialise, which clears the bar, builds
 * one weighted tab per item and selects the first without telling the listener. Taps and calls to
 * selectTab move the selection and, when asked, report it: the new tab first, then the old one, or
 * a reselect when the same tab is chosen.
 */
package com.selritix.jollychic.ui.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the main screen. Items are added with {@link #addItem}, then
 * {@link #initialise()} builds one {@link BottomNavigationTab} per item with equal widths and
 * selects the first. Taps report to the {@link OnTabSelectedListener}.
 */
public class BottomNavigationBar extends LinearLayout {

    /** Modes and background styles of the bar; only the fixed, static look is drawn. */
    public static final int MODE_FIXED = 1;
    /**
     * Only stored and returned by setMode, setBackgroundStyle and their getters; nothing here
     * changes the drawing by them.
     */
    public static final int BACKGROUND_STYLE_STATIC = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final ArrayList<BottomNavigationTab> tabList = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    /**
     * -1 means no tab is selected, which is the state before initialise.
     */
    private int selectedPosition = -1;
    private int mode = MODE_FIXED;
    private int backgroundStyle = BACKGROUND_STYLE_STATIC;

    public BottomNavigationBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    public int getBackgroundStyle() {
        return backgroundStyle;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
        return this;
    }

    /**
     * Builds the tabs from the added items; calling it again rebuilds them.
     */
    public void initialise() {
        removeAllViews();
        tabList.clear();
        // Resetting to -1 keeps selectTab(0) below from being taken as a reselect of a stale
        // index.
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            final BottomNavigationTab tab = new BottomNavigationTab(getContext(), items.get(i), i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab's position equals its index i in tabList, so clicks select the tab
                    // that was tapped.
                    selectTab(tab.getPosition(), true);
                }
            });
            tabList.add(tab);
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (!tabList.isEmpty()) {
            // The first tab starts selected without a listener call, so setting up the bar reports
            // no selection.
            selectTab(0, false);
        }
    }

    public List<BottomNavigationTab> getTabList() {
        // The live list, so callers see the tabs of the latest initialise.
        return tabList;
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    /**
     * @param callListener whether the listener hears about the change
     */
    public void selectTab(int position, boolean callListener) {
        // Out-of-range positions, including any call before initialise, are ignored without error.
        if (position < 0 || position >= tabList.size()) {
            return;
        }
        int oldPosition = selectedPosition;
        if (oldPosition == position) {
            if (callListener && tabSelectedListener != null) {
                tabSelectedListener.onTabReselected(position);
            }
            return;
        }
        if (oldPosition >= 0) {
            tabList.get(oldPosition).setSelectedState(false);
        }
        tabList.get(position).setSelectedState(true);
        selectedPosition = position;
        if (callListener && tabSelectedListener != null) {
            // The listener hears onTabSelected for the new tab before onTabUnselected for the old
            // one.
            tabSelectedListener.onTabSelected(position);
            if (oldPosition >= 0) {
                tabSelectedListener.onTabUnselected(oldPosition);
            }
        }
    }
}
