/*
 * Fetches a page of reviews through OrderApi.fetchReviews and maps the reply to a ReviewListModel.
 * The request is a ReviewListParams holding page index, page size, review status and an optional
 * filter. process casts to it and passes it whole to the API. parseDataBean reads the reply into a
 * ReviewListBean, and parseDataModel maps that bean with a new ReviewListMapper, so it expects the
 * bean parseDataBean returns.
 */
package com.selritix.jollychic.review;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.review.ReviewListBean;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.account.review.model.ReviewListMapper;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;

public class ReviewListTask extends VolleyUseCase {

    private OrderApi reviewListRepository;

    @Override
    protected short getTag() {
        // Fixed tag for this task, 264, distinct from the other tasks shown here.
        return 264;
    }

    public ReviewListTask(UseCaseBundle bundle, OrderApi reviewListRepository) {
        super(bundle);
        this.reviewListRepository = reviewListRepository;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // A request that is not a ReviewListParams throws ClassCastException.
        return requestList((ReviewListParams) requestValues);
    }

    protected Repo<a_2<String>> requestList(ReviewListParams requestValues) {
        return reviewListRepository.fetchReviews(requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity serverEntity) {
        return parseResponse(serverEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity serverEntity, Object bean) {
        // bean must be the ReviewListBean returned by parseResponse, or the cast fails.
        return toModel(serverEntity, (ReviewListBean) bean);
    }

    protected ReviewListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> serverEntity) {
        return parseRemoteBean(serverEntity, ReviewListBean.class);
    }

    protected ReviewListModel toModel(@NonNull ResponseVolleyOkEntity<String> serverEntity,
                                           ReviewListBean bean){
        // A new mapper is built for each response; serverEntity is not read.
        return new ReviewListMapper().transform(bean);
    }

    /**
     * 请求入参实体
     */
    public static final class ReviewListParams implements UseCase.Request2 {

        private int pageIndex;

        private int pageSize;

        private int reviewStatus;

        /**
         * filter is not a constructor argument; it stays null until setFilter is called and is the
         * only field that can change after construction.
         */
        private String filter;

        /**
         * Values are stored without checks, so a zero or negative page index or page size is
         * passed through to fetchReviews unchanged.
         */
        public ReviewListParams(int pageIndex, int pageSize, int reviewStatus) {
            this.pageSize = pageSize;
            this.pageIndex = pageIndex;
            this.reviewStatus = reviewStatus;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }
    }

}
