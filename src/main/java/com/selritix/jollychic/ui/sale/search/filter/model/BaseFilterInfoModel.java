/*
 * Holds the fields shared by filter entries, and the type codes that mark special groups. Those
 * four fields form the first part of every subclass Parcel layout. The type checks compare the
 * stored type with the constants, while ifDeportFilter also accepts a match on id alone.
 * Subclasses must call super.writeToParcel first and super(in) first, so that both sides agree on
 * where their own fields start.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields every filter entry has, group or value: id, name, type and the id of its parent group.
 * Subclasses write these first in their Parcel layout.
 */
public abstract class BaseFilterInfoModel implements Parcelable {

    /** Extension switches (shown as check boxes): a filter of its own, without values. */
    public static final int EXT = 0;
    /** Category groups, shown as a tree. */
    public static final int NAV_CAT = 1;
    /** Bonded warehouse (depot) goods group. */
    public static final int DEPORT = 3;
    /** Promotion activity group. */
    public static final int PROMOTE_ACTIVITY = 4;
    /** Id of the depot filter the goods lists add by themselves for depot goods. */
    public static final int DEPORT_FILTER_ID = 10;

    private int id;
    private String name;
    /** Filter type (category, brand, attribute, price...), as the server sends it. */
    private int type;
    private int parentId;

    public BaseFilterInfoModel() {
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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isDeportType() {
        return type == DEPORT;
    }

    public boolean isPromoteActivityType() {
        return type == PROMOTE_ACTIVITY;
    }

    /** True for the depot filter: the one with the depot id or of the depot type. */
    public boolean ifDeportFilter() {
        // Either test suffices: an entry with id 10 and any type, or type 3 and any id, counts as
        // the depot filter.
        return id == DEPORT_FILTER_ID || type == DEPORT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four fields in a fixed order, read back in the same order by the Parcel constructor
        // below.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.parentId);
    }

    protected BaseFilterInfoModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.parentId = in.readInt();
    }
}
