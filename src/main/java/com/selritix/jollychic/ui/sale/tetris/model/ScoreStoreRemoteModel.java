/*
 * Parcelable remote model that pairs a module id with a list of CommonStoreModel entries, on top
 * of the state kept by BaseRemoteModel. The list is written as a typed list and rebuilt through
 * CommonStoreModel.CREATOR. Every element must therefore be a CommonStoreModel, and the read order
 * must match the write order.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * Score store information remote data model
 */

public class ScoreStoreRemoteModel extends BaseRemoteModel{

    /**
     * Static creator that Android uses to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ScoreStoreRemoteModel> CREATOR =
            new Parcelable.Creator<ScoreStoreRemoteModel>() {
                @Override
                public ScoreStoreRemoteModel createFromParcel(Parcel in) {
                    return new ScoreStoreRemoteModel(in);
                }

                @Override
                public ScoreStoreRemoteModel[] newArray(int size) {
                    return new ScoreStoreRemoteModel[size];
                }
            };

    private ArrayList<CommonStoreModel> storeList;

    private int moduleId;


    public ArrayList<CommonStoreModel> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<CommonStoreModel> storeList) {
        this.storeList = storeList;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }


    public ScoreStoreRemoteModel() {
        super();
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is superclass state, then moduleId, then storeList; the Parcel constructor
        // reads them in the same sequence.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.moduleId);
        dest.writeTypedList(this.storeList);
    }

    protected ScoreStoreRemoteModel(Parcel in) {
        super(in);
        this.moduleId = in.readInt();
        this.storeList = in.createTypedArrayList(CommonStoreModel.CREATOR);
    }
}
