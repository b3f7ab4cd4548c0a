/*
 * Carries the CommonStoreModel list for one store module with view type 16; the list is stored and
 * returned by reference and stays null until setStoreList is called.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;

import java.util.ArrayList;

public class ScoreStoreEdtionModule extends BaseNativeEdtionModule {
    private ArrayList<CommonStoreModel> storeList;

    @Override
    public int getViewType() {
        return 16;
    }

    public ArrayList<CommonStoreModel> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<CommonStoreModel> storeList) {
        this.storeList = storeList;
    }
}
