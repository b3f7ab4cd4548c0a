/*
 * Builds the form requests for goods data: counts, paging, detail, category and promotion lists,
 * recommendations, similar goods, cart SKU actions and review submission. Each method chooses an
 * endpoint constant and lists key and value arrays in matching order for toParamsMap. It then adds
 * optional or shared entries to the resulting HashMap before buildFormRequest wraps it. Values for
 * userGender, homePageType and cookieId are read from the UserPreferences and CookieManager
 * singletons when each request is built. The private setListShowType helper writes the
 * listShowType entry that several list calls share.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.GoodsApi;
import com.selritix.jollychic.cart.request.CartRecommendGoodsRequest;
import com.selritix.jollychic.review.DefaultReviewTask;
import com.selritix.jollychic.domain.usecase.review.DefaultServerRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.request.list.SpecialOfferListRequest;
import com.selritix.jollychic.network.request.PromoteGoodsListRequest;
import com.selritix.jollychic.request.sku.SkuContainerRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsPagedRequest;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsRequest;
import com.selritix.jollychic.sale.similar.request.SimilarGoodsRequest;
import com.selritix.jollychic.topsale.request.SpecialGoodsListTask;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Goods related request by server
 */

public class ProductRequest2 extends BaseApiRequest implements GoodsApi {

