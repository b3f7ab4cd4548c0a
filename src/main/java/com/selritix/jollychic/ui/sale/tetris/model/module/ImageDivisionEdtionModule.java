/*
 * Image division module whose view type is built from its division string instead of being fixed.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

/**
 * Native edition module:Image divide edition
 */

public class ImageDivisionEdtionModule extends BaseNativeEdtionModule{

    private String divType;
    private String whRatio;
    private List<EdtionImageDataModel> dataList;


    public String getDivType() {
        return divType;
    }

    public void setDivType(String divType) {
        this.divType = divType;
    }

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

    @SuppressWarnings("ConstantConditions")
    @Override
    public int getViewType() {
        // GoodsHelper.parseRatio turns divType into an int array; each number is then appended as
        // decimal digits after a leading 4.
        int[] divArray = GoodsHelper.parseRatio(this.divType);

        StringBuilder viewTypeSb = new StringBuilder();
        viewTypeSb.append(4);

        for (int divItem : divArray){
            viewTypeSb.append(divItem);
        }

        // For example, the array {1, 2} gives the string "412" and returns 412, while an empty
        // array returns 4.
        return Integer.valueOf(viewTypeSb.toString());
    }
}
