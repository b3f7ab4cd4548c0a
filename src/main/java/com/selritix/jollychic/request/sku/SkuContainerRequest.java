/*
 * Loads the SKU container for one goods item through ReviewApi and maps it into a
 * SkuContainerModel. process casts the incoming request to SkuContainerParams, which carry goods
 * id, warehouse id, price, count and SKU code. fetchSkuContainer receives that whole object. The
 * string reply is parsed into a SkuContainerBean, and parseDataModel casts it back so
 * SkuContainerMapper can build the model, which is returned unchanged.
 */
package com.selritix.jollychic.request.sku;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.goods.sku.SkuContainerBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.goods.sku.model.SkuContainerMapper;
import com.selritix.jollychic.ui.goods.sku.model.SkuContainerModel;

public class SkuContainerRequest extends VolleyUseCase {

    private ReviewApi repository;

    public SkuContainerRequest(UseCaseBundle useCaseBundle, ReviewApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected Object process(Request2 request2) {
        // Throws ClassCastException unless the request is a SkuContainerParams.
        return fetch((SkuContainerRequest.SkuContainerParams) request2);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseResult) {
        return parseResponse(responseResult);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseResult, Object bean) {
        // The cast expects the SkuContainerBean returned by parseDataBean.
        return toModel(responseResult, (SkuContainerBean)bean);
    }

    protected SkuContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseResult) {
        return (SkuContainerBean) parseRemoteBean(responseResult, SkuContainerBean.class);
    }

    protected SkuContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> responseResult, SkuContainerBean remoteBean) {
        // A fresh mapper is created on each call, and its output is returned with no extra steps.
        SkuContainerModel result = new SkuContainerMapper().transform(remoteBean);
        return result;
    }

    @Override
    protected short getTag() {
        // Fixed tag value 211, distinct from the other requests' tags.
        return 211;
    }
    protected Repo<a_2<String>> fetch(SkuContainerRequest.SkuContainerParams request) {
        return repository.fetchSkuContainer(request);
    }
    /**
     * All five values are set once in the constructor and only read afterwards. price is a double,
     * so it is carried with floating-point precision, and skuCode is kept as given, including
     * null.
     */
    public static final class SkuContainerParams implements Request2 {
        private int goodsId;
        private int warehouseId;
        private double price;
        private int count;
        private String skuCode;

        public SkuContainerParams(int goodsId, int warehouseId, double price, int count, String skuCode) {
            this.goodsId = goodsId;
            this.warehouseId = warehouseId;
            this.price = price;
            this.count = count;
            this.skuCode = skuCode;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public String getSkuCode() {
            return skuCode;
        }
    }
}
