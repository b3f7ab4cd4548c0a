/*
 * Holds one language entry, an id and a display name, and makes it Parcelable. Only these two
 * fields are written and read here, with no call to the superclass.
 */
package com.selritix.jollychic.data.entity.other.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 语言信息bean
 */
public class SettingLanguageBean extends BaseParcelableBean {

    public static final Parcelable.Creator<SettingLanguageBean> CREATOR = new Parcelable.Creator<SettingLanguageBean>() {
        @Override
        public SettingLanguageBean createFromParcel(Parcel in) {
            return new SettingLanguageBean(in);
        }

        @Override
        public SettingLanguageBean[] newArray(int size) {
            return new SettingLanguageBean[size];
        }
    };

    private int languageId;
    private String languageName;

    /**
     * Writes the id before the name, and the Parcel constructor reads them in that order; adding a
     * field means appending it to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.languageId);
        dest.writeString(this.languageName);
    }

    public SettingLanguageBean() {
    }

    /**
     * Mirrors writeToParcel: the int first, then the string, which may be null.
     */
    protected SettingLanguageBean(Parcel in) {
        this.languageId = in.readInt();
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
}
