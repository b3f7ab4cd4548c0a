/*
 * Fetches related recommended goods through ReviewApi and turns the reply into a
 * RelRecommendGoodsModel. process casts the incoming Request2 to RelRecommendGoodsParams and hands
 * it to fetchRelRecommend. parseDataBean parses the response string into a RelRecommendGoodsBean,
 * and parseDataModel casts that bean back and maps it. Before the model is returned, its goods
 * list is passed to HomeAdJumper.markWishedGoods. Page, size, offset, sort and optional headers
 * travel only inside the params object.
 */
package com.selritix.jollychic.request.list;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsMapper;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;

import java.util.Map;

public class RelRecommendGoodsRequest extends VolleyUseCase {

    private ReviewApi repository;

    public RelRecommendGoodsRequest(UseCaseBundle useCaseBundle, ReviewApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag value 197, which differs from the tag of every other request shown alongside
        // it.
        return 197;
    }

    @Override
    protected Object process(Request2 request2) {
        // The cast throws ClassCastException if a caller passes any other Request2 type.
        return fetch((RelRecommendGoodsParams) request2);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseResult) {
        return parseResponse(responseResult);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseResult, Object bean) {
        // The bean is cast to RelRecommendGoodsBean, so this step expects the object that
        // parseDataBean produced.
        return toModel(responseResult, (RelRecommendGoodsBean)bean);
    }

    protected Repo<a_2<String>> fetch(RelRecommendGoodsParams request) {
        return repository.fetchRelRecommend(request);
    }

    protected RelRecommendGoodsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseResult) {
        return (RelRecommendGoodsBean) parseRemoteBean(responseResult, RelRecommendGoodsBean.class);
    }

    protected RelRecommendGoodsModel toModel(@NonNull ResponseVolleyOkEntity<String> responseResult, RelRecommendGoodsBean remoteBean) {
        RelRecommendGoodsModel bean = new RelRecommendGoodsMapper().transform(remoteBean);
        // Runs on the freshly mapped goods before returning, so callers always receive goods that
        // have already gone through markWishedGoods.
        HomeAdJumper.markWishedGoods(bean.getGoods());
        return bean;
    }

    public static class RelRecommendGoodsParams implements Request2 {
        private int page;
        private int size;
        private int offset;
        /**
         * The constructor does not set headers, so they stay null until setHeaders is called.
         */
        private Map<String, String> headers;
        private int sort;
        public RelRecommendGoodsParams(int page, int size, int offset, int sort) {
            this.page = page;
            this.size = size;
            this.offset = offset;
            this.sort = sort;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getOffset() {
            return offset;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        public int getSort() {
            return sort;
        }
    }
}
