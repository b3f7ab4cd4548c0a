/*
 * Tab edition module that holds a flag for whether tabs are shown, the checked, unchecked and tab
 * background colour strings, and the list of tab entries, and reports a fixed view type. All
 * values are stored as given; nothing here parses the colours or checks the list.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionChannelTabModel;

import java.util.List;

/**
 * Native edition module:Tab edition
 */

public class ChannelEditionModule extends BaseNativeEdtionModule{

    /**
     * An int flag kept as received; this class offers no boolean view of it.
     */
    private int isShowTab;
    private String checkColor;
    private String uncheckColor;
    private String tabBgColor;
    private List<EditionChannelTabModel> tabList;


    public int getIsShowTab() {
        return isShowTab;
    }

    public void setIsShowTab(int isShowTab) {
        this.isShowTab = isShowTab;
    }

    public String getCheckColor() {
        return checkColor;
    }

    public void setCheckColor(String checkColor) {
        this.checkColor = checkColor;
    }

    public String getUncheckColor() {
        return uncheckColor;
    }

    public void setUncheckColor(String uncheckColor) {
        this.uncheckColor = uncheckColor;
    }

    public String getTabBgColor() {
        return tabBgColor;
    }

    public void setTabBgColor(String tabBgColor) {
        this.tabBgColor = tabBgColor;
    }

    public List<EditionChannelTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<EditionChannelTabModel> tabList) {
        this.tabList = tabList;
    }


    @Override
    public int getViewType() {
        // A constant view type, the same for every instance whatever its fields hold.
        return 18;
    }
}
