/*
 * Converts review beans from the server into ReviewModel objects. transformBean walks the list and
 * calls transReviewModel on each bean. That method copies the scalar fields and hands the three
 * nested lists (images, options, replies) to transImageModel, transOptionModel and
 * transReplyModel. Each of those returns a new list that is empty rather than null when ListUtils
 * reports no entries, so a ReviewModel's image, option and reply lists are never null. The user
 * size info and goods attribute lists are handed over as received, without conversion.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.review.ImageUrlBean;
import com.selritix.jollychic.data.entity.account.review.ReplyBean;
import com.selritix.jollychic.data.entity.account.review.ReviewBean;
import com.selritix.jollychic.data.entity.account.review.ReviewOptionResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Model Mapper
 */
public class ReviewMapper {

    /***
     * 数据转化
     * @param reviewModels 需要转化的数据
     */
    public List<ReviewModel> transformBean(@NonNull List<ReviewBean> reviewModels) {
        // Each output position matches the input; for example, beans for reviews A, B and C yield
        // models for A, B and C in that order.
        List<ReviewModel> reviewModelList = new ArrayList<>();
        if (ListUtils.size(reviewModels) > 0) {
            for (ReviewBean reviewModel : reviewModels) {
                reviewModelList.add(transReviewModel(reviewModel));
            }
        }
        return reviewModelList;
    }

    /****
     * 数据转化
     */
    private ReviewModel transReviewModel(@NonNull ReviewBean reviewBean) {
        // Every bean in the list must be non-null: its getters are called directly, so a null
        // element would throw NullPointerException.
        ReviewModel reviewModel = new ReviewModel();
        reviewModel.setAddTime(reviewBean.getAddTime());
        reviewModel.setUserName(reviewBean.getUserName());
        reviewModel.setContent(reviewBean.getContent());
        reviewModel.setStar(reviewBean.getStar());
        // These three nested lists go through the converters below, so each is a fresh list even
        // when the bean has no entries.
        reviewModel.setImgList(transImageModel(reviewBean.getImgList()));
        reviewModel.setOptionList(transOptionModel(reviewBean.getOptionList()));
        reviewModel.setReplyList(transReplyModel(reviewBean.getReplyList()));
        reviewModel.setGoodsAttr(reviewBean.getGoodsAttr());
        reviewModel.setAvatar(reviewBean.getAvatar());
        // User size info and goods attribute lists are set as received, with no conversion and no
        // null check.
        reviewModel.setUserSizeInfoList(reviewBean.getUserSizeInfoList());
        reviewModel.setGoodsAttrList(reviewBean.getGoodsAttrList());
        reviewModel.setCommentId(reviewBean.getCommentId());
        return reviewModel;
    }

    /**
     * 回複
     * @param replyBeans 回複集合
     * @return 返回回複集合
     */
    private List<ReplyModel> transReplyModel(List<ReplyBean> replyBeans){
        // Builds one ReplyModel per bean, in order, carrying the content and admin name; each
        // reply bean must be non-null.
        List<ReplyModel> replyModelList = new ArrayList<>();
        if (ListUtils.size(replyBeans) > 0){
            for (int i = 0 ;i < replyBeans.size();i ++){
                ReplyModel replyModel = new ReplyModel();
                ReplyBean replyBean = replyBeans.get(i);
                replyModel.setContent(replyBean.getContent());
                replyModel.setAdminName(replyBean.getAdminName());
                replyModelList.add(replyModel);
            }
        }
        return replyModelList;
    }

    /****
     * 评价商品自定义选项
     * @param optionBeansList 数据
     * @return   数据
     */
    private List<ReviewOptionResultModel> transOptionModel(List<ReviewOptionResultBean> optionBeansList){
        // Maps each option bean's key name and value name into a ReviewOptionResultModel; for
        // example, two option beans give a two-element list in the same order.
        List<ReviewOptionResultModel> optionModels = new ArrayList<>();
        if (ListUtils.size(optionBeansList) > 0 ){
            for (int i = 0; i < optionBeansList.size();i ++){
                ReviewOptionResultModel optionResultModel = new ReviewOptionResultModel();
                ReviewOptionResultBean optionResultBean = optionBeansList.get(i);
                optionResultModel.setKeyName(optionResultBean.getKeyName());
                optionResultModel.setValueName(optionResultBean.getValueName());
                optionModels.add(optionResultModel);
            }
        }
        return optionModels;
    }


    /***
     * 数据转化
     * @param imageUrlBeans 数据
     * @return  返回转化的数据
     */
    private List<ImageUrlModel> transImageModel(List<ImageUrlBean> imageUrlBeans){
        // Each image bean contributes only its URL string, wrapped in an ImageUrlModel; zero beans
        // yield an empty list.
        List<ImageUrlModel> imageUrlModels = new ArrayList<>();
        if(ListUtils.size(imageUrlBeans) > 0){
            for (int i = 0;i < imageUrlBeans.size();i ++){
                ImageUrlBean imageBean = imageUrlBeans.get(i);
                ImageUrlModel imageUrlModel = new ImageUrlModel();
                imageUrlModel.setImgUrl(imageBean.getImgUrl());
                imageUrlModels.add(imageUrlModel);
            }
        }
        return imageUrlModels;
    }

}
