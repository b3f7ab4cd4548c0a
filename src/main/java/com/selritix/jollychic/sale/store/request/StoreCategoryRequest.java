package com.selritix.jollychic.sale.store.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryListBean;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryRemoteMapper;

/**
 * <br> 独立品牌街品牌 -->品牌 --> 商品分类列表
 * <br> 
 */
public class StoreCategoryRequest extends VolleyUseCase {

    private GoodsService api;

    public StoreCategoryRequest(UseCaseBundle useCaseBundle, GoodsService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((StoreCategoryParams)params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (StoreCategoryListBean)bean);
    }

    @Override
    protected short getTag() {
        return 129;
    }

    protected Repo<a_2<String>> createRequest(StoreCategoryParams params) {
        return api.getStoreCategory(params);
    }

    protected StoreCategoryListModel toModel(@NonNull ResponseVolleyOkEntity<String> response, StoreCategoryListBean bean) {
        StoreCategoryRemoteMapper mapper = new StoreCategoryRemoteMapper();
        return mapper.transform(bean);
    }

    protected StoreCategoryListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (StoreCategoryListBean) parseRemoteBean(response, StoreCategoryListBean.class);
    }


    public static final class StoreCategoryParams implements Request2 {
        private int categoryId;

        public StoreCategoryParams(int categoryId){
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }

    }

}
