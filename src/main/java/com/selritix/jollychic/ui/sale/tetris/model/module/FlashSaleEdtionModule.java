/*
 * Flash sale module that carries a state code, a goods list, countdown values, a tracking code,
 * images, numbered colour strings and a group id, and reports a fixed view type. Two helpers read
 * the state from type, so callers can branch on it without comparing raw numbers. The other
 * members only store and return what is set.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;

import java.util.List;

/**
 * Native edition module:Flash sale
 */

public class FlashSaleEdtionModule extends BaseNativeEdtionModule{

    /**
     * State code read by isNoFlashSaleInfo and isFlashSaleRunning; only 0 and 2 change their
     * results, and any other value, such as 1, makes both helpers return false.
     */
    private int type;
    private int flashOff;

    private List<EdtionFlashSaleGoodsModel> flashSaleGoodsList;

    /**
     * A boolean with the setter setStartCountDownTime and the getter isStartCountDownTime; it
     * stays false until set.
     */
    private boolean isStartCountDownTime;
    private String trackingCode;
    /**
     * Both countdown values are stored as longs exactly as set; this class does no time arithmetic
     * on them.
     */
    private long notBeginCountDown;
    private long notBeginTabTime;
    private String topImg;

    /**
     * The colour and image strings are passed through unchanged; nothing here checks their format.
     */
    private String fontColor1;
    private String fontColor2;
    private String fontColor3;
    private String bgColor3;
    private String bgImg;

    private int groupId;

    /**
     * check If no flash sale information data
     */
    public boolean isNoFlashSaleInfo() {
        // True only when type is 2; with type 0 this returns false and isFlashSaleRunning returns
        // true.
        return type == 2;
    }

    /**
     * check is flash sale on running
     */
    public boolean isFlashSaleRunning() {
        // True only when type is 0, so the two checks can never both be true for one instance.
        return type == 0;
    }

    @Override
    public int getViewType() {
        // A fixed view type shared by every flash sale module, whatever its state.
        return 9;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlashOff() {
        return flashOff;
    }

    public void setFlashOff(int flashOff) {
        this.flashOff = flashOff;
    }

    public List<EdtionFlashSaleGoodsModel> getFlashSaleGoodsList() {
        return flashSaleGoodsList;
    }

    public void setFlashSaleGoodsList(List<EdtionFlashSaleGoodsModel> flashSaleGoodsList) {
        this.flashSaleGoodsList = flashSaleGoodsList;
    }

    public boolean isStartCountDownTime() {
        return isStartCountDownTime;
    }

    public void setStartCountDownTime(boolean isStartCountDownTime) {
        this.isStartCountDownTime = isStartCountDownTime;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public long getNotBeginCountDown() {
        return notBeginCountDown;
    }

    public void setNotBeginCountDown(long notBeginCountDown) {
        this.notBeginCountDown = notBeginCountDown;
    }

    public long getNotBeginTabTime() {
        return notBeginTabTime;
    }

    public void setNotBeginTabTime(long notBeginTabTime) {
        this.notBeginTabTime = notBeginTabTime;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getFontColor1() {
        return fontColor1;
    }

    public void setFontColor1(String fontColor1) {
        this.fontColor1 = fontColor1;
    }

    public String getFontColor2() {
        return fontColor2;
    }

    public void setFontColor2(String fontColor2) {
        this.fontColor2 = fontColor2;
    }

    public String getFontColor3() {
        return fontColor3;
    }

    public void setFontColor3(String fontColor3) {
        this.fontColor3 = fontColor3;
    }

    public String getBgColor3() {
        return bgColor3;
    }

    public void setBgColor3(String bgColor3) {
        this.bgColor3 = bgColor3;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
