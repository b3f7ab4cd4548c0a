/*
 * Maps the server's tab-list bean into a FlashSaleTabListModel. For each tab bean it creates a new
 * FlashSaleTabModel holding the tab time, countdown, select flag, start flag and group id.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.flashsale.FlashSaleTabBean;
import com.selritix.jollychic.data.entity.sale.flashsale.FlashSaleTabListBean;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleTabListMapper extends BaseServerMapper<FlashSaleTabListBean, FlashSaleTabListModel> {

    @NonNull
    @Override
    protected FlashSaleTabListModel createModel() {
        return new FlashSaleTabListModel();
    }

    @Override
    protected void transformSelf(@NonNull FlashSaleTabListBean bean, @NonNull FlashSaleTabListModel model) {
        // Only the tab list is copied here; the base mapper works with the model from createModel.
        model.setTabList(transform(bean.getTabList()));
    }

    /**
     * Returns a new list that keeps the bean order; an empty bean list gives an empty list, which
     * the presenter treats as having no tabs.
     */
    private List<FlashSaleTabModel> transform(List<FlashSaleTabBean> tabList) {
        List<FlashSaleTabModel> tabModelList = new ArrayList<>();
        if (ListUtils.size(tabList) > 0) {
            for (FlashSaleTabBean tabBean : tabList) {
                FlashSaleTabModel tabModel = new FlashSaleTabModel();
                tabModel.setTabTime(tabBean.getTabTime());
                tabModel.setCountdown(tabBean.getCountdown());
                tabModel.setIsSelect(tabBean.getIsSelect());
                tabModel.setIsStart(tabBean.getIsStart());
                tabModel.setGroupId(tabBean.getGroupId());
                tabModelList.add(tabModel);
            }
        }
        return tabModelList;
    }
}
