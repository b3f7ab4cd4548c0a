/*
 * Holds the store id, tab code and module id used to build SPM tracking strings for store content.
 * The Builder takes the store id and tab code up front and the module id optionally. getStoreSpm
 * then combines these with an item position through SpmUtils.
 */
package com.selritix.jollychic.ui.sale.store.model;

import com.selritix.jollychic.base.spm.SpmUtils;

/**
 * 商店 SPM 参数类
 */
public class StoreSpmParamsModel {

    private int     storeId;
    private String  tabCode;
    /**
     * Stays 0 unless the builder's setModuleId or the setter is called, in which case the segment
     * becomes M0.
     */
    private int     moduleId;

    private StoreSpmParamsModel(Builder builder) {
        storeId  = builder.storeId;
        tabCode  = builder.tabCode;
        moduleId = builder.moduleId;
    }

    /**
     * Each part gets a fixed letter prefix before it is handed to SpmUtils.buildSpmWithItem, e.g.
     * store 12, tab "new", module 3 and position 5 give STR12, Pnew, M3 and L5. A null tabCode
     * becomes "Pnull" through string concatenation.
     */
    public String getStoreSpm(int pos) {
        return SpmUtils.buildSpmWithItem(
                "STR" + storeId,
                "P" + tabCode,
                "M" + moduleId,
                "L" + pos);
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }


    public static class Builder {

        private int     storeId;
        private String  tabCode;
        private int     moduleId;

        /**
         * Store id and tab code are required, and the module id is optional through setModuleId.
         */
        public Builder(int storeId, String tabCode) {
            this.storeId = storeId;
            this.tabCode = tabCode;
        }

        public Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public StoreSpmParamsModel build() {
            return new StoreSpmParamsModel(this);
        }

    }

}
