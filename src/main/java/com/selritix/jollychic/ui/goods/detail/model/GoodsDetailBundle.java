/*
 * Carries the arguments of a goods detail page (goods id, tracing data and source fields) as a
 * Serializable value built through its nested Builder. The Builder takes preScreen in its
 * constructor and every other field through chained setters. build hands the Builder to the
 * private constructor, which copies each field once. After building, only goodsId, sourceId and
 * timeStamp can still be changed. Fields left unset keep Java defaults: 0 for ints, false for
 * booleans and null for strings.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import java.io.Serializable;

/**
 * 商品详情页bundle数据
 */
public class GoodsDetailBundle implements Serializable{

    /**
     * Java serialization checks this fixed version number when an instance is read back from its
     * serialized form.
     */
    private static final long serialVersionUID = 1L;
    private int goodsId;
    private String preScreen;//    string    tracing打点所需数据
    private String tracingCode;//    string    tracing打点所需数据
    private String lcId;//    string    打点参数
    private boolean isFlashSale;
    private boolean isSelectLocal;
    private int sourceType;
    private int sourceId;
    private boolean isSourceFromCart;
    private int did;
    private int topId;
    private String timeStamp;
    private int channelType;

    /**
     * Copies all thirteen Builder fields. A field added to both classes but not copied here stays
     * at its default in every bundle, since no other path sets it.
     */
    private GoodsDetailBundle(Builder builder) {
        this.goodsId = builder.goodsId;
        this.preScreen = builder.preScreen;
        this.tracingCode = builder.tracingCode;
        this.lcId = builder.lcId;
        this.isFlashSale = builder.isFlashSale;
        this.isSelectLocal = builder.isSelectLocal;
        this.sourceId = builder.sourceId;
        this.sourceType = builder.sourceType;
        this.isSourceFromCart = builder.isSourceFromCart;
        this.did = builder.did;
        this.topId = builder.topId;
        this.timeStamp = builder.timeStamp;
        this.channelType = builder.channelType;
    }


    public int getGoodsId() {
        return goodsId;
    }

    /**
     * One of three setters left on the built object, so a bundle can point to another goods id
     * without being rebuilt.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getPreScreen() {
        return preScreen;
    }

    public String getTracingCode() {
        return tracingCode;
    }

    public String getLcId() {
        return lcId;
    }

    public boolean isFlashSale() {
        return isFlashSale;
    }

    public boolean isSelectLocal() {
        return isSelectLocal;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isSourceFromCart() {
        return isSourceFromCart;
    }

    public int getDid() {
        return did;
    }

    public int getTopId() {
        return topId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The Builder is mutable and reusable: build can be called more than once, and each call gives
     * a new bundle holding the values set at that moment.
     */
    public static class Builder {
        private int goodsId;
        private String preScreen;
        private String tracingCode;//    string    tracing打点所需数据
        private String lcId;//    string    打点参数
        private boolean isFlashSale;
        private boolean isSelectLocal;
        private int sourceType;
        private int sourceId;
        private boolean isSourceFromCart;
        private int did;
        private int topId;
        private String timeStamp;
        private int channelType;
        /**
         * preScreen is the only value the constructor demands. It is stored as given, with no null
         * check.
         */
        public  Builder(String preScreen){
            this.preScreen = preScreen;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setTracingCode(String tracingCode) {
            this.tracingCode = tracingCode;
            return this;
        }

        public Builder setLcId(String lcId) {
            this.lcId = lcId;
            return this;
        }
        /**
         * Unlike the other setters, these two keep the flag's own name, yet they still return the
         * Builder for chaining.
         */
        public Builder isFlashSale(boolean isFlashSale) {
            this.isFlashSale = isFlashSale;
            return this;
        }
        public Builder isSelectLocal(boolean isSelectLocal) {
            this.isSelectLocal = isSelectLocal;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSourceId(int sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setIsSourceFromCart(boolean isSourceFromCart) {
            this.isSourceFromCart = isSourceFromCart;
            return this;
        }

        public Builder setDid(int did){
            this.did = did;
            return this;
        }

        public Builder setTopId(int topId){
            this.topId = topId;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setChannelType(int channelType) {
            this.channelType = channelType;
            return this;
        }
        /**
         * Example: new Builder(screen).setGoodsId(42).isFlashSale(true).build() yields goodsId 42,
         * isFlashSale true and preScreen screen, with 0, false or null in every other field.
         */
        public GoodsDetailBundle build() {
            return new GoodsDetailBundle(this);
        }
    }
}
