/*
 * Holds the array of search tip strings and carries it across a Parcel after the base class's
 * fields. The JSONField annotations bind both accessors to the JSON key data for fastjson.
 * writeStringArray and createStringArray form a pair, so a null array is restored as null.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class SearchTipsModel extends BaseRemoteModel {

    private String[] data;

    public SearchTipsModel() {
    }

    @JSONField(name = "data")
    public String[] getData() {
        return data;
    }

    @JSONField(name = "data")
    public void setData(String[] data) {
        this.data = data;
    }

    /**
     * Reads the base fields first, matching the order writeToParcel uses.
     */
    protected SearchTipsModel(Parcel in) {
        super(in);
        this.data = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(this.data);
    }

    public static final Parcelable.Creator<SearchTipsModel> CREATOR = new Parcelable.Creator<SearchTipsModel>() {
        @Override
        public SearchTipsModel createFromParcel(Parcel source) {
            return new SearchTipsModel(source);
        }

        @Override
        public SearchTipsModel[] newArray(int size) {
            return new SearchTipsModel[size];
        }
    };
}
