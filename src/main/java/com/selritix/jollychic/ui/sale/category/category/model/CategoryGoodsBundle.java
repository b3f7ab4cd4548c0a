/*
 * A category-page parameter set with the same optional values as BrandBundle, but keyed by a
 * category id and without catIds. It is Serializable instead of Parcelable. Unlike BrandBundle it
 * has setters, so a bundle can still be changed after build().
 */
package com.selritix.jollychic.ui.sale.category.category.model;

import java.io.Serializable;

public class CategoryGoodsBundle implements Serializable {

    private boolean isDepot;

    private int categoryId;
    private int goodsId;

    private String categoryName;
    private String traceCode;
    private String countlyId;

    /**
     * Copies the builder's values without validation. Anything not set on the builder stays null,
     * 0 or false.
     */
    public CategoryGoodsBundle(Builder builder){
        categoryId = builder.categoryId;
        categoryName = builder.categoryName;
        traceCode = builder.traceCode;
        countlyId = builder.countlyId;
        goodsId = builder.goodsId;
        isDepot = builder.isDepot;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public String getCountlyId() {
        return countlyId;
    }

    public void setCountlyId(String countlyId) {
        this.countlyId = countlyId;
    }

    public boolean isDepot() {
        return isDepot;
    }

    /**
     * The setter is named setDepot, while the builder method is setIsDepot; both set the same
     * flag.
     */
    public void setDepot(boolean depot) {
        isDepot = depot;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The category id is the only value the builder's constructor requires. The setters return the
     * builder so calls can be chained before build().
     */
    public static class Builder{

        private boolean isDepot;

        private int categoryId;
        private int goodsId;

        private String categoryName;
        private String traceCode;
        private String countlyId;

        public Builder(int categoryId){
            this.categoryId = categoryId;
        }

        public Builder setCategoryName(String categoryName){
            this.categoryName = categoryName;
            return this;
        }

        public Builder setTraceCode(String traceCode){
            this.traceCode = traceCode;
            return this;
        }

        public Builder setCountlyId(String countlyId){
            this.countlyId = countlyId;
            return this;
        }

        public Builder setIsDepot(boolean isDepot){
            this.isDepot = isDepot;
            return this;
        }

        public Builder setGoodsId(int goodsId){
            this.goodsId = goodsId;
            return this;
        }

        /**
         * Every call returns a new bundle, so bundles built from one builder share no state.
         */
        public CategoryGoodsBundle build(){
            return new CategoryGoodsBundle(this);
        }

    }

}
