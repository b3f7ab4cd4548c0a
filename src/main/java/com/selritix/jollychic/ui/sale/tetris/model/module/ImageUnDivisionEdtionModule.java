/*
 * Image module without division that stores a width-height ratio string and image entries, and
 * reports a fixed view type.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

/**
 * Native edition module:Image not divide edition
 */

public class ImageUnDivisionEdtionModule extends BaseNativeEdtionModule{

    private String whRatio;
    private List<EdtionImageDataModel> dataList;


    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    public List<EdtionImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageDataModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getViewType() {
        // A constant for every instance, unaffected by whRatio or dataList.
        return 11;
    }
}
