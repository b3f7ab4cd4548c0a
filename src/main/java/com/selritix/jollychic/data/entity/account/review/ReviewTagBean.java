/*
 * Holds one review tag as an int id, a name and an int count, and passes it through a Parcel in
 * the fixed order id, name, count. ReviewListBean carries a list of these and rebuilds it with
 * CREATOR.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Review tag with the number of reviews carrying it.
 */
public class ReviewTagBean extends BaseParcelableBean {

    private int id;
    private String name;
    /**
     * Stored as sent; nothing here counts reviews to set it.
     */
    private int num;

    public ReviewTagBean() {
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Mirrors writeToParcel: int, string, int. Changing one side alone misreads the rest.
     */
    protected ReviewTagBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.num = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.num);
    }

    public static final Parcelable.Creator<ReviewTagBean> CREATOR = new Parcelable.Creator<ReviewTagBean>() {
        @Override
        public ReviewTagBean createFromParcel(Parcel source) {
            return new ReviewTagBean(source);
        }

        @Override
        public ReviewTagBean[] newArray(int size) {
            return new ReviewTagBean[size];
        }
    };
}
