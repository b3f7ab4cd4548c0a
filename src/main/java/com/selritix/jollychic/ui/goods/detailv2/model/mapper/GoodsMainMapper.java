/*
 * Merges data from separate responses into one GoodsDetailMainRemoteModel for the goods detail
 * page. Each public method takes the main model and one source, returns the main model untouched
 * if either is null, and otherwise changes the main model in place and returns that same instance.
 * Group and tag labels are both appended to the main model's single label list, so the order in
 * which transformGroupInfo and transformTagInfo run sets the label order. Calling either one again
 * appends its labels again, since no step checks for duplicates.
 */
package com.selritix.jollychic.ui.goods.detailv2.model.mapper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailGroupInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailTextLabelModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsLabelModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detailv2.model.UserGoodsInfoModel;
import com.selritix.jollychic.ui.sale.group.goodsdetail.model.GroupGoodsDetailRemoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Product Details content module conversion
 */
public class GoodsMainMapper {

    /**
     * Merge group content
     */
    public GoodsDetailMainRemoteModel transformGroupInfo(GoodsDetailMainRemoteModel mainModel, GroupGoodsDetailRemoteModel groupModel) {
        // Returns mainModel itself, which may be null when mainModel is the null argument.
        if (null == mainModel || null == groupModel) {
            return mainModel;
        }
        GoodsDetailGroupInfoModel groupInfoModel = new GoodsDetailGroupInfoModel();
        groupInfoModel.setCountDown(groupModel.getCountDown());
        groupInfoModel.setGroupStatus(groupModel.getGroupStatus());
        groupInfoModel.setGroupPrice(groupModel.getGroupPrice());
        putGroupLabel(mainModel, groupModel);
        mainModel.setGroupInfo(groupInfoModel);
        return mainModel;
    }

    /**
     * Join group labels
     */
    private void putGroupLabel(GoodsDetailMainRemoteModel mainModel, GroupGoodsDetailRemoteModel groupModel) {
        // No group label is added when the prompt message is null or empty; the group info is
        // still set.
        final String groupTag = groupModel.getGroupPromptMsg();
        if (TextUtils.isEmpty(groupTag)) {
            return;
        }
        List<GoodsLabelModel> labelList = mainModel.getLabelList();
        // A missing or empty list is replaced by a new one; otherwise the existing list is
        // appended to in place.
        if (ListUtils.isEmpty(labelList)) {
            labelList = new ArrayList<GoodsLabelModel>();
        }
        // Label type 99 marks the group prompt label
        GoodsLabelModel labelModel = new GoodsLabelModel();
        labelModel.setType(99);
        labelModel.setText(groupTag);
        labelList.add(labelModel);
        // Needed when a new list was created; for an existing list it stores the same reference
        // again.
        mainModel.setLabelList(labelList);
    }

    /**
     * Merge tag list interface data
     */
    public GoodsDetailMainRemoteModel transformTagInfo(GoodsDetailMainRemoteModel mainModel, PromotionAndEndorsementModel tagModel) {
        if (null == mainModel || null == tagModel) {
            return mainModel;
        }
        //Tag list
        ArrayList<GoodsLabelModel> goodsLabelList = tagModel.getGoodsLabelList();
        // Tag labels go after any labels already present, including a group label added earlier by
        // transformGroupInfo.
        if (ListUtils.size(goodsLabelList) > 0) {
            mainModel.setLabelList(getGoodsMainLabelList(mainModel, goodsLabelList));
            // First type-2 label with an image supplies the festival image
            for (GoodsLabelModel labelModel : goodsLabelList) {
                if (2 != labelModel.getType()) {
                    continue;
                }
                if (!TextUtils.isEmpty(labelModel.getImgUrl())) {
                    mainModel.setFestivalImg(labelModel.getImgUrl());
                    break;
                }
            }
        }

        //Text labels
        List<GoodsDetailTextLabelModel> goodsTextLabelList = tagModel.getGoodsTextLabelList();
        // Replaces rather than appends, and an empty source list leaves the existing text labels
        // unchanged.
        if (ListUtils.size(goodsTextLabelList) > 0) {
            mainModel.setTextLabelList(goodsTextLabelList);
        }
        return mainModel;
    }

    @NonNull
    private List<GoodsLabelModel> getGoodsMainLabelList(GoodsDetailMainRemoteModel mainModel, ArrayList<GoodsLabelModel> goodsLabelList) {
        List<GoodsLabelModel> labelList = mainModel.getLabelList();
        if (ListUtils.isEmpty(labelList)) {
            labelList = new ArrayList<GoodsLabelModel>();
        }
        labelList.addAll(goodsLabelList);
        return labelList;
    }

    /**
     * Update price information
     */
    public GoodsDetailMainRemoteModel changePriceInfo(GoodsDetailMainRemoteModel mainModel, UserGoodsInfoModel goodsInfoModel) {
        if (null == mainModel || null == goodsInfoModel) {
            return mainModel;
        }
        GoodsDetailMainGoodsDetailInfoModel detailInfoModel = mainModel.getGoodsDetailInfo();
        // Each bound is checked on its own; with min 0.0 and max 59.9 only the maximum promotion
        // price changes, and the old minimum stays.
        if (DecimalUtils.greaterThan(goodsInfoModel.getGoodsPriceMin(), 0.0)) {
            detailInfoModel.setPromotePriceMin(goodsInfoModel.getGoodsPriceMin());
        }
        if (DecimalUtils.greaterThan(goodsInfoModel.getGoodsPriceMax(), 0.0)) {
            detailInfoModel.setPromotePriceMax(goodsInfoModel.getGoodsPriceMax());
        }
        return mainModel;
    }

    /**
     * Update presale information
     */
    public GoodsDetailMainRemoteModel transformPresaleInfo(GoodsDetailMainRemoteModel mainModel, PromotionAndEndorsementModel tagModel) {
        if (null == mainModel || null == tagModel) {
            return mainModel;
        }
        // Copied even when the tag model's presale info is null, which clears any presale info
        // already on the main model.
        mainModel.setPresaleInfo(tagModel.getPresaleInfo());
        return mainModel;
    }




}
