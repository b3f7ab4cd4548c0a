/*
 * Holds one top recommendation entry (id, sort key, name, count, background image URL and display
 * type) and flattens it to an Android Parcel so it can be passed between components. A Parcel
 * stores values by position, not by name, so writeToParcel and the Parcel constructor must handle
 * the six fields in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class TopRecommendInfoBean extends BaseParcelableBean {

    private int dataId;/*条目id*/
    private int sort;/*排序*/
    private String recommendName;/*前推荐名称*/
    private int count;/*推荐个数*/
    private String imgUrl;/*背景图*/
    private int type;/*1-正常，2-角标*/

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

    /**
     * Writes only this class's six fields, in the order dataId, sort, recommendName, count,
     * imgUrl, type. A new field has to go in at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dataId);
        dest.writeInt(this.sort);
        dest.writeString(this.recommendName);
        dest.writeInt(this.count);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.type);
    }

    public TopRecommendInfoBean() {
    }

    /**
     * Reads the fields back in exactly the write order. Reading a string where an int was written
     * would misread that value and shift every value after it.
     */
    protected TopRecommendInfoBean(Parcel in) {
        this.dataId = in.readInt();
        this.sort = in.readInt();
        this.recommendName = in.readString();
        this.count = in.readInt();
        this.imgUrl = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<TopRecommendInfoBean> CREATOR = new Parcelable.Creator<TopRecommendInfoBean>() {
        @Override
        public TopRecommendInfoBean createFromParcel(Parcel source) {
            return new TopRecommendInfoBean(source);
        }

        @Override
        public TopRecommendInfoBean[] newArray(int size) {
            return new TopRecommendInfoBean[size];
        }
    };
}
