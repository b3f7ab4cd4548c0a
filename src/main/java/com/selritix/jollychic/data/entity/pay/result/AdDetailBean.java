/*
 * Holds six string fields describing an ad entry and copies them to and from an Android Parcel, so
 * that other beans in this package can embed it as a nested Parcelable. The copy constructor and
 * writeToParcel must stay in step, because a Parcel stores values by position only.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class AdDetailBean extends BaseParcelableBean {

    private String imgUrl;
    private String landPageName;
    private String name;

    private String target;
    private String traceCode;

    private String type;

    public AdDetailBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: imgUrl, landPageName, name,
     * target, traceCode, type. A field that is added or moved must change in both places, or every
     * later string lands in the wrong field.
     */
    public AdDetailBean(Parcel in) {
        imgUrl = in.readString();
        landPageName = in.readString();
        name = in.readString();
        target = in.readString();
        traceCode = in.readString();
        type = in.readString();
    }

    /**
     * Parcel looks up this static creator to rebuild instances. newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<AdDetailBean> CREATOR = new Parcelable.Creator<AdDetailBean>() {
        @Override
        public AdDetailBean createFromParcel(Parcel in) {
            return new AdDetailBean(in);
        }

        @Override
        public AdDetailBean[] newArray(int size) {
            return new AdDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here, because writeString records a null and readString returns
        // it as null.
        dest.writeString(imgUrl);
        dest.writeString(landPageName);
        dest.writeString(name);
        dest.writeString(target);
        dest.writeString(traceCode);
        dest.writeString(type);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLandPageName() {
        return landPageName;
    }

    public void setLandPageName(String landPageName) {
        this.landPageName = landPageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
