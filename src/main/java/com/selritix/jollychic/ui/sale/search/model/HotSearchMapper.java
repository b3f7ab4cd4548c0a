/*
 * Maps a hot-search bean onto HotSearchModel by copying the default label and building the
 * hot-word configuration through a new HotWordsConfigMapper; createModel returns the fresh, empty
 * target that transformSelf fills.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.search.HotSearchBean;

public class HotSearchMapper extends BaseServerMapper<HotSearchBean, HotSearchModel> {

    @NonNull
    @Override
    protected HotSearchModel createModel() {
        return new HotSearchModel();
    }

    @Override
    protected void transformSelf(@NonNull HotSearchBean objOrigin, @NonNull HotSearchModel objTarget) {
        objTarget.setDefaultLabel(objOrigin.getDefaultLabel());
        objTarget.setHotWordsConfig(new HotWordsConfigMapper().transForm(objOrigin));
    }
}
