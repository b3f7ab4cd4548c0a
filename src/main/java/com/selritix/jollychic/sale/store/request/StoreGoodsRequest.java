package com.selritix.jollychic.sale.store.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.RequestValues;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.store.StoreGoodsRemoteBean;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsMapper;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;

/**
 * <br> 独立品牌街品牌 -->品牌 --> 分类商品列表
 * <br> 
 */
public class StoreGoodsRequest extends VolleyUseCase{

    private GoodsService api;

    public StoreGoodsRequest(UseCaseBundle useCaseBundle, GoodsService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Repo<a_2<String>> createRequest(RequestValues params) {
        return createRequest((StoreGoodsParams)params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (StoreGoodsRemoteBean)bean);
    }

    @Override
    protected short getUseCaseId() {
        return 132;
    }

    protected Repo<a_2<String>> createRequest(StoreGoodsParams params) {
        return api.fetchStoreGoods(params);
    }

    protected StoreGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, StoreGoodsRemoteBean.class);
    }


    protected StoreGoodsRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, StoreGoodsRemoteBean bean) {
        StoreGoodsMapper mapper = new StoreGoodsMapper();
        return mapper.transform(bean);
    }


    public static final class StoreGoodsParams implements RequestValues {
        private int categoryId;
        private int storeId;
        private int page;
        private int pageSize;
        private String orderBy;

        public StoreGoodsParams(int storeId, int categoryId){
            this.storeId = storeId;
            this.categoryId = categoryId;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getCategoryId() {
            return categoryId;
        }

    }

}
