/*
 * Describes one activity filter returned with a search: id, name, type, a checked field and a tag
 * image url. The checked field is an int, not a boolean. All five fields go through writeToParcel
 * and the protected Parcel constructor in the same order: id, name, type, checked, tagImageUrl.
 * CREATOR lets the platform rebuild the bean from a Parcel.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Activity filter offered with a search answer.
 */
public class ActiveInfoBean extends BaseParcelableBean {

    private int id;
    private String name;
    private int type;
    /**
     * Held as an int, so callers compare numbers, and the bean itself gives no meaning to the
     * values. The bean is mutable, so setChecked changes the same instance that any list holding
     * it sees.
     */
    private int checked;
    private String tagImageUrl;

    public ActiveInfoBean() {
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

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }

    /**
     * The order matches writeToParcel, and the int, string, int, int, string pattern must stay the
     * same on both sides.
     */
    protected ActiveInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.checked = in.readInt();
        this.tagImageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
        dest.writeString(this.tagImageUrl);
    }

    public static final Parcelable.Creator<ActiveInfoBean> CREATOR = new Parcelable.Creator<ActiveInfoBean>() {
        @Override
        public ActiveInfoBean createFromParcel(Parcel source) {
            return new ActiveInfoBean(source);
        }

        @Override
        public ActiveInfoBean[] newArray(int size) {
            return new ActiveInfoBean[size];
        }
    };
}
