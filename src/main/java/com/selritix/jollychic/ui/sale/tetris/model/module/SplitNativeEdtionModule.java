/*
 * Holds the settings of a split band between edition modules: its height, background colour and
 * split type. It reports view type 2 so the edition list can tell this module apart from the
 * others, and isCardSplit turns the raw splitType into the card-gap test.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

/**
 * Native edition module: split line between modules ("splitLine").
 */
public class SplitNativeEdtionModule extends BaseNativeEdtionModule {

    /** Height of the split in dp. */
    private float height;
    private String bgColor;
    /** 1: the split is drawn as a card gap (with shadows) rather than a plain band. */
    private int splitType;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getSplitType() {
        return splitType;
    }

    public void setSplitType(int splitType) {
        this.splitType = splitType;
    }

    /**
     * Only the value 1 counts, so the default 0 and any other number give a plain band.
     */
    public boolean isCardSplit() {
        return splitType == 1;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
