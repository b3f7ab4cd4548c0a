/*
 * Holds one page of flash sale goods from a remote response, together with the state around it.
 * That state is an overdue value, a start flag, a countdown, a last-page flag, a split count for
 * the special area, a banner image, the list of specials with its title, and a group id. The page
 * is parcelled after the superclass state in a fixed order of ten fields. Nested goods and
 * specials are read through their own CREATORs.
 */
package com.selritix.jollychic.data.entity.sale.flashsale;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * <p/>FlashSale商品列表数据bean
 */
public class GoodsFlashSaleListBean extends BaseRemoteBean {

    /**
     * Exposed through getGoodsList and setGoodsList rather than through accessors named after the
     * field.
     */
    private List<GoodsFlashSaleBean> goodsFlashSaleBeanList;
    private int overdue;
    //是否开始：1-开始，0-未开始
    private int isStart;
    //倒计时
    private int countdown;
    //是否为最后一页
    private int isLastPage;
    //专题区跳网格布局限制的闪购数量
    private int specialSplitNum;
    private String bannerImgUrl;
    //专题列表
    private List<FlashSaleSpecialListBean> specialList;
    //专题区标题
    private String title;
    private int groupId;

    public GoodsFlashSaleListBean(){}

    public List<GoodsFlashSaleBean> getGoodsList() {
        return goodsFlashSaleBeanList;
    }

    public void setGoodsList(List<GoodsFlashSaleBean> goodsFlashSaleBeanList) {
        this.goodsFlashSaleBeanList = goodsFlashSaleBeanList;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getSpecialSplitNum() {
        return specialSplitNum;
    }

    public void setSpecialSplitNum(int specialSplitNum) {
        this.specialSplitNum = specialSplitNum;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public List<FlashSaleSpecialListBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<FlashSaleSpecialListBean> specialList) {
        this.specialList = specialList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is superclass state, goods list, five ints, banner string, specials list,
        // title, then groupId; the parcel constructor must read the same sequence.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsFlashSaleBeanList);
        dest.writeInt(this.overdue);
        dest.writeInt(this.isStart);
        // countdown is an int here, written with writeInt, but a long in the goods and tab beans;
        // reading it with readLong would swallow this int and the next one together.
        dest.writeInt(this.countdown);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.specialSplitNum);
        dest.writeString(this.bannerImgUrl);
        // Each special writes its own goods list in turn, so a page nests three levels: this bean,
        // its specials, and their GoodsFlashSaleBean items.
        dest.writeTypedList(this.specialList);
        dest.writeString(this.title);
        dest.writeInt(this.groupId);
    }

    /**
     * Mirrors writeToParcel. A null goods or specials list reads back as null, so callers of
     * getGoodsList or getSpecialList must handle null.
     */
    protected GoodsFlashSaleListBean(Parcel in) {
        super(in);
        this.goodsFlashSaleBeanList = in.createTypedArrayList(GoodsFlashSaleBean.CREATOR);
        this.overdue = in.readInt();
        this.isStart = in.readInt();
        this.countdown = in.readInt();
        this.isLastPage = in.readInt();
        this.specialSplitNum = in.readInt();
        this.bannerImgUrl = in.readString();
        this.specialList = in.createTypedArrayList(FlashSaleSpecialListBean.CREATOR);
        this.title = in.readString();
        this.groupId = in.readInt();
    }

    /**
     * Rebuilds pages from a parcel via the protected constructor, which it can reach from inside
     * the class; newArray allocates nulls only.
     */
    public static final Creator<GoodsFlashSaleListBean> CREATOR = new Creator<GoodsFlashSaleListBean>() {
        @Override
        public GoodsFlashSaleListBean createFromParcel(Parcel source) {
            return new GoodsFlashSaleListBean(source);
        }

        @Override
        public GoodsFlashSaleListBean[] newArray(int size) {
            return new GoodsFlashSaleListBean[size];
        }
    };
}
