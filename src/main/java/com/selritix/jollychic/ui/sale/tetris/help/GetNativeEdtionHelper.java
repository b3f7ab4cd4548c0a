/*
 * Turns the JSON text of one page module into an operation model: each method parses the text with
 * fastjson into its module class, then passes the Context and that module to the constructor of
 * the matching operation model. The @EdtionModuleCode on each method names the module code it
 * serves, and because that annotation is kept at runtime, the codes can be matched to methods by
 * reflection. The methods share no state. Two cases add a step: timeLimit stamps its module with
 * the parse time, and channel returns null when the module has no tabs.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import android.content.Context;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.ChannelEditionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ShippingTipsOperationModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TextNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TimeLimitEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ChannelOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.FlashSaleOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.GoodsSlideOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImageDivisionEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgUnDivisionEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgUnDivisionEdtionWithTextOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgWithTwoDivisionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgWithTxtFourDivisionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgWithTxtPersonalDivOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.RecommendGoodsOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ScoreStoreOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ShippingTipsOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SlideShowInsideOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SlideShowOutSideOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SplitEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TextEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TimeLimitOperationModel;

/**
 * Description:接口帮助类
 */
class GetNativeEdtionHelper {

    /**
     * This is the braced form of the annotation value; it gives the same one-element array as the
     * unbraced form used further down, so {"text"} and "text" are equivalent.
     */
    @EdtionModuleCode({"text"})
    public TextEdtionOperationModel getTextOperation(Context context,String jsonParams){
        // fastjson throws on malformed JSON and nothing here catches it, so a bad module string
        // passes the exception up to the caller; the same holds for every method in this class.
        TextNativeEdtionModule textModule = JSON.parseObject(jsonParams, TextNativeEdtionModule.class);
        return new TextEdtionOperationModel(context,textModule);
    }

    /**
     * Handles splitLine; no field is checked here, so whatever fastjson binds from the JSON keys
     * reaches the operation model unchanged.
     */
    @EdtionModuleCode({"splitLine"})
    public SplitEdtionOperationModel getSplitOperation(Context context,String jsonParams){
        SplitNativeEdtionModule splitModule = JSON.parseObject(jsonParams,SplitNativeEdtionModule.class);
        return new SplitEdtionOperationModel(context,splitModule);
    }

    /**
     * The plain division code maps to ImageDivisionEdtionModule, while division_2 and division_4
     * below use a different module class, so a new division variant needs the parse target that
     * fits its JSON.
     */
    @EdtionModuleCode({"division"})
    public ImageDivisionEdtionOperationModel getImageDivisionOperation(Context context,String jsonParams){
        ImageDivisionEdtionModule imgDivisionModule = JSON.parseObject(jsonParams,ImageDivisionEdtionModule.class);
        return new ImageDivisionEdtionOperationModel(context,imgDivisionModule);
    }

    @EdtionModuleCode({"irDivision_6"})
    public ImgUnDivisionEdtionOperationModel getImageUnDivisionOpertaion(Context context,String jsonParams){
        ImageUnDivisionEdtionModule unDivisionModule = JSON.parseObject(jsonParams,ImageUnDivisionEdtionModule.class);
        return new ImgUnDivisionEdtionOperationModel(context,unDivisionModule);
    }

    /**
     * irDivision_6 and irDivision_text_6 parse into separate module classes and feed separate
     * operation models.
     */
    @EdtionModuleCode("irDivision_text_6")
    public ImgUnDivisionEdtionWithTextOperationModel getImageUnDivisionWithTextOpertaion(Context context,String jsonParams){
        ImageWithTextUnDivisionEdtionModule unDivisionEdtionWithTextModule = JSON.parseObject(jsonParams,ImageWithTextUnDivisionEdtionModule.class);
        return new ImgUnDivisionEdtionWithTextOperationModel(context,unDivisionEdtionWithTextModule);
    }

    /**
     * division_4 parses into the same ImageWithTextDivisionEdtionModule as division_2; only the
     * operation model built from it differs.
     */
    @EdtionModuleCode("division_4")
    public ImgWithTxtFourDivisionOperationModel getImgWithTxtFourDivOperation(Context context,String jsonParams){
        ImageWithTextDivisionEdtionModule divisionEdtionModule = JSON.parseObject(jsonParams,ImageWithTextDivisionEdtionModule.class);
        return new ImgWithTxtFourDivisionOperationModel(context,divisionEdtionModule);
    }

    /**
     * The parse target here is ShippingTipsOperationModule from the module package, not the
     * ShippingTipsOperationModel it is passed to; the two names differ only in their last letters.
     */
    @EdtionModuleCode("shippingTips")
    public ShippingTipsOperationModel getShippingTipsOperation(Context context,String jsonParams){
        ShippingTipsOperationModule tipsEdtionModule = JSON.parseObject(jsonParams,ShippingTipsOperationModule.class);
        return new ShippingTipsOperationModel(context,tipsEdtionModule);
    }

