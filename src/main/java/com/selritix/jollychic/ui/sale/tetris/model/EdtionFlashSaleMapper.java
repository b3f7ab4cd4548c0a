/*
 * Converts flash-sale goods beans into parcelable models, and copies container fields onto a
 * FlashSaleEdtionModule. The list transform calls the private per-item transform for each bean and
 * stamps every item with the same group id.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionFlashSaleGoodsBean;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;

import java.util.ArrayList;
import java.util.List;

public class EdtionFlashSaleMapper {

    /**
     * A null or empty input gives an empty list from ToolListExt rather than null, so callers can
     * iterate without a check; otherwise the output keeps the input order and size.
     */
    public List<EdtionFlashSaleGoodsModel> transform(List<EdtionFlashSaleGoodsBean> entityList, int groupId) {
        List<EdtionFlashSaleGoodsModel> modelList;
        if (ListUtils.isEmpty(entityList)) {
            modelList = ToolListExt.createEmptyArrayList();
        } else {
            modelList = new ArrayList<>();
            for (EdtionFlashSaleGoodsBean item : entityList) {
                modelList.add(transform(item, groupId));
            }
        }
        return modelList;
    }

    private EdtionFlashSaleGoodsModel transform(EdtionFlashSaleGoodsBean flashSaleGoods, int groupId) {
        // Fields not set here, trackingCode and notBeginTabTime, keep their defaults of null and
        // 0.
        EdtionFlashSaleGoodsModel flashSale = new EdtionFlashSaleGoodsModel();
        flashSale.setFlashSalePrice(flashSaleGoods.getFlashSalePrice());
        flashSale.setGoodsId(flashSaleGoods.getGoodsId());
        flashSale.setGoodsPrice(flashSaleGoods.getGoodsPrice());
        flashSale.setWholeImgUrl(flashSaleGoods.getWholeImgUrl());
        flashSale.setCountdown(flashSaleGoods.getCountdown());
        flashSale.setWholeImgLink(flashSaleGoods.getWholeImgLink());
        flashSale.setGroupId(groupId);
        flashSale.setTrackCode(flashSaleGoods.getTrackCode());
        return flashSale;
    }

    /**
     * Mutates the given module and returns it. The goods list is assigned by reference rather than
     * copied, and the countdown-start flag is reset to false on every call.
     */
    public FlashSaleEdtionModule transform(FlashSaleEdtionModule nativeEdtionModule, EdtionFsContainerModel entity) {
        nativeEdtionModule.setFlashSaleGoodsList(entity.getFlashSaleGoodsList());
        nativeEdtionModule.setFlashOff(entity.getFlashOff());
        nativeEdtionModule.setType(entity.getType());
        nativeEdtionModule.setStartCountDownTime(false);
        nativeEdtionModule.setTrackingCode(entity.getTrackingCode());
        nativeEdtionModule.setNotBeginCountDown(entity.getNotBeginCountDown());
        nativeEdtionModule.setNotBeginTabTime(entity.getNotBeginTabTime());
        nativeEdtionModule.setGroupId(entity.getGroupId());
        return nativeEdtionModule;
    }

}
