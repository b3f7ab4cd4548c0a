/*
 * Holds the server's reply to a nickname change. The inherited isServerDataOk tells the presenter
 * whether the change succeeded, and repeatText carries the message shown when the name is refused.
 * The class is Parcelable: it writes the base fields first and then its two strings, and the
 * Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.profile.displayname.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * function: 昵称修改结果
 */
public class DisPlayNameModel extends BaseRemoteModel {

    /**
     * Not read by DisplayNamePresenter; it is only carried through the parcel.
     */
    private String recommendAlias;
    /**
     * 昵称不可用时的提示文案
     */
    private String repeatText;

    /**
     * Leaves both strings null until the setters fill them.
     */
    public DisPlayNameModel() {}

    public String getRecommendAlias() {
        return recommendAlias;
    }

    public void setRecommendAlias(String recommendAlias) {
        this.recommendAlias = recommendAlias;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public void setRepeatText(String repeatText) {
        this.repeatText = repeatText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the Parcel constructor's reads: super, then
        // recommendAlias, then repeatText.
        super.writeToParcel(dest, flags);
        dest.writeString(this.recommendAlias);
        dest.writeString(this.repeatText);
    }

    protected DisPlayNameModel(Parcel in) {
        super(in);
        this.recommendAlias = in.readString();
        this.repeatText = in.readString();
    }

    /**
     * Android rebuilds instances through this creator, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DisPlayNameModel> CREATOR = new Parcelable.Creator<DisPlayNameModel>() {

        @Override
        public DisPlayNameModel createFromParcel(Parcel source) {
            return new DisPlayNameModel(source);
        }

        @Override
        public DisPlayNameModel[] newArray(int size) {
            return new DisPlayNameModel[size];
        }
    };

}
