package com.selritix.jollychic.sale.similar.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListBean;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListMapper;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;

/**
 * <br> 获取相似商品列表
 * <br> 
 */
public class SimilarGoodsRequest extends VolleyUseCase{

    private ReviewApi api;

    public SimilarGoodsRequest(UseCaseBundle useCaseBundle, ReviewApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((SimilarGoodsParams)params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (SimilarGoodsListBean)bean);
    }

    @Override
    protected short getTag() {
        return 122;
    }

    protected Repo<a_2<String>> createRequest(SimilarGoodsParams params) {
        return api.fetchSimilarGoods(params);
    }

    protected SimilarGoodsListModel toModel(@NonNull ResponseVolleyOkEntity<String> response, SimilarGoodsListBean bean) {
        SimilarGoodsListMapper similarGoodsListMapper = new SimilarGoodsListMapper();
        return similarGoodsListMapper.transform(bean);
    }

    protected SimilarGoodsListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (SimilarGoodsListBean) parseRemoteBean(response, SimilarGoodsListBean.class);
    }

    public static final class SimilarGoodsParams implements Request2 {
        private String goodsKey;
        private String goodsValue;

        public SimilarGoodsParams(String goodsKey, String goodsValue){
            this.goodsKey = goodsKey;
            this.goodsValue = goodsValue;
        }

        public String getGoodsKey() {
            return goodsKey;
        }

        public String getGoodsValue() {
            return goodsValue;
        }

    }
}
