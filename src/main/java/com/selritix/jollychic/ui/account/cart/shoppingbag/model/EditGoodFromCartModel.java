/*
 * Holds the stock count and SKU list returned when a cart item is edited, and carries them across
 * an Android Parcel after the BaseRemoteModel fields. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order: the base data first, then stockNum, then skuList.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditGoodFromCartModel extends BaseRemoteModel {

    private int stockNum;

    /**
     * Each SKU is an untyped key-to-value map, so readList restores its entries with the Map class
     * loader rather than a typed CREATOR.
     */
    private List<Map<String, Object>> skuList;

    public EditGoodFromCartModel() {
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public List<Map<String, Object>> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<Map<String, Object>> skuList) {
        this.skuList = skuList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(stockNum);
        dest.writeList(skuList);
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order. skuList is always non-null
     * afterwards, because an empty ArrayList is created before readList fills it.
     */
    protected EditGoodFromCartModel(Parcel in) {
        super(in);
        stockNum = in.readInt();
        skuList = new ArrayList<>();
        in.readList(skuList, Map.class.getClassLoader());
    }

    public static final Parcelable.Creator<EditGoodFromCartModel> CREATOR = new Parcelable.Creator<EditGoodFromCartModel>() {
        @Override
        public EditGoodFromCartModel createFromParcel(Parcel source) {
            return new EditGoodFromCartModel(source);
        }

        @Override
        public EditGoodFromCartModel[] newArray(int size) {
            return new EditGoodFromCartModel[size];
        }
    };
}
