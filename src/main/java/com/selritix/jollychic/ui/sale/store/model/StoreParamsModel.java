/*
 * Carries the values a store screen is opened with: a view-trace model, a store id and a tab code.
 * It can be made through the Builder, which sets all three at once, or with the empty constructor
 * followed by the setters. It is Parcelable, so the values can be written to and read back from a
 * Parcel.
 */
package com.selritix.jollychic.ui.sale.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 商店参数模型
 */
public class StoreParamsModel extends BaseParcelableModel {

    private ViewTraceModel viewTraceModel;
    private int            storeId;
    private String         tabCode;

    /**
     * Copies the builder's three values as given, including nulls.
     */
    private StoreParamsModel(Builder builder) {
        viewTraceModel = builder.viewTraceModel;
        storeId        = builder.storeId;
        tabCode        = builder.tabCode;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }


    /**
     * Leaves storeId at 0 and the other two fields null until the setters run.
     */
    public StoreParamsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these three values back in the same order, so any new field
        // must be added to both methods at the same position.
        dest.writeParcelable(this.viewTraceModel, flags);
        dest.writeInt(this.storeId);
        dest.writeString(this.tabCode);
    }

    protected StoreParamsModel(Parcel in) {
        // The ViewTraceModel class loader is passed so the nested Parcelable class can be resolved
        // while reading.
        this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
        this.storeId = in.readInt();
        this.tabCode = in.readString();
    }

    public static final Parcelable.Creator<StoreParamsModel> CREATOR = new Parcelable.Creator<StoreParamsModel>() {
        @Override
        public StoreParamsModel createFromParcel(Parcel source) {
            return new StoreParamsModel(source);
        }

        @Override
        public StoreParamsModel[] newArray(int size) {
            return new StoreParamsModel[size];
        }
    };

    /**
     * Every field is a constructor argument of the builder, so a built model always has all three
     * values exactly as they were passed.
     */
    public static class Builder {

        private ViewTraceModel viewTraceModel;
        private int            storeId;
        private String         tabCode;

        public Builder(ViewTraceModel viewTraceModel, int storeId, String tabCode) {
            this.viewTraceModel = viewTraceModel;
            this.storeId        = storeId;
            this.tabCode        = tabCode;
        }

        public StoreParamsModel build() {
            return new StoreParamsModel(this);
        }

    }

}
