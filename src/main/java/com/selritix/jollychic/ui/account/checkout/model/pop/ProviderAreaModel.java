/*
 * Describes one provider area within a seller's order. It holds the area's goods, its shipping
 * choices with a default shipping id, fees and subtotal, summary lines, a nested
 * ProviderCountInfoModel, warehouse and notice text, a ShippingTimeModel and a CddInfoModel.
 * PopOrderModel keeps a list of these and rebuilds it with this class's CREATOR. writeToParcel
 * writes the thirteen fields in declaration order, and the Parcel constructor reads them in that
 * same order. Both methods must change together whenever a field is added, removed or retyped.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingTimeModel;

import java.util.List;

/**
 * pop 供应商区域model
 */

@SuppressWarnings("FieldCanBeLocal")
public class ProviderAreaModel extends BaseParcelableModel {

    private int providerAreaId;
    private String providerAreaName;
    private List<ShoppingGoodModel> goodsList;
    /**
     * Stored as given; nothing in this class checks that it matches an entry in shippingList.
     */
    private int defaultShippingId;
    private List<ShippingInfoModel> shippingList;
    /**
     * Kept apart from ProviderCountInfoModel's own clearanceFee. The two values are set
     * separately, and nothing in this class keeps them equal.
     */
    private double clearanceFee;
    private List<OrderSummaryModel> areaSummaryList;
    private ProviderCountInfoModel providerCountInfo;
    /**
     * Not derived from goodsList or the fees; it holds whatever the setter or the Parcel supplied.
     */
    private double subTotal;
    private String warehouseName;
    private String shippingNotice;
    private ShippingTimeModel shippingTime;
    private CddInfoModel cddInfo;


    public CddInfoModel getCddInfo() {
        return cddInfo;
    }

    public void setCddInfo(CddInfoModel cddInfo) {
        this.cddInfo = cddInfo;
    }

    public ShippingTimeModel getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(ShippingTimeModel shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(String shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getProviderAreaId() {
        return providerAreaId;
    }

    public void setProviderAreaId(int providerAreaId) {
        this.providerAreaId = providerAreaId;
    }

    public String getProviderAreaName() {
        return providerAreaName;
    }

    public void setProviderAreaName(String providerAreaName) {
        this.providerAreaName = providerAreaName;
    }

    public List<ShoppingGoodModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShoppingGoodModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getDefaultShippingId() {
        return defaultShippingId;
    }

    public void setDefaultShippingId(int defaultShippingId) {
        this.defaultShippingId = defaultShippingId;
    }

    public List<ShippingInfoModel> getShippingList() {
        return shippingList;
    }

    public void setShippingList(List<ShippingInfoModel> shippingList) {
        this.shippingList = shippingList;
    }

    public double getClearanceFee() {
        return clearanceFee;
    }

    public void setClearanceFee(double clearanceFee) {
        this.clearanceFee = clearanceFee;
    }

    public List<OrderSummaryModel> getAreaSummaryList() {
        return areaSummaryList;
    }

    public void setAreaSummaryList(List<OrderSummaryModel> areaSummaryList) {
        this.areaSummaryList = areaSummaryList;
    }


    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public ProviderCountInfoModel getProviderCountInfo() {
        return providerCountInfo;
    }

    public void setProviderCountInfo(ProviderCountInfoModel providerCountInfo) {
        this.providerCountInfo = providerCountInfo;
    }



    public ProviderAreaModel() {}




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints, strings, doubles and nested data share one stream with no field names. A reader
        // that is off by one value misreads every field after it.
        dest.writeInt(this.providerAreaId);
        dest.writeString(this.providerAreaName);
        // writeTypedList writes a count and then each element's own fields, without class names,
        // which is why the constructor needs the exact element CREATOR. A null list is written as
        // a count of -1.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.defaultShippingId);
        dest.writeTypedList(this.shippingList);
        dest.writeDouble(this.clearanceFee);
        dest.writeTypedList(this.areaSummaryList);
        // Unlike writeTypedList, writeParcelable puts the class name first and accepts null. A
        // missing providerCountInfo, shippingTime or cddInfo is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.providerCountInfo, flags);
        dest.writeDouble(this.subTotal);
        dest.writeString(this.warehouseName);
        dest.writeString(this.shippingNotice);
        dest.writeParcelable(this.shippingTime, flags);
        dest.writeParcelable(this.cddInfo, flags);
    }

    protected ProviderAreaModel(Parcel in) {
        this.providerAreaId = in.readInt();
        this.providerAreaName = in.readString();
        // createTypedArrayList returns null when it reads the -1 count of a null list. Otherwise
        // it returns a new ArrayList filled through the given CREATOR.
        this.goodsList = in.createTypedArrayList(ShoppingGoodModel.CREATOR);
        this.defaultShippingId = in.readInt();
        this.shippingList = in.createTypedArrayList(ShippingInfoModel.CREATOR);
        this.clearanceFee = in.readDouble();
        this.areaSummaryList = in.createTypedArrayList(OrderSummaryModel.CREATOR);
        // The class loader lets readParcelable look up the class named in the stream and find its
        // CREATOR.
        this.providerCountInfo = in.readParcelable(ProviderCountInfoModel.class.getClassLoader());
        this.subTotal = in.readDouble();
        this.warehouseName = in.readString();
        this.shippingNotice = in.readString();
        this.shippingTime = in.readParcelable(ShippingTimeModel.class.getClassLoader());
        this.cddInfo = in.readParcelable(CddInfoModel.class.getClassLoader());
    }

    /**
     * PopOrderModel passes this creator to createTypedArrayList to rebuild its providerAreaSet.
     */
    public static final Parcelable.Creator<ProviderAreaModel> CREATOR = new Parcelable.Creator<ProviderAreaModel>() {
        @Override
        public ProviderAreaModel createFromParcel(Parcel source) {
            return new ProviderAreaModel(source);
        }

        @Override
        public ProviderAreaModel[] newArray(int size) {
            return new ProviderAreaModel[size];
        }
    };
}
