/*
 * Personal image-with-text division module that holds a division string, two ratio strings,
 * entries and a background image. Its view type is derived from the division string.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;

import java.util.List;

/**
 * Native edition module:Image with text,personal divide edition
 */

public class ImgWithTxtPersonalDivisionEdtionModule extends BaseNativeEdtionModule{

    private String divType;
    /**
     * Two separate ratios are kept, one for images and one for divisions; neither takes part in
     * the view type.
     */
    private String imgWhRatio;
    private String divWhRatio;
    private List<EdtionImageWithTextDataModel> dataList;
    private String bgImg;


    public String getDivType() {
        return divType;
    }

    public void setDivType(String divType) {
        this.divType = divType;
    }

    public String getImgWhRatio() {
        return imgWhRatio;
    }

    public void setImgWhRatio(String imgWhRatio) {
        this.imgWhRatio = imgWhRatio;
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

    public String getDivWhRatio() {
        return divWhRatio;
    }

    public void setDivWhRatio(String divWhRatio) {
        this.divWhRatio = divWhRatio;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public int getViewType() {
        // Uses the same scheme as ImageDivisionEdtionModule but with the prefix 14: each parsed
        // number is appended as decimal digits.
        int[] divArray = GoodsHelper.parseRatio(this.divType);

        StringBuilder viewTypeSb = new StringBuilder();
        viewTypeSb.append(14);

        for (int divItem : divArray){
            viewTypeSb.append(divItem);
        }

        // For example, {1, 1} gives "1411" and returns 1411, while an empty array returns 14.
        return Integer.valueOf(viewTypeSb.toString());
    }
}
