/*
 * Copies the four edition fields from the data-layer bean into a new NativeEdtionInfoModel.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionInfoBean;

/**
 * Native edition information base data mapper
 */

public class NativeEdtionInfoMapper {

    public NativeEdtionInfoModel transform(NativeEdtionInfoBean beanNeei) {
        NativeEdtionInfoModel modelNeei = new NativeEdtionInfoModel();

        // A null bean still yields a new model, with its ints left at 0 and its strings at null,
        // so callers never get null back.
        if(beanNeei != null){
            modelNeei.setBgColor(beanNeei.getBgColor());
            modelNeei.setAdCode(beanNeei.getAdCode());
            modelNeei.setCount(beanNeei.getCount());
            modelNeei.setEdtionId(beanNeei.getEdtionId());
        }

        return modelNeei;
    }
}
