/*
 * Holds base info for a native edition: a count, adCode, a background color string and the edition
 * id. It passes through an Android Parcel as four values in fixed order. NativeEdtionContainerBean
 * stores it with writeParcelable, so it travels inside that container's stream.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Description Base info of a native edition
 */
public class NativeEdtionInfoBean extends BaseParcelableBean {

    private int    count;
    private String adCode;
    /**
     * Kept as raw text; no parsing or format check happens here, so any value reaches whatever
     * code reads it.
     */
    private String bgColor;                         //Background color
    private int edtionId;

    public NativeEdtionInfoBean() {
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.adCode);
        dest.writeString(this.bgColor);
        dest.writeInt(this.edtionId);
    }

    /**
     * Reads the four values in write order. count and edtionId are both ints, so swapping their
     * positions on one side would not fail; it would silently exchange their values instead.
     */
    protected NativeEdtionInfoBean(Parcel in) {
        this.count = in.readInt();
        this.adCode = in.readString();
        this.bgColor = in.readString();
        this.edtionId = in.readInt();
    }

    public static final Parcelable.Creator<NativeEdtionInfoBean> CREATOR = new Parcelable.Creator<NativeEdtionInfoBean>() {
        @Override
        public NativeEdtionInfoBean createFromParcel(Parcel source) {
            return new NativeEdtionInfoBean(source);
        }

        @Override
        public NativeEdtionInfoBean[] newArray(int size) {
            return new NativeEdtionInfoBean[size];
        }
    };

}
