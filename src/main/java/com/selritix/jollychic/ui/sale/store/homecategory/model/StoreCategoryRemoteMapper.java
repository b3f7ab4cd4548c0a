package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryListBean;

/**
 * 远端数据（列表）映射类
 */
public class StoreCategoryRemoteMapper extends BaseServerMapper<StoreCategoryListBean, StoreCategoryListModel> {

    @Override
    @NonNull
    protected StoreCategoryListModel createModel() {
        return new StoreCategoryListModel();
    }

    @Override
    protected void transformSelf(@NonNull StoreCategoryListBean bean, @NonNull StoreCategoryListModel model) {
        // The list mapper never returns null, so the model always holds a list, empty when the
        // server sent none.
        model.setCatList(new StoreCategoryMapper().transform(bean.getCatList()));
    }

}
