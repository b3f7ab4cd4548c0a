/*
 * Carries the title and message of the order message dialog, and parcels them after the dialog
 * parameters that BaseDialogParamsModel writes.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

/**
 * Parameters of the order message dialog: its title and message.
 */
public class MessageParamsModel extends BaseDialogParamsModel {

    private String title;
    private String message;

    public MessageParamsModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that super(in) in the Parcel constructor reads exactly them
        // before title and message. Reordering either side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.message);
    }

    protected MessageParamsModel(Parcel in) {
        super(in);
        this.title = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<MessageParamsModel> CREATOR = new Parcelable.Creator<MessageParamsModel>() {
        @Override
        public MessageParamsModel createFromParcel(Parcel source) {
            return new MessageParamsModel(source);
        }

        @Override
        public MessageParamsModel[] newArray(int size) {
            return new MessageParamsModel[size];
        }
    };
}
