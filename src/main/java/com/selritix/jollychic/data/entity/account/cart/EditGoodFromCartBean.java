/*
 * Holds the response to editing a cart item: a stock count and a loosely typed list of SKU maps.
 * After the base part, the stock int is parcelled, then the list of maps, and the Parcel
 * constructor reads them back in that order.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 从购物车编辑商品
 */

public class EditGoodFromCartBean
        extends BaseRemoteBean {

    //商品库存
    private int stockNum;

    //简略的商品库存
    private List<Map<String, Object>> briefSkuList;

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * The maps have String keys and untyped values, so callers must check or cast each value they
     * pull out.
     */
    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.stockNum);
        // writeList sends each map through Parcel.writeValue. Every value inside the maps must be
        // a type Parcel can marshal, or writing throws at runtime.
        dest.writeList(this.briefSkuList);
    }

    public EditGoodFromCartBean() {
    }

    protected EditGoodFromCartBean(Parcel in) {
        super(in);
        this.stockNum = in.readInt();
        // readList fills a list it is given instead of creating one, so an empty ArrayList is made
        // first.
        this.briefSkuList = new ArrayList<Map<String, Object>>();
        // Each map is rebuilt by Parcel as a HashMap, whatever Map type was written.
        in.readList(this.briefSkuList, Map.class.getClassLoader());
    }

    public static final Parcelable.Creator<EditGoodFromCartBean> CREATOR = new Parcelable.Creator<EditGoodFromCartBean>() {
        @Override
        public EditGoodFromCartBean createFromParcel(Parcel source) {
            return new EditGoodFromCartBean(source);
        }

        @Override
        public EditGoodFromCartBean[] newArray(int size) {
            return new EditGoodFromCartBean[size];
        }
    };
}
