/*
 * Holds the title row data: popName, a delivery link, the area name and id, a selection flag and a
 * delivery info bean. It overrides the base model's area id accessors with its own field. It
 * parcels the area id, three strings, the flag and the bean after the base fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.account.cart.bean.CartDeliveryInfoBean;

public class SellerTitleNameModel extends BaseSellerModel {

    public static final Parcelable.Creator<SellerTitleNameModel> CREATOR = new Parcelable.Creator<SellerTitleNameModel>() {

        @Override
        public SellerTitleNameModel createFromParcel(Parcel in) {
            return new SellerTitleNameModel(in);
        }

        @Override
        public SellerTitleNameModel[] newArray(int size) {
            return new SellerTitleNameModel[size];
        }
    };
    // pop名称
    private String popName;
    // 配送链接
    private String deliveryUrl;
    // 地区名称
    private String areaName;
    // 地区id
    private int areaId;
    // 是否选中
    private boolean isSelected;
    // 配送信息
    private CartDeliveryInfoBean deliveryInfoBean;

    public SellerTitleNameModel(int itemShowType) {
        super(itemShowType);
    }

    public SellerTitleNameModel(int itemShowType, int type) {
        super(itemShowType, type);
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * These overrides send reads and writes of areaId to this class's own field, even when the row
     * is held as its base type.
     */
    @Override
    public int getAreaId() {
        return areaId;
    }

    @Override
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public CartDeliveryInfoBean getDeliveryInfoBean() {
        return deliveryInfoBean;
    }

    public void setDeliveryInfoBean(CartDeliveryInfoBean deliveryInfoBean) {
        this.deliveryInfoBean = deliveryInfoBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.popName);
        dest.writeString(this.deliveryUrl);
        // isSelected takes one byte, 1 or 0, and is read back as true for any non-zero value.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // The bean is written with its class name so that readParcelable can rebuild it through
        // CartDeliveryInfoBean's class loader. A null bean comes back as null.
        dest.writeParcelable(this.deliveryInfoBean, flags);
    }

    /**
     * Reads in write order, starting with areaId, which is not the declaration order that begins
     * with popName.
     */
    protected SellerTitleNameModel(Parcel in) {
        super(in);
        this.areaId = in.readInt();
        this.areaName = in.readString();
        this.popName = in.readString();
        this.deliveryUrl = in.readString();
        this.isSelected = in.readByte() != 0;
        this.deliveryInfoBean = in.readParcelable(CartDeliveryInfoBean.class.getClassLoader());
    }

}
