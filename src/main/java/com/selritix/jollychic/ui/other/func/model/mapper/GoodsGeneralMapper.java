/*
 * Converts goods beans from the data layer into GoodsGeneralModel objects for the UI, including
 * their nested label map and channel info. The list transform calls the per-bean transform, which
 * copies plain fields and hands the nested data to private overloads. The label map becomes a
 * GoodsListLabelModel holding one top-right label and a sorted list of bottom labels, and the
 * channel bean becomes a GoodsChannelInfoModel. The public methods never return null, but the
 * private ones return null for null input, so a model's label and channel fields may be null.
 */
package com.selritix.jollychic.ui.other.func.model.mapper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.goods.base.GoodsChannelInfoBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsLabelBean;
import com.selritix.jollychic.ui.other.func.model.GoodsChannelInfoModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.GoodsLabelModel;
import com.selritix.jollychic.ui.other.func.model.GoodsListLabelModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsGeneralMapper {

    @NonNull
    public List<GoodsGeneralModel> transform(List<GoodsGeneralBean> originalList) {
        List<GoodsGeneralModel> resultList;

        // Null or empty input returns an empty list, never null.
        if (ListUtils.isEmpty(originalList)) {
            resultList = ToolListExt.createEmptyArrayList();
        } else {
            resultList = new ArrayList<>(originalList.size());
            // A null element is not skipped. It maps to an empty GoodsGeneralModel, which keeps
            // the output the same length as the input.
            for (GoodsGeneralBean bean : originalList) {
                resultList.add(transform(bean));
            }
        }

        return resultList;
    }

    @NonNull
    public GoodsGeneralModel transform(@Nullable GoodsGeneralBean bean) {
        // A null bean still yields a model, with every field left at its default.
        GoodsGeneralModel model = new GoodsGeneralModel();
        if (bean != null) {
            model.setGoodsId(bean.getGoodsId());
            model.setGoodsName(bean.getGoodsName());
            model.setGoodsSn(bean.getGoodsSn());
            model.setGoodsThumb(bean.getGoodsThumb());
            model.setImgUrl(bean.getImgUrl());
            model.setGoodsImg(bean.getGoodsImg());
            model.setLikeCount(bean.getLikeCount());
            model.setPromotePrice(bean.getPromotePrice());
            model.setShopPrice(bean.getShopPrice());
            model.setWished(bean.isWished());
            model.setDiscountShow(bean.getDiscountShow());
            model.setBiTrackingCode(bean.getBiTrackingCode());
            model.setUrlKey(bean.getUrlKey());
            model.setWholeImgUrl(bean.getWholeImgUrl());
            model.setWarnStockNum(bean.getWarnStockNum());
            model.setBrandName(bean.getBrandName());
            model.setSiteId(bean.getSiteId());
            model.setWholeImgLink(bean.getWholeImgLink());
            // The integer flag becomes a boolean. Only 1 means on sale, so 0, 2 or any other value
            // gives false.
            model.setOnSale(bean.getIsOnSale() == 1);
            // A null label map leaves goodsListLabel null.
            model.setGoodsListLabel(transform(bean.getGoodsListLabel()));
            model.setTagImageList(bean.getTagImageList());
            model.setBiFlag(bean.getBiFlag());
            // 0 means unset: fall back to ratio type 2
            model.setImgeRatio(bean.getImgeRatio() == 0 ? 2 : bean.getImgeRatio());
            model.setChannelInfo(transform(bean.getChannelInfo()));
            model.setTrendyImgLink(bean.getTrendyImgLink());
        }

        return model;
    }

    @Nullable
    private GoodsListLabelModel transform(Map<String, GoodsLabelBean> labelMap) {
        GoodsListLabelModel labelModel;
        // A null map gives null. An empty map gives a model with no top-right label and an empty
        // bottom list.
        if (labelMap == null) {
            labelModel = null;
        } else {
            labelModel = new GoodsListLabelModel();
            // Works on a copy so that removing topRightLabel below does not change the bean's own
            // map.
            Map<String, GoodsLabelBean> labelMapTemporary = new HashMap<>();
            for (Map.Entry<String, GoodsLabelBean> entry : labelMap.entrySet()) {
                labelMapTemporary.put(entry.getKey(), entry.getValue());
            }
            // If the key is present but maps to null, remove returns null and the top-right label
            // is set to null.
            if (labelMapTemporary.containsKey("topRightLabel")) {
                labelModel.setTopRightLabel(
                        transform(labelMapTemporary.remove("topRightLabel")));
            }
            // For example, keys topRightLabel, a and b with non-null values give one top-right
            // label and two bottom labels.
            List<GoodsLabelModel> bottomList = new ArrayList<>();
            // Every remaining value, whatever its key, becomes a bottom label; a null value is
            // skipped.
            for (GoodsLabelBean bean : labelMapTemporary.values()) {
                if (bean != null) {
                    bottomList.add(transform(bean));
                }
            }
            // Sorts ascending by sort value, so a label with sort 1 comes before one with sort 3.
            // The subtraction can overflow for sort values far apart.
            Collections.sort(bottomList, (o1, o2) -> o1.getSort() - o2.getSort());
            // The sort only orders by sort value. Labels with equal sort values keep the order in
            // which the HashMap returned them, and that order is not specified, so their relative
            // position can vary.
            labelModel.setBottomLabelList(bottomList);
        }

        return labelModel;
    }

    @Nullable
    private GoodsLabelModel transform(@Nullable GoodsLabelBean bean) {
        // Copies goods id, label type, text, image URL and sort. Null input gives null, which is
        // how a topRightLabel key mapped to null ends up as a null label.
        GoodsLabelModel model;
        if (bean == null) {
            model = null;
        } else {
            model = new GoodsLabelModel();
            model.setGoodsId(bean.getGoodsId());
            model.setGoodsListLabelType(bean.getGoodsListLabelType());
            model.setText(bean.getText());
            model.setImgUrl(bean.getImgUrl());
            model.setSort(bean.getSort());
        }

        return model;
    }

    @Nullable
    private GoodsChannelInfoModel transform(@Nullable GoodsChannelInfoBean bean) {
        // A null channel bean leaves channelInfo null on the goods model, rather than producing an
        // empty GoodsChannelInfoModel.
        GoodsChannelInfoModel model;
        if (bean == null) {
            model = null;
        } else {
            model = new GoodsChannelInfoModel();
            model.setChannelImgUrl(bean.getChannelImgUrl());
            model.setChannelName(bean.getChannelName());
            model.setChannelType(bean.getChannelType());
            model.setChannelUrl(bean.getChannelUrl());
            model.setChannelUrlType(bean.getChannelUrlType());
        }

        return model;
    }

}
