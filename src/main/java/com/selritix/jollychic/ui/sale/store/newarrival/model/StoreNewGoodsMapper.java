/*
 * Turns the server bean for the new-arrival store page into its remote model. createModel supplies
 * the empty target and transformSelf fills it. Each dated bean group becomes a StoreNewDataModel,
 * with its goods converted by GoodsGeneralMapper, and the image show type is copied across
 * unchanged.
 */
package com.selritix.jollychic.ui.sale.store.newarrival.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.store.StoreNewDataBean;
import com.selritix.jollychic.data.entity.sale.store.StoreNewGoodsRemoteBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品-远程数据转换为本地model
 */

public class StoreNewGoodsMapper extends BaseServerMapper<StoreNewGoodsRemoteBean, StoreNewGoodsRemoteModel> {

    @NonNull
    @Override
    protected StoreNewGoodsRemoteModel createModel() {
        return new StoreNewGoodsRemoteModel();
    }

    @Override
    protected void transformSelf(
            @NonNull StoreNewGoodsRemoteBean sourceParam,
            @NonNull StoreNewGoodsRemoteModel targetParam) {

        // When ListUtils.size reports no beans, the loop is skipped and the target still receives
        // this empty list rather than null, so readers of getDataList need no null check after
        // mapping.
        List<StoreNewDataModel> modelList = new ArrayList<>();
        List<StoreNewDataBean> beanList = sourceParam.getDataList();

        if (ListUtils.size(beanList) > 0) {

            StoreNewDataModel newDataModel;

            for (StoreNewDataBean dataBean : beanList) {

                newDataModel = new StoreNewDataModel();
                newDataModel.setDateTime(dataBean.getDateTime());

                // Each group's goods are converted on their own, so they stay under that group's
                // date instead of being merged into one list.
                newDataModel.setGoodsList(new GoodsGeneralMapper().transform(dataBean.getGoodsList()));

                modelList.add(newDataModel);
            }
        }

        targetParam.setDataList(modelList);
        targetParam.setImgeShowType(sourceParam.getImgeShowType());
    }
}
