/*
 * Holds the store's new-arrival goods grouped into per-date StoreNewDataBean entries, plus an
 * image display rule, on top of BaseRemoteBean's fields. Parceling writes the superclass data,
 * then the date groups as a typed list, then imgeShowType. The Parcel constructor reads in that
 * order.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

@SuppressWarnings({"SimplifiableIfStatement", "NullableProblems"})
public class StoreNewGoodsRemoteBean extends BaseRemoteBean {

    private List<StoreNewDataBean> dataList;
    /**
     * 商品图片展示规则
     1-商品图1
     2-商品图1+2+3
     3-商品图5+6
     4-商品图7+8
     5-商品图9+10
     */
    private int imgeShowType;

    public StoreNewGoodsRemoteBean() {
    }

    public List<StoreNewDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StoreNewDataBean> dataList) {
        this.dataList = dataList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each StoreNewDataBean in the list writes its own timestamp and goods list, so goods
        // items are nested two levels deep in the same Parcel.
        dest.writeTypedList(this.dataList);
        dest.writeInt(this.imgeShowType);
    }

    protected StoreNewGoodsRemoteBean(Parcel in) {
        super(in);
        // StoreNewDataBean.CREATOR rebuilds each date group, and a null dataList comes back as
        // null.
        this.dataList = in.createTypedArrayList(StoreNewDataBean.CREATOR);
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<StoreNewGoodsRemoteBean> CREATOR = new Parcelable.Creator<StoreNewGoodsRemoteBean>() {
        @Override
        public StoreNewGoodsRemoteBean createFromParcel(Parcel source) {
            return new StoreNewGoodsRemoteBean(source);
        }

        @Override
        public StoreNewGoodsRemoteBean[] newArray(int size) {
            return new StoreNewGoodsRemoteBean[size];
        }
    };
}
