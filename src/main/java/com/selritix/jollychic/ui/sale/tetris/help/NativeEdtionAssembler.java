/*
 * Turns stored edition data into operation models for a page list and edits those lists. Each
 * module JSON string is matched by its "code" field to an annotated factory method on
 * GetNativeEdtionHelper, which is found and invoked by reflection. loadEdtionContainer drives this
 * path from the cached container, choosing the Arabic or default copy by the current language. The
 * other public methods work on an already built list: they locate or truncate from the first
 * recommend-goods or store-list entry, expand goods or stores into one operation model per item,
 * join channel goods ids into a comma string, or fire score-store requests.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.sale.store.request.ScoreStoreRemoteTask;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.home.HomeCacheHelper;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsListModel;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.StoreListContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ChannelEditionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListTitleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionChannelGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionChannelTabModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ChannelOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.FlashSaleOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.RecommendGoodsOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ScoreStoreOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListTitleOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListViewMoreOperationModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the Context given at construction; every method that builds an operation model passes
 * it through, so one instance should be tied to the screen that shows the list.
 */
public class NativeEdtionAssembler {

    /**
     * Passed to each operation model constructor and to each reflective factory call in
     * findOperationByCode.
     */
    private Context context;

    public NativeEdtionAssembler(Context context) {
        this.context = context;
    }

