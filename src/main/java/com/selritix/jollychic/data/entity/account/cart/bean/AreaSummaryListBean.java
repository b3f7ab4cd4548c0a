/*
 * Pairs an area id with the cart summary figures for that area, used for the cart's bottom totals.
 * The key is written as a String and the value as a nested Parcelable, and the protected
 * constructor reads them back in that order.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/*
 *  购物车底部统计
 *
 */
public class AreaSummaryListBean extends BaseParcelableBean {
    public static final Parcelable.Creator<AreaSummaryListBean> CREATOR =
            new Parcelable.Creator<AreaSummaryListBean>() {
                @Override
                public AreaSummaryListBean createFromParcel(Parcel source) {
                    return new AreaSummaryListBean(source);
                }

                @Override
                public AreaSummaryListBean[] newArray(int size) {
                    return new AreaSummaryListBean[size];
                }
            };

    /**
     * 地区ID
     */
    private String key;

    /**
     *  对应地区统计数据
     */
    private CartSummaryValueBean value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public CartSummaryValueBean getValue() {
        return value;
    }

    public void setValue(CartSummaryValueBean value) {
        this.value = value;
    }

    /**
     * Returns 0 because neither field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // writeParcelable records the nested bean's class name before its data, so a null value
        // survives the round trip as null.
        dest.writeParcelable(this.value, flags);
    }

    public AreaSummaryListBean() {
    }

    protected AreaSummaryListBean(Parcel in) {
        this.key = in.readString();
        // The CartSummaryValueBean class loader is passed so Android can resolve the class name
        // stored by writeParcelable.
        this.value = in.readParcelable(CartSummaryValueBean.class.getClassLoader());
    }
}
