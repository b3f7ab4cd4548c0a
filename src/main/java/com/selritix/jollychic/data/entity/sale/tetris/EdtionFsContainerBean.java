/*
 * Groups a list of flash-sale goods with settings for that group and carries it across an Android
 * Parcel. The settings are type, flashOff, two not-begun time values, a home image, a tracking
 * code and a group id. Because the class extends BaseRemoteBean, writeToParcel lets the base class
 * write its part first, and the Parcel constructor lets super(in) read that part back first. The
 * container's own fields follow only after that. Goods entries are written with writeTypedList and
 * rebuilt by EdtionFlashSaleGoodsBean.CREATOR, so this layout also depends on that class's field
 * order.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class EdtionFsContainerBean extends BaseRemoteBean {

    /**
     * Null and empty stay distinct across a parcel. writeTypedList records a null list, so
     * createTypedArrayList returns null for it, while an empty list comes back as an empty
     * ArrayList.
     */
    private List<EdtionFlashSaleGoodsBean> flashSaleGoodsList;
    private int                            type;
    private int                            flashOff;
    /**
     * Both time values are written and read as longs. Changing either to an int on one side only
     * would misalign every field written after it.
     */
    private long                           notBeginTabTime;
    private long                           notBeginCountDown;
    private String                         homeImage;               //Home screen image link
    private String                         trackingCode;            //Tracking Code
    private int                            groupId;                 //flash sale group

    public EdtionFsContainerBean() {
    }

    public List<EdtionFlashSaleGoodsBean> getFlashSaleGoodsList() {
        return flashSaleGoodsList;
    }

    public void setFlashSaleGoodsList(List<EdtionFlashSaleGoodsBean> flashSaleGoodsList) {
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

    public long getNotBeginTabTime() {
        return notBeginTabTime;
    }

    public void setNotBeginTabTime(long notBeginTabTime) {
        this.notBeginTabTime = notBeginTabTime;
    }

    public long getNotBeginCountDown() {
        return notBeginCountDown;
    }

    public void setNotBeginCountDown(long notBeginCountDown) {
        this.notBeginCountDown = notBeginCountDown;
    }

    public String getHomeImage() {
        return homeImage;
    }

    public void setHomeImage(String homeImage) {
        this.homeImage = homeImage;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come first, because the constructor calls super(in) before reading
        // anything, so the base data has to sit at the front of the stream.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.flashSaleGoodsList);
        dest.writeInt(this.type);
        dest.writeInt(this.flashOff);
        dest.writeLong(this.notBeginTabTime);
        dest.writeLong(this.notBeginCountDown);
        dest.writeString(this.homeImage);
        dest.writeString(this.trackingCode);
        dest.writeInt(this.groupId);
    }

    protected EdtionFsContainerBean(Parcel in) {
        super(in);
        // Builds a new ArrayList whose items are created one by one by the goods bean's CREATOR,
        // so the reader gets fresh instances.
        this.flashSaleGoodsList = in.createTypedArrayList(EdtionFlashSaleGoodsBean.CREATOR);
        this.type = in.readInt();
        this.flashOff = in.readInt();
        this.notBeginTabTime = in.readLong();
        this.notBeginCountDown = in.readLong();
        this.homeImage = in.readString();
        this.trackingCode = in.readString();
        this.groupId = in.readInt();
    }

    /**
     * createFromParcel goes through the protected constructor, which reads base fields and then
     * the container's own fields. newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<EdtionFsContainerBean> CREATOR = new Parcelable.Creator<EdtionFsContainerBean>() {
        @Override
        public EdtionFsContainerBean createFromParcel(Parcel source) {
            return new EdtionFsContainerBean(source);
        }

        @Override
        public EdtionFsContainerBean[] newArray(int size) {
            return new EdtionFsContainerBean[size];
        }
    };

}
