/*
 * Converts a server coupon-list bean into the parcelable GoodsCouponListModel. The max-coupon text
 * is copied as is. Each GoodsCouponBean in the list becomes a new GoodsCouponModel in the same
 * order, with eight of its fields copied one by one. The two overrides are hooks of
 * BaseServerMapper: one supplies a fresh model, and the other fills the model it is given.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.coupon.GoodsCouponBean;
import com.selritix.jollychic.data.entity.goods.coupon.GoodsCouponListBean;

import java.util.ArrayList;

/**
 * 优惠券列表数据处理类
 */
public class GoodsCouponListMapper extends BaseServerMapper<GoodsCouponListBean, GoodsCouponListModel> {
    @NonNull
    @Override
    protected GoodsCouponListModel createModel() {
        return new GoodsCouponListModel();
    }

    @Override
    protected void transformSelf(@NonNull GoodsCouponListBean inputEntry,
                                 @NonNull GoodsCouponListModel outputModel) {
        outputModel.setMaxCouponStr(inputEntry.getMaxCouponStr());

        ArrayList<GoodsCouponBean> listBean = inputEntry.getCouponList();
        // When the bean's list has no entries, setCouponList is never called, so the output keeps
        // its existing couponList, which is null on a model made by createModel.
        if(ListUtils.size(listBean) > 0){
            ArrayList<GoodsCouponModel> listModel = new ArrayList<>();

            GoodsCouponModel model;
            for(int i = 0;i < listBean.size();i++){
                GoodsCouponBean bean = listBean.get(i);

                model = new GoodsCouponModel();
                model.setDiscountType(bean.getDiscountType());
                model.setDiscountValue(bean.getDiscountValue());
                model.setEndTime(bean.getEndTime());
                model.setStartTime(bean.getStartTime());
                model.setMinGoodsAmount(bean.getMinGoodsAmount());
                model.setUserType(bean.getUserType());
                model.setPromoteSn(bean.getPromoteSn());
                model.setStatus(bean.getStatus());

                listModel.add(model);
            }

            outputModel.setCouponList(listModel);
        }
    }
}
