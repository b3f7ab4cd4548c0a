/*
 * Keeps one shared instance holding the latest boutique and home-category models. Each getter
 * returns null until its setter has stored a value, and a later set replaces the earlier model.
 */
package com.selritix.jollychic.common.cache;

import android.support.annotation.Nullable;

import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.homecategory.model.HomeCategoryDataModel;

/**
 * 首页数据缓存
 * Home page data cache
 */
public class HomeDataCache {

    private CacheBoutiqueDataModel boutiqueData;
    private HomeCategoryDataModel categoryData;

    private static HomeDataCache instance;

    /**
     * The instance is built on the first call, and that same instance is returned on every later
     * call.
     */
    public static HomeDataCache getInstance(){
        if(instance == null){
            instance = new HomeDataCache();
        }

        return instance;
    }

    @Nullable
    public CacheBoutiqueDataModel getBoutiqueData() {
        return boutiqueData;
    }

    public void setBoutiqueData(CacheBoutiqueDataModel boutiqueData) {
        this.boutiqueData = boutiqueData;
    }

    @Nullable
    public HomeCategoryDataModel getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(HomeCategoryDataModel categoryData) {
        this.categoryData = categoryData;
    }
}
