/*
 * Holds the cost totals of one provider area: product total and quantity, bonus, discount, order
 * total, shipping, tax and clearance fees, three discount amounts and a list of summary lines.
 * ProviderAreaModel holds one instance and writes it with writeParcelable. Every value is stored
 * exactly as set, and no method computes or checks any total from the others. writeToParcel and
 * the Parcel constructor follow one field order, the declaration order, which differs from the
 * order of the getters.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;

import java.util.List;

/**
 * pop 供应商费用统计model
 */

@SuppressWarnings("FieldCanBeLocal")
public class ProviderCountInfoModel extends BaseParcelableModel {

    private double productTotal;
    private int totalQty;
    private double bonus;
    private double discount;
    /**
     * Stored as given, not summed from the fields around it. For example, productTotal 100 and
     * discount 10 leave orderTotal at whatever was set, which is 0 on a new instance.
     */
    private double orderTotal;
    private double shippingConst;
    private double taxFee;
    /**
     * Separate from ProviderAreaModel's clearanceFee; nothing links the two.
     */
    private double clearanceFee;
    private double extremeDiscount;//活动金额
    private double coinDiscount;//jollycoin使用金额
    private double couponCode;//coupon使用金额
    private List<OrderSummaryModel> summaryList;




    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
    }

    public double getClearanceFee() {
        return clearanceFee;
    }

    public void setClearanceFee(double clearanceFee) {
        this.clearanceFee = clearanceFee;
    }


    public double getExtremeDiscount() {
        return extremeDiscount;
    }

    public void setExtremeDiscount(double extremeDiscount) {
        this.extremeDiscount = extremeDiscount;
    }

    public double getCoinDiscount() {
        return coinDiscount;
    }

    public void setCoinDiscount(double coinDiscount) {
        this.coinDiscount = coinDiscount;
    }

    public double getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(double couponCode) {
        this.couponCode = couponCode;
    }

    public List<OrderSummaryModel> getSummaryList() {
        return summaryList;
    }

    public void setSummaryList(List<OrderSummaryModel> summaryList) {
        this.summaryList = summaryList;
    }


    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public ProviderCountInfoModel() {}



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.productTotal);
        // totalQty is the only int in the stream, and the constructor reads it with readInt at the
        // same position. Reading it as a double would consume a wider value and shift every field
        // after it.
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.shippingConst);
        dest.writeDouble(this.taxFee);
        dest.writeDouble(this.clearanceFee);
        dest.writeDouble(this.extremeDiscount);
        dest.writeDouble(this.coinDiscount);
        dest.writeDouble(this.couponCode);
        // The summary list goes last and is read with OrderSummaryModel.CREATOR. A null list comes
        // back as null.
        dest.writeTypedList(this.summaryList);
    }

    protected ProviderCountInfoModel(Parcel in) {
        this.productTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.bonus = in.readDouble();
        this.discount = in.readDouble();
        this.orderTotal = in.readDouble();
        this.shippingConst = in.readDouble();
        this.taxFee = in.readDouble();
        this.clearanceFee = in.readDouble();
        this.extremeDiscount = in.readDouble();
        this.coinDiscount = in.readDouble();
        this.couponCode = in.readDouble();
        this.summaryList = in.createTypedArrayList(OrderSummaryModel.CREATOR);
    }

    /**
     * ProviderAreaModel reaches this creator through readParcelable and the class loader it
     * passes.
     */
    public static final Parcelable.Creator<ProviderCountInfoModel> CREATOR = new Parcelable.Creator<ProviderCountInfoModel>() {
        @Override
        public ProviderCountInfoModel createFromParcel(Parcel source) {
            return new ProviderCountInfoModel(source);
        }

        @Override
        public ProviderCountInfoModel[] newArray(int size) {
            return new ProviderCountInfoModel[size];
        }
    };
}
