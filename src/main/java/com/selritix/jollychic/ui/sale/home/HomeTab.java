/*
 * Holds a tab's display title and the numeric id that the container maps to a child fragment.
 */
package com.selritix.jollychic.ui.sale.home;

public class HomeTab {

    private String title;
    private int tabId;

    public HomeTab(String title, int id) {
        this.title = title;
        this.tabId = id;
    }

    public int getTabId() {
        return tabId;
    }
}
