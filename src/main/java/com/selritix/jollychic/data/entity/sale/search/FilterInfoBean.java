/*
 * Holds one filter group of a goods list together with its values, which are SubFilterInfoBean
 * objects. Parcelling is nested: writeToParcel writes the group's own fields, encodes priceType as
 * a byte, then passes the value list to writeTypedList, which calls each element's writeToParcel.
 * The constructor mirrors this with createTypedArrayList and SubFilterInfoBean.CREATOR. Both sides
 * must keep the same order, and any change to SubFilterInfoBean's parcel layout also changes this
 * one.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * Filter group of a goods list with its values.
 */
public class FilterInfoBean extends BaseParcelableBean {

    private int id;
    private String name;
    private int type;
    private int checked;
    private int opened;
    private int parentId;
    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false, instead of as a boolean.
     */
    private boolean priceType;
    /**
     * May be null. writeTypedList then stores length -1 and createTypedArrayList returns null, so
     * a null list stays null and an empty list stays empty.
     */
    private ArrayList<SubFilterInfoBean> subFilterInfoList;

    public FilterInfoBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getOpened() {
        return opened;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isPriceType() {
        return priceType;
    }

    public void setPriceType(boolean priceType) {
        this.priceType = priceType;
    }

    public ArrayList<SubFilterInfoBean> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubFilterInfoBean> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    protected FilterInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.checked = in.readInt();
        this.opened = in.readInt();
        this.parentId = in.readInt();
        // Any non-zero byte reads as true, so only 0 gives false.
        this.priceType = in.readByte() != 0;
        this.subFilterInfoList = in.createTypedArrayList(SubFilterInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
        dest.writeInt(this.opened);
        dest.writeInt(this.parentId);
        dest.writeByte(this.priceType ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.subFilterInfoList);
    }

    public static final Parcelable.Creator<FilterInfoBean> CREATOR = new Parcelable.Creator<FilterInfoBean>() {
        @Override
        public FilterInfoBean createFromParcel(Parcel source) {
            return new FilterInfoBean(source);
        }

        @Override
        public FilterInfoBean[] newArray(int size) {
            return new FilterInfoBean[size];
        }
    };
}
