/*
 * Holds the result of an H5 back request: a step count, an action, a type, a refresh flag and a
 * callback name. It travels between Android components as a Parcelable. ModuleProcessor fills it
 * through the five-argument constructor and hands it to the JS callback. The Parcel constructor
 * and CREATOR rebuild it on the receiving side.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * WebView回退实体
 *
 */
public class WebViewBackModel extends BaseParcelableModel {

    /**
     * Number of steps, taken from the H5 "descNum" field; it is 0 when that field is absent.
     */
    private int backNum;
    private String action;
    private String type;
    private boolean isRefresh;
    private String callBack;


    public int getBackNum() {
        return backNum;
    }

    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor's read order, or every later
        // field would be read into the wrong slot.
        dest.writeInt(this.backNum);
        dest.writeString(this.action);
        dest.writeString(this.type);
        // Written as 1 for true and 0 for false, since a boolean is stored as one byte; the reader
        // treats any non-zero byte as true.
        dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
        dest.writeString(this.callBack);
    }

    public WebViewBackModel() {
    }

    public WebViewBackModel(int backNum, String action, String type, boolean isRefresh
            , String callBack) {
        this.backNum = backNum;
        this.action = action;
        this.type = type;
        this.isRefresh = isRefresh;
        this.callBack = callBack;
    }

    /**
     * Reads back the five fields in the same order writeToParcel wrote them.
     */
    protected WebViewBackModel(Parcel in) {
        this.backNum = in.readInt();
        this.action = in.readString();
        this.type = in.readString();
        this.isRefresh = in.readByte() != 0;
        this.callBack = in.readString();
    }

    public static final Parcelable.Creator<WebViewBackModel> CREATOR = new Parcelable.Creator<WebViewBackModel>() {
        @Override
        public WebViewBackModel createFromParcel(Parcel source) {
            return new WebViewBackModel(source);
        }

        @Override
        public WebViewBackModel[] newArray(int size) {
            return new WebViewBackModel[size];
        }
    };
}
