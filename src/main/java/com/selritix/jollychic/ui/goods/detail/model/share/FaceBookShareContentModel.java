/*
 * Holds the URL and optional quote for a Facebook share; the URL is fixed at construction, and the
 * quote stays null until setShareQuote is called.
 */
package com.selritix.jollychic.ui.goods.detail.model.share;

/**
 * describe：分享商品模型
 *
 * @see FaceBookShareContentModel
 */
public class FaceBookShareContentModel {

    private String mShareUrl;
    private String mShareQuote;

    public FaceBookShareContentModel(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public String getShareQuote() {
        return mShareQuote;
    }

    public void setShareQuote(String shareQuote) {
        mShareQuote = shareQuote;
    }
}
