/*
 * Maps a SpecialOfferInfoBean to a SpecialOfferInfoModel and returns null when the bean is null.
 * Only countDown and startTime are copied, so severDownRecTimeSec stays 0.
 */
package com.selritix.jollychic.ui.sale.special.model;

import com.selritix.jollychic.data.entity.sale.special.SpecialOfferInfoBean;

public class SpecialOfferInfoMapper {

    public SpecialOfferInfoModel transform(SpecialOfferInfoBean bean) {
        SpecialOfferInfoModel specialInfo = null;

        if (bean != null) {
            specialInfo = new SpecialOfferInfoModel();
            specialInfo.setCountDown(bean.getCountDown());
            specialInfo.setStartTime(bean.getStartTime());
        }

        return specialInfo;
    }
}
