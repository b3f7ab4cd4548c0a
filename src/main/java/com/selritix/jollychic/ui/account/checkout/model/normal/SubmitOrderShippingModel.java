/*
 * A plain Serializable holder whose five values are stored as given, with no checks in getters or
 * setters.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import java.io.Serializable;

/**
 * One shipping choice in a submitted order, keyed by popId and depotAreaId. It is Serializable,
 * so SubmitOrderParamModel's writeList can write it.
 */
public class SubmitOrderShippingModel implements Serializable {

    private int popId;
    private int shippingId;
    private int depotAreaId;
    private String cddTime;
    /**
     * isCdd is an int, not a boolean, and cddTime is a String. Neither is checked or parsed here,
     * and both go through default Java serialization with the other fields.
     */
    private int isCdd;

    public int getPopId() {
        return popId;
    }

    public void setPopId( int popId ) {
        this.popId = popId;
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId( int shippingId ) {
        this.shippingId = shippingId;
    }

    public int getDepotAreaId() {
        return depotAreaId;
    }

    public void setDepotAreaId( int depotAreaId ) {
        this.depotAreaId = depotAreaId;
    }

    public String getCddTime() {
        return cddTime;
    }

    public void setCddTime( String cddTime ) {
        this.cddTime = cddTime;
    }

    public int getIsCdd() {
        return isCdd;
    }

    public void setIsCdd( int isCdd ) {
        this.isCdd = isCdd;
    }
}
