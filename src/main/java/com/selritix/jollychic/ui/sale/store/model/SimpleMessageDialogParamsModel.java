/*
 * Carries a title and a text for a message dialog on top of the base dialog parameters, and passes
 * them through a Parcel. Both strings are set only in the constructors and have no setters, so an
 * instance keeps them once created. The Parcel layout is the base part followed by title, then
 * content.
 */
package com.selritix.jollychic.ui.sale.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Parameters of a dialog that shows a title and a text, such as the store score explanation.
 */
public class SimpleMessageDialogParamsModel extends BaseDialogParamsModel {

    private String title;
    private String content;

    public SimpleMessageDialogParamsModel(ViewTraceModel viewTraceModel, String title, String content) {
        // The trace model goes to the base class first, as Java requires, and only then are the
        // two strings stored.
        super(viewTraceModel);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected SimpleMessageDialogParamsModel(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<SimpleMessageDialogParamsModel> CREATOR = new Parcelable.Creator<SimpleMessageDialogParamsModel>() {
        @Override
        public SimpleMessageDialogParamsModel createFromParcel(Parcel source) {
            return new SimpleMessageDialogParamsModel(source);
        }

        @Override
        public SimpleMessageDialogParamsModel[] newArray(int size) {
            return new SimpleMessageDialogParamsModel[size];
        }
    };
}
