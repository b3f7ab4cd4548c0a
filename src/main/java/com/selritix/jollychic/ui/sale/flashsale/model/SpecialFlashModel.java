/*
 * Holds one special flash group: its goods, group id, link, banner, countdown, start flag and
 * landing title. It is Parcelable, and writeToParcel and the Parcel constructor handle the same
 * seven fields in the same order, with no parent part written or read. The goods list is nested
 * through GoodsFlashSaleModel's own layout.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class SpecialFlashModel extends BaseParcelableModel {

    private List<GoodsFlashSaleModel> goodsList;
    private int groupId;
    private String wholeImgLink;
    /**
     * An int here, while each GoodsFlashSaleModel in goodsList keeps its countdown as a long.
     */
    private int countdown;
    private String bannerImgUrl;
    /**
     * Kept as a raw int flag; no value is interpreted in this class.
     */
    private int isStart;
    private String landTitle;

    public SpecialFlashModel() {
    }

    public SpecialFlashModel(Parcel in) {
        // The goods list is read first because it is written first. GoodsFlashSaleModel.CREATOR
        // rebuilds each element, including that element's parent part.
        this.goodsList = in.createTypedArrayList(GoodsFlashSaleModel.CREATOR);
        this.groupId = in.readInt();
        this.wholeImgLink = in.readString();
        this.countdown = in.readInt();
        this.bannerImgUrl = in.readString();
        this.isStart = in.readInt();
        this.landTitle = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the format: list, groupId, wholeImgLink, countdown, bannerImgUrl,
        // isStart, landTitle. Changing only one side would misread every later field.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.groupId);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.countdown);
        dest.writeString(this.bannerImgUrl);
        dest.writeInt(this.isStart);
        dest.writeString(this.landTitle);
    }

    public List<GoodsFlashSaleModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsFlashSaleModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public String getLandTitle() {
        return landTitle;
    }

    public void setLandTitle(String landTitle) {
        this.landTitle = landTitle;
    }

    public static Parcelable.Creator<SpecialFlashModel> CREATOR = new Parcelable.Creator<SpecialFlashModel>() {
        public SpecialFlashModel createFromParcel(Parcel source) {
            return new SpecialFlashModel(source);
        }

        public SpecialFlashModel[] newArray(int size) {
            return new SpecialFlashModel[size];
        }
    };
}
