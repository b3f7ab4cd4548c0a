/*
 * Holds the settings of a time-limited banner. It can run in ad mode, which uses images from
 * dataList, or band mode, which uses colours, a text and alignment. The countdown is carried as
 * two numbers taken together: leftTime in seconds and analysisTime in epoch milliseconds. By those
 * two fields, the seconds still left at a moment now are leftTime minus (now - analysisTime) /
 * 1000. All flags are raw integers, and only the value 1 makes isShowAdModel, isHideModel or
 * isTimeOn true. View type 15 selects this module in the edition list.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

/**
 * Native edition module: time-limited banner ("timeLimit"). In ad mode it shows the first image
 * of dataList while the countdown runs and the second one after it ends (or hides itself when
 * hideModel is set); otherwise it is a coloured band with a text and the countdown.
 */
public class TimeLimitEdtionModule extends BaseNativeEdtionModule {

    /**
     * Width-to-height ratio kept as the string it arrives in; it is not parsed here.
     */
    private String whRatio;
    /**
     * In ad mode the first entry is the image during the countdown and the second is the image
     * after it, so a list shorter than two leaves one or both phases without an image.
     */
    private List<EdtionImageDataModel> dataList;
    /** 1: ad mode (images from dataList). */
    private int showAdModel;
    /** 1: in ad mode the module is hidden once the countdown ends. */
    private int hideModel;
    /** 1: the countdown is shown. */
    private int timeOn;
    /** Seconds left when the module was parsed. */
    private long leftTime;
    /** When the module was parsed, in epoch milliseconds; leftTime counts from here. */
    private long analysisTime;
    private String showColor;
    private String text;
    private String textColor;
    private String fontColor;
    private String bgColor;
    /** 1: left, 3: right, otherwise centred. */
    private int horizontal;
    /** 1: top, 3: bottom, otherwise centred. */
    private int vertical;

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

    /**
     * Only 1 turns ad mode on; 0, the unset default, means band mode.
     */
    public boolean isShowAdModel() {
        return showAdModel == 1;
    }

    public void setShowAdModel(int showAdModel) {
        this.showAdModel = showAdModel;
    }

    public boolean isHideModel() {
        return hideModel == 1;
    }

    public void setHideModel(int hideModel) {
        this.hideModel = hideModel;
    }

    public boolean isTimeOn() {
        return timeOn == 1;
    }

    public void setTimeOn(int timeOn) {
        this.timeOn = timeOn;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public long getAnalysisTime() {
        return analysisTime;
    }

    public void setAnalysisTime(long analysisTime) {
        this.analysisTime = analysisTime;
    }

    public String getShowColor() {
        return showColor;
    }

    public void setShowColor(String showColor) {
        this.showColor = showColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * The raw code is returned, unlike the boolean helpers of TextNativeEdtionModule, so callers
     * apply the 1 / 3 / other rule from the field comment themselves.
     */
    public int getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * Same rule as getHorizontal: 1 and 3 select the two edges, and anything else centres.
     */
    public int getVertical() {
        return vertical;
    }

    public void setVertical(int vertical) {
        this.vertical = vertical;
    }

    @Override
    public int getViewType() {
        // View type 15 marks this module for the edition list.
        return 15;
    }
}
