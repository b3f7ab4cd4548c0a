/*
 * Holds a remote response that carries a list of NavMenuBean entries and a brand flag, and moves
 * it through an Android Parcel. writeToParcel and the Parcel constructor must stay in the same
 * order: base-class data first, then the list, then the flag byte. CREATOR sends unparcelling to
 * that constructor.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class NavMenuListBean extends BaseRemoteBean {

    private List<NavMenuBean> navMenuList;
    private boolean isBrand;

    public List<NavMenuBean> getNavMenuList() {
        return navMenuList;
    }

    public void setNavMenuList(List<NavMenuBean> navMenuList) {
        this.navMenuList = navMenuList;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.navMenuList);
        // The boolean goes out as a single byte, 1 for true and 0 for false. On reading, any
        // nonzero byte counts as true.
        dest.writeByte(this.isBrand ? (byte) 1 : (byte) 0);
    }

    public NavMenuListBean() {
    }

    protected NavMenuListBean(Parcel in) {
        super(in);
        this.navMenuList = in.createTypedArrayList(NavMenuBean.CREATOR);
        this.isBrand = in.readByte() != 0;
    }

    public static final Creator<NavMenuListBean> CREATOR = new Creator<NavMenuListBean>() {
        @Override
        public NavMenuListBean createFromParcel(Parcel source) {
            return new NavMenuListBean(source);
        }

        @Override
        public NavMenuListBean[] newArray(int size) {
            return new NavMenuListBean[size];
        }
    };
}
