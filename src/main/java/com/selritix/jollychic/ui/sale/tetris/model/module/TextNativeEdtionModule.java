/*
 * Holds everything a text row needs: the string, font colour and size, bold and italic flags,
 * alignment, two icon urls, and a background colour or image. It also holds an optional ad image
 * whose jump fields describe the click. The integer flags are stored raw and read back only
 * through boolean helpers, so callers test isBold, isItalic, alignLeft and alignRight instead of
 * comparing numbers. View type 1 marks the module for the edition list.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

/**
 * Native edition module: a line of text ("text"), with optional icons on both sides, a
 * background colour or image, and an optional ad opened by a click on it.
 */
public class TextNativeEdtionModule extends BaseNativeEdtionModule {

    private String textContent;
    private String fontColor;
    /** Font size in px of a 750 px wide design; the holder shows half of it in sp. */
    private float fontSize;
    private String bgColor;
    private String bgImg;
    /** 1: bold text. */
    private int fontBold;
    /** 1: italic text. */
    private int fontItalic;
    /** 1: left, 3: right, otherwise centred. */
    private int textAlign;
    private String icon1Url;
    private String icon2Url;
    private EdtionImageDataModel adInfo;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    /**
     * Compares with 1, so an unset flag (0) or any other value reads as regular weight; isItalic
     * follows the same rule.
     */
    public boolean isBold() {
        return fontBold == 1;
    }

    public void setFontBold(int fontBold) {
        this.fontBold = fontBold;
    }

    public boolean isItalic() {
        return fontItalic == 1;
    }

    public void setFontItalic(int fontItalic) {
        this.fontItalic = fontItalic;
    }

    /**
     * There is no getter for the raw value; alignLeft and alignRight are the only way to read it
     * back.
     */
    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public boolean alignLeft() {
        return textAlign == 1;
    }

    /**
     * With textAlign 0 or 2, alignLeft and alignRight are both false, and that pair is what
     * centred text means. For example, a fontSize of 28 in the 750 px design shows as 14 sp.
     */
    public boolean alignRight() {
        return textAlign == 3;
    }

    public String getIcon1Url() {
        return icon1Url;
    }

    public void setIcon1Url(String icon1Url) {
        this.icon1Url = icon1Url;
    }

    public String getIcon2Url() {
        return icon2Url;
    }

    public void setIcon2Url(String icon2Url) {
        this.icon2Url = icon2Url;
    }

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public int getViewType() {
        // View type 1 separates this module from split (2), time-limit (15) and store-list title
        // (20) rows.
        return 1;
    }
}
