/*
 * Image-with-text module without division that stores a ratio string, text-and-image entries and a
 * background image, and reports a fixed view type.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;

import java.util.List;

/**
 * Native edition module:Image with text,not divide edition
 */

public class ImageWithTextUnDivisionEdtionModule extends BaseNativeEdtionModule{

    private String whRatio;
    private List<EdtionImageWithTextDataModel> dataList;
    private String bgImg;


    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    public List<EdtionImageWithTextDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageWithTextDataModel> dataList) {
        this.dataList = dataList;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public int getViewType() {
        // Always 12, whatever whRatio, dataList or bgImg hold; unlike the division variant, it
        // does not read the code.
        return 12;
    }
}
