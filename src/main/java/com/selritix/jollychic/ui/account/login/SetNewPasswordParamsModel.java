/*
 * Parcelable parameters for the set-new-password screen: a mode, a source, the account string and
 * whether that account is a phone number. The parcel constructor reads these after the base class
 * data in the same order writeToParcel writes them, so the two must change together.
 */
package com.selritix.jollychic.ui.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class SetNewPasswordParamsModel extends BaseViewParamsModel {

    /**
     * Rebuilds the parameters from a Parcel through the protected parcel constructor.
     */
    public static final Parcelable.Creator<SetNewPasswordParamsModel> CREATOR = new Parcelable.Creator<SetNewPasswordParamsModel>() {
        @Override
        public SetNewPasswordParamsModel createFromParcel(Parcel in) {
            return new SetNewPasswordParamsModel(in);
        }

        @Override
        public SetNewPasswordParamsModel[] newArray(int size) {
            return new SetNewPasswordParamsModel[size];
        }
    };

    protected SetNewPasswordParamsModel(Parcel in) {
        super(in);
        mode = in.readInt();
        source = in.readInt();
        account = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        isPhoneAccount = in.readByte() != 0;
    }
    private int mode;
    private int source;
    private String account;
    private boolean isPhoneAccount;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mode);
        dest.writeInt(source);
        dest.writeString(account);
        dest.writeByte((byte) (isPhoneAccount ? 1 : 0));
    }
}
