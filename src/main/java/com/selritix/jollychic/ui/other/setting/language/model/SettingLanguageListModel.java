/*
 * Holds the list of selectable languages built by SettingLanguageListMapper and carries it across
 * Parcel boundaries. writeToParcel and the Parcel constructor mirror each other: the base model's
 * fields come first, then the typed list of SettingLanguageModel, which is rebuilt entry by entry
 * through that class's CREATOR.
 */
package com.selritix.jollychic.ui.other.setting.language.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class SettingLanguageListModel extends BaseRemoteModel {
    private ArrayList<SettingLanguageModel> languageList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written after the base fields, and the Parcel constructor reads in that same
        // order. Reordering either side would misread the data.
        dest.writeTypedList(this.languageList);
    }

    public SettingLanguageListModel() {
    }

    protected SettingLanguageListModel(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so languageList can come
        // back null after a round trip.
        this.languageList = in.createTypedArrayList(SettingLanguageModel.CREATOR);
    }

    public ArrayList<SettingLanguageModel> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(ArrayList<SettingLanguageModel> languageList) {
        this.languageList = languageList;
    }

    public static final Parcelable.Creator<SettingLanguageListModel> CREATOR = new Parcelable.Creator<SettingLanguageListModel>() {
        @Override
        public SettingLanguageListModel createFromParcel(Parcel source) {
            return new SettingLanguageListModel(source);
        }

        @Override
        public SettingLanguageListModel[] newArray(int size) {
            return new SettingLanguageListModel[size];
        }
    };
}
