/*
 * Wraps one GoodsBrandRecommendBean inside a BaseRemoteBean so both can be parcelled together. The
 * base class's data goes first in the parcel and the nested bean follows it, in both writing and
 * reading.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * <br> Description: Goods recommended from the same brand entity
 * <br>
 */

public class GoodsBrandRecommendRemoteBean extends BaseRemoteBean {

    public static Parcelable.Creator<GoodsBrandRecommendRemoteBean> CREATOR = new Parcelable.Creator<GoodsBrandRecommendRemoteBean>() {
        @Override
        public GoodsBrandRecommendRemoteBean createFromParcel(Parcel source) {
            return new GoodsBrandRecommendRemoteBean(source);
        }

        @Override
        public GoodsBrandRecommendRemoteBean[] newArray(int size) {
            return new GoodsBrandRecommendRemoteBean[size];
        }
    };
    private GoodsBrandRecommendBean recommendBrandGoods;

    public GoodsBrandRecommendRemoteBean() {
    }

    /**
     * super(in) must run first because writeToParcel writes the base data before
     * recommendBrandGoods; any other order would misread the parcel.
     */
    public GoodsBrandRecommendRemoteBean(Parcel in) {
        super(in);
        // This class loader lets Parcel resolve the class name that writeParcelable stored; a null
        // bean reads back as null.
        this.recommendBrandGoods = in.readParcelable(GoodsBrandRecommendRemoteBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.recommendBrandGoods, flags);
    }

    public GoodsBrandRecommendBean getRecommendBrandGoods() {
        return recommendBrandGoods;
    }

    public void setRecommendBrandGoods(GoodsBrandRecommendBean recommendBrandGoods) {
        this.recommendBrandGoods = recommendBrandGoods;
    }
}
