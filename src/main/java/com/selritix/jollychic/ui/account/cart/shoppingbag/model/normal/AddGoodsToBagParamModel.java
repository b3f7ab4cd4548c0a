/*
 * Describes one goods entry of a group add-to-bag request: goods id, quantity, SKU id and value,
 * and size type. Callers fill it through setters, and it parcels the five values in a fixed order
 * so that entries can pass between Android components.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One goods entry of a group "add to bag" request.
 */
public class AddGoodsToBagParamModel extends BaseParcelableModel {

    private int goodsId;
    private int goodsNumber;
    /**
     * Stored as text even when it is set from an int, so the request always sees one form.
     */
    private String skuId;
    private String skuValue;
    private String sizeType;

    public AddGoodsToBagParamModel() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    /**
     * Overload for numeric SKU ids: 1024 is stored as the string "1024", and a negative id keeps
     * its sign, so -5 becomes "-5".
     */
    public void setSkuId(int skuId) {
        this.skuId = String.valueOf(skuId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first, then the three strings; the Parcel constructor reads them in
        // exactly this order, and null strings round-trip as null.
        dest.writeInt(this.goodsId);
        dest.writeInt(this.goodsNumber);
        dest.writeString(this.skuId);
        dest.writeString(this.skuValue);
        dest.writeString(this.sizeType);
    }

    protected AddGoodsToBagParamModel(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsNumber = in.readInt();
        this.skuId = in.readString();
        this.skuValue = in.readString();
        this.sizeType = in.readString();
    }

    public static final Parcelable.Creator<AddGoodsToBagParamModel> CREATOR = new Parcelable.Creator<AddGoodsToBagParamModel>() {
        @Override
        public AddGoodsToBagParamModel createFromParcel(Parcel source) {
            return new AddGoodsToBagParamModel(source);
        }

        @Override
        public AddGoodsToBagParamModel[] newArray(int size) {
            return new AddGoodsToBagParamModel[size];
        }
    };
}
