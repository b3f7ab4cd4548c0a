/*
 * Wraps a server response holding a list of language entries and makes it Parcelable. The
 * superclass fields go first, then the list as a typed list rebuilt through the element type's
 * CREATOR.
 */
package com.selritix.jollychic.data.entity.other.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 语言列表bean
 */
public class SettingLanguageListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<SettingLanguageListBean> CREATOR = new Parcelable.Creator<SettingLanguageListBean>() {
        @Override
        public SettingLanguageListBean createFromParcel(Parcel source) {
            return new SettingLanguageListBean(source);
        }

        @Override
        public SettingLanguageListBean[] newArray(int size) {
            return new SettingLanguageListBean[size];
        }
    };
    private ArrayList<SettingLanguageBean> languageList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores each element through its own writeToParcel without a class name,
        // so reading needs the matching CREATOR.
        dest.writeTypedList(this.languageList);
    }

    public SettingLanguageListBean() {
    }

    protected SettingLanguageListBean(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so languageList can be
        // null after unparcelling.
        this.languageList = in.createTypedArrayList(SettingLanguageBean.CREATOR);
    }

    public ArrayList<SettingLanguageBean> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(ArrayList<SettingLanguageBean> languageList) {
        this.languageList = languageList;
    }
}
