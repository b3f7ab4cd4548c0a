/*
 * Wraps a list of FirstNavMenuBean items and a background colour string, on top of the
 * BaseRemoteBean part. Both parceling methods handle the superclass part first, then the list,
 * then bgColor.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 一级分类集合Bean
 * </pre>
 */
public class FirstNavMenuListBean extends BaseRemoteBean {

    /**
     * The field is public and also exposed through a getter and setter, so code may assign it
     * directly without going through setNavMenuList.
     */
    public List<FirstNavMenuBean> navMenuList;
    /**
     * 背景颜色
     */
    public String bgColor;

    public FirstNavMenuListBean() {
    }

    public List<FirstNavMenuBean> getNavMenuList() {
        return navMenuList;
    }

    public void setNavMenuList(List<FirstNavMenuBean> navMenuList) {
        this.navMenuList = navMenuList;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each item is written with FirstNavMenuBean's own writeToParcel and read back with its
        // CREATOR, and a null list stays null.
        dest.writeTypedList(this.navMenuList);
        dest.writeString(this.bgColor);
    }

    protected FirstNavMenuListBean(Parcel in) {
        super(in);
        this.navMenuList = in.createTypedArrayList(FirstNavMenuBean.CREATOR);
        this.bgColor = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<FirstNavMenuListBean> CREATOR = new Parcelable.Creator<FirstNavMenuListBean>() {
        @Override
        public FirstNavMenuListBean createFromParcel(Parcel source) {
            return new FirstNavMenuListBean(source);
        }

        @Override
        public FirstNavMenuListBean[] newArray(int size) {
            return new FirstNavMenuListBean[size];
        }
    };
}
