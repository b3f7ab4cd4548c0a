/*
 * Copies the total item count and the total price from the server's quantity-and-price bean into a
 * CartNumPriceModel, by overriding the model factory and transform hooks of BaseServerMapper.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.CartNumPriceBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNumPriceModel;

/**
 * <Pre>
 * Shopping cart quantity and price data processing
 * </Pre>
 */
public class CartNumPriceMapper extends BaseServerMapper {

    @Override
    @NonNull
    protected BaseRemoteModel createModel() {
        return createCartNumPriceModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        // The casts assume the quantity-and-price bean and model; any other type throws
        // ClassCastException.
        final CartNumPriceBean priceBean = (CartNumPriceBean) remoteBean;
        final CartNumPriceModel priceModel = (CartNumPriceModel) remoteModel;

        transformNumPrice(priceBean, priceModel);
    }

    @NonNull
    protected CartNumPriceModel createCartNumPriceModel() {
        return new CartNumPriceModel();
    }

    /**
     * This method is protected, so a subclass can map more fields. Both values are copied as they
     * are, with no rounding or checks.
     */
    protected void transformNumPrice(@NonNull CartNumPriceBean priceBean, @NonNull CartNumPriceModel priceModel) {
        priceModel.setTotalNum(priceBean.getTotalNum());
        priceModel.setTotalPrice(priceBean.getTotalPrice());
    }
}
