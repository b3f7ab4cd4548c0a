/*
 * Extends the dialog parameter base class with a list of service tag items, so a dialog can
 * receive that list through a Parcel. writeToParcel lets the base class write its state first and
 * then appends the list. The Parcel constructor reads in the same order: base state through
 * super(in), then the list.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import java.util.ArrayList;

public class GoodsEndorsementDialogParamsModel extends BaseDialogParamsModel {

    private ArrayList<ServiceTagModel> serviceTagDetailModels;

    public ArrayList<ServiceTagModel> getServiceTagDetailModels() {
        return serviceTagDetailModels;
    }

    public void setServiceTagDetailModels(ArrayList<ServiceTagModel> serviceTagDetailModels) {
        this.serviceTagDetailModels = serviceTagDetailModels;
    }
    
    
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as a typed list, so the elements carry no class name and are rebuilt on read
        // with ServiceTagModel.CREATOR.
        dest.writeTypedList(this.serviceTagDetailModels);
    }

    public GoodsEndorsementDialogParamsModel() {
    }

    protected GoodsEndorsementDialogParamsModel(Parcel in) {
        super(in);
        this.serviceTagDetailModels = in.createTypedArrayList(ServiceTagModel.CREATOR);
    }

    public static final Parcelable.Creator<GoodsEndorsementDialogParamsModel> CREATOR = new Parcelable.Creator<GoodsEndorsementDialogParamsModel>() {
        @Override
        public GoodsEndorsementDialogParamsModel createFromParcel(Parcel source) {
            return new GoodsEndorsementDialogParamsModel(source);
        }

        @Override
        public GoodsEndorsementDialogParamsModel[] newArray(int size) {
            return new GoodsEndorsementDialogParamsModel[size];
        }
    };
}
