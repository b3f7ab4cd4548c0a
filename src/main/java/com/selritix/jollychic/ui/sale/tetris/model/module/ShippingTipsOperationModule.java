/*
 * Holds the data for the free-shipping tip module: a text, a threshold amount, a font colour
 * string, a background image and an ad image model. Each is set and read without checks or
 * conversion, so the strings and adInfo stay null until set.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

/**
 * 免运费信息氛围模块
 */
public class ShippingTipsOperationModule extends BaseNativeEdtionModule {
    private String freeShipingInfo;
    private double freeShipingAmount;
    private String fontColor;
    private String bgImg;
    private EdtionImageDataModel adInfo;

    public String getFreeShipingInfo() {
        return freeShipingInfo;
    }

    public void setFreeShipingInfo(String freeShipingInfo) {
        this.freeShipingInfo = freeShipingInfo;
    }

    public double getFreeShipingAmount() {
        return freeShipingAmount;
    }

    public void setFreeShipingAmount(double freeShipingAmount) {
        this.freeShipingAmount = freeShipingAmount;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * The constant 8 must stay distinct from the other modules' view types (10, 16, 17 and 19
     * among those here).
     */
    @Override
    public int getViewType() {
        return 8;
    }
}
