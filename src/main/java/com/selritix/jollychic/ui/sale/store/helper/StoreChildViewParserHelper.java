/*
 * Holds one factory method per store child view, each tagged with a StoreChildViewCode value
 * (home, category, all, new) and wrapping the matching fragment's newInstance.
 * StoreChildViewResolver finds these methods by reflection, so a new child view needs only another
 * annotated method here that takes a single params argument. The home method takes the narrower
 * StoreHomeParamsModel, so a caller asking for "home" must pass that subtype or the reflective
 * call fails.
 */
package com.selritix.jollychic.ui.sale.store.helper;

import com.selritix.jollychic.ui.sale.store.category.FragmentStoreAllGoods;
import com.selritix.jollychic.ui.sale.store.home.FragmentStoreHome;
import com.selritix.jollychic.ui.sale.store.home.StoreHomeParamsModel;
import com.selritix.jollychic.ui.sale.store.homecategory.FragmentStoreCategory;
import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;
import com.selritix.jollychic.ui.sale.store.newarrival.FragmentStoreNewGoods;

/**
 * Desc:构建Store各个子View的帮助类
 */
public class StoreChildViewParserHelper {

    @StoreChildViewCode("home")
    public FragmentStoreHome getStoreHome(StoreHomeParamsModel storeParamsModel) {
        return FragmentStoreHome.newInstance(storeParamsModel);
    }

    @StoreChildViewCode("category")
    public FragmentStoreCategory getStoreCategory(StoreParamsModel storeParamsModel) {
        return FragmentStoreCategory.newInstance(storeParamsModel);
    }

    @StoreChildViewCode("all")
    public FragmentStoreAllGoods getStoreAllGoods(StoreParamsModel storeParamsModel) {
        return FragmentStoreAllGoods.newInstance(storeParamsModel);
    }

    @StoreChildViewCode("new")
    public FragmentStoreNewGoods getStoreNewGoods(StoreParamsModel storeParamsModel) {
        return FragmentStoreNewGoods.newInstance(storeParamsModel);
    }
}
