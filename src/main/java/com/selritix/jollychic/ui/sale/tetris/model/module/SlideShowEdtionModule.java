/*
 * Holds the settings of a carousel module on an edition page: its shape, optional background
 * image, image list and vertical margins. Only getViewType adds logic, choosing between two holder
 * types from the module code. Everything else is a plain field with a getter and setter.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

/**
 * Native edition module: slide show (banner carousel). The same module backs "slideShow_1"
 * (shown as is) and "slideShow_2" (shown inside an outer background view).
 */
public class SlideShowEdtionModule extends BaseNativeEdtionModule {

    /** Width:height of the carousel, e.g. "750:488". */
    private String whRatio;
    /** Width:height of the images when they differ from the carousel (outside style). */
    private String imgWhRatio;
    private String bgImg;
    /**
     * Images of the carousel in the order they were set; null until setDataList runs.
     */
    private List<EdtionImageDataModel> dataList;
    /** Space above and below the outside carousel, in px of a 750 px wide design. */
    private int marginTop;
    private int marginBottom;

    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    public String getImgWhRatio() {
        return imgWhRatio;
    }

    public void setImgWhRatio(String imgWhRatio) {
        this.imgWhRatio = imgWhRatio;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public List<EdtionImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageDataModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * 3 for the plain slide show, 7 for the one inside a background view ("slideShow_2"), so the
     * two never share a holder.
     */
    @Override
    public int getViewType() {
        String code = getCode();
        // The test looks only at the last character: "slideShow_2" gives 7, "slideShow_1" gives 3,
        // a null code gives 3, and any other code ending in 2, such as "slideShow_12", also gives
        // 7.
        return code != null && code.endsWith("2") ? 7 : 3;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }
}
