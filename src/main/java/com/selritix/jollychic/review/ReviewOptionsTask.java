/*
 * Requests data for one goods id through ReviewApi.fetchReviewsPage and maps the reply to a
 * ReviewOptionsRemoteModel. process casts the request to ReviewOptionsParams and passes only its
 * goodsId on. parseDataBean reads the reply into a ReviewOptionRemoteBean, and parseDataModel
 * converts that bean with a new ReviewTagListMapper, so it expects the bean parseDataBean returns.
 */
package com.selritix.jollychic.review;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.review.ReviewOptionRemoteBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagListMapper;

public class ReviewOptionsTask extends VolleyUseCase {

    private ReviewApi optionsRepository;

    @Override
    protected short getTag() {
        // Fixed tag for this task, 266, distinct from the other tasks shown here.
        return 266;
    }

    public ReviewOptionsTask(UseCaseBundle bundle, ReviewApi optionsRepository) {
        super(bundle);
        this.optionsRepository = optionsRepository;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Throws ClassCastException for any other request type.
        return requestOptions((ReviewOptionsParams) requestValues);
    }

    protected Repo<a_2<String>> requestOptions(ReviewOptionsParams requestValues) {
        return optionsRepository.fetchReviewsPage(requestValues.getGoodsId());
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity serverEntity) {
        return parseResponse(serverEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity serverEntity, Object bean) {
        // Relies on bean being the ReviewOptionRemoteBean from parseResponse; any other type fails
        // the cast.
        return toModel(serverEntity, (ReviewOptionRemoteBean) bean);
    }

    protected ReviewOptionRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> serverEntity) {
        return (ReviewOptionRemoteBean) parseRemoteBean(serverEntity, ReviewOptionRemoteBean.class);
    }

    protected ReviewOptionsRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> serverEntity,
                                                   ReviewOptionRemoteBean bean){
        // serverEntity is unused, and a new mapper is built for each response.
        return new ReviewTagListMapper().transform(bean);
    }

    /**
     * 请求入参实体
     */
    public static final class ReviewOptionsParams implements UseCase.Request2 {

        /**
         * Set only by the constructor and never changed afterwards.
         */
        private int goodsId;

        public ReviewOptionsParams(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

    }

}
