/*
 * Plain holder pairing a CPS code string with a long record time. They start as null and 0 and
 * change only through the setters.
 */
package com.selritix.jollychic.ui.other.func.model.normal.sale.ad;

public class CpsInfoModel {

    private String cpsCode;

    private long recordTime;

    public String getCpsCode() {
        return cpsCode;
    }

    public void setCpsCode(String cpsCode) {
        this.cpsCode = cpsCode;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

}
