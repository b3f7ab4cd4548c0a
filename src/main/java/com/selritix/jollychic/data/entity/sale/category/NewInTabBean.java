/*
 * Carries a tab's type string and display name and lets them cross an Android Parcel; CREATOR
 * rebuilds an instance through the protected Parcel constructor.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * New in category for display data
 */
public class NewInTabBean extends BaseParcelableBean {

    private String tabType;
    private String tabName;

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public NewInTabBean() {
    }

    /**
     * Reads in the order writeToParcel writes, type then name; swapping either side would put the
     * name into tabType and the type into tabName.
     */
    protected NewInTabBean(Parcel in) {
        this.tabType = in.readString();
        this.tabName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; Parcel.writeString records null and readString returns it.
        dest.writeString(this.tabType);
        dest.writeString(this.tabName);
    }

    public static final Creator<NewInTabBean> CREATOR = new Creator<NewInTabBean>() {
        @Override
        public NewInTabBean createFromParcel(Parcel source) {
            return new NewInTabBean(source);
        }

        @Override
        public NewInTabBean[] newArray(int size) {
            return new NewInTabBean[size];
        }
    };
}
