/*
 * Builds an immutable result of a failed add-to-bag request through the nested Builder. The
 * Builder constructor requires the message code, while message, sku id and goods id are optional
 * setters. build copies the builder's current values into final fields, so later changes to the
 * builder never reach a model already built.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

/**
 * 加购失败回传H5的参数: the server message and the goods/sku the web page tried to add, sent back
 * to the page's JS callback.
 */
public class AddBagBack4H5ParamModel {

    private final String messageCode;
    private final String message;
    private final int skuId;
    private final int goodsId;

    private AddBagBack4H5ParamModel(Builder builder) {
        this.messageCode = builder.messageCode;
        this.message = builder.message;
        this.skuId = builder.skuId;
        this.goodsId = builder.goodsId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public static class Builder {
        private final String messageCode;
        private String message;
        private int skuId;
        private int goodsId;

        public Builder(String messageCode) {
            this.messageCode = messageCode;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSkuId(int skuId) {
            this.skuId = skuId;
            return this;
        }

        /**
         * Returns the same builder so calls chain, as in new
         * Builder(code).setSkuId(5).setGoodId(9).build().
         */
        public Builder setGoodId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public AddBagBack4H5ParamModel build() {
            return new AddBagBack4H5ParamModel(this);
        }
    }
}
