/*
 * Holds one suggested filter of a goods list, with its values as SubSuggestFilterInfoBean objects.
 * writeToParcel writes id, name, parentId, type and checked, then the value list with
 * writeTypedList, which calls each element's own writeToParcel. The protected constructor reads
 * the same fields and rebuilds the list with createTypedArrayList and
 * SubSuggestFilterInfoBean.CREATOR. Unlike FilterInfoBean it has no opened or priceType fields.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * Suggested filter of a goods list with its values.
 */
public class SuggestFilterInfoBean extends BaseParcelableBean {

    private int id;
    private String name;
    private int parentId;
    private int type;
    private int checked;
    /**
     * Named like the list field in FilterInfoBean but holds SubSuggestFilterInfoBean values, so
     * the two lists cannot be swapped. A null list is parcelled as length -1 and comes back null.
     */
    private ArrayList<SubSuggestFilterInfoBean> subFilterInfoList;

    public SuggestFilterInfoBean() {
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

    public ArrayList<SubSuggestFilterInfoBean> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubSuggestFilterInfoBean> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    protected SuggestFilterInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.type = in.readInt();
        this.checked = in.readInt();
        // The list comes last on both sides. New fields can be appended after it without
        // disturbing the existing order, as long as both methods change together.
        this.subFilterInfoList = in.createTypedArrayList(SubSuggestFilterInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
        dest.writeTypedList(this.subFilterInfoList);
    }

    public static final Parcelable.Creator<SuggestFilterInfoBean> CREATOR = new Parcelable.Creator<SuggestFilterInfoBean>() {
        @Override
        public SuggestFilterInfoBean createFromParcel(Parcel source) {
            return new SuggestFilterInfoBean(source);
        }

        @Override
        public SuggestFilterInfoBean[] newArray(int size) {
            return new SuggestFilterInfoBean[size];
        }
    };
}
