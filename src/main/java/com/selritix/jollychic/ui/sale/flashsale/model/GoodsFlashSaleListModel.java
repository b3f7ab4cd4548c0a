/*
 * Holds one page of flash-sale data built by GoodsFlashSaleListMapper: the converted goods list, a
 * nested list of special groups, and plain int and String values for paging, timing, banner, title
 * and group. It travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, after the BaseRemoteModel part.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Flash sale goods list model
 */
public class GoodsFlashSaleListModel extends BaseRemoteModel {

    /**
     * Stored under this name but exposed as getGoodsList/setGoodsList, which is the name the
     * mapper calls.
     */
    private List<GoodsFlashSaleModel> goodsFlashSaleModels;
    /**
     * Kept as a raw int; isLastPage() treats only the value 1 as true.
     */
    private int isLastPage;
    private int overdue;
    private int isStart;
    private int countdown;
    private int specialSplitNum;
    private String bannerImgUrl;
    private List<FlashSaleSpecialListModel> specialList;
    private String title;
    private int groupId;

    /**
     * Constructor.
     */
    public GoodsFlashSaleListModel() {

    }

    public List<GoodsFlashSaleModel> getGoodsList() {
        return goodsFlashSaleModels;
    }

    public void setGoodsList(List<GoodsFlashSaleModel> goodsFlashSaleModels) {
        this.goodsFlashSaleModels = goodsFlashSaleModels;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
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

    /**
     * Only the exact value 1 counts, so 0, 2 or -1 all give false, and a flag of 2 reads as not
     * the last page.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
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

    public List<FlashSaleSpecialListModel> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<FlashSaleSpecialListModel> specialList) {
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
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its own state first, and the constructor below calls super(in)
        // first to match, so the parent's values are consumed before these fields are read.
        super.writeToParcel(dest, flags);
        // Each element is written through its own writeToParcel, so GoodsFlashSaleModel's layout
        // is nested inside this one.
        dest.writeTypedList(this.goodsFlashSaleModels);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.overdue);
        dest.writeInt(this.isStart);
        dest.writeInt(this.countdown);
        dest.writeInt(this.specialSplitNum);
        dest.writeString(this.bannerImgUrl);
        dest.writeTypedList(this.specialList);
        dest.writeString(this.title);
        dest.writeInt(this.groupId);
    }

    protected GoodsFlashSaleListModel(Parcel in) {
        super(in);
        // Reads back in the exact write order. Swapping, say, overdue and isStart here would
        // silently exchange their values, because both are ints.
        this.goodsFlashSaleModels = in.createTypedArrayList(GoodsFlashSaleModel.CREATOR);
        this.isLastPage = in.readInt();
        this.overdue = in.readInt();
        this.isStart = in.readInt();
        this.countdown = in.readInt();
        this.specialSplitNum = in.readInt();
        this.bannerImgUrl = in.readString();
        // Rebuilt with FlashSaleSpecialListModel.CREATOR, matching the typed list written right
        // after bannerImgUrl.
        this.specialList = in.createTypedArrayList(FlashSaleSpecialListModel.CREATOR);
        this.title = in.readString();
        this.groupId = in.readInt();
    }

    public static final Parcelable.Creator<GoodsFlashSaleListModel> CREATOR = new Parcelable.Creator<GoodsFlashSaleListModel>() {
        @Override
        public GoodsFlashSaleListModel createFromParcel(Parcel source) {
            return new GoodsFlashSaleListModel(source);
        }

        @Override
        public GoodsFlashSaleListModel[] newArray(int size) {
            return new GoodsFlashSaleListModel[size];
        }
    };
}
