/*
 * Wraps the top-level list of push settings from a remote response, parcelling the BaseRemoteBean
 * fields first and the list after them.
 */
package com.selritix.jollychic.data.entity.account.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Function:推送设置列表
 */

public class PushSettingsListBean extends BaseRemoteBean {
    private ArrayList<PushSettingsBean> settingList;

    public ArrayList<PushSettingsBean> getSettingList() {
        return settingList;
    }

    public void setSettingList(ArrayList<PushSettingsBean> settingList) {
        this.settingList = settingList;
    }

    public PushSettingsListBean() {
    }

    protected PushSettingsListBean(Parcel in) {
        super(in);
        // Must run after super(in) because the base fields come before the list in the Parcel.
        // Each element is rebuilt by PushSettingsBean.CREATOR, which in turn rebuilds its own
        // children.
        settingList = in.createTypedArrayList(PushSettingsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null settingList is written as a marker only and reads back as null, so callers of
        // getSettingList should expect null.
        dest.writeTypedList(settingList);
    }

    public static final Parcelable.Creator<PushSettingsListBean> CREATOR = new Parcelable.Creator<PushSettingsListBean>() {
        @Override
        public PushSettingsListBean createFromParcel(Parcel source) {
            return new PushSettingsListBean(source);
        }

        @Override
        public PushSettingsListBean[] newArray(int size) {
            return new PushSettingsListBean[size];
        }
    };
}
