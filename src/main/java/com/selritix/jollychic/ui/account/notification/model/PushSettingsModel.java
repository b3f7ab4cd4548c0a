/*
 * Parcelable node of the push-settings tree holding a title, switch flag, category id, child
 * settings and a link to its parent; only the downward links are written, and the Parcel
 * constructor restores the parent links while reading.
 */
package com.selritix.jollychic.ui.account.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * <p>推送设置实体类</p>
 */
public class PushSettingsModel extends BaseParcelableModel {

    /**
     * "社区消息"板块，需要特殊处理下
     */
    public static final int CAT_ID_COMMUNITY_MESSAGE = 1004;

    private String title;
    private int switchFlag;
    private int catId;
    private ArrayList<PushSettingsModel> subSettingList;//子设置列表
    private PushSettingsModel parent;//父设置

    public PushSettingsModel getParent() {
        return parent;
    }

    public void setParent(PushSettingsModel parent) {
        this.parent = parent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public ArrayList<PushSettingsModel> getSubSettingList() {
        return subSettingList;
    }

    public void setSubSettingList(ArrayList<PushSettingsModel> subSettingList) {
        this.subSettingList = subSettingList;
    }

    public PushSettingsModel() {
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; each child in the list is
        // written by running this method on it in turn.
        dest.writeString(title);
        dest.writeInt(switchFlag);
        dest.writeInt(catId);
        dest.writeTypedList(subSettingList);
        //父设置不写入，避免与子设置列表互相递归；读取时由父设置恢复
    }

    /**
     * Each child that createTypedArrayList rebuilds gets this node as its parent, so a parcelled
     * tree regains the links PushSettingsMapper set.
     */
    protected PushSettingsModel(Parcel in) {
        title = in.readString();
        switchFlag = in.readInt();
        catId = in.readInt();
        subSettingList = in.createTypedArrayList(CREATOR);
        // A null list written by writeTypedList reads back as null, hence the check.
        if (subSettingList != null) {
            for (PushSettingsModel subSetting : subSettingList) {
                subSetting.setParent(this);
            }
        }
    }

    /**
     * Used both for whole lists and, in the Parcel constructor, for nested sub-settings.
     */
    public static final Parcelable.Creator<PushSettingsModel> CREATOR = new Parcelable.Creator<PushSettingsModel>() {
        @Override
        public PushSettingsModel createFromParcel(Parcel in) {
            return new PushSettingsModel(in);
        }

        @Override
        public PushSettingsModel[] newArray(int size) {
            return new PushSettingsModel[size];
        }
    };
}
