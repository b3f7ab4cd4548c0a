/*
 * Describes one push-notification setting that can hold child settings of its own type, forming a
 * tree that is flattened into a Parcel depth-first. writeToParcel and the Parcel constructor
 * handle title, switchFlag, catId and the child list in one fixed order. The child list is rebuilt
 * with this class's own CREATOR, so each level recurses into the next.
 */
package com.selritix.jollychic.data.entity.account.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * Function:推送设置列表项Bean
 */

public class PushSettingsBean extends BaseParcelableBean {
    private String title;
    private int switchFlag;
    private int catId;
    private ArrayList<PushSettingsBean> subSettingList;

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

    public ArrayList<PushSettingsBean> getSubSettingList() {
        return subSettingList;
    }

    public void setSubSettingList(ArrayList<PushSettingsBean> subSettingList) {
        this.subSettingList = subSettingList;
    }

    public PushSettingsBean() {
    }

    protected PushSettingsBean(Parcel in) {
        title = in.readString();
        switchFlag = in.readInt();
        catId = in.readInt();
        // Recurses through CREATOR for each child. A null list written by writeTypedList comes
        // back as null rather than as an empty list, while a leaf with an empty list yields an
        // empty ArrayList.
        subSettingList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(switchFlag);
        dest.writeInt(catId);
        dest.writeTypedList(subSettingList);
    }

    public static final Parcelable.Creator<PushSettingsBean> CREATOR = new Parcelable.Creator<PushSettingsBean>() {
        @Override
        public PushSettingsBean createFromParcel(Parcel source) {
            return new PushSettingsBean(source);
        }

        @Override
        public PushSettingsBean[] newArray(int size) {
            return new PushSettingsBean[size];
        }
    };
}
