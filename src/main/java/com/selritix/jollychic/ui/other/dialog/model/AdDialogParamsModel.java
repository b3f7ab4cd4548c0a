/*
 * Holds a HomeAdvertModel on top of the base dialog parameters and carries both through an Android
 * Parcel. writeToParcel writes the base fields first and the advert second, and the Parcel
 * constructor reads them back in that same order, so the two must change together. CREATOR
 * rebuilds instances through that constructor.
 */
package com.selritix.jollychic.ui.other.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * <p>Description： 广告弹窗参数model <br>
 */
public class AdDialogParamsModel extends BaseDialogParamsModel {

    private HomeAdvertModel homeAdvertModel;

    public HomeAdvertModel getHomeAdvertModel() {
        return homeAdvertModel;
    }

    public void setHomeAdvertModel(HomeAdvertModel homeAdvertModel) {
        this.homeAdvertModel = homeAdvertModel;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcelled contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields; the Parcel constructor expects the advert in exactly this
        // position.
        dest.writeParcelable(this.homeAdvertModel, flags);
    }

    public AdDialogParamsModel() {
    }

    public AdDialogParamsModel(ViewTraceModel viewTraceModel, HomeAdvertModel homeAdvertModel) {
        super(viewTraceModel);
        this.homeAdvertModel = homeAdvertModel;
    }

    protected AdDialogParamsModel(Parcel in) {
        super(in);
        // HomeAdvertModel's class loader is passed so the nested parcelable's class can be
        // resolved when reading.
        this.homeAdvertModel = in.readParcelable(HomeAdvertModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdDialogParamsModel> CREATOR = new Parcelable.Creator<AdDialogParamsModel>() {
        @Override
        public AdDialogParamsModel createFromParcel(Parcel source) {
            return new AdDialogParamsModel(source);
        }

        @Override
        public AdDialogParamsModel[] newArray(int size) {
            return new AdDialogParamsModel[size];
        }
    };
}
