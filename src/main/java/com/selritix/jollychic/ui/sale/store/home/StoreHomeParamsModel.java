/*
 * Carries the home tab's parameters through Parcelable: the inherited store parameters, plus the
 * list of page modules and the tab position. writeToParcel writes the parent fields, then modules,
 * then tabPosition, and the Parcel constructor reads them back in that same order. Any new field
 * must therefore be added at the same place in both. CREATOR builds instances through that Parcel
 * constructor.
 */
package com.selritix.jollychic.ui.sale.store.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;

import java.util.List;

/**
 * Desc:StoreHomeUI params
 */
public class StoreHomeParamsModel extends StoreParamsModel {

    public static final Parcelable.Creator<StoreHomeParamsModel> CREATOR = new Creator<StoreHomeParamsModel>() {
        @Override
        public StoreHomeParamsModel createFromParcel(Parcel in) {
            return createModel(in);
        }

        @Override
        public StoreHomeParamsModel[] newArray(int size) {
            return newModelArray(size);
        }

        public StoreHomeParamsModel createModel(Parcel in) {
            return new StoreHomeParamsModel(in);
        }

        public StoreHomeParamsModel[] newModelArray(int size) {
            return new StoreHomeParamsModel[size];
        }
    };

    /**
     * FragmentStoreHome walks these modules in order and builds one adapter for each known module
     * code.
     */
    private List<BaseEdtionModel> modules;
    private int tabPosition;

    public List<BaseEdtionModel> getModules() {
        return modules;
    }

    public void setModules(List<BaseEdtionModel> modules) {
        this.modules = modules;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public StoreHomeParamsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.modules);
        dest.writeInt(this.tabPosition);
    }

    protected StoreHomeParamsModel(Parcel in) {
        super(in);
        this.modules = in.createTypedArrayList(BaseEdtionModel.CREATOR);
        this.tabPosition = in.readInt();
    }
}
