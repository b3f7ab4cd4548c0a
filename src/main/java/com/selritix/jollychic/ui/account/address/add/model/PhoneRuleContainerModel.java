/*
 * Holds a list of phone rules and puts it into a Parcel as a typed list after the base fields.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;

import java.util.List;

public class PhoneRuleContainerModel extends BaseRemoteModel {

    public static final Parcelable.Creator<PhoneRuleContainerModel> CREATOR = new Parcelable.Creator<PhoneRuleContainerModel>() {
        @Override
        public PhoneRuleContainerModel createFromParcel(Parcel source) {
            return new PhoneRuleContainerModel(source);
        }

        @Override
        public PhoneRuleContainerModel[] newArray(int size) {
            return new PhoneRuleContainerModel[size];
        }
    };

    private List<PhoneRuleModel> phoneRuleList;

    public List<PhoneRuleModel> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<PhoneRuleModel> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element's fields without class names; a null list is written
        // as a marker and read back as null.
        dest.writeTypedList(this.phoneRuleList);
    }

    public PhoneRuleContainerModel() {
    }

    protected PhoneRuleContainerModel(Parcel in) {
        super(in);
        // PhoneRuleModel.CREATOR rebuilds each element, because the typed list holds no class
        // names.
        this.phoneRuleList = in.createTypedArrayList(PhoneRuleModel.CREATOR);
    }
}
