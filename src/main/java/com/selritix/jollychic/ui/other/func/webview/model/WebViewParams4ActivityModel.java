/*
 * Carries the parameters for opening the WebView page: a URL, a title, a code string and a short
 * page code. These sit on top of the base view-params model's trace model and request code.
 * Callers create it with Builder, which takes the URL, trace model and request code in its
 * constructor and lets the other values be chained before build(). As a Parcelable, it writes the
 * base fields first and then its own, and the Parcel constructor reads them back in that same
 * order.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * WebView页面的参数实体
 *
 */
public class WebViewParams4ActivityModel extends BaseViewParamsModel {

    private String webViewUrl;
    private String webViewTitle;
    private String webViewCode;
    private short pageCode;

    /**
     * 建造者类
     */
    public static class Builder {

        private String webViewUrl;
        private String webViewTitle;
        private String webViewCode;
        private ViewTraceModel viewTraceModel;
        private int requestCode;
        private short pageCode;

        public Builder(String url, ViewTraceModel viewTraceModel, int requestCode) {
            this.webViewUrl = url;
            this.viewTraceModel = viewTraceModel;
            this.requestCode = requestCode;
        }

        public Builder setWebViewTitle(String title) {
            this.webViewTitle = title;
            return this;
        }

        public Builder setWebViewCode(String webViewCode) {
            this.webViewCode = webViewCode;
            return this;
        }

        public Builder setPageCode(short pageCode) {
            this.pageCode = pageCode;
            return this;
        }

        public WebViewParams4ActivityModel build() {
            return new WebViewParams4ActivityModel(this);
        }
    }

    /**
     * The trace model and request code go to the superclass, and the remaining values are copied
     * field by field, so changing the builder afterwards does not touch a model already built.
     */
    private WebViewParams4ActivityModel(Builder builder) {
        super(builder.viewTraceModel, builder.requestCode);
        this.webViewUrl = builder.webViewUrl;
        this.webViewTitle = builder.webViewTitle;
        this.webViewCode = builder.webViewCode;
        this.pageCode = builder.pageCode;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public String getWebViewTitle() {
        return webViewTitle;
    }

    public void setWebViewTitle(String webViewTitle) {
        this.webViewTitle = webViewTitle;
    }

    public String getWebViewCode() {
        return webViewCode;
    }

    public void setWebViewCode(String webViewCode) {
        this.webViewCode = webViewCode;
    }

    public short getPageCode() {
        return pageCode;
    }

    public void setPageCode(short pageCode) {
        this.pageCode = pageCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first so that super(in) in the Parcel constructor
        // reads exactly those fields before this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.webViewUrl);
        dest.writeString(this.webViewTitle);
        dest.writeString(this.webViewCode);
        // The short is widened to an int for the parcel and cast back on read, so any short value
        // survives unchanged; for example, -5 is written as -5 and read back as -5.
        dest.writeInt(this.pageCode);
    }

    /**
     * Leaves every field at its default value, so it is meant to be filled in through the setters.
     */
    public WebViewParams4ActivityModel() {
        super();
    }

    protected WebViewParams4ActivityModel(Parcel in) {
        super(in);
        this.webViewUrl = in.readString();
        this.webViewTitle = in.readString();
        this.webViewCode = in.readString();
        this.pageCode = (short) in.readInt();
    }

    public static final Parcelable.Creator<WebViewParams4ActivityModel> CREATOR = new Parcelable.Creator<WebViewParams4ActivityModel>() {
        @Override
        public WebViewParams4ActivityModel createFromParcel(Parcel source) {
            return new WebViewParams4ActivityModel(source);
        }

        @Override
        public WebViewParams4ActivityModel[] newArray(int size) {
            return new WebViewParams4ActivityModel[size];
        }
    };
}
