/*
 * Base for screen parameter objects holding a ViewTraceModel and an int request code, both carried
 * through a Parcel. The write order, trace then request code, is the order the protected Parcel
 * constructor reads them back. Subclasses must append their own fields after both.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import ly.count.android.sdk.model.ViewTraceModel;

public abstract class BaseViewParamsModel extends BaseParcelableModel {

    private int requestCode;
    private ViewTraceModel viewTraceModel;


    /**
     * Leaves the trace null and requestCode at 0.
     */
    public BaseViewParamsModel() {}

    public BaseViewParamsModel(ViewTraceModel viewTraceModel, int requestCode) {
        this.viewTraceModel = viewTraceModel;
        this.requestCode = requestCode;
    }

    //==============================================================================================

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    //==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must follow the trace, and swapping these lines without swapping the reads below
        // would misread the parcel.
        dest.writeParcelable(this.viewTraceModel, flags);
        dest.writeInt(this.requestCode);
    }


    protected BaseViewParamsModel(Parcel in) {
        // ViewTraceModel's class loader is needed to instantiate the stored trace type.
        this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
        this.requestCode = in.readInt();
    }
}
