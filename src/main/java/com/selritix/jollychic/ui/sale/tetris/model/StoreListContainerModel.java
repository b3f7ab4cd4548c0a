/*
 * Parcelable remote model for one page of stores: a list of CommonStoreModel entries plus an int
 * flag that tells whether the page is the last one. Superclass state, the flag and the list are
 * parcelled in that order, and the protected constructor reads them back in the same order.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Store information remote data model
 */

public class StoreListContainerModel extends BaseRemoteModel{

    public static final Parcelable.Creator<StoreListContainerModel> CREATOR =
            new Parcelable.Creator<StoreListContainerModel>() {
                @Override
                public StoreListContainerModel createFromParcel(Parcel in) {
                    return new StoreListContainerModel(in);
                }

                @Override
                public StoreListContainerModel[] newArray(int size) {
                    return new StoreListContainerModel[size];
                }
            };

    /**
     * Kept as an int so it can be set and read as received; isLastPage() turns it into a boolean.
     */
    private int isLastPage;
    private List<CommonStoreModel> storeList;


    public boolean isLastPage() {
        // True only for exactly 1; for example 0, 2 or -1 all give false.
        return isLastPage == 1;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<CommonStoreModel> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<CommonStoreModel> storeList) {
        this.storeList = storeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.storeList);
    }

    public StoreListContainerModel() {
        super();
    }

    protected StoreListContainerModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        // The typed list is rebuilt through CommonStoreModel.CREATOR, matching writeTypedList in
        // writeToParcel.
        this.storeList = in.createTypedArrayList(CommonStoreModel.CREATOR);
    }
}
