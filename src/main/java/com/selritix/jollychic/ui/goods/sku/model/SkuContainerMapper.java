/*
 * Converts a server SkuContainerBean into a SkuContainerModel. createModel supplies an empty model
 * and transformSelf fills it. The nested property and SKU lists go through SkuMapper, and the
 * remaining scalar fields are copied straight across.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.sku.SkuContainerBean;

public class SkuContainerMapper extends BaseServerMapper<SkuContainerBean, SkuContainerModel> {

    @NonNull
    @Override
    protected SkuContainerModel createModel() {
        return new SkuContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull SkuContainerBean bean, @NonNull SkuContainerModel model) {
        // A fresh SkuMapper is created on every call. It holds no fields, so sharing one instance
        // would not change the output.
        SkuMapper skuMapper = new SkuMapper();
        model.setPropList(skuMapper.transformPropList(bean.getPropList()));
        model.setSkuList(skuMapper.transformSkuList(bean.getSkuList()));
        model.setDepotCoverageAreaId(bean.getDepotCoverageAreaId());
        model.setDiscountShow(bean.getDiscountShow());
        model.setGoodsId(bean.getGoodsId());
        model.setGoodsName(bean.getGoodsName());
        model.setGoodsSn(bean.getGoodsSn());
        // The model's setter does not store this link unchanged. It rebuilds the image name with
        // the configured picture suffix, so the model's value can differ from the bean's.
        model.setWholeImgLink(bean.getWholeImgLink());
        model.setInStock(bean.getInStock());
        model.setPromotePriceMax(bean.getPromotePriceMax());
        model.setPromotePriceMin(bean.getPromotePriceMin());
        model.setSelectLocalWarehouse(bean.getSelectLocalWarehouse());
        model.setShopPriceMax(bean.getShopPriceMax());
        model.setShopPriceMin(bean.getShopPriceMin());
        model.setShowLocalWarehouse(bean.getShowLocalWarehouse());
        model.setCatId(bean.getCatId());
        model.setIsSizeGuide(bean.getIsSizeGuide());
        model.setIsShowZeroPromotePrice(bean.getIsShowZeroPromotePrice());
        // The raw count is stored as is, including 0. The model's getter later turns 0 into 999.
        model.setMaxCount(bean.getMaxCount());
        model.setLocalWarehouseName(bean.getLocalWarehouseName());
        model.setLabelType(bean.getLabelType());
        model.setIsAllowedLocalWarehouse(bean.getIsAllowedLocalWarehouse());
        model.setSizeGuideLink(bean.getSizeGuideLink());
        model.setFlashSalePriceMax(bean.getFlashSalePriceMax());
        model.setFlashSalePriceMin(bean.getFlashSalePriceMin());
        model.setMaxSaleNumPerIdText(bean.getMaxSaleNumPerIdText());
    }

}
