/*
 * Carries a popup id and a list of selected area ids between Android components as a Parcelable.
 * The parcel holds popId as an int, then the id list. The Parcel constructor must read the fields
 * in the same order that writeToParcel writes them.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaIdsParamModel extends BaseParcelableModel {
    private int popId;
    private List<Integer> selectAreaIds = new ArrayList<>();

    public SelectAreaIdsParamModel() {

    }

    /**
     * Makes a new list before readList, so the ids from the parcel are the only content and the
     * list set by the field initializer is not reused.
     */
    protected SelectAreaIdsParamModel(Parcel in) {
        popId = in.readInt();
        selectAreaIds = new ArrayList<Integer>();
        in.readList(selectAreaIds, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectAreaIdsParamModel> CREATOR = new Parcelable.Creator<SelectAreaIdsParamModel>() {
        @Override
        public SelectAreaIdsParamModel createFromParcel(Parcel in) {
            return new SelectAreaIdsParamModel(in);
        }

        @Override
        public SelectAreaIdsParamModel[] newArray(int size) {
            return new SelectAreaIdsParamModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(popId);
        // The list goes in after popId; a field added here must also be read at the same position
        // in the Parcel constructor.
        dest.writeList(selectAreaIds);
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public List<Integer> getSelectAreaIds() {
        return selectAreaIds;
    }

    public void setSelectAreaIds(List<Integer> selectAreaIds) {
        this.selectAreaIds = selectAreaIds;
    }
}
