/*
 * Converts a first-level menu list bean into its model: createModel supplies the empty model, and
 * transformSelf copies the background color and maps the menu list through FirstNavMenuMapper,
 * which yields an empty list, not null, when the bean has none.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.category.FirstNavMenuListBean;

public class FirstNavMenuListMapper extends BaseServerMapper<FirstNavMenuListBean, FirstNavMenuListModel> {

    @NonNull
    @Override
    protected FirstNavMenuListModel createModel() {
        return new FirstNavMenuListModel();
    }

    @Override
    protected void transformSelf(@NonNull FirstNavMenuListBean dataBean, @NonNull FirstNavMenuListModel dataModel) {
        dataModel.setBgColor(dataBean.getBgColor());
        dataModel.setNavMenuList(new FirstNavMenuMapper().transform(dataBean.getNavMenuList()));
    }
}
