/*
 * Maps a search-tips bean onto SearchTipsModel by handing over the bean's data array as it is;
 * createModel returns the fresh target that transformSelf fills.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.search.SearchTipsBean;

public class SearchTipMapper extends BaseServerMapper<SearchTipsBean, SearchTipsModel> {

    @NonNull
    @Override
    protected SearchTipsModel createModel() {
        return new SearchTipsModel();
    }

    @Override
    protected void transformSelf(@NonNull SearchTipsBean objOrigin, @NonNull SearchTipsModel objTarget) {
        objTarget.setData(objOrigin.getData());
    }
}
