/*
 * Describes one category navigation entry with an id, display name, isAll flag, content code and
 * its list of ChildNavMenuBean children. It is parceled as id, showName, isAll, contentCode and
 * then the child list, and the Parcel constructor reads the same sequence. No superclass method is
 * called in either direction.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 分类菜单bean
 * </pre>
 */
public class NavMenuBean extends BaseParcelableBean {

    /**
     * 导航栏id
     */
    private int id;
    /**
     * 导航栏名称
     */
    private String showName;
    /**
     * 是否收集所有数据导航栏
     */
    private int isAll;
    /**
     * 导航栏编码
     */
    private String contentCode;
    /**
     * 子导航栏
     */
    private List<ChildNavMenuBean> childNavMenuList;

    public NavMenuBean() {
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

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    /**
     * The field is declared as a List but is rebuilt from a parcel as an ArrayList or null, so
     * callers should not depend on any other List type.
     */
    public List<ChildNavMenuBean> getChildNavMenuList() {
        return childNavMenuList;
    }

    public void setChildNavMenuList(List<ChildNavMenuBean> childNavMenuList) {
        this.childNavMenuList = childNavMenuList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.showName);
        dest.writeInt(this.isAll);
        dest.writeString(this.contentCode);
        // Each child is written with ChildNavMenuBean's writeToParcel and later rebuilt with its
        // CREATOR, so the child's own field order is nested inside this one.
        dest.writeTypedList(this.childNavMenuList);
    }

    protected NavMenuBean(Parcel in) {
        this.id = in.readInt();
        this.showName = in.readString();
        this.isAll = in.readInt();
        this.contentCode = in.readString();
        this.childNavMenuList = in.createTypedArrayList(ChildNavMenuBean.CREATOR);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NavMenuBean> CREATOR = new Parcelable.Creator<NavMenuBean>() {
        @Override
        public NavMenuBean createFromParcel(Parcel source) {
            return new NavMenuBean(source);
        }

        @Override
        public NavMenuBean[] newArray(int size) {
            return new NavMenuBean[size];
        }
    };
}
