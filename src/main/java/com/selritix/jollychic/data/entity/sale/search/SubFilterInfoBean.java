/*
 * Holds one value inside a filter group: its id, its name, the id of its parent group, and
 * int-coded type, checked and opened fields. FilterInfoBean parcels its list of these with
 * writeTypedList and rebuilds it with this class's CREATOR, so this layout sits nested inside the
 * parent's parcel. Fields are written and read in the order id, name, parentId, type, checked,
 * opened.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Value of a filter group of a goods list.
 */
public class SubFilterInfoBean extends BaseParcelableBean {

    private int id;
    private String name;
    /**
     * A plain int copied from the data given. No reference to a FilterInfoBean object is kept, and
     * nothing here checks that the id matches the enclosing group.
     */
    private int parentId;
    private int type;
    private int checked;
    private int opened;

    public SubFilterInfoBean() {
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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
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

    /**
     * Reading fewer or more values than writeToParcel writes would shift the next element of the
     * enclosing list and every element after it.
     */
    protected SubFilterInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.type = in.readInt();
        this.checked = in.readInt();
        this.opened = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
        dest.writeInt(this.opened);
    }

    public static final Parcelable.Creator<SubFilterInfoBean> CREATOR = new Parcelable.Creator<SubFilterInfoBean>() {
        @Override
        public SubFilterInfoBean createFromParcel(Parcel source) {
            return new SubFilterInfoBean(source);
        }

        @Override
        public SubFilterInfoBean[] newArray(int size) {
            return new SubFilterInfoBean[size];
        }
    };
}
