/*
 * Requests data for a single order id through CategoryApi.fetchCategory and maps the reply to an
 * OrderReviewGoodsListModel. process casts the request to OrderReviewGoodsParams and passes only
 * its orderId on. parseDataBean reads the reply into an OrderReviewGoodsListBean, which
 * parseDataModel converts with a new OrderReviewGoodsListMapper, so parseDataModel expects the
 * bean that parseDataBean returns.
 */
package com.selritix.jollychic.review;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsListBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsListMapper;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsListModel;

public class OrderReviewGoodsTask extends VolleyUseCase {

    private CategoryApi orderReviewRepository;

    @Override
    protected short getTag() {
        // Fixed tag for this task, 267, distinct from the other tasks shown here.
        return 267;
    }

    public OrderReviewGoodsTask(UseCaseBundle bundle, CategoryApi orderReviewRepository) {
        super(bundle);
        this.orderReviewRepository = orderReviewRepository;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // A request of any other type throws ClassCastException here.
        return requestGoods((OrderReviewGoodsParams) requestValues);
    }

    protected Repo<a_2<String>> requestGoods(OrderReviewGoodsParams requestValues) {
        // Only the int order id reaches the API, not the params object itself.
        return orderReviewRepository.fetchCategory(requestValues.getOrderId());
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity serverEntity) {
        return parseResponse(serverEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity serverEntity, Object bean) {
        // Expects the OrderReviewGoodsListBean that parseResponse returns; any other bean type
        // fails the cast.
        return toModel(serverEntity, (OrderReviewGoodsListBean) bean);
    }

    protected OrderReviewGoodsListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> serverEntity) {
        return (OrderReviewGoodsListBean) parseRemoteBean(serverEntity, OrderReviewGoodsListBean.class);
    }

    protected OrderReviewGoodsListModel toModel(@NonNull ResponseVolleyOkEntity<String> serverEntity,
                                                OrderReviewGoodsListBean bean){
        // serverEntity is ignored; only the parsed bean feeds the new mapper.
        return new OrderReviewGoodsListMapper().transform(bean);
    }

    /**
     * 请求入参实体
     */
    public static final class OrderReviewGoodsParams implements UseCase.Request2 {

        /**
         * Set by the constructor and never changed, since there is no setter.
         */
        private int orderId;

        public OrderReviewGoodsParams(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderId() {
            return orderId;
        }

    }

}
