/*
 * Holds the default search label and the hot-word configuration, and carries both across a Parcel.
 * writeToParcel writes the base class's fields, then the label, then the configuration as a nested
 * parcelable. The Parcel constructor reads them back in that order, using HotWordsConfigModel's
 * class loader for the nested object. CREATOR is what Android calls to rebuild an instance.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class HotSearchModel extends BaseRemoteModel {

    private String defaultLabel;

    private HotWordsConfigModel hotWordsConfig;

    public HotSearchModel() {
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public void setDefaultLabel(String defaultLabel) {
        this.defaultLabel = defaultLabel;
    }

    public HotWordsConfigModel getHotWordsConfig() {
        return hotWordsConfig;
    }

    public void setHotWordsConfig(HotWordsConfigModel hotWordsConfig) {
        this.hotWordsConfig = hotWordsConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.defaultLabel);
        dest.writeParcelable(this.hotWordsConfig, flags);
    }

    protected HotSearchModel(Parcel in) {
        super(in);
        this.defaultLabel = in.readString();
        // The class loader lets the Parcel locate HotWordsConfigModel's CREATOR; a configuration
        // that was written as null comes back as null.
        this.hotWordsConfig = in.readParcelable(HotWordsConfigModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<HotSearchModel> CREATOR = new Parcelable.Creator<HotSearchModel>() {
        @Override
        public HotSearchModel createFromParcel(Parcel source) {
            return new HotSearchModel(source);
        }

        @Override
        public HotSearchModel[] newArray(int size) {
            return new HotSearchModel[size];
        }
    };
}
