/*
 * Holds the full country calling-code picker data, as GetAreaCodeMapper fills it. It has one flat
 * list that mixes letter headers with country entries, the default entry, and the header letters
 * on their own. It moves between components as a Parcelable. Writing and reading follow one order:
 * the base part, the typed list, the default parcelable, then the string list.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All area code model.
 */

public class AllAreaCodeModel extends BaseRemoteModel {

    /** All area code model list. */
    private ArrayList<AreaCodeModel> areaCodeList;

    /** The default countryCode model. */
    private AreaCodeModel defaultAreaCodeModel;

    /** First letter for all area code. */
    private List<String> firstLetterList;

    public ArrayList<AreaCodeModel> getAreaCodeList() {
        return areaCodeList;
    }

    public void setAreaCodeList(ArrayList<AreaCodeModel> areaCodeList) {
        this.areaCodeList = areaCodeList;
    }

    public AreaCodeModel getDefaultAreaCodeModel() {
        return defaultAreaCodeModel;
    }

    public void setDefaultAreaCodeModel(AreaCodeModel defaultAreaCodeModel) {
        this.defaultAreaCodeModel = defaultAreaCodeModel;
    }

    public List<String> getFirstLetterList() {
        return firstLetterList;
    }

    public void setFirstLetterList(List<String> firstLetterList) {
        this.firstLetterList = firstLetterList;
    }


    public AllAreaCodeModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes no class name for each element, so the reader must supply
        // AreaCodeModel.CREATOR to rebuild them.
        dest.writeTypedList(this.areaCodeList);
        // writeParcelable records the concrete class name, so reading back needs a class loader
        // that can find AreaCodeModel.
        dest.writeParcelable(this.defaultAreaCodeModel, flags);
        dest.writeStringList(this.firstLetterList);
    }

    protected AllAreaCodeModel(Parcel in) {
        super(in);
        // A null list written by writeTypedList reads back as null here, not as an empty list.
        this.areaCodeList = in.createTypedArrayList(AreaCodeModel.CREATOR);
        // The class loader of AreaCodeModel resolves the class name that writeParcelable stored.
        this.defaultAreaCodeModel = in.readParcelable(AreaCodeModel.class.getClassLoader());
        // Mirrors writeStringList, so a null letter list also comes back null.
        this.firstLetterList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AllAreaCodeModel> CREATOR = new Parcelable.Creator<AllAreaCodeModel>() {
        @Override
        public AllAreaCodeModel createFromParcel(Parcel source) {
            return new AllAreaCodeModel(source);
        }

        @Override
        public AllAreaCodeModel[] newArray(int size) {
            return new AllAreaCodeModel[size];
        }
    };

}
