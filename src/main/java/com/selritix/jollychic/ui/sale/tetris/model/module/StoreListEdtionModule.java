/*
 * Describes one store entry module with view type 17, holding a CommonStoreModel, a store type, a
 * list position and a flowShowType that decides which lists to request. isNeedRequestFollowing and
 * isNeedRequestRecommend both read flowShowType, so a value of 3 makes both true.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;

/**
 * 品牌/WMS仓
 */
public class StoreListEdtionModule extends BaseNativeEdtionModule {
    /**1显示关注页2显示推荐页3显示关注和推荐*/
    private int flowShowType;
    /**模块在列表中的位置*/
    private int dataPosition;
    /**店铺类型*/
    private int storeType;

    private CommonStoreModel storeModel;

    @Override
    public int getViewType() {
        return 17;
    }

    /**
     * True for 1 or 3. Any other value, including the default 0, makes both this method and
     * isNeedRequestRecommend return false.
     */
    public boolean isNeedRequestFollowing() {
        return flowShowType == 1
                || flowShowType == 3;
    }

    public boolean isNeedRequestRecommend() {
        return flowShowType == 2
                || flowShowType == 3;
    }

    public CommonStoreModel getStoreModel() {
        return storeModel;
    }

    public void setStoreModel(CommonStoreModel storeModel) {
        this.storeModel = storeModel;
    }

    public int getFlowShowType() {
        return flowShowType;
    }

    public void setFlowShowType(int flowShowType) {
        this.flowShowType = flowShowType;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }
}
