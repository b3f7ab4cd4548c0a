/*
 * Turns the server's flat child menu list into runs: consecutive non-null entries with the same
 * target style go into one container, and a change of style starts a new one. Each entry is copied
 * field by field into a ChildNavMenuModel and given its position among the non-null entries. For
 * styles 1, 1, 2, 1 the result is three containers holding entries 0 and 1, entry 2, and entry 3.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.category.ChildNavMenuBean;

import java.util.ArrayList;
import java.util.List;

class ChildNavMenuMapper {

    @NonNull
    public List<ChildNavMenuContainerModel> transform(List<ChildNavMenuBean> childNavMenuList) {
        List<ChildNavMenuContainerModel> containModelList;

        // A null or empty input gives a new empty list, not null.
        if (ListUtils.isEmpty(childNavMenuList)) {
            containModelList = new ArrayList<>();
        } else {
            containModelList = new ArrayList<>(childNavMenuList.size());

            ChildNavMenuContainerModel containModel;
            int index;
            int firstPos = 0;
            for (ChildNavMenuBean navMenuBean : childNavMenuList) {
                // Null entries are skipped before firstPos advances, so they use up no index: for
                // A, null, B the indexes are 0 and 1.
                if (navMenuBean == null) {
                    continue;
                }
                index = firstPos++;
                // The first non-null entry opens a container, since there is no previous style to
                // compare.
                if (ListUtils.isEmpty(containModelList)) {
                    containModelList.add(generateContainerModel(navMenuBean, index));
                    continue;
                }
                // Only the most recent container is compared, so an earlier style that reappears
                // later gets a new container rather than rejoining the old one.
                containModel = containModelList.get(ListUtils.size(containModelList) - 1);
                if (navMenuBean.getTargetStyle() == containModel.getStyle()) {
                    List<ChildNavMenuModel> navMenuModelList = containModel.getChildNavMenuList();
                    ChildNavMenuModel navMenuModel = transform(navMenuBean);
                    navMenuModel.setIndex(index);
                    navMenuModelList.add(navMenuModel);
                } else {
                    containModelList.add(generateContainerModel(navMenuBean, index));
                }
            }
        }

        return containModelList;
    }

    /**
     * Creates a container whose style comes from the bean and whose list already holds that bean's
     * model.
     */
    private ChildNavMenuContainerModel generateContainerModel(@NonNull ChildNavMenuBean navMenuBean, int index) {
        ChildNavMenuContainerModel containerModel = new ChildNavMenuContainerModel();
        List<ChildNavMenuModel> navMenuModelList = new ArrayList<>();
        ChildNavMenuModel navMenuModel = transform(navMenuBean);
        navMenuModel.setIndex(index);
        navMenuModelList.add(navMenuModel);

        containerModel.setStyle(navMenuBean.getTargetStyle());
        containerModel.setChildNavMenuList(navMenuModelList);
        return containerModel;
    }

    @NonNull
    public ChildNavMenuModel transform(@NonNull ChildNavMenuBean navMenuBean) {
        ChildNavMenuModel navMenuModel = new ChildNavMenuModel();
        navMenuModel.setId(navMenuBean.getId());
        navMenuModel.setTargetId(navMenuBean.getTargetId());
        navMenuModel.setTargetType(navMenuBean.getTargetType());
        navMenuModel.setTargetName(navMenuBean.getTargetName());
        navMenuModel.setTargetImg(navMenuBean.getTargetImg());
        navMenuModel.setTrackCode(navMenuBean.getTrackCode());
        navMenuModel.setGoodsId(navMenuBean.getGoodsId());
        navMenuModel.setLinkType(navMenuBean.getLinkType());
        navMenuModel.setTargetStyle(navMenuBean.getTargetStyle());
        navMenuModel.setTargetLink(navMenuBean.getTargetLink());
        navMenuModel.setLandPageName(navMenuBean.getLandPageName());
        navMenuModel.setBiTrackingCode(navMenuBean.getBiTrackingCode());
        return navMenuModel;
    }
}
