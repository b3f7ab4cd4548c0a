/*
 * Adds one string, goodsIdList, to the data held by BaseRemoteBean and makes it Parcelable. The
 * superclass data comes first in both writeToParcel and the Parcel constructor, followed by that
 * string.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class GoodsCollectBean extends BaseRemoteBean {

    public static final Parcelable.Creator<GoodsCollectBean> CREATOR = new Parcelable.Creator<GoodsCollectBean>() {
        @Override
        public GoodsCollectBean createFromParcel(Parcel source) {return new GoodsCollectBean(source);}

        @Override
        public GoodsCollectBean[] newArray(int size) {return new GoodsCollectBean[size];}
    };

    /**
     * Despite its name this field is a single String, not a collection. The class stores and
     * returns it as given and never splits it.
     */
    private String goodsIdList;

    /**
     * super(parcel) must run first so this readString lines up with the string written after
     * super.writeToParcel.
     */
    public GoodsCollectBean(Parcel parcel) {
        super(parcel);
        this.goodsIdList = parcel.readString();
    }

    public GoodsCollectBean() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsIdList);
    }

    public String getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(String goodsIdList) {
        this.goodsIdList = goodsIdList;
    }
}
