/*
 * Converts a server NavMenuListBean into a NavMenuListModel through the BaseServerMapper hooks,
 * copying the brand flag and mapping the nested menu list.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.category.NavMenuListBean;

public class NavMenuListMapper extends BaseServerMapper<NavMenuListBean, NavMenuListModel> {

    @NonNull
    @Override
    protected NavMenuListModel createModel() {
        return new NavMenuListModel();
    }

    @Override
    protected void transformSelf(@NonNull NavMenuListBean bean, @NonNull NavMenuListModel model) {
        // NavMenuMapper returns an empty list for a null or empty bean list, so the model's list
        // is non-null after this call.
        model.setNavMenuList(new NavMenuMapper().transform(bean.getNavMenuList()));
        model.setBrand(bean.isBrand());
    }

}
