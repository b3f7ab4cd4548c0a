/*
 * Holds the values sent when an order is submitted. The setters and getters store them without
 * checks. The Parcelable code writes all twelve fields in declaration order, and the Parcel
 * constructor reads them back the same way, so both lists must change together when a field is
 * added.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderParamModel implements Parcelable {

    private int addressId;//顾客接受包裹的地址Id

    private int bonusId;//优惠券id

    private String promoteSn;//礼品券编号

    private double payAmount;//待支付金额

    private List<SubmitOrderShippingModel> shippingList;//各个订单 各自选择的物流

    private List<CartDataModel> cartDataList;//购物车数据

    private String trackNo;//页面唯一标识

    private double orderTotal;//订单总金额

    private int isRequireIdNumber;//是否需要收集身份证号

    private int[] couponIds;//店铺优惠券id

    private int coinNum;//使用coin的数量（将转换为面值使用）

    private int payId;//支付方式id

    public int getPayId() {
        return payId;
    }

    public void setPayId( int payId ) {
        this.payId = payId;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum( int coinNum ) {
        this.coinNum = coinNum;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds( int[] couponIds ) {
        this.couponIds = couponIds;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId( int addressId ) {
        this.addressId = addressId;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId( int bonusId ) {
        this.bonusId = bonusId;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn( String promoteSn ) {
        this.promoteSn = promoteSn;
    }

    public List<SubmitOrderShippingModel> getShippingList() {
        return shippingList;
    }

    public void setShippingList( List<SubmitOrderShippingModel> shippingList ) {
        this.shippingList = shippingList;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount( double payAmount ) {
        this.payAmount = payAmount;
    }

    public List<CartDataModel> getCartDataList() {
        return cartDataList;
    }

    public void setCartDataList( List<CartDataModel> cartDataList ) {
        this.cartDataList = cartDataList;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo( String trackNo ) {
        this.trackNo = trackNo;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal( double orderTotal ) {
        this.orderTotal = orderTotal;
    }

    public int getIsRequireIdNumber() {
        return isRequireIdNumber;
    }

    public void setIsRequireIdNumber( int isRequireIdNumber ) {
        this.isRequireIdNumber = isRequireIdNumber;
    }

    //region 以下是序列化必备代码
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeInt( this.addressId );
        dest.writeInt( this.bonusId );
        dest.writeString( this.promoteSn );
        dest.writeDouble( this.payAmount );
        // writeList writes each element as a generic value tagged with its type.
        // SubmitOrderShippingModel elements go through Java serialization. Each element type must
        // be one Parcel can write, or writing throws.
        dest.writeList( this.shippingList );
        dest.writeList( this.cartDataList );
        dest.writeString( this.trackNo );
        dest.writeDouble( this.orderTotal );
        dest.writeInt( this.isRequireIdNumber );
        // A null couponIds is written as length -1, and createIntArray returns null for it, so an
        // unset array stays null after unparcelling.
        dest.writeIntArray( this.couponIds );
        dest.writeInt( this.coinNum );
        dest.writeInt( this.payId );
    }

    public SubmitOrderParamModel() {
    }

    /**
     * Reads the twelve values in exactly the write order. For example, a field added after
     * payAmount only in writeToParcel would make shippingList read that field's bytes.
     */
    protected SubmitOrderParamModel( Parcel in ) {
        this.addressId = in.readInt();
        this.bonusId = in.readInt();
        this.promoteSn = in.readString();
        this.payAmount = in.readDouble();
        // The lists are created here and filled by readList. A list written as null reads a length
        // of -1, adds nothing and so comes back empty rather than null.
        this.shippingList = new ArrayList<SubmitOrderShippingModel>();
        // The class loader lets readList resolve the element classes as they are read back.
        in.readList( this.shippingList, SubmitOrderShippingModel.class.getClassLoader() );
        this.cartDataList = new ArrayList<CartDataModel>();
        in.readList( this.cartDataList, CartDataModel.class.getClassLoader() );
        this.trackNo = in.readString();
        this.orderTotal = in.readDouble();
        this.isRequireIdNumber = in.readInt();
        this.couponIds = in.createIntArray();
        this.coinNum = in.readInt();
        this.payId = in.readInt();
    }

    public static final Creator<SubmitOrderParamModel> CREATOR = new Creator<SubmitOrderParamModel>() {
        @Override
        public SubmitOrderParamModel createFromParcel( Parcel source ) {
            return new SubmitOrderParamModel( source );
        }

        @Override
        public SubmitOrderParamModel[] newArray( int size ) {
            return new SubmitOrderParamModel[size];
        }
    };

    //endregion
}
