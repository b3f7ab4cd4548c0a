/*
 * Describes one navigation entry: its id, display name, an int flag for the all-categories entry,
 * a reporting code and a list of child containers. NavMenuMapper fills it, and it is parceled
 * together with its children, so a whole entry and its child tree are written and rebuilt in one
 * pass.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * 导航栏选项模型
 */
public class NavMenuModel extends BaseParcelableModel {

    private int id;
    /**
     * Kept as an int, not a boolean, as the bean supplies it; the shown code gives no meaning to
     * its values.
     */
    private int isAll;//是否是全部分类
    private String showName;//显示名称
    private String contentCode;//上报使用字段
    private List<ChildNavMenuContainerModel> childNavMenuList;//导航栏内的子列表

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

    public List<ChildNavMenuContainerModel> getChildNavMenuList() {
        return childNavMenuList;
    }

    public void setChildNavMenuList(List<ChildNavMenuContainerModel> childNavMenuList) {
        this.childNavMenuList = childNavMenuList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, showName, isAll, contentCode, children, which is not the field
        // declaration order; the Parcel constructor must follow this order, not the declarations.
        dest.writeInt(this.id);
        dest.writeString(this.showName);
        dest.writeInt(this.isAll);
        dest.writeString(this.contentCode);
        // Each child is written through its own writeToParcel, so ChildNavMenuContainerModel and
        // its CREATOR must agree on their format too; a null list is written as -1 and read back
        // as null.
        dest.writeTypedList(childNavMenuList);
    }

    public NavMenuModel() {
    }

    protected NavMenuModel(Parcel in) {
        this.id = in.readInt();
        this.showName = in.readString();
        this.isAll = in.readInt();
        this.contentCode = in.readString();
        this.childNavMenuList = in.createTypedArrayList(ChildNavMenuContainerModel.CREATOR);
    }

    public static final Parcelable.Creator<NavMenuModel> CREATOR = new Parcelable.Creator<NavMenuModel>() {
        @Override
        public NavMenuModel createFromParcel(Parcel source) {
            return new NavMenuModel(source);
        }

        @Override
        public NavMenuModel[] newArray(int size) {
            return new NavMenuModel[size];
        }
    };

}
