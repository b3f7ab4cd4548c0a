/*
 * Describes a popup group by popId and popName, together with its provider area sets and the ids
 * of the selected areas. writeToParcel writes the id, the name, the typed area list and the id
 * list in that order, and the protected constructor reads the same order back.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class CartPopDataListBean extends BaseParcelableModel {

    private int popId;
    private String popName;
    private List<CartProviderAreaSetBean> providerAreaSet;
    private List<Integer> selectAreaIds;

    public CartPopDataListBean() {
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public List<CartProviderAreaSetBean> getProviderAreaSet() {
        return providerAreaSet;
    }

    public void setProviderAreaSet(List<CartProviderAreaSetBean> providerAreaSet) {
        this.providerAreaSet = providerAreaSet;
    }

    public List<Integer> getSelectAreaIds() {
        return selectAreaIds;
    }

    public void setSelectAreaIds(List<Integer> selectAreaIds) {
        this.selectAreaIds = selectAreaIds;
    }

    //Parcelable BEGIN==========================
    public static final Parcelable.Creator<CartPopDataListBean> CREATOR = new Parcelable.Creator<CartPopDataListBean>() {
        @Override
        public CartPopDataListBean createFromParcel(Parcel in) {
            return new CartPopDataListBean(in);
        }

        @Override
        public CartPopDataListBean[] newArray(int size) {
            return new CartPopDataListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.popId);
        dest.writeString(this.popName);
        // Each area is written by its own writeToParcel. A null list is written as -1 and is read
        // back as null by createTypedArrayList.
        dest.writeTypedList(this.providerAreaSet);
        // writeList sends each Integer through writeValue with a type tag, so every id is boxed on
        // both sides.
        dest.writeList(this.selectAreaIds);
    }

    protected CartPopDataListBean(Parcel in) {
        this.popId = in.readInt();
        this.popName = in.readString();
        this.providerAreaSet = in.createTypedArrayList(CartProviderAreaSetBean.CREATOR);
        // Unlike providerAreaSet, a null selectAreaIds comes back as an empty list, because
        // readList only fills the list created here.
        this.selectAreaIds = new ArrayList<>();
        in.readList(this.selectAreaIds, Integer.class.getClassLoader());
    }
}
