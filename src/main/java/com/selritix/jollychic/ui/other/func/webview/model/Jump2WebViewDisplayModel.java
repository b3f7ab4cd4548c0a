/*
 * Plain mutable holder of the four values needed to show a display web page. It has no Parcel
 * support of its own.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

/**
 * 跳转展示型网页的参数: url, title, screen name and page code of a read-only web page (terms,
 * policies, notices).
 */
public class Jump2WebViewDisplayModel {

    private String url;
    private String title;
    private String tagGAScreenName;
    /**
     * pageCode is a short that stays 0 until setPageCode is called; the strings stay null.
     */
    private short pageCode;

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

    public String getTagGAScreenName() {
        return tagGAScreenName;
    }

    public void setTagGAScreenName(String tagGAScreenName) {
        this.tagGAScreenName = tagGAScreenName;
    }

    public short getPageCode() {
        return pageCode;
    }

    public void setPageCode(short pageCode) {
        this.pageCode = pageCode;
    }
}