    @NonNull
    public List<BaseEdtionOperationModel> parseOperationModels(List<String> codes) {
        if (ListUtils.isEmpty(codes)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<BaseEdtionOperationModel> opModels = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            String content = codes.get(i);
            try {
                JSONObject jsonObject = new JSONObject(content);
                // A missing "code" becomes the empty string, which only matches a factory whose
                // annotation lists an empty code.
                String moduleCode = jsonObject.optString("code", "");
                BaseEdtionOperationModel opModel = findOperationByCode(moduleCode, content);
                if (opModel != null) {
                    opModels.add(opModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return opModels;
    }

    /**
     * Drops every goods entry whose id, as decimal text, occurs anywhere inside excludedIds, using
     * a plain substring search rather than splitting the string on separators.
     */
    public void removeExcludedGoods(String excludedIds, @NonNull EdtionRecommendGoodsListModel recommendGoodsModel) {
        if (StringUtils2.isEmpty(excludedIds)) {
            return;
        }

        List<GoodsGeneralModel> goodsListNew = recommendGoodsModel.getGoodsList();
        if (ListUtils.isEmpty(goodsListNew)) {
            return;
        }

        // Matches are collected first and removed afterwards, since removing while the for-each
        // loop runs would throw a ConcurrentModificationException.
        List<GoodsGeneralModel> goodsListRemove = new ArrayList<>();
        for (GoodsGeneralModel item: goodsListNew) {
            if (excludedIds.contains(String.valueOf(item.getGoodsId()))) {
                goodsListRemove.add(item);
            }
        }

        if (ListUtils.isEmpty(goodsListRemove)) {
            return;
        }
        // Removes from the list getGoodsList returned, so the change reaches the model only
        // through that list.
        goodsListNew.removeAll(goodsListRemove);
    }

    @NonNull
    public List<BaseEdtionOperationModel> buildRecommendGoodsModels(List<GoodsGeneralModel> goodsLists,
                                      BaseEdtionOperationModel recommendGoodsModuleModel,
                                      int itemType, int dataPosition) {
        if (ListUtils.isEmpty(goodsLists) || recommendGoodsModuleModel == null) {
            return ToolListExt.createEmptyArrayList();
        }

        List<BaseEdtionOperationModel> opRecommendGoodsModels = new ArrayList<>();
        for (int i = 0; i < goodsLists.size(); i++) {
            GoodsGeneralModel goodsModel = goodsLists.get(i);
            RecommendGoodsOperationModel opRecommendGoods =
                new RecommendGoodsOperationModel(context,
                    toRecommendGoodsModule(goodsModel, recommendGoodsModuleModel.getEdtionModule(),
                    itemType, dataPosition + i));
            opRecommendGoodsModels.add(opRecommendGoods);
        }
        return opRecommendGoodsModels;
    }

    /**
     * Truncates the list at the first recommend-goods entry and returns that index, or -1 with the
     * list unchanged. Example: five models with the first recommend-goods entry at index 2 leave
     * two models and return 2, so new recommend goods can be appended from there.
     */
    public int cutFromRecommendGoods(List<BaseEdtionOperationModel> opModelsOld) {
        int recommendGoodsIndex = indexOfRecommendGoods(opModelsOld);
        if (recommendGoodsIndex == -1) {
            return recommendGoodsIndex;
        }

        List<BaseEdtionOperationModel> opModelsRemove = new ArrayList<>();
        // The tail is copied before removeAll because the loop bound reads opModelsOld.size(),
        // which would shift if items were removed inside the loop.
        for (int i = recommendGoodsIndex; i < opModelsOld.size(); i++) {
            opModelsRemove.add(opModelsOld.get(i));
        }
        opModelsOld.removeAll(opModelsRemove);
        return recommendGoodsIndex;
    }

    /**
     * Returns the position of the first RecommendGoodsOperationModel, or -1 when there is none or
     * the list is empty.
     */
    public int indexOfRecommendGoods(List<BaseEdtionOperationModel> opModelsOld) {
        if (ListUtils.isEmpty(opModelsOld)) {
            return -1;
        }

        for (int i = 0; i < opModelsOld.size(); i++) {
            BaseEdtionOperationModel item = opModelsOld.get(i);
            if (item instanceof RecommendGoodsOperationModel) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public RecommendGoodsOperationModel findRecommendGoods(List<BaseEdtionOperationModel> opModelsOld) {
        if (ListUtils.isEmpty(opModelsOld)) {
            return null;
        }

        for (BaseEdtionOperationModel item: opModelsOld) {
            if (item instanceof RecommendGoodsOperationModel) {
                return (RecommendGoodsOperationModel)item;
            }
        }
        return null;
    }

    /**
     * Works the same way as cutFromRecommendGoods, but cuts at the first StoreListOperationModel,
     * so everything from the store list onward is removed.
     */
    public int cutFromStoreList(List<BaseEdtionOperationModel> opModelsOld) {
        int index = indexOfStoreList(opModelsOld);
        if (index == -1) {
            return index;
        }

        List<BaseEdtionOperationModel> opModelsRemove = new ArrayList<>();
        for (int i = index; i < opModelsOld.size(); i++) {
            opModelsRemove.add(opModelsOld.get(i));
        }
        opModelsOld.removeAll(opModelsRemove);
        return index;
    }

    public int indexOfStoreList(List<BaseEdtionOperationModel> opModelsOld) {
        if (ListUtils.isEmpty(opModelsOld)) {
            return -1;
        }

        for (int i = 0; i < opModelsOld.size(); i++) {
            BaseEdtionOperationModel item = opModelsOld.get(i);
            if (item instanceof StoreListOperationModel) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public StoreListOperationModel findStoreList(List<BaseEdtionOperationModel> opModelsOld) {
        if (ListUtils.isEmpty(opModelsOld)) {
            return null;
        }

        for (BaseEdtionOperationModel item: opModelsOld) {
            if (item instanceof StoreListOperationModel) {
                return (StoreListOperationModel)item;
            }
        }
        return null;
    }

    /**
     * True as soon as any entry is a FlashSaleOperationModel; false for an empty list.
     */
    public boolean hasFlashSale(List<BaseEdtionOperationModel> opModels) {
        if (ListUtils.isEmpty(opModels)) {
            return false;
        }

        for (BaseEdtionOperationModel item: opModels) {
            if (item instanceof FlashSaleOperationModel) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private RecommendGoodsEdtionModule toRecommendGoodsModule(GoodsGeneralModel goodsModel,
            BaseNativeEdtionModule recommendGoodsModuleModel, int itemType, int dataPosition) {
        RecommendGoodsEdtionModule recommendGoodsModule = new RecommendGoodsEdtionModule();

        //Module common
        recommendGoodsModule.setBiTrackingCode(goodsModel.getBiTrackingCode());
        recommendGoodsModule.setGoodsId(goodsModel.getGoodsId());
        recommendGoodsModule.setLikeCount(goodsModel.getLikeCount());
        recommendGoodsModule.setPromotePrice(goodsModel.getPromotePrice());
        recommendGoodsModule.setShopPrice(goodsModel.getShopPrice());

        //Module
        recommendGoodsModule.setId(recommendGoodsModuleModel.getId());
        recommendGoodsModule.setDataPosition(dataPosition);
        recommendGoodsModule.setModuleId(recommendGoodsModuleModel.getModuleId());
        recommendGoodsModule.setAdapterIndex(itemType + dataPosition);

        //Goods Common
        recommendGoodsModule.setGoodsName(goodsModel.getGoodsName());
        recommendGoodsModule.setWarnStockNum(goodsModel.getWarnStockNum());
        recommendGoodsModule.setBrandName(goodsModel.getBrandName());
        recommendGoodsModule.setWholeImgLink(goodsModel.getWholeImgLink());
        recommendGoodsModule.setSiteId(goodsModel.getSiteId());

        recommendGoodsModule.setGoodsListLabelModel(goodsModel.getGoodsListLabel());

        // Called after the goods id and the other goods fields are set and before the return, so
        // HomeAdJumper sees the filled module.
        HomeAdJumper.markWishedModule(recommendGoodsModule);

        recommendGoodsModule.setImgeRatio(goodsModel.getImgeRatio());
        recommendGoodsModule.setChannelInfoModel(goodsModel.getChannelInfo());
        return recommendGoodsModule;
    }

    @Nullable
    private BaseEdtionOperationModel findOperationByCode(String code, String content) {
        // Invokes the GetNativeEdtionHelper factory method whose EdtionModuleCode lists the given code
        Method[] methods = GetNativeEdtionHelper.class.getDeclaredMethods();
        for (Method method: methods) {
            if (!method.isAnnotationPresent(EdtionModuleCode.class)) {
                continue;
            }

            EdtionModuleCode edtionModuleCode = method.getAnnotation(EdtionModuleCode.class);
            String[] codes = edtionModuleCode.value();
            for (String item: codes) {
                if (code.equals(item)) {
                    try {
                        return (BaseEdtionOperationModel)method.invoke(GetNativeEdtionHelper.class.newInstance(), context, content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the cached container JSON for the current language, maps the bean to a model with
     * NativeEdtionContainerMapper, then replaces its operation list with models parsed from the
     * bean's module strings.
     */
    public NativeEdtionContainerModel loadEdtionContainer() {
        String strEdtionLocal;
        HomeCacheHelper homeCacheHelper = new HomeCacheHelper();
        if (!BusinessLanguage.isLanguageArab()) {
            strEdtionLocal = homeCacheHelper.getLocalEdtion();
        } else {
            strEdtionLocal = homeCacheHelper.getLocalEdtionArab();
        }
        // Parsing uses fastjson; both the bean and the mapped model are dereferenced below without
        // checks.
        NativeEdtionContainerBean nativeEdtionContainerBean = JSON.parseObject(strEdtionLocal, NativeEdtionContainerBean.class);
        NativeEdtionContainerModel edtionContainerModel = new NativeEdtionContainerMapper().transform(nativeEdtionContainerBean);
        edtionContainerModel.setOpModelList(parseOperationModels(nativeEdtionContainerBean.getModules()));
        return edtionContainerModel;
    }

    /**
     * Starts one ScoreStoreRemoteTask for each ScoreStoreOperationModel in opModels. It does
     * nothing when hasHomeRefreshCacheData is true. opModels must not be null, because the
     * for-each loop dereferences it.
     */
    public void sendScoreStoreModules(UseCaseBundle bundle,
            List<BaseEdtionOperationModel> opModels, boolean hasHomeRefreshCacheData) {
        if (hasHomeRefreshCacheData) {
            return;
        }

        for (BaseEdtionOperationModel item: opModels) {
            if (item instanceof ScoreStoreOperationModel) {
                sendScoreStoreRequest(bundle, (ScoreStoreOperationModel)item);
            }
        }
    }

    private void sendScoreStoreRequest(UseCaseBundle bundle, ScoreStoreOperationModel item) {
        // A model with no edition module has no module id to send, so no request is made.
        if (item.getEdtionModule() == null) {
            return;
        }

        GoodsService service = RepositoryProvider.getSessionRepository();
        ScoreStoreRemoteTask.ModuleIdParam params =
            new ScoreStoreRemoteTask.ModuleIdParam(item.getEdtionModule().getModuleId());
        // The task gets the caller's bundle, and the module id travels as its parameter.
        RepositoryProvider.getBaseInstance().execute(new ScoreStoreRemoteTask(bundle, service), params);
    }

    /**
     * Builds a title row for the store-list section with only its title text set.
     */
    public BaseEdtionOperationModel createStoreListTitle(String titleName) {
        StoreListTitleEdtionModule module = new StoreListTitleEdtionModule();
        module.setTitleName(titleName);
        return new StoreListTitleOperationModel(context, module);
    }

    public BaseEdtionOperationModel createStoreListViewMore() {
        StoreListViewMoreEdtionModule module = new StoreListViewMoreEdtionModule();
        return new StoreListViewMoreOperationModel(context, module);
    }

    /**
     * Makes one StoreListOperationModel per store. Unlike recommend goods, data positions restart
     * at 0 for each call. itemType is stored as the store type, not added to an adapter index.
     * Empty results come back when the container, its store list or the template model is missing.
     */
    @NonNull
    public List<BaseEdtionOperationModel> buildStoreListModels(StoreListContainerModel containerModel,
              BaseEdtionOperationModel storeListModuleModel, int itemType) {
        if (containerModel == null || ListUtils.isEmpty(containerModel.getStoreList()) ||
            storeListModuleModel == null) {
            return ToolListExt.createEmptyArrayList();
        }

        List<BaseEdtionOperationModel> opStoreListModels = new ArrayList<>();
        List<CommonStoreModel> storeList = containerModel.getStoreList();
        for (int i = 0; i < storeList.size(); i++) {
            CommonStoreModel storeModel = storeList.get(i);
            StoreListOperationModel opStoreList = new StoreListOperationModel(context,
                toStoreListModule(storeModel, storeListModuleModel.getEdtionModule(), i, itemType));
            opStoreListModels.add(opStoreList);
        }
        return opStoreListModels;
    }

    /**
     * Takes module id and id from the template module, and i becomes the data position.
     */
    private StoreListEdtionModule toStoreListModule(CommonStoreModel storeModel,
                               BaseNativeEdtionModule storeListModuleModel, int i, int itemType) {
        StoreListEdtionModule storeListModule = new StoreListEdtionModule();
        storeListModule.setStoreModel(storeModel);
        storeListModule.setModuleId(storeListModuleModel.getModuleId());
        storeListModule.setId(storeListModuleModel.getId());
        storeListModule.setDataPosition(i);
        storeListModule.setStoreType(itemType);
        return storeListModule;
    }

    @NonNull
    public String buildChannelCodes(List<BaseEdtionOperationModel> opModels) {
        if (ListUtils.isEmpty(opModels)) {
            return "";
        }

        StringBuilder channelCodes = new StringBuilder();
        for (BaseEdtionOperationModel item: opModels) {
            if (!(item instanceof ChannelOperationModel)) {
                continue;
            }

            ChannelOperationModel channelModel = (ChannelOperationModel)item;
            String tabCodes = buildTabCodes(channelModel.getEdtionModule());
            if (StringUtils2.isNotEmpty(tabCodes)) {
                channelCodes.append(tabCodes).append(",");
            }
        }

        // Each piece was appended with a trailing comma; this drops the last one and is guarded
        // because the builder may still be empty.
        if (channelCodes.length() > 0) {
            channelCodes.deleteCharAt(channelCodes.length() - 1);
        }
        return channelCodes.toString();
    }

    @NonNull
    private String buildTabCodes(@NonNull ChannelEditionModule channelModel) {
        List<EditionChannelTabModel> tabList = channelModel.getTabList();
        if (ListUtils.isEmpty(tabList)) {
            return "";
        }

        StringBuilder tabCodes = new StringBuilder();
        for (EditionChannelTabModel item: tabList) {
            String goodsCodes = buildGoodsCodes(item);
            if (StringUtils2.isNotEmpty(goodsCodes)) {
                tabCodes.append(goodsCodes).append(",");
            }
        }
        if (tabCodes.length() > 0) {
            tabCodes.deleteCharAt(tabCodes.length() - 1);
        }
        return tabCodes.toString();
    }

    /**
     * Every goods id is appended without filtering, so the result is empty only when the tab has
     * no goods.
     */
    private String buildGoodsCodes(@NonNull EditionChannelTabModel item) {
        List<EditionChannelGoodsModel> goodsList = item.getGoodsList();
        if (ListUtils.isEmpty(goodsList)) {
            return "";
        }

        StringBuilder goodsCodes = new StringBuilder();
        for (EditionChannelGoodsModel goods: goodsList) {
            goodsCodes.append(goods.getGoodsId()).append(",");
        }

        if (goodsCodes.length() > 0) {
            goodsCodes.deleteCharAt(goodsCodes.length() - 1);
        }
        return goodsCodes.toString();
    }

}
