/*
 * Serializable argument holder for the store goods category page, carrying a store id plus an
 * optional category id and name. Instances are made only through the nested Builder, which takes
 * the store id in its constructor and the other two values through chained setters. Values never
 * set stay null.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import java.io.Serializable;

/**
 * @Description: store goods category page bundle
 */

public class StoreGoodsBundle implements Serializable {

    private static final long serialVersionUID = 1L;

    //store id
    private int storeId;
    //store category id
    private String catId;
    //store category name
    private String catName;

    /**
     * Copies the builder's current values, so changing the builder afterwards does not alter a
     * bundle already built.
     */
    private StoreGoodsBundle(Builder builder) {
        this.storeId = builder.storeId;
        this.catId = builder.catId;
        this.catName = builder.catName;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public static class Builder {

        private int storeId;
        private String catId;
        private String catName;

        public Builder(int storeId) {
            this.storeId = storeId;
        }

        public Builder setCatId(String catId) {
            this.catId = catId;
            return this;
        }

        public Builder setCatName(String catName) {
            this.catName = catName;
            return this;
        }

        /**
         * Each call returns a new bundle, so one builder can produce several bundles with
         * different category values.
         */
        public StoreGoodsBundle build() {
            return new StoreGoodsBundle(this);
        }

    }

}
