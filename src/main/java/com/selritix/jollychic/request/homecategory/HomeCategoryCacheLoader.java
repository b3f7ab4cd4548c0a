/*
 * Reads the cached home-category menus synchronously and returns them together. process does not
 * read its request argument. It loads two JSON entries from CacheDaoManager by fixed keys, one as
 * a FirstNavMenuListModel and one as a NavMenuListModel, and pairs them with the first-level menu
 * first.
 */
package com.selritix.jollychic.request.homecategory;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.SyncUseCase;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;

/**
 * 摘要：首页分类缓存数据加载
 */
public class HomeCategoryCacheLoader extends SyncUseCase {

    private CacheDaoManager cacheDao;

    public HomeCategoryCacheLoader(UseCaseBundle bundle, @NonNull CacheDaoManager cacheDao) {
        super(bundle);
        this.cacheDao = cacheDao;
    }

    @Override
    protected short getTag() {
        return 102;
    }

    @Override
    protected Pair<FirstNavMenuListModel, NavMenuListModel> process(Request2 request) {

        // The keys are fixed strings, so any code that stores these models must use the same keys
        // for this loader to read them back.
        FirstNavMenuListModel firstNavMenuListModel = cacheDao.getEntity4Json("key_cache_home_category_first_nav_menu", FirstNavMenuListModel.class);
        NavMenuListModel navMenuListModel = cacheDao.getEntity4Json("key_cache_home_category_child_nav_menu", NavMenuListModel.class);
        return new Pair<>(firstNavMenuListModel, navMenuListModel);
    }

}
