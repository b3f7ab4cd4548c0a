/*
 * Holds a screen position and a filter index for a guide dialog, on top of the base dialog
 * parameters, and passes them through a Parcel. The public constructor only hands the trace model
 * to the base class, so the three ints stay 0 until their setters run. writeToParcel writes the
 * base part first, then marginLeft, marginTop and pos. The Parcel constructor reads them in that
 * same order.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Parameters of the area filter guide dialog: where the highlighted area sits on screen (margins
 * in px) and which filter position it points at.
 */
public class DialogAreaGuideParamModel extends BaseDialogParamsModel {

    private int marginLeft;
    private int marginTop;
    /**
     * Index of the filter the guide points at; stays 0 when never set, so 0 alone can't tell an
     * unset index from a set one.
     */
    private int pos;

    public DialogAreaGuideParamModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.pos);
    }

    protected DialogAreaGuideParamModel(Parcel in) {
        super(in);
        this.marginLeft = in.readInt();
        this.marginTop = in.readInt();
        this.pos = in.readInt();
    }

    public static final Parcelable.Creator<DialogAreaGuideParamModel> CREATOR = new Parcelable.Creator<DialogAreaGuideParamModel>() {
        @Override
        public DialogAreaGuideParamModel createFromParcel(Parcel source) {
            return new DialogAreaGuideParamModel(source);
        }

        @Override
        public DialogAreaGuideParamModel[] newArray(int size) {
            return new DialogAreaGuideParamModel[size];
        }
    };
}
