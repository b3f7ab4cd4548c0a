/*
 * Maps a HomeAdContainerBean to a HomeAdContainerModel and hands the nested parts to their own
 * mappers. The advert list goes through HomeAdvertMapper and the page info through PageInfoMapper,
 * while the background image is copied as is.
 */
package com.selritix.jollychic.ui.other.func.model.mapper.server;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.PageInfoBean;
import com.selritix.jollychic.data.entity.sale.ad.HomeAdContainerBean;
import com.selritix.jollychic.data.entity.sale.ad.HomeAdvertBean;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.mapper.HomeAdvertMapper;
import com.selritix.jollychic.ui.other.func.model.mapper.PageInfoMapper;

import java.util.ArrayList;

public class HomeAdContainerMapper extends BaseServerMapper<HomeAdContainerBean, HomeAdContainerModel> {

    @Override
    @NonNull
    protected HomeAdContainerModel createModel() {
        return new HomeAdContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull HomeAdContainerBean bean, @NonNull HomeAdContainerModel model) {
        ArrayList<HomeAdvertBean> homeAdList = bean.getHomeAdList();
        // A new HomeAdvertMapper is built on each call, and the list is passed exactly as the bean
        // returns it, so how a null or empty list turns out depends on that mapper's transform.
        model.setHomeAdList(new HomeAdvertMapper().transform(homeAdList));
        model.setBgImage(bean.getBgImage());

        PageInfoBean pageInfo = bean.getPageInfo();
        // Page info is optional: when the bean has none, setPageInfo is skipped and the model
        // keeps whatever value it started with.
        if (pageInfo != null) {
            model.setPageInfo(new PageInfoMapper().transform(pageInfo));
        }
    }

}