    public ProductRequest2(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public a_2<String> getGoodsCount(int goodsId, @NonNull Map<String, String> expoId) {
        String url = UrlConstants.GOODS_COUNT;
        String[] paramsKey = toStringArray("pageNum");
        Object[] paramsValue = toObjectArray(goodsId);

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);
        // The caller's map is merged after toParamsMap, so a pageNum key in it replaces the
        // goodsId sent there.
        params.putAll(expoId);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> getGoodsByCode(String goodsSn) {
        String url = UrlConstants.GOODS_BY_CODE;
        String[] paramsKey = toStringArray("");
        Object[] paramsValue = toObjectArray(goodsSn);

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> getGoodsPage(int pageSize, int pageNum, int total, @NonNull Map<String, String> expoId) {
        String url = UrlConstants.GOODS_PAGE;
        String[] paramsKey = toStringArray("fetchCount", "pageNum", "rowsPerpage");
        // total goes to fetchCount, pageNum to pageNum and pageSize to rowsPerpage.
        Object[] paramsValue = toObjectArray(total, pageNum, pageSize);

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);
        params.putAll(expoId);

        // This runs after putAll, so listShowType ends up as 0 even when the caller's map carries
        // that key.
        setListShowType(params, 0);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> requestSkuContainer(SkuContainerRequest.SkuContainerParams params) {
        String url = UrlConstants.CART_ACTION;
        String[] paramsKey = toStringArray("goodsId", "goodsType", "promotePrice", "moduleId", "goodsOtherInfo");
        // Values pair with keys in order: warehouse id as goodsType, price as promotePrice, count
        // as moduleId and SKU code as goodsOtherInfo.
        Object[] paramsValue = toObjectArray(params.getGoodsId(), params.getWarehouseId(), 
                params.getPrice(), params.getCount(), params.getSkuCode());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> getGoodsListPage(int sort, int expoId, int total, @NonNull Map<String, String> cookiesId) {
        String url = UrlConstants.GOODS_LIST_PAGE;
        String[] paramsKey = toStringArray("type", "pageNum", "seq", "cookieId");
        // A sort of 0 becomes a null type value, and any other sort is boxed as an Integer. expoId
        // goes out as pageNum and total as seq, and the cookie id is read from CookieManager at
        // build time.
        Object[] paramsValue = toObjectArray(sort == 0 ? null : sort, expoId, total, CookieManager.getInstance().getCookieId());

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);
        // cookiesId is merged next and can replace cookieId or any other listed key. listShowType
        // is written afterwards, so it stays 0.
        params.putAll(cookiesId);

        setListShowType(params, 0);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> requestHomeAdContainer(@NonNull HomeAdContainerRequest.HomeAdContainerParams params) {
        String url = UrlConstants.HOME_AD;
        String[] paramsKey = toStringArray("type", "tabCode", "seq", "homePageType");
        // homePageType is 1 when UserPreferences.isHandled() is true and 2 otherwise. Page id,
        // content and seq fill type, tabCode and seq.
        Object[] paramsValue = toObjectArray(params.getPageId(), params.getContent(), params.getSeq(),
                UserPreferences.getInstance().isHandled() ? 1 : 2);

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        paramsMap.put("userGender", UserPreferences.getInstance().getUserGenderType());
        // pageNum and rowsPerpage are added only for non-zero position and channel ids, so a 0
        // leaves the key absent rather than sending 0.
        if(params.getPositionId() != 0){
            paramsMap.put("pageNum", params.getPositionId());
        }
        if(params.getChannelId() != 0){
            paramsMap.put("rowsPerpage", params.getChannelId());
        }
        // Extras are merged last and can overwrite every earlier entry, including userGender and
        // homePageType.
        if(params.getExtras() != null){
            paramsMap.putAll(params.getExtras());
        }

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> getGoodsDetail(int goodsId) {
        String url = UrlConstants.GOODS_DETAIL;
        String[] paramsKey = toStringArray("goodsId");
        // The goods id is converted to a String before it is listed, while the other methods pass
        // their int ids directly.
        Object[] paramsValue = toObjectArray(String.valueOf(goodsId));

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> submitReview(@NonNull DefaultReviewTask.ReviewSubmitParams params) {
        String url = UrlConstants.REVIEW_SUBMIT;
        String[] paramsKey = toStringArray("orderId", "goodsId", "star", "orderGoodsId");
        // Values are listed in this order: goods id as orderId, order id as goodsId, rating as
        // star and getAnonymous() as orderGoodsId. The remaining fields, including the order sn
        // under tagIds, are put afterwards as whole objects.
        Object[] paramsValue = toObjectArray(params.getGoodsId(), params.getOrderId(),
                params.getRating(), params.getAnonymous());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        paramsMap.put("content", params.getComment());
        paramsMap.put("tagIds", params.getOrderSn());
        paramsMap.put("imgList", params.getImages());
        paramsMap.put("optionList", params.getOptions());
        paramsMap.put("userSizeInfoList", params.getSizes());

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestPromoteGoodsList(PromoteGoodsListRequest.PromoteGoodsListParams params) {
        String url;
        // getSelected() is tested twice, once to choose the endpoint and once to add listShowType
        // 0. Only the selected variant carries listShowType.
        if(params.getSelected()){
            url = UrlConstants.PROMOTE_GOODS_SELECTED;
        } else {
            url = UrlConstants.PROMOTE_GOODS;
        }
        String[] paramsKey = toStringArray("promoteSn", "pageNum");
        Object[] paramsValue = toObjectArray(params.getName(), params.getCount());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        if(params.getSelected()){
            paramsMap.put("listShowType", 0);
        }

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestSpecialGoodsList(@NonNull SpecialGoodsListTask.SpecialGoodsParams params) {
        String url = UrlConstants.SPECIAL_GOODS;
        String[] paramsKey = toStringArray("type", "pageNum");
        // The category id goes out as type and the page number as pageNum, with listShowType fixed
        // at 0.
        Object[] paramsValue = toObjectArray(params.getCategoryId(), params.getPageNo());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        setListShowType(paramsMap, 0);

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestRelRecommendGoods(@NonNull RelRecommendGoodsRequest.RelRecommendGoodsParams params) {
        String url = UrlConstants.RELATED_GOODS;
        String[] paramsKey = toStringArray("goodsId", "cookieId", "pageNum", "from");
        // getPage() fills goodsId, getSize() fills pageNum and getOffset() fills from. cookieId
        // comes from CookieManager at build time.
        Object[] paramsValue = toObjectArray(params.getPage(), CookieManager.getInstance().getCookieId(),
                params.getSize(), params.getOffset());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        paramsMap.put("userGender", UserPreferences.getInstance().getUserGenderType());
        // Headers are merged into the parameter map before listShowType is set from getSort(), so
        // a listShowType key among them is replaced.
        if(params.getHeaders() != null){
            paramsMap.putAll(params.getHeaders());
        }

        setListShowType(paramsMap, params.getSort());

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestSpecialOfferList(@NonNull SpecialOfferListRequest.SpecialOfferListParams params) {
        String url = UrlConstants.SPECIAL_OFFER;
        String[] paramsKey = toStringArray("type", "pageNum", "rowsPerpage", "seq");
        // getSize() fills both pageNum and seq. getPage() goes out as type and getSort() as
        // rowsPerpage.
        Object[] paramsValue = toObjectArray(params.getPage(), params.getSize(), params.getSort(), params.getSize());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestCategoryGoodsPaged(CategoryGoodsPagedRequest.CategoryGoodsPagedParams params) {
        String url = UrlConstants.CATEGORY_GOODS_PAGED;
        String[] paramsKey = toStringArray("", "pageNum", "rowsPerpage");
        Object[] paramsValue = toObjectArray(params.getCategoryId(), params.getPage(), params.getConstantSize());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        setListShowType(paramsMap, 0);

        CategoryFilterModel fm = params.getFilterModel();
        // A null filter model is replaced by a new CategoryFilterModel, so sortType is always
        // sent, carrying whatever that default instance returns.
        if(fm == null){
            fm = new CategoryFilterModel();
        }
        paramsMap.put("sortType", fm.getSortType());
        // price is added only when it is non-empty, and filterInfoList only when ListUtils.size
        // reports at least one element.
        if(!TextUtils.isEmpty(fm.getPrice())){
            paramsMap.put("price", fm.getPrice());
        }
        if(ListUtils.size(fm.getFilterInfoList()) > 0){
            paramsMap.put("filterInfoList", fm.getFilterInfoList());
        }
        // Caller filters are merged after the filter-model entries and can override sortType or
        // price. catRecommendGoodsId comes after them and is added only for a positive page size,
        // so 0 or a negative value leaves it out.
        if(params.getFilters() != null){
            paramsMap.putAll(params.getFilters());
        }
        if(params.getPageSize() > 0){
            paramsMap.put("catRecommendGoodsId", params.getPageSize());
        }

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestCategoryGoods(CategoryGoodsRequest.CategoryGoodsParams params) {
        String url = UrlConstants.CATEGORY_GOODS;
        String[] paramsKey = toStringArray("brandId", "pageNum", "rowsPerpage");
        Object[] paramsValue = toObjectArray(params.getCategoryId(), params.getPage(), params.getPageSize());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        if(!TextUtils.isEmpty(params.getSortOrder())){
            paramsMap.put("", params.getSortOrder());
        }

        CategoryFilterModel fm = params.getFilterModel();
        // Uses the same null-model default as the paged variant, so sortType is always present.
        if(fm == null){
            fm = new CategoryFilterModel();
        }
        paramsMap.put("sortType", fm.getSortType());
        if(!TextUtils.isEmpty(fm.getPrice())){
            paramsMap.put("price", fm.getPrice());
        }
        if(ListUtils.size(fm.getFilterInfoList()) > 0){
            paramsMap.put("filterInfoList", fm.getFilterInfoList());
        }

        // getPageSize() is used twice: always as rowsPerpage, and also as openedFilterId when it
        // is non-zero.
        if(params.getPageSize() != 0){
            paramsMap.put("openedFilterId", params.getPageSize());
        }

        // Filters are merged last here, unlike in the paged variant, so they override every entry
        // including openedFilterId.
        if(params.getFilters() != null){
            paramsMap.putAll(params.getFilters());
        }

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestGoodsList(DefaultServerRequest.DefaultServerParams params) {
        String url = UrlConstants.FAVORITE_GOODS;
        String[] paramsKey = toStringArray("goodsId", "optType");
        // The cache key is sent as goodsId. optType is 1 when a forced refresh is requested and 0
        // otherwise.
        Object[] paramsValue = toObjectArray(params.getCacheKey(), params.isForceRefresh() ? 1 : 0);

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestCartRecommend(CartRecommendGoodsRequest.CartRecommendParams params) {
        String url = UrlConstants.GOODS_BATCH;
        String[] paramsKey = toStringArray("goodsIds");
        Object[] paramsValue = toObjectArray(params.getParam());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        // listShowType is 1 for this batch lookup, where the paging, special and category calls
        // set 0.
        setListShowType(paramsMap, 1);
        paramsMap.put("userGender", UserPreferences.getInstance().getUserGenderType());

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestSimilarGoods(SimilarGoodsRequest.SimilarGoodsParams params) {
        String url = UrlConstants.SIMILAR_GOODS;
        String[] paramsKey = toStringArray("goodsId", "limitNum", "trace");
        // limitNum is fixed at 24. The goods key fills goodsId and the goods value fills trace.
        Object[] paramsValue = toObjectArray(params.getGoodsKey(), 24, params.getGoodsValue());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        paramsMap.put("userGender", UserPreferences.getInstance().getUserGenderType());

        return buildFormRequest(url, paramsMap);
    }

    /**
     * The sort argument is written directly as listShowType, replacing any existing entry. Callers
     * pass 0, 1 or a sort value taken from their params.
     */
    private void setListShowType(@NonNull HashMap<String, Object> params, int sort){
        params.put("listShowType", sort);
    }

}
