/*
 * Represents a top-level navigation menu: its id, display name, sort value, corner mark icon, and
 * three nested lists of sub-menus, ad nodes and brands. fastjson binds the JSON and maps the
 * appNavMenuList and adNodeList keys explicitly. For Parcel transport, the scalars and typed lists
 * are written in one fixed order that the protected constructor reads back. Each nested element
 * type supplies its own CREATOR, so those beans must stay Parcelable for this class to unparcel.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

public class TopAppNavMenuBean extends BaseParcelableBean {

    private int id;
    private String showName;
    private int sort;
    private ArrayList<AppNavMenuBean> appNavMenuList;
    private ArrayList<SpNodeBean> adNodeList;
    private String cornerMarkIcon;
    /**
     * Unlike the two menu lists, brandList has no JSONField annotation on its accessors, so its
     * JSON key follows fastjson's default property naming.
     */
    private ArrayList<BrandBean> brandList;

    public ArrayList<BrandBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandBean> brandList) {
        this.brandList = brandList;
    }

    public TopAppNavMenuBean() {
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCornerMarkIcon() {
        return cornerMarkIcon;
    }

    public void setCornerMarkIcon(String cornerMarkIcon) {
        this.cornerMarkIcon = cornerMarkIcon;
    }

    /**
     * The explicit name fixes the JSON key to appNavMenuList for both reading and writing,
     * whatever property name the accessor would give.
     */
    @JSONField(name = "appNavMenuList")
    public ArrayList<AppNavMenuBean> getAppNavMenuList() {
        return appNavMenuList;
    }

    @JSONField(name = "appNavMenuList")
    public void setAppNavMenuList(ArrayList<AppNavMenuBean> appNavMenuList) {
        this.appNavMenuList = appNavMenuList;
    }

    @JSONField(name = "adNodeList")
    public ArrayList<SpNodeBean> getAdNodeList() {
        return adNodeList;
    }

    @JSONField(name = "adNodeList")
    public void setAdNodeList(ArrayList<SpNodeBean> adNodeList) {
        this.adNodeList = adNodeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.showName);
        dest.writeInt(this.sort);
        // Each typed list is written as its size followed by its items, or -1 when null, so the
        // constructor's createTypedArrayList calls give back null lists as null.
        dest.writeTypedList(this.appNavMenuList);
        dest.writeTypedList(this.adNodeList);
        dest.writeString(this.cornerMarkIcon);
        dest.writeTypedList(this.brandList);
    }

    protected TopAppNavMenuBean(Parcel in) {
        this.id = in.readInt();
        this.showName = in.readString();
        this.sort = in.readInt();
        this.appNavMenuList = in.createTypedArrayList(AppNavMenuBean.CREATOR);
        this.adNodeList = in.createTypedArrayList(SpNodeBean.CREATOR);
        this.cornerMarkIcon = in.readString();
        this.brandList = in.createTypedArrayList(BrandBean.CREATOR);
    }

    public static final Creator<TopAppNavMenuBean> CREATOR = new Creator<TopAppNavMenuBean>() {
        @Override
        public TopAppNavMenuBean createFromParcel(Parcel source) {
            return new TopAppNavMenuBean(source);
        }

        @Override
        public TopAppNavMenuBean[] newArray(int size) {
            return new TopAppNavMenuBean[size];
        }
    };
}
