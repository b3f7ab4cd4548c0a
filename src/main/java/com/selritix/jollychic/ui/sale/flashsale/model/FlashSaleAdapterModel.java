/*
 * Mutable holder of display settings for a flash-sale list: mSpecialSplitNum and mSpecialSize, a
 * banner URL, a group id, a tab time and a countdown.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

public class FlashSaleAdapterModel {
    private int     mSpecialSplitNum;
    private int     mSpecialSize;
    private String  mBannerUrl;
    private int     mGroupId;
    private long    mTabTime;
    private long    mCountDown;

    /**
     * Sets all six fields in one call in parameter order; the setters can change any of them one
     * at a time afterward.
     */
    public void init(int splitNum, int specialSize, String bannerUrl, int groupId, long tabTime, long countDown) {
        this.mSpecialSplitNum = splitNum;
        this.mSpecialSize = specialSize;
        this.mBannerUrl = bannerUrl;
        this.mGroupId = groupId;
        this.mTabTime = tabTime;
        this.mCountDown = countDown;
    }

    public int getSpecialSplitNum() {
        return mSpecialSplitNum;
    }

    public void setSpecialSplitNum(int mSpecialSplitNum) {
        this.mSpecialSplitNum = mSpecialSplitNum;
    }

    public int getSpecialSize() {
        return mSpecialSize;
    }

    public void setSpecialSize(int mSpecialSize) {
        this.mSpecialSize = mSpecialSize;
    }

    public String getBannerUrl() {
        return mBannerUrl;
    }

    public void setBannerUrl(String mBannerUrl) {
        this.mBannerUrl = mBannerUrl;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int mGroupId) {
        this.mGroupId = mGroupId;
    }

    public long getTabTime() {
        return mTabTime;
    }

    public void setTabTime(long mTabTime) {
        this.mTabTime = mTabTime;
    }

    /**
     * These accessors keep the m prefix in their names, unlike the other accessors.
     */
    public long getmCountDown() {
        return mCountDown;
    }

    public void setmCountDown(long mCountDown) {
        this.mCountDown = mCountDown;
    }
}
