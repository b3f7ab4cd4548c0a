/*
 * Carries one top-recommendation entry (id, sort, name, count, image URL and type) and implements
 * Parcelable, so it can travel in a Bundle or an Intent. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order (int, int, string, int, string, int), because
 * Parcel data is read by position. CREATOR rebuilds instances through that constructor.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class TopRecommendInfoModel extends BaseParcelableModel {

    private int dataId;
    private int sort;
    private String recommendName;
    private int count;
    private String imgUrl;
    private int type;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. A new field has to be added at the
        // same position in both places.
        dest.writeInt(this.dataId);
        dest.writeInt(this.sort);
        dest.writeString(this.recommendName);
        dest.writeInt(this.count);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.type);
    }

    public TopRecommendInfoModel() {
    }

    /**
     * Reads values back in the write order. A mismatch would shift every later field, for example
     * putting the name string where imgUrl is read.
     */
    protected TopRecommendInfoModel(Parcel in) {
        this.dataId = in.readInt();
        this.sort = in.readInt();
        this.recommendName = in.readString();
        this.count = in.readInt();
        this.imgUrl = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android finds this static field by name when it unparcels instances. newArray only allocates
     * an array of null entries.
     */
    public static final Parcelable.Creator<TopRecommendInfoModel> CREATOR = new Parcelable.Creator<TopRecommendInfoModel>() {
        @Override
        public TopRecommendInfoModel createFromParcel(Parcel source) {
            return new TopRecommendInfoModel(source);
        }

        @Override
        public TopRecommendInfoModel[] newArray(int size) {
            return new TopRecommendInfoModel[size];
        }
    };

}
