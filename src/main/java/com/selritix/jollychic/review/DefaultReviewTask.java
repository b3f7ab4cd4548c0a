/*
 * Submits a product review through the injected ReviewApi and maps the reply to a
 * DefaultRemoteModel. The request is a ReviewSubmitParams carrying goods id, order id, rating and
 * anonymous, all fixed at construction, plus an optional comment, orderSn and option, size and
 * image lists set afterwards. process casts it and passes it whole to submitReview. parseDataBean
 * reads the reply into a DefaultRemoteBean, and parseDataModel maps that bean with a new
 * DefaultServerMapper, so it expects the bean parseDataBean returns.
 */
package com.selritix.jollychic.review;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionInfoModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeInfoModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

import java.util.List;

public class DefaultReviewTask extends VolleyUseCase {

    private ReviewApi defaultRepository;

    @Override
    protected short getTag() {
        // Fixed tag for this task, 265, distinct from the other tasks shown here.
        return 265;
    }

    public DefaultReviewTask(UseCaseBundle bundle, ReviewApi defaultRepository) {
        super(bundle);
        this.defaultRepository = defaultRepository;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Only a ReviewSubmitParams is accepted; any other request type throws ClassCastException.
        return requestDefault((ReviewSubmitParams) requestValues);
    }

    protected Repo<a_2<String>> requestDefault(ReviewSubmitParams requestValues) {
        return defaultRepository.submitReview(requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity serverEntity) {
        return parseResponse(serverEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity serverEntity, Object bean) {
        // bean must be the DefaultRemoteBean produced by parseResponse, or the cast fails.
        return toModel(serverEntity, (DefaultRemoteBean) bean);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> serverEntity) {
        return (DefaultRemoteBean) parseRemoteBean(serverEntity, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> serverEntity,
                                                  DefaultRemoteBean bean){
        // A fresh DefaultServerMapper is built for each response; serverEntity is not read.
        return new DefaultServerMapper().transform(bean);
    }

    /**
     * 请求入参实体
     */
    public static final class ReviewSubmitParams implements UseCase.Request2 {

        private int goodsId;

        private int orderId;

        /**
         * Unlike the int ids, orderSn is not a constructor argument, so it stays null unless
         * setOrderSn is called.
         */
        private String orderSn;

        private int rating;

        private int anonymous;

        private String comment;

        /**
         * options, sizes and images stay null until their setters run; each setter stores the
         * caller's own list, so later edits to that list show up in the request.
         */
        private List<ReviewOptionInfoModel> options;

        private List<ReviewSizeInfoModel> sizes;

        private List<ImageUrlModel> images;

        /**
         * The parameter order puts anonymous before rating, the reverse of the field order, so
         * callers must pass anonymous third and rating fourth; both are ints, so a swap compiles
         * without error. Neither value is range-checked.
         */
        public ReviewSubmitParams(int goodsId, int orderId, int anonymous, int rating) {
            this.goodsId = goodsId;
            this.orderId = orderId;
            this.rating = rating;
            this.anonymous = anonymous;
        }

        public String getComment() {
            return comment;
        }

        /**
         * comment may be left null or set to any string; nothing here checks it.
         */
        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<ImageUrlModel> getImages() {
            return images;
        }

        public void setImages(List<ImageUrlModel> images) {
            this.images = images;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getRating() {
            return rating;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public List<ReviewOptionInfoModel> getOptions() {
            return options;
        }

        public void setOptions(List<ReviewOptionInfoModel> options) {
            this.options = options;
        }

        public List<ReviewSizeInfoModel> getSizes() {
            return sizes;
        }

        public void setSizes(List<ReviewSizeInfoModel> sizes) {
            this.sizes = sizes;
        }

    }


}
