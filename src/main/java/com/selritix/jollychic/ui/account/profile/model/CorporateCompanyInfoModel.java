/*
 * Wraps one nested CorporationInfo inside a remote model and makes the pair parcelable. The base
 * fields go first, then the nested object as a Parcelable, and the parcel constructor reads them
 * back in that same order.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：公司信息
 */
public class CorporateCompanyInfoModel extends BaseRemoteModel {

    private CorporationInfo corporationInfo;

    public CorporationInfo getCorporationInfo() {
        return corporationInfo;
    }

    public void setCorporationInfo(CorporationInfo corporationInfo) {
        this.corporationInfo = corporationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the nested object's class name, so a null corporationInfo
        // is written as well and reads back as null.
        dest.writeParcelable(this.corporationInfo, flags);
    }

    public CorporateCompanyInfoModel() {
    }

    protected CorporateCompanyInfoModel(Parcel in) {
        super(in);
        // The class loader of CorporationInfo is passed so that the class name stored in the
        // parcel can be resolved on read.
        this.corporationInfo = in.readParcelable(CorporationInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CorporateCompanyInfoModel> CREATOR = new Parcelable.Creator<CorporateCompanyInfoModel>() {
        @Override
        public CorporateCompanyInfoModel createFromParcel(Parcel source) {
            return new CorporateCompanyInfoModel(source);
        }

        @Override
        public CorporateCompanyInfoModel[] newArray(int size) {
            return new CorporateCompanyInfoModel[size];
        }
    };
}
