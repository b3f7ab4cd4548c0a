/*
 * Turns one module's JSON text into its typed model with fastjson, using one method per module
 * code. EdtionModelParser finds these methods by reflection, reading each EdtionModuleCode
 * annotation and calling the method whose code equals the JSON "code" field. Adding a module type
 * therefore only needs another annotated method here that returns a BaseEdtionModel subclass.
 */
package com.selritix.jollychic.ui.sale.tetris.store.help;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.ui.sale.tetris.help.EdtionModuleCode;
import com.selritix.jollychic.ui.sale.tetris.store.model.CarouselEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.GoodsRecommendEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.ImgDivEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel;

/**
 *
 * <b>功能描述：</b> native 模块真正解析的地方
 *
 */
public class AnalyticEdtionHelper {
    /**
     * The code must match the JSON "code" exactly, because the parser compares with case-sensitive
     * String.equals.
     */
    @EdtionModuleCode("storeHeader")
    public StoreHeaderEdtionModel analyticStoreHeader(String json) {
        // If the JSON is malformed, fastjson throws. The reflective call in EdtionModelParser
        // wraps that error, and the parser logs it there.
        return JSON.parseObject(json, StoreHeaderEdtionModel.class);
    }

    @EdtionModuleCode("storeDivision")
    public ImgDivEdtionModel analyticImgDiv(String json) {
        return JSON.parseObject(json, ImgDivEdtionModel.class);
    }

    @EdtionModuleCode("storeSlideShow")
    public CarouselEdtionModel analyticCarousel(String json) {
        return JSON.parseObject(json, CarouselEdtionModel.class);
    }

    @EdtionModuleCode("storeGoodsRecommend")
    public GoodsRecommendEdtionModel analyticGoodsRecommend(String json) {
        return JSON.parseObject(json, GoodsRecommendEdtionModel.class);
    }
}
