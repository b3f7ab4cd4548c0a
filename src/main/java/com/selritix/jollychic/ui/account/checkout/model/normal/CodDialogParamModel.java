/*
 * Dialog parameters that add a list of COD messages to the base dialog parameters, with or without
 * a ViewTraceModel. The base data is parcelled first and the list after it, and the Parcel
 * constructor reads them in that order.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;

import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

public class CodDialogParamModel extends BaseDialogParamsModel {

    private List<CodMessageModel> codMessageList;

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }

    //region 以下是序列化必备代码
    public CodDialogParamModel() {
    }

    /**
     * Passes the trace model to the base class. The message list stays null until
     * setCodMessageList is called.
     */
    public CodDialogParamModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as -1 and read back as null by createTypedArrayList. Each element
        // is rebuilt with CodMessageModel.CREATOR.
        dest.writeTypedList(this.codMessageList);
    }

    protected CodDialogParamModel(Parcel in) {
        super(in);
        this.codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
    }

    public static final Parcelable.Creator<CodDialogParamModel> CREATOR = new Parcelable.Creator<CodDialogParamModel>() {
        @Override
        public CodDialogParamModel createFromParcel(Parcel source) {
            return new CodDialogParamModel(source);
        }

        @Override
        public CodDialogParamModel[] newArray(int size) {
            return new CodDialogParamModel[size];
        }
    };
    //endregion
}
