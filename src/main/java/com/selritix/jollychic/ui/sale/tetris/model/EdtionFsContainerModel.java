/*
 * Holds a flash-sale container: the goods list plus type, icon flag, tracking code, two countdown
 * values and group id. It extends BaseRemoteModel, so both writing and reading call the base
 * first. EdtionFsContainerMapper fills it, and EdtionFlashSaleMapper later copies its fields onto
 * a FlashSaleEdtionModule.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 闪购容器
 *
 */

public class EdtionFsContainerModel extends BaseRemoteModel {

    /**
     * 闪购商品列表
     */
    private List<EdtionFlashSaleGoodsModel> flashSaleGoodsList;

    /**
     *  闪购商品类型
     */
    private int type;

    /**
     *  闪购icon类型
     */
    private int flashOff;

    /**
     * 跟踪码
     */
    private String trackingCode;

    /**
     *  距离下场开抢倒计时
     */
    private long notBeginCountDown;

    /**
     * 距离下场开抢还有多久结束
     */
    private long notBeginTabTime;

    /**
     * groupId
     */
    private int groupId;

    /**
     * Returns the held list itself, so changes made by a caller also change this model.
     */
    public List<EdtionFlashSaleGoodsModel> getFlashSaleGoodsList() {
        return flashSaleGoodsList;
    }

    public void setFlashSaleGoodsList(List<EdtionFlashSaleGoodsModel> flashSaleGoodsList) {
        this.flashSaleGoodsList = flashSaleGoodsList;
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

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * notBeginCountDown and notBeginTabTime are separate longs, each parceled and mapped
     * independently.
     */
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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public EdtionFsContainerModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first; the Parcel constructor's super(in) must consume them
        // before the fields below are read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.flashSaleGoodsList);
        dest.writeInt(this.type);
        dest.writeInt(this.flashOff);
        // Both countdowns go before trackingCode, and the constructor reads them in the same
        // order.
        dest.writeLong(this.notBeginCountDown);
        dest.writeLong(this.notBeginTabTime);
        dest.writeString(this.trackingCode);
        dest.writeInt(this.groupId);
    }

    protected EdtionFsContainerModel(Parcel in) {
        super(in);
        // Items are rebuilt with EdtionFlashSaleGoodsModel.CREATOR; a null list, written as -1,
        // comes back as null.
        this.flashSaleGoodsList = in.createTypedArrayList(EdtionFlashSaleGoodsModel.CREATOR);
        this.type = in.readInt();
        this.flashOff = in.readInt();
        this.notBeginCountDown = in.readLong();
        this.notBeginTabTime = in.readLong();
        this.trackingCode = in.readString();
        this.groupId = in.readInt();
    }

    public static final Parcelable.Creator<EdtionFsContainerModel> CREATOR = new Parcelable.Creator<EdtionFsContainerModel>() {
        @Override
        public EdtionFsContainerModel createFromParcel(Parcel source) {
            return new EdtionFsContainerModel(source);
        }

        @Override
        public EdtionFsContainerModel[] newArray(int size) {
            return new EdtionFsContainerModel[size];
        }
    };
}
