/*
 * Image-with-text division module whose view type comes from the last character of its code, not
 * from its own fields.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;

import java.util.List;

/**
 * Native edition module:Image with text,divide edition
 */

public class ImageWithTextDivisionEdtionModule extends BaseNativeEdtionModule{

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
        StringBuilder viewType = new StringBuilder();
        // getCode must return a non-empty string whose last character is a digit; otherwise charAt
        // or Integer.valueOf throws.
        String code = this.getCode();
        viewType.append(5);
        viewType.append(code.charAt(code.length()-1));
        // For example, a code ending in 3 gives "53", so 53 is returned.
        return Integer.valueOf(viewType.toString());
    }
}
