/*
 * Holds the six text fields of an ad shown on the pay result page and carries them across a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * imgUrl through type, because Parcel values are read back by position. CREATOR is what Android
 * uses to rebuild instances, and AdDetailMapper fills new instances through the setters.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p>Description:Ad detail shown on the payment result page<br/>
 */
public class AdDetailModel extends BaseParcelableModel {

    /**
     * Parcelable creator used whenever the model is read back, for example by readParcelable in
     * the container models that hold an ad.
     */
    public static final Parcelable.Creator<AdDetailModel> CREATOR = new Parcelable.Creator<AdDetailModel>() {
        @Override
        public AdDetailModel createFromParcel(Parcel in) {
            return new AdDetailModel(in);
        }

        @Override
        public AdDetailModel[] newArray(int size) {
            return new AdDetailModel[size];
        }
    };

    private String imgUrl;
    private String landPageName;
    private String name;
    private String target;
    private String traceCode;
    private String type;

    public AdDetailModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Swapping two lines here
     * without swapping them there would silently mix up fields.
     */
    public AdDetailModel(Parcel in) {
        imgUrl = in.readString();
        landPageName = in.readString();
        name = in.readString();
        target = in.readString();
        traceCode = in.readString();
        type = in.readString();
    }

    /**
     * flags is unused because every field is a plain String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(landPageName);
        dest.writeString(name);
        dest.writeString(target);
        dest.writeString(traceCode);
        dest.writeString(type);
    }

    ///////////////////////////////////////////////////////////////////////////
    // API
    ///////////////////////////////////////////////////////////////////////////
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
