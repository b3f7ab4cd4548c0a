/*
 * Parcelable holder of a title and desc for the cancel status of an order, written and read as two
 * strings in that order through CREATOR.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Cancel status notice of a cash on delivery order (title and description shown on the
 * order detail page).
 */
public class CancelStatusModel extends BaseParcelableModel {

    private String title;
    private String desc;

    public CancelStatusModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Both fields are strings, so reading them in swapped order would not fail but would put
        // the desc into title.
        dest.writeString(this.desc);
    }

    protected CancelStatusModel(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
    }

    /**
     * Public and static so that Parcel can find it by name when it rebuilds the object.
     */
    public static final Parcelable.Creator<CancelStatusModel> CREATOR = new Parcelable.Creator<CancelStatusModel>() {
        @Override
        public CancelStatusModel createFromParcel(Parcel source) {
            return new CancelStatusModel(source);
        }

        @Override
        public CancelStatusModel[] newArray(int size) {
            return new CancelStatusModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
