/*
 * Holds the flash-sale state for one product: ids, status, timing and stock counts, a follow flag
 * and an entry link. Values are filled through setters. writeToParcel and the Parcel constructor
 * carry all nine in one fixed order, so CREATOR can rebuild the object.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * describe: 商品详情flash sale information model
 */
public class GoodsDetailMainFlashSaleInfoModel extends BaseParcelableModel {

    /**
     * 秒杀id
     */
    private int groupId;
    /**
     * 秒杀活动状态
     */
    private int status;
    /**
     * 活动倒计时
     */
    private int countdown;
    /**
     * 是否已提醒
     */
    private int isFollow;
    /**
     * 秒杀活动进入链接
     */
    private String deepLink;

    /**
     * 普通库存
     */
    private int maxSaleNum;

    /**
     * 已售库存
     */
    private int saleNum;

    /**
     * 距离活动开始剩余时间
     */
    private int joinHours;

    /**
     * flash sale id
     */
    private int flashSaleId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getJoinHours() {
        return joinHours;
    }

    public void setJoinHours(int joinHours) {
        this.joinHours = joinHours;
    }

    public int getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, int, int, int, string, int, int, int, int. deepLink is the only string
        // and comes fifth, so the Parcel constructor must read it fifth.
        dest.writeInt(this.groupId);
        dest.writeInt(this.status);
        dest.writeInt(this.countdown);
        dest.writeInt(this.isFollow);
        dest.writeString(this.deepLink);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.joinHours);
        dest.writeInt(this.flashSaleId);
    }

    /**
     * Leaves every int at 0 and deepLink null until the setters run.
     */
    public GoodsDetailMainFlashSaleInfoModel() {
    }

    /**
     * Reads with no superclass call, in exactly the order writeToParcel uses. Dropping or
     * reordering one read shifts every later field, for example saleNum would receive joinHours'
     * value if maxSaleNum's read were removed.
     */
    protected GoodsDetailMainFlashSaleInfoModel(Parcel in) {
        this.groupId = in.readInt();
        this.status = in.readInt();
        this.countdown = in.readInt();
        this.isFollow = in.readInt();
        this.deepLink = in.readString();
        this.maxSaleNum = in.readInt();
        this.saleNum = in.readInt();
        this.joinHours = in.readInt();
        this.flashSaleId = in.readInt();
    }

    /**
     * A public static field named CREATOR, found by name when an instance or array is rebuilt from
     * a Parcel.
     */
    public static final Creator<GoodsDetailMainFlashSaleInfoModel> CREATOR = new Creator<GoodsDetailMainFlashSaleInfoModel>() {
        @Override
        public GoodsDetailMainFlashSaleInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainFlashSaleInfoModel(source);
        }

        @Override
        public GoodsDetailMainFlashSaleInfoModel[] newArray(int size) {
            return new GoodsDetailMainFlashSaleInfoModel[size];
        }
    };
}
