/*
 * Holds a native edition page as one info block plus a list of operation models, on top of the
 * state kept by BaseRemoteModel, and moves it between Android components as a Parcelable. The
 * static CREATOR rebuilds an instance through the protected Parcel constructor. That constructor
 * must read the superclass state, the info block and the list in exactly the order writeToParcel
 * wrote them.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Native edition data container model
 */

public class NativeEdtionContainerModel extends BaseRemoteModel{

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * empty typed array.
     */
    public static final Parcelable.Creator<NativeEdtionContainerModel> CREATOR =
            new Parcelable.Creator<NativeEdtionContainerModel>() {
                @Override
                public NativeEdtionContainerModel createFromParcel(Parcel in) {
                    return new NativeEdtionContainerModel(in);
                }

                @Override
                public NativeEdtionContainerModel[] newArray(int size) {
                    return new NativeEdtionContainerModel[size];
                }
            };

    private NativeEdtionInfoModel baseInfo;

    /**
     * The list is written with Parcel.writeList, so every element must be a type that
     * Parcel.writeValue accepts.
     */
    private List<BaseEdtionOperationModel> opModelList;


    public NativeEdtionInfoModel getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(NativeEdtionInfoModel baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<BaseEdtionOperationModel> getOpModelList() {
        return opModelList;
    }

    public void setOpModelList(List<BaseEdtionOperationModel> opModelList) {
        this.opModelList = opModelList;
    }


    public NativeEdtionContainerModel() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the Parcel constructor calls super(in) before it
        // reads anything else.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.baseInfo, flags);
        dest.writeList(this.opModelList);
    }

    protected NativeEdtionContainerModel(Parcel in) {
        super(in);
        this.baseInfo = in.readParcelable(NativeEdtionInfoModel.class.getClassLoader());
        // A fresh list is created so readList has a target to fill; the class loader lets the
        // stored elements be found when they are unparcelled.
        this.opModelList = new ArrayList<>();
        in.readList(this.opModelList, BaseEdtionOperationModel.class.getClassLoader());
    }
}
