/*
 * Base for dialog parameter objects that carry one ViewTraceModel through a Parcel. writeToParcel
 * stores it, and the protected Parcel constructor reads it back with ViewTraceModel's class
 * loader. Subclasses adding fields must write them after super.writeToParcel and read them after
 * super(in).
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import ly.count.android.sdk.model.ViewTraceModel;

public abstract class BaseDialogParamsModel extends BaseParcelableModel {

    private ViewTraceModel viewTraceModel;


    public BaseDialogParamsModel() {}


    public BaseDialogParamsModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }


    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }


    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    //==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records a null trace, which readParcelable then returns as null.
        dest.writeParcelable(this.viewTraceModel, flags);
    }


    protected BaseDialogParamsModel(Parcel in) {
        this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
    }
}
