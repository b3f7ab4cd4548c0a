/*
 * Plain holder, not Parcelable, for a coordinate string to be saved plus a district-relation flag
 * that is false until set.
 */
package com.selritix.jollychic.ui.account.address.add.model;

/**
 * 经纬度model,保存用
 */

public class LatLngForSaveModel {
    private String mLatLng;
    private boolean mIsRelationDistrict;

    public LatLngForSaveModel(String latLng) {
        mLatLng = latLng;
    }

    /**
     * Resets to an empty string rather than null, so getLatLng is non-null after a clear even if
     * the constructor was given null.
     */
    public void clearRecord() {
        mLatLng = "";
        mIsRelationDistrict = false;
    }

    public String getLatLng() {
        return mLatLng;
    }

    public void setLatLng(String latLng) {
        mLatLng = latLng;
    }

    public boolean isRelationDistrict() {
        return mIsRelationDistrict;
    }

    public void setIsRelationDistrict(boolean isRelationDistrict) {
        mIsRelationDistrict = isRelationDistrict;
    }
}
