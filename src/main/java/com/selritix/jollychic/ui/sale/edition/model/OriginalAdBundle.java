/*
 * Carries an edition id, title and code as a Serializable bundle assembled through its Builder.
 * The id is required by the Builder's constructor, while the title and code are optional and stay
 * null unless set.
 */
package com.selritix.jollychic.ui.sale.edition.model;

import java.io.Serializable;

/**
 * 跳转到该Activity需要携带的数据
 * */

public class OriginalAdBundle implements Serializable {

    private int editionId;
    private String editionTitle;
    private String editionCode;

    /**
     * Copies the builder's values at construction. Changing the builder afterwards does not affect
     * a bundle already built.
     */
    public OriginalAdBundle(Builder builder){
        this.editionId = builder.editionId;
        this.editionTitle = builder.editionTitle;
        this.editionCode = builder.editionCode;
    }

    public int getEditionId() {
        return editionId;
    }

    public String getEditionTitle() {
        return editionTitle;
    }

    public String getEditionCode() {
        return editionCode;
    }

    public static class Builder{

        private int editionId;
        private String editionTitle;
        private String editionCode;

        public Builder(int editionId){
            this.editionId = editionId;
        }

        public Builder setEditionTitle(String editionTitle){
            this.editionTitle = editionTitle;
            return this;
        }

        public Builder setEditionCode(String editionCode){
            this.editionCode = editionCode;
            return this;
        }

        /**
         * Each call creates a new bundle, so one builder can produce several bundles with
         * different titles or codes.
         */
        public OriginalAdBundle build(){
            return new OriginalAdBundle(this);
        }

    }

}
