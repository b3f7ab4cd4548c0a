/*
 * Packages one goods detail event into an object with getters only: a goods id, event and page
 * names, a ViewTraceModel from the ly.count.android.sdk package, the page's GoodsDetailBundle and
 * a timestamp. Values can be supplied only through the Builder, whose build passes them to the
 * private constructor, so an event's fields cannot be reassigned after it is built.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import ly.count.android.sdk.model.ViewTraceModel;

public class GoodsDetailEventModel {
    private int goodsId;
    private String eventName;
    private String pageName;
    private ViewTraceModel viewTraceModel;
    private GoodsDetailBundle goodsDetailBundle;
    private String timeStamp;

    /**
     * Copies the six Builder fields. The bundle and trace model are kept as references, so later
     * changes made to them through their own setters show through this event.
     */
    private GoodsDetailEventModel(Builder builder) {
        this.goodsId = builder.goodsId;
        this.eventName = builder.eventName;
        this.pageName = builder.pageName;
        this.viewTraceModel = builder.viewTraceModel;
        this.goodsDetailBundle = builder.goodsDetailBundle;
        this.timeStamp = builder.timeStamp;
    }


    public int getGoodsId() {
        return goodsId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public GoodsDetailBundle getGoodsDetailBundle() {
        return goodsDetailBundle;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public static class Builder {
        private int goodsId;
        private String eventName;
        private String pageName;
        private ViewTraceModel viewTraceModel;
        private GoodsDetailBundle goodsDetailBundle;
        private String timeStamp;

        /**
         * No field is required; anything not set stays 0 or null in the built event.
         */
        public  Builder(){
        }
        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setViewTraceModel(ViewTraceModel viewTraceModel) {
            this.viewTraceModel = viewTraceModel;
            return this;
        }

        public Builder setGoodsDetailBundle(GoodsDetailBundle goodsDetailBundle) {
            this.goodsDetailBundle = goodsDetailBundle;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }
        /**
         * Each call makes a new event from the Builder's current values, so one Builder can
         * produce several events.
         */
        public GoodsDetailEventModel build() {
            return new GoodsDetailEventModel(this);
        }
    }
}
