package com.selritix.jollychic.sale.store.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.store.StoreNewGoodsRemoteBean;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsMapper;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel;

/**
 * <br> 品牌街-品牌的新上商品列表
 * <br> 
 */
public class StoreNewGoodsRequest extends VolleyUseCase{

    private GoodsService api;

    public StoreNewGoodsRequest(UseCaseBundle useCaseBundle, GoodsService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (StoreNewGoodsRemoteBean)bean);
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((StoreNewGoodsParams)params);
    }

    protected StoreNewGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (StoreNewGoodsRemoteBean) parseRemoteBean(response, StoreNewGoodsRemoteBean.class);
    }

    protected StoreNewGoodsRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, StoreNewGoodsRemoteBean bean) {
        StoreNewGoodsMapper mapper = new StoreNewGoodsMapper();
        return mapper.transform(bean);
    }

    @Override
    protected short getTag() {
        return 130;
    }

    protected Repo<a_2<String>> createRequest(StoreNewGoodsParams params) {
        return api.getStoreNewGoods(params);
    }

    public static final class StoreNewGoodsParams implements Request2 {
        private int storeId;

        public StoreNewGoodsParams(int storeId){
            this.storeId = storeId;
        }

        public int getStoreId() {
            return storeId;
        }

    }

}
