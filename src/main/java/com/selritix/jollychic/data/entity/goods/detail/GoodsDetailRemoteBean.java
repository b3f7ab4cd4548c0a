/*
 * Wraps one GoodsDetailBean in BaseRemoteBean and carries both through a Parcel. The base class
 * fields come first through super, and then the nested detail bean.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 商品详情数据实体类
 */

public class GoodsDetailRemoteBean extends BaseRemoteBean {

    private GoodsDetailBean goodsDetail;

    public GoodsDetailRemoteBean() {
    }

    /**
     * Calls super(in) first, so the base class reads its own data before goodsDetail, matching the
     * order in writeToParcel.
     */
    public GoodsDetailRemoteBean(Parcel in) {
        super(in);
        // Returns null when the writer passed a null goodsDetail to writeParcelable.
        this.goodsDetail = in.readParcelable(GoodsDetailRemoteBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written before goodsDetail, since the constructor reads them in
        // that order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.goodsDetail, flags);
    }

    public static final Parcelable.Creator<GoodsDetailRemoteBean> CREATOR = new Parcelable.Creator<GoodsDetailRemoteBean>() {
        @Override
        public GoodsDetailRemoteBean createFromParcel(Parcel source) {
            return new GoodsDetailRemoteBean(source);
        }

        @Override
        public GoodsDetailRemoteBean[] newArray(int size) {
            return new GoodsDetailRemoteBean[size];
        }
    };

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
}
