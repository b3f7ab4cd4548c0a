/*
 * Holds a promotion activity's id, name, type, checked flag and tag image address, and copies them
 * through a Parcel. writeToParcel writes the five fields in declaration order, and the Parcel
 * constructor reads them back in that order. A field added to one side must be added at the same
 * place in the other. Unlike the filter entries, checked is only a raw int here, with no boolean
 * helper.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Promotion activity offered as a filter on a search result; checked is 1 when it is applied.
 */
public class ActiveInfoModel extends BaseParcelableModel {

    private int id;
    private String name;
    private int type;
    /**
     * Any int is kept unchanged; callers compare it themselves.
     */
    private int checked;
    /**
     * Address of a tag image for the activity; may be null, and a null string survives the Parcel
     * round trip as null.
     */
    private String tagImageUrl;

    public ActiveInfoModel() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
        dest.writeString(this.tagImageUrl);
    }

    protected ActiveInfoModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.checked = in.readInt();
        this.tagImageUrl = in.readString();
    }

    public static final Parcelable.Creator<ActiveInfoModel> CREATOR = new Parcelable.Creator<ActiveInfoModel>() {
        @Override
        public ActiveInfoModel createFromParcel(Parcel source) {
            return new ActiveInfoModel(source);
        }

        @Override
        public ActiveInfoModel[] newArray(int size) {
            return new ActiveInfoModel[size];
        }
    };
}
