/*
 * Wraps the response of an update check, adding one nested AppUpdateInfoModel to whatever the
 * BaseRemoteModel parent parcels. The parent state is written and read before upgradeInfo, so
 * writeToParcel and the Parcel constructor must stay aligned.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 类描述：接口返回模型，AppUpdate
 * <p>
 */

public class AppUpdateModel extends BaseRemoteModel {

    public static final Parcelable.Creator<AppUpdateModel> CREATOR = new Parcelable.Creator<AppUpdateModel>() {
        @Override
        public AppUpdateModel createFromParcel(Parcel source) {
            return new AppUpdateModel(source);
        }

        @Override
        public AppUpdateModel[] newArray(int size) {
            return new AppUpdateModel[size];
        }
    };

    private AppUpdateInfoModel upgradeInfo;//升级信息

    public AppUpdateInfoModel getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(AppUpdateInfoModel upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public AppUpdateModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.upgradeInfo, flags);
    }

    protected AppUpdateModel(Parcel in) {
        super(in);
        // A null upgradeInfo written by writeParcelable comes back as null here, so callers must
        // check it before reading the update fields.
        this.upgradeInfo = in.readParcelable(AppUpdateInfoModel.class.getClassLoader());
    }
}
