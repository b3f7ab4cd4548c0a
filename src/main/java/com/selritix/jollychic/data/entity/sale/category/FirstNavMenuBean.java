/*
 * Holds one first-level menu item, made of an int id, its display name and the cornerMarkIcon
 * string shown with it. Parceling writes id, showName and cornerMarkIcon, the Parcel constructor
 * reads them back in that same order, and nothing from the superclass is written.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * <pre>
 *     desc   : 一级分类Bean
 * </pre>
 */
public class FirstNavMenuBean extends BaseParcelableBean {

    private int id;
    private String showName;
    /**
     * 一级菜单文本右上角的图标字符串
     */
    private String cornerMarkIcon;

    public FirstNavMenuBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getCornerMarkIcon() {
        return cornerMarkIcon;
    }

    public void setCornerMarkIcon(String cornerMarkIcon) {
        this.cornerMarkIcon = cornerMarkIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the trip, because writeString records null and readString returns
        // null, so a missing cornerMarkIcon stays null rather than becoming empty.
        dest.writeInt(this.id);
        dest.writeString(this.showName);
        dest.writeString(this.cornerMarkIcon);
    }

    protected FirstNavMenuBean(Parcel in) {
        this.id = in.readInt();
        this.showName = in.readString();
        this.cornerMarkIcon = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<FirstNavMenuBean> CREATOR = new Parcelable.Creator<FirstNavMenuBean>() {
        @Override
        public FirstNavMenuBean createFromParcel(Parcel source) {
            return new FirstNavMenuBean(source);
        }

        @Override
        public FirstNavMenuBean[] newArray(int size) {
            return new FirstNavMenuBean[size];
        }
    };
}
