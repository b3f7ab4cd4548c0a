/*
 * Holds one selectable language as an integer id and a display name, and can be written to and
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor keep the same field order, id
 * then name, because a Parcel is read back by position. CREATOR is what SettingLanguageListModel's
 * typed-list parceling uses to rebuild each entry.
 */
package com.selritix.jollychic.ui.other.setting.language.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SettingLanguageModel extends BaseParcelableModel {
    private int languageId;
    private String languageName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two fields go into the parcel. The constructor below reads exactly these
        // back, in the same order.
        dest.writeInt(this.languageId);
        dest.writeString(this.languageName);
    }

    public SettingLanguageModel() {
    }

    protected SettingLanguageModel(Parcel in) {
        this.languageId = in.readInt();
        // A name written as null by writeString is read back as null.
        this.languageName = in.readString();
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public static final Parcelable.Creator<SettingLanguageModel> CREATOR = new Parcelable.Creator<SettingLanguageModel>() {
        @Override
        public SettingLanguageModel createFromParcel(Parcel source) {
            return new SettingLanguageModel(source);
        }

        @Override
        public SettingLanguageModel[] newArray(int size) {
            return new SettingLanguageModel[size];
        }
    };
}
