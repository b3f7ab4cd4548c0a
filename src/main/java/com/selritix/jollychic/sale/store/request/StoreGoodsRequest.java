package com.selritix.jollychic.sale.store.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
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
    protected Repo<a_2<String>> process(Request2 params) {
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
    protected short getTag() {
        return 132;
    }

    protected Repo<a_2<String>> createRequest(StoreGoodsParams params) {
        return api.getStoreGoods(params);
    }

    protected StoreGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (StoreGoodsRemoteBean) parseRemoteBean(response, StoreGoodsRemoteBean.class);
    }


    protected StoreGoodsRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, StoreGoodsRemoteBean bean) {
        StoreGoodsMapper mapper = new StoreGoodsMapper();
        return mapper.transform(bean);
    }


    public static final class StoreGoodsParams implements Request2 {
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

        // The page's names for the fields above, as StoreRequest sends them: the category id goes
        // out as the first param (orderBy), the sort field as "sort" (pageSize, only when not 0),
        // the sort direction (1 ascending, 2 descending) as "sortType" (page, 1 when unset).
        public void setCatId(String catId) {
            this.orderBy = catId;
        }

        public void setSortValue(int sortValue) {
            this.pageSize = sortValue;
        }

        public void setSortBy(int sortBy) {
            this.page = sortBy;
        }

    }

}
