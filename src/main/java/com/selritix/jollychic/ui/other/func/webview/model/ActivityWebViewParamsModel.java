/*
 * Carries the url, title, screen name and page code for a web page opened in its own Activity, on
 * top of the trace model and request code the base class keeps. Parcelling is layered: the base
 * class writes and reads its part first, then this class appends its four fields. Both sides must
 * call super before handling their own fields.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 独立Activity展示网页的参数 (login agreements, policies): url, title, screen name and page code.
 */
public class ActivityWebViewParamsModel extends BaseViewParamsModel {

    private String url;
    private String title;
    private String screenName;
    private short pageCode;

    /**
     * Passes the trace model and request code to the base; url, title and screen name stay null
     * and pageCode stays 0 until set.
     */
    public ActivityWebViewParamsModel(ViewTraceModel viewTraceModel, int requestCode) {
        super(viewTraceModel, requestCode);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public short getPageCode() {
        return pageCode;
    }

    public void setPageCode(short pageCode) {
        this.pageCode = pageCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.screenName);
        // The short is widened to an int for the Parcel and narrowed back by a cast when read, so
        // any short survives the round trip; -5 comes back as -5.
        dest.writeInt(this.pageCode);
    }

    protected ActivityWebViewParamsModel(Parcel in) {
        super(in);
        this.url = in.readString();
        this.title = in.readString();
        this.screenName = in.readString();
        this.pageCode = (short) in.readInt();
    }

    public static final Parcelable.Creator<ActivityWebViewParamsModel> CREATOR = new Parcelable.Creator<ActivityWebViewParamsModel>() {
        @Override
        public ActivityWebViewParamsModel createFromParcel(Parcel source) {
            return new ActivityWebViewParamsModel(source);
        }

        @Override
        public ActivityWebViewParamsModel[] newArray(int size) {
            return new ActivityWebViewParamsModel[size];
        }
    };
}
