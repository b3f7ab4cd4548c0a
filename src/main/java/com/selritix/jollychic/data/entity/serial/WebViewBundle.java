/*
 * Carries what a web page screen needs: its URL, a title, a code string and a short page code. It
 * is a Serializable value, filled in step by step through the nested Builder. The builder's
 * constructor takes the URL, and each setter returns the same builder so calls can be chained.
 * build() copies every field into a new bundle, which exposes them only through getters.
 */
package com.selritix.jollychic.data.entity.serial;

import java.io.Serializable;

public class WebViewBundle implements Serializable{

    /**
     * Kept fixed so bundles serialized earlier stay readable after compatible field changes;
     * changing it makes older serialized bundles fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String webViewUrl;
    private String webViewTitle;
    private String webViewCode;
    private short pageCode;

    /**
     * Fields never set on the builder stay null, and pageCode stays 0.
     */
    public WebViewBundle(Builder builder) {
        webViewUrl = builder.webViewUrl;
        webViewTitle = builder.webViewTitle;
        webViewCode = builder.webViewCode;
        pageCode = builder.pageCode;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public String getWebViewTitle() {
        return webViewTitle;
    }

    public String getWebViewCode() {
        return webViewCode;
    }

    public short getPageCode() {
        return pageCode;
    }

    public static class Builder {

        private String webViewUrl;
        private String webViewTitle;
        private String webViewCode;
        private short pageCode;

        public Builder(String webViewUrl) {
            this.webViewUrl = webViewUrl;
        }

        public Builder setWebViewTitle(String webViewTitle) {
            this.webViewTitle = webViewTitle;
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

        public WebViewBundle build() {
            return new WebViewBundle(this);
        }
    }
}
