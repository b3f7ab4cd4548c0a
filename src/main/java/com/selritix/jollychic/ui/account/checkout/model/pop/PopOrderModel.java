/*
 * Describes one seller's part of a checkout: an id, a name and a list of ProviderAreaModel groups.
 * isPopSelf compares the id with SHIPMENT_ID_JC to tell that shipment apart from the others. The
 * Parcel methods write and read the three fields in one fixed order.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * pop 订单model
 */

public class PopOrderModel extends BaseParcelableModel {
    
    /**
     * The id value that isPopSelf tests for.
     */
    public static final int SHIPMENT_ID_JC = 0;
    private int popId;
    private String popName;
    private List<ProviderAreaModel> providerAreaSet;




    public PopOrderModel() {}

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public List<ProviderAreaModel> getProviderAreaSet() {
        return providerAreaSet;
    }

    public void setProviderAreaSet(List<ProviderAreaModel> providerAreaSet) {
        this.providerAreaSet = providerAreaSet;
    }




    /**
     * A new instance has popId 0, which equals SHIPMENT_ID_JC, so it reports true until setPopId
     * or the Parcel constructor assigns another id. For example, popId 5 gives false.
     */
    public boolean isPopSelf(){
        return popId == SHIPMENT_ID_JC;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.popId);
        dest.writeString(this.popName);
        // The list is written without element class names, so the constructor must read it with
        // ProviderAreaModel.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.providerAreaSet);
    }

    protected PopOrderModel(Parcel in) {
        this.popId = in.readInt();
        this.popName = in.readString();
        this.providerAreaSet = in.createTypedArrayList(ProviderAreaModel.CREATOR);
    }

    public static final Parcelable.Creator<PopOrderModel> CREATOR = new Parcelable.Creator<PopOrderModel>() {
        @Override
        public PopOrderModel createFromParcel(Parcel source) {
            return new PopOrderModel(source);
        }

        @Override
        public PopOrderModel[] newArray(int size) {
            return new PopOrderModel[size];
        }
    };
}
