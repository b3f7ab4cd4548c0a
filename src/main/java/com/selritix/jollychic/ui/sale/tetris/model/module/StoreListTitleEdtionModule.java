/*
 * Carries only the title text of a store list header and reports view type 20, which keeps these
 * rows apart from the parsed module types.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

/**
 * Title row above a store list; built locally (not parsed), with the title to show.
 */
public class StoreListTitleEdtionModule extends BaseNativeEdtionModule {

    private String titleName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int getViewType() {
        return 20;
    }
}
