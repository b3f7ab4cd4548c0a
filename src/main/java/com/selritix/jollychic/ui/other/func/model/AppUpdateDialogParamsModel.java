/*
 * Carries the arguments for an app update dialog: the base dialog params built from a
 * ViewTraceModel plus the update details in an AppUpdateInfoModel. Both parts travel together
 * through a Parcel, with the base class state written first and read first.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class AppUpdateDialogParamsModel extends BaseDialogParamsModel {

    public static final Parcelable.Creator<AppUpdateDialogParamsModel> CREATOR = new Parcelable.Creator<AppUpdateDialogParamsModel>() {
        @Override
        public AppUpdateDialogParamsModel createFromParcel(Parcel source) {
            return new AppUpdateDialogParamsModel(source);
        }

        @Override
        public AppUpdateDialogParamsModel[] newArray(int size) {
            return new AppUpdateDialogParamsModel[size];
        }
    };

    private AppUpdateInfoModel appUpdateInfoModel;

    public AppUpdateDialogParamsModel() {
        super();
    }

    public AppUpdateDialogParamsModel(ViewTraceModel viewTraceModel, AppUpdateInfoModel appUpdateInfoModel) {
        super(viewTraceModel);
        this.appUpdateInfoModel = appUpdateInfoModel;
    }

    public AppUpdateInfoModel getAppUpdateInfoModel() {
        return appUpdateInfoModel;
    }

    public void setAppUpdateInfoModel(AppUpdateInfoModel appUpdateInfoModel) {
        this.appUpdateInfoModel = appUpdateInfoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the concrete class ahead of the fields. A null info is written
        // as a null marker, so the readParcelable call below returns null in that case.
        dest.writeParcelable(this.appUpdateInfoModel, flags);
    }

    protected AppUpdateDialogParamsModel(Parcel in) {
        super(in);
        // The AppUpdateInfoModel class loader lets the recorded class be resolved when the parcel
        // is read back.
        this.appUpdateInfoModel = in.readParcelable(AppUpdateInfoModel.class.getClassLoader());
    }
}
