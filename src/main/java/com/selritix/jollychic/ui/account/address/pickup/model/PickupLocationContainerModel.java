/*
 * Response model that carries the pickup-location list together with a latitude/longitude string.
 * PickupAddressPresenter shows the list and passes the string to the view's showMessage. When
 * parcelled, the base fields are written first, then the list, then the string, and the Parcel
 * constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class PickupLocationContainerModel extends BaseRemoteModel {

    /** 自提点数据列表和经纬度合并到一个bean里面。*/

    private List<PickupLocationModel> data;
    /**
     * Kept as an unparsed string and passed to the view as is.
     */
    private String latlng;

    public List<PickupLocationModel> getData() {
        return data;
    }

    public void setData(List<PickupLocationModel> data) {
        this.data = data;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public PickupLocationContainerModel() {
        super();
    }

    /**********************序列化用到的方法、常量等**********************/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first to match super(in) in the Parcel constructor. Changing the
        // order here without changing it there would misread every field after it.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
        dest.writeString(this.latlng);
    }

    protected PickupLocationContainerModel(Parcel in) {
        super(in);
        // Rebuilds the list with PickupLocationModel.CREATOR, the counterpart of writeTypedList
        // above.
        this.data = in.createTypedArrayList(PickupLocationModel.CREATOR);
        this.latlng = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<PickupLocationContainerModel> CREATOR = new Parcelable.Creator<PickupLocationContainerModel>() {
        @Override
        public PickupLocationContainerModel createFromParcel(Parcel source) {
            return new PickupLocationContainerModel(source);
        }

        @Override
        public PickupLocationContainerModel[] newArray(int size) {
            return new PickupLocationContainerModel[size];
        }
    };
}
