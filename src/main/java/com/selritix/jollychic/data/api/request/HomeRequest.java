/*
 * Builds the form requests for home screen data: floors, home config, recommended goods, edition
 * goods and two store lists. Each method follows the same path, from key and value arrays into
 * toParamsMap and then buildFormRequest. Three calls read the gender type from the UserPreferences
 * singleton and send it as userGender, so their results depend on that preference when the request
 * is built. getHomeFloors alone adjusts the returned request before handing it back.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.HomeApi;
import com.selritix.jollychic.a.a.e.edition.EditionGoodsRequest;
import com.selritix.jollychic.tetris.edition.EdtionRecommendGoodsListTask;
import com.selritix.jollychic.sale.store.request.StoreListContainerRequest;
import com.selritix.jollychic.sale.store.request.TetrisStoreListRequest;

import java.util.HashMap;

/**
 * home data related request by server
 */

public class HomeRequest extends BaseApiRequest implements HomeApi {

    public HomeRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public a_2<String> getHomeFloors(int floor, int listType) {
        String url = UrlConstants.HOME_FLOORS;
        String[] paramsKey = toStringArray("edtionId");
        Object[] paramsValue = toObjectArray(floor);

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);
        // userGender is added after toParamsMap rather than through the key array, and it is read
        // from UserPreferences at call time.
        params.put("userGender", UserPreferences.getInstance().getUserGenderType());

        a_2<String> request = buildFormRequest(url, params);
        // longer timeout with a single retry for this environment
        if(ToolApp.getEnvHome().isTestEnv()){
            request.a(new com.android.volley.e.DefaultRetryPolicy(20000, 1, 1.0F));
        }
        return request;
    }

    @Override
    public a_2<String> getHomeConfig() {
        String url = UrlConstants.HOME_CONFIG;
        String[] paramsKey = toStringArray("userGender");
        Object[] paramsValue = toObjectArray(UserPreferences.getInstance().getUserGenderType());

        HashMap<String, Object> params = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params);
    }

    @Override
    public a_2<String> requestRecommendGoods(EdtionRecommendGoodsListTask.RecommendGoodsParams params) {
        String url = UrlConstants.RECOMMEND_GOODS;
        String[] paramsKey = toStringArray("pageNum", "moduleId", "pageSize", "sourceType");
        Object[] paramsValue = toObjectArray(params.getPageNo(), params.getModuleId(),
                params.getPageSize(), params.getSourceType());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);
        paramsMap.put("userGender", UserPreferences.getInstance().getUserGenderType());
        // The payload is sent under uri. Both extras are put after the map is built, so they
        // replace any entries of the same name.
        paramsMap.put("uri", params.getPayload());

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestEditionGoods(EditionGoodsRequest.EditionGoodsParams params) {
        String url = UrlConstants.EDITION_GOODS;
        String[] paramsKey = toStringArray("edtionId", "pageNum");
        // getPage() is sent as edtionId and getSize() as pageNum.
        Object[] paramsValue = toObjectArray(params.getPage(), params.getSize());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        // catId is sent only for a non-empty sort order. TextUtils.isEmpty treats null and an
        // empty string alike, so either one leaves catId out.
        if(!TextUtils.isEmpty(params.getSortOrder())){
            paramsMap.put("catId", params.getSortOrder());
        }
        // Filters are merged last, so a filter key equal to edtionId, pageNum or catId overwrites
        // that entry.
        if(params.getFilters() != null){
            paramsMap.putAll(params.getFilters());
        }

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestStoreList(StoreListContainerRequest.StoreListParams params) {
        String url = UrlConstants.STORE_LIST;
        // The map is built from empty key and value arrays, so this method adds no entries of its
        // own before buildFormRequest.
        String[] paramsKey = toStringArray();
        Object[] paramsValue = toObjectArray();

        HashMap<String, Object> params2 = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params2);
    }

    @Override
    public a_2<String> requestStoreListContainer(TetrisStoreListRequest.StoreListContainerParams params) {
        String url = UrlConstants.STORE_LIST_CONTAINER;
        // Uses the same empty-array construction as requestStoreList, but against the container
        // endpoint.
        String[] paramsKey = toStringArray();
        Object[] paramsValue = toObjectArray();

        HashMap<String, Object> params2 = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, params2);
    }

}
