/*
 * Holds one review tag (its id, name and review count) and carries it between components as a
 * Parcelable; ReviewListModel keeps a list of these in its own parcel.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A review tag: picked when writing a review, or a filter of the review list with its review
 * count (num).
 */
public class ReviewTagModel extends BaseParcelableModel {

    private int id;
    private String name;
    /**
     * The review count of the filter use; stays 0 unless set.
     */
    private int num;

    public ReviewTagModel() {
    }

    /**
     * Writes three fields and no base-class data; the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.num);
    }

    protected ReviewTagModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.num = in.readInt();
    }

    /**
     * Used by ReviewListModel to rebuild its tagList.
     */
    public static final Parcelable.Creator<ReviewTagModel> CREATOR = new Parcelable.Creator<ReviewTagModel>() {
        @Override
        public ReviewTagModel createFromParcel(Parcel source) {
            return new ReviewTagModel(source);
        }

        @Override
        public ReviewTagModel[] newArray(int size) {
            return new ReviewTagModel[size];
        }
    };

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
