/*
 * Carries the totals kept by this model: goods total, discount, shipping cost, bonus, default
 * shipping method id, the available shipping methods and a list of order summary lines. Callers
 * set every value, and nothing here derives one total from the others. After the base fields it
 * parcels the four doubles, the id and the two typed lists in a fixed order that the Parcel
 * constructor mirrors.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.account.cart.ShippingInfoBean;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;

import java.util.List;

public class SellerSummaryModel extends BaseSellerModel {

    public static final Parcelable.Creator<SellerSummaryModel> CREATOR = new Parcelable.Creator<SellerSummaryModel>() {

        @Override
        public SellerSummaryModel createFromParcel(Parcel in) {
            return new SellerSummaryModel(in);
        }

        @Override
        public SellerSummaryModel[] newArray(int size) {
            return new SellerSummaryModel[size];
        }
    };
    /**
     * bonus is declared first but written fourth, after shippingConst. The Parcel order follows
     * writeToParcel, not the order of the declarations.
     */
    private double bonus;
    // 总折扣
    private double discount;
    // 运费
    private double shippingConst;
    // 商品总额
    private double productTotal;
    // 默认运费方式id
    private int defaultShippingId;
    // 运费方式列表
    private List<ShippingInfoBean> shippingList;
    // 订单汇总列表
    private List<OrderSummaryModel> orderSummaryList;

    public SellerSummaryModel(int itemShowType) {
        super(itemShowType);
    }

    public SellerSummaryModel(int itemShowType, int type) {
        super(itemShowType, type);
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public int getDefaultShippingId() {
        return defaultShippingId;
    }

    public void setDefaultShippingId(int defaultShippingId) {
        this.defaultShippingId = defaultShippingId;
    }

    public List<ShippingInfoBean> getShippingList() {
        return shippingList;
    }

    public void setShippingList(List<ShippingInfoBean> shippingList) {
        this.shippingList = shippingList;
    }

    public List<OrderSummaryModel> getOrderSummaryList() {
        return orderSummaryList;
    }

    public void setOrderSummaryList(List<OrderSummaryModel> orderSummaryList) {
        this.orderSummaryList = orderSummaryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All four amounts are doubles. Swapping two of them in only one of the two methods would
        // exchange the amounts without raising any error.
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.shippingConst);
        dest.writeDouble(this.bonus);
        dest.writeInt(this.defaultShippingId);
        // writeTypedList stores the elements without their class names, so the constructor must
        // name each element creator. A null list comes back as null.
        dest.writeTypedList(this.shippingList);
        dest.writeTypedList(this.orderSummaryList);
    }

    protected SellerSummaryModel(Parcel in) {
        super(in);
        this.productTotal = in.readDouble();
        this.discount = in.readDouble();
        this.shippingConst = in.readDouble();
        this.bonus = in.readDouble();
        this.defaultShippingId = in.readInt();
        // Each creator must match the element type that was written. Reading shippingList with
        // OrderSummaryModel.CREATOR would misread the rest of the Parcel.
        this.shippingList = in.createTypedArrayList(ShippingInfoBean.CREATOR);
        this.orderSummaryList = in.createTypedArrayList(OrderSummaryModel.CREATOR);
    }

}
