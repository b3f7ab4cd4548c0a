/*
 * Slide edition module that holds a goods list and one image-data entry, with a fixed view type.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.other.func.model.GoodsBaseModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.ArrayList;

/**
 * Native edition module:Slide Edition
 */

public class GoodsSlideEdtionModule extends BaseNativeEdtionModule{

    private ArrayList<GoodsBaseModel> goodsList;
    private EdtionImageDataModel adInfo;


    public ArrayList<GoodsBaseModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsBaseModel> goodsList) {
        this.goodsList = goodsList;
    }

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * The same constant for every instance; it does not depend on how many goods the list holds.
     */
    @Override
    public int getViewType() {
        return 13;
    }
}