    /**
     * slideShow_1 and slideShow_2 read the same SlideShowEdtionModule and differ only in which
     * operation model, inside or outside, wraps it.
     */
    @EdtionModuleCode("slideShow_1")
    public SlideShowInsideOperationModel getSlideShowInsideOperation(Context context,String jsonParams){
        SlideShowEdtionModule slideShowEdtionModule = JSON.parseObject(jsonParams,SlideShowEdtionModule.class);
        return new SlideShowInsideOperationModel(context,slideShowEdtionModule);
    }

    @EdtionModuleCode("slideShow_2")
    public SlideShowOutSideOperationModel getSlideShowOutsizeOperation(Context context,String jsonParams){
        SlideShowEdtionModule slideShowEdtionModule = JSON.parseObject(jsonParams,SlideShowEdtionModule.class);
        return new SlideShowOutSideOperationModel(context,slideShowEdtionModule);
    }

    /**
     * Handles flashSale; unlike timeLimit, no parse time is stamped on this module.
     */
    @EdtionModuleCode("flashSale")
    public FlashSaleOperationModel getFlashSaleOperation(Context context,String jsonParams){
        FlashSaleEdtionModule flashSaleEdtionModule = JSON.parseObject(jsonParams,FlashSaleEdtionModule.class);
        return new FlashSaleOperationModel(context,flashSaleEdtionModule);
    }

    /**
     * The goodsPromotion code is served by the RecommendGoods module and operation model, so
     * searching by code will not find these class names.
     */
    @EdtionModuleCode("goodsPromotion")
    public RecommendGoodsOperationModel getRecommendOperation(Context context,String jsonParams){
        RecommendGoodsEdtionModule recommendGoodsEdtionModule = JSON.parseObject(jsonParams,RecommendGoodsEdtionModule.class);
        return new RecommendGoodsOperationModel(context,recommendGoodsEdtionModule);
    }

    /**
     * Handles goodsSlideShow, which is separate from the slideShow codes above and has its own
     * module and operation model classes.
     */
    @EdtionModuleCode("goodsSlideShow")
    public GoodsSlideOperationModel getGoodsSlideOperation(Context context,String jsonParams){
        GoodsSlideEdtionModule goodsSlideEdtionModule = JSON.parseObject(jsonParams,GoodsSlideEdtionModule.class);
        return new GoodsSlideOperationModel(context,goodsSlideEdtionModule);
    }

    @EdtionModuleCode("division_2")
    public ImgWithTwoDivisionOperationModel getImgWithTwoDivisionOperation(Context context,String jsonParams){
        ImageWithTextDivisionEdtionModule textDivisionEdtionModule = JSON.parseObject(jsonParams,ImageWithTextDivisionEdtionModule.class);
        return new ImgWithTwoDivisionOperationModel(context,textDivisionEdtionModule);
    }

    /**
     * Handles personalDivision with its own module class rather than the shared division module.
     */
    @EdtionModuleCode("personalDivision")
    public ImgWithTxtPersonalDivOperationModel getImgWithTxtPersonalDivOperation(Context context,String jsonParams){
        ImgWithTxtPersonalDivisionEdtionModule personalDivisionEdtionModule = JSON.parseObject(jsonParams, ImgWithTxtPersonalDivisionEdtionModule.class);
        return new ImgWithTxtPersonalDivOperationModel(context,personalDivisionEdtionModule);
    }

    @EdtionModuleCode("timeLimit")
    public TimeLimitOperationModel getTimeLimitOperationModel(Context context,String jsonParams){
        TimeLimitEdtionModule timeLimitEdtionModule = JSON.parseObject(jsonParams,TimeLimitEdtionModule.class);
        // The module is stamped with System.currentTimeMillis before the operation model is built,
        // so the model receives a module whose analysis time is already the moment of parsing;
        // text parsed when the clock reads 1000 ms carries 1000.
        timeLimitEdtionModule.setAnalysisTime(System.currentTimeMillis());
        return new TimeLimitOperationModel(context,timeLimitEdtionModule);
    }

    @EdtionModuleCode("store_1")
    public ScoreStoreOperationModel getScoreStoreOperationModel(Context context,String jsonParams){
        ScoreStoreEdtionModule scoreStoreEdtionModule = JSON.parseObject(jsonParams,ScoreStoreEdtionModule.class);
        return new ScoreStoreOperationModel(context,scoreStoreEdtionModule);
    }

    @EdtionModuleCode("channel")
    @Nullable
    public ChannelOperationModel getChannelOperationModel(Context context,String jsonParams){
        ChannelEditionModule channelEditionModule = JSON.parseObject(jsonParams,ChannelEditionModule.class);

        // A channel module whose tab list has a size of zero or less yields null instead of an
        // operation model; this is the only method here that can return null, hence @Nullable, and
        // callers must handle that case.
        if (ListUtils.size(channelEditionModule.getTabList())<=0){
            return null;
        }

        return new ChannelOperationModel(context,channelEditionModule);
    }

    /**
     * store_2 builds a store list model while store_1 above builds a ScoreStore model; the two
     * codes share a prefix but not their classes.
     */
    @EdtionModuleCode("store_2")
    public StoreListOperationModel getStoreListOperationModel(Context context,String jsonParams){
        StoreListEdtionModule storeListEdtionModule = JSON.parseObject(jsonParams, StoreListEdtionModule.class);
        return new StoreListOperationModel(context, storeListEdtionModule);
    }

}
