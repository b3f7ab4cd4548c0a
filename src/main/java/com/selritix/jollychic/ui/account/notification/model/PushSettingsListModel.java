/*
 * Parcelable holder for the flattened push-settings list built by PushSettingsListMapper.
 */
package com.selritix.jollychic.ui.account.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * <p>推送设置列表实体类</p>
 */
public class PushSettingsListModel extends BaseRemoteModel {

    private ArrayList<PushSettingsModel> settingList;

    public ArrayList<PushSettingsModel> getSettingList() {
        return settingList;
    }

    public void setSettingList(ArrayList<PushSettingsModel> settingList) {
        this.settingList = settingList;
    }

    public PushSettingsListModel() {
    }

    /**
     * Reads the base fields first and then the list, the same order writeToParcel writes them;
     * changing one side alone corrupts every later read.
     */
    protected PushSettingsListModel(Parcel in) {
        super(in);
        // Each element is rebuilt on its own, so flattened community sub-settings come back with a
        // null parent and as objects separate from those in their parent's sub-setting list.
        settingList = in.createTypedArrayList(PushSettingsModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(settingList);
    }

    public static final Parcelable.Creator<PushSettingsListModel> CREATOR = new Parcelable.Creator<PushSettingsListModel>() {
        @Override
        public PushSettingsListModel createFromParcel(Parcel in) {
            return new PushSettingsListModel(in);
        }

        @Override
        public PushSettingsListModel[] newArray(int size) {
            return new PushSettingsListModel[size];
        }
    };
}
