/*
 * Dialog parameters that pick one of two modes, clearance or shipping, and carry the list of
 * PopOrderModel shipments to show. The mode int and the list are parcelled after the
 * BaseDialogParamsModel fields and restored in the same order.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;

import java.util.List;

@SuppressWarnings("unused")
public class ShipmentFeeParamsModel extends BaseDialogParamsModel {
    public static final int TYPE_CLEARANCE = 0;
    /**
     * Derived from TYPE_CLEARANCE, so the two modes are 0 and 1. Because type defaults to 0, a
     * model whose type was never set reads as TYPE_CLEARANCE.
     */
    public static final int TYPE_SHIPPING = TYPE_CLEARANCE + 1;

    private int type;//清关 运费
    private List<PopOrderModel> shipMentList;

    public List<PopOrderModel> getShipMentList() {
        return shipMentList;
    }

    public void setShipMentList(List<PopOrderModel> shipMentList) {
        this.shipMentList = shipMentList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ShipmentFeeParamsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeTypedList(this.shipMentList);
    }

    protected ShipmentFeeParamsModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        // PopOrderModel.CREATOR rebuilds each element. A null list written by writeTypedList reads
        // back as null.
        this.shipMentList = in.createTypedArrayList(PopOrderModel.CREATOR);
    }

    public static final Creator<ShipmentFeeParamsModel> CREATOR = new Creator<ShipmentFeeParamsModel>() {
        @Override
        public ShipmentFeeParamsModel createFromParcel(Parcel source) {
            return new ShipmentFeeParamsModel(source);
        }

        @Override
        public ShipmentFeeParamsModel[] newArray(int size) {
            return new ShipmentFeeParamsModel[size];
        }
    };
}
