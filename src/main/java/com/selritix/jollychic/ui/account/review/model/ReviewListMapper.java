/*
 * Turns a server review-list bean into a ReviewListModel. transformSelf converts each review
 * through ReviewMapper. It copies avg, page count, row count and the last-page flag straight
 * across. It rebuilds the tag list through transformTagList and transformTag. Reviews and tags
 * both keep their input order.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.review.ReviewBean;
import com.selritix.jollychic.data.entity.account.review.ReviewListBean;
import com.selritix.jollychic.data.entity.account.review.ReviewTagBean;

import java.util.ArrayList;
import java.util.List;

public class ReviewListMapper extends BaseServerMapper<ReviewListBean, ReviewListModel> {
    @NonNull
    @Override
    protected ReviewListModel createModel() {
        return new ReviewListModel();
    }

    @Override
    protected void transformSelf(@NonNull ReviewListBean bean, @NonNull ReviewListModel model) {
        // The bean's comment list goes to ReviewMapper as it is; transformBean returns an empty
        // list when ListUtils reports no entries.
        List<ReviewBean> reviewBeans = bean.getComments();
        ReviewMapper reviewMapper = new ReviewMapper();
        List<ReviewModel> reviewModelList = reviewMapper.transformBean(reviewBeans);

        model.setComments(reviewModelList);
        model.setAvg(bean.getAvg());
        model.setPageCount(bean.getPageCount());
        model.setRowsCount(bean.getRowsCount());
        model.setIsLastPage(bean.getIsLastPage());
        model.setTagList(transformTagList(bean.getTagList()));
    }

    /**
     * Returns a new list with one ReviewTagModel per bean, in order. When ListUtils reports zero
     * entries, the result is an empty list rather than null.
     */
    private List<ReviewTagModel> transformTagList(List<ReviewTagBean> reviewTagBeanList) {
        List<ReviewTagModel> reviewTagModelList = new ArrayList<>();
        if (ListUtils.size(reviewTagBeanList) > 0) {
            for (int i = 0; i < reviewTagBeanList.size(); i++) {
                reviewTagModelList.add(transformTag(reviewTagBeanList.get(i)));
            }
        }
        return reviewTagModelList;
    }

    /**
     * Copies id, name and num; the bean must not be null, since its getters are called directly.
     */
    private ReviewTagModel transformTag(ReviewTagBean reviewTagBean) {
        ReviewTagModel reviewTagModel = new ReviewTagModel();
        reviewTagModel.setId(reviewTagBean.getId());
        reviewTagModel.setName(reviewTagBean.getName());
        reviewTagModel.setNum(reviewTagBean.getNum());
        return reviewTagModel;
    }
}
