/*
 * Pairs two image Uris for sharing goods, the original image and the watermark image; both start
 * null and are set on their own through the setters.
 */
package com.selritix.jollychic.ui.goods.detail.model.share;

import android.net.Uri;

/**
 * describe：商品详情分享图片资源路径对象
 *
 * @see GoodsShareImageUriModel
 */
public class GoodsShareImageUriModel {

    private Uri orgImageUri;
    private Uri watermarkImageUri;

    public Uri getOrgImageUri() {
        return orgImageUri;
    }

    public void setOrgImageUri(Uri orgImageUri) {
        this.orgImageUri = orgImageUri;
    }

    public Uri getWatermarkImageUri() {
        return watermarkImageUri;
    }

    public void setWatermarkImageUri(Uri watermarkImageUri) {
        this.watermarkImageUri = watermarkImageUri;
    }
}
