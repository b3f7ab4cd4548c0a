/*
 * A plain mutable pair of int positions, one for a pop order and one for a shipment. The
 * constructor sets both together, and each can be changed on its own. The class is not Parcelable,
 * so it cannot be put into a Bundle that way.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

public class DeliveryPositionModel {

    private int popOrderPosition;
    private int shipmentPosition;

    public DeliveryPositionModel(int popOrderPosition, int shipmentPosition) {
        this.popOrderPosition = popOrderPosition;
        this.shipmentPosition = shipmentPosition;
    }

    public int getPopOrderPosition() {
        return popOrderPosition;
    }

    public void setPopOrderPosition(int popOrderPosition) {
        this.popOrderPosition = popOrderPosition;
    }

    public int getShipmentPosition() {
        return shipmentPosition;
    }

    public void setShipmentPosition(int shipmentPosition) {
        this.shipmentPosition = shipmentPosition;
    }
}
