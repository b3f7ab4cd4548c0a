/*
 * Groups the goods released on one date as a timestamp plus a goods list, and parcels the
 * timestamp and then the list. The public Parcel constructor reads them back in that order,
 * rebuilding each goods item through GoodsGeneralBean.CREATOR. It is the element type of the
 * dataList in StoreNewGoodsRemoteBean.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.List;

public class StoreNewDataBean extends BaseParcelableBean {

    private long dateTime;/*上新日期时间戳*/
    private List<GoodsGeneralBean> goodsList;

    public StoreNewDataBean() {
    }

    /**
     * Reads no superclass data, matching writeToParcel, which writes only these two fields. A
     * goods list written as null comes back as null.
     */
    public StoreNewDataBean(Parcel in) {
        dateTime = in.readLong();
        goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dateTime);
        dest.writeTypedList(this.goodsList);
    }

    public static final Parcelable.Creator<StoreNewDataBean> CREATOR = new Parcelable.Creator<StoreNewDataBean>() {
        @Override
        public StoreNewDataBean createFromParcel(Parcel source) {
            return new StoreNewDataBean(source);
        }

        @Override
        public StoreNewDataBean[] newArray(int size) {
            return new StoreNewDataBean[size];
        }
    };
}
