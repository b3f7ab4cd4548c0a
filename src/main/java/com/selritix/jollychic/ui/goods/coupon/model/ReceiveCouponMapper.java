/*
 * Maps a coupon-receive response bean to a ReceiveCouponModel by copying only its leftTimes count;
 * selectIndex is not touched, so on a new model it stays 0.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean;

public class ReceiveCouponMapper extends BaseServerMapper<ReceiveCouponBean,ReceiveCouponModel>{

    @NonNull
    @Override
    protected ReceiveCouponModel createModel() {
        return new ReceiveCouponModel();
    }

    @Override
    protected void transformSelf(@NonNull ReceiveCouponBean inputEntry, @NonNull ReceiveCouponModel outputModel) {
        outputModel.setLeftTimes(inputEntry.getLeftTimes());
    }
}
