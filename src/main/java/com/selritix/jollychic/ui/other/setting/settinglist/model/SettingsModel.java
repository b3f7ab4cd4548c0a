/*
 * Holds one settings menu entry: a short slide id and a display name. AdapterSettingsMenu uses the
 * slide id to pick out the app-version row and stores it as the row's tag. The two fields are
 * parceled in order, id then name, and the Parcel constructor reads them back the same way.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SettingsModel extends BaseParcelableModel {
    private short slideId;
    private String settingsName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The short widens to int because writeInt is used for it. For example, 20013 is written
        // as the int 20013.
        dest.writeInt(this.slideId);
        dest.writeString(this.settingsName);
    }

    public SettingsModel() {
    }

    protected SettingsModel(Parcel in) {
        // The cast narrows back to short. Any value that writeToParcel produced from a short fits,
        // so it reads back unchanged.
        this.slideId = (short) in.readInt();
        this.settingsName = in.readString();
    }

    public short getSlideId() {
        return slideId;
    }

    public void setSlideId(short slideId) {
        this.slideId = slideId;
    }

    public String getSettingsName() {
        return settingsName;
    }

    public void setSettingsName(String settingsName) {
        this.settingsName = settingsName;
    }

    public static final Parcelable.Creator<SettingsModel> CREATOR = new Parcelable.Creator<SettingsModel>() {
        @Override
        public SettingsModel createFromParcel(Parcel source) {
            return new SettingsModel(source);
        }

        @Override
        public SettingsModel[] newArray(int size) {
            return new SettingsModel[size];
        }
    };
}
