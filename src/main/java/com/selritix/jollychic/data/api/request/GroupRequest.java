/*
 * Builds the form requests for group goods lists, group order lists, group detail and invite info.
 * Each method picks an endpoint constant and lists key and value arrays in matching order. It
 * turns them into a parameter map with toParamsMap and returns the request from buildFormRequest.
 * Only the detail call adds a conditional extra entry afterwards.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.ReviewApi;
import com.selritix.jollychic.request.group.GroupGoodsListRequest;
import com.selritix.jollychic.request.group.GroupInviteInfoRequest;
import com.selritix.jollychic.request.group.GroupOrderListRequest;
import com.selritix.jollychic.request.group.GroupRemoteRequest;

import java.util.HashMap;

/**
 * group related request by server
 */

public class GroupRequest extends BaseApiRequest implements ReviewApi {

    public GroupRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public a_2<String> requestGroupGoodsList(GroupGoodsListRequest.GroupGoodsListParams params) {
        String url = UrlConstants.GROUP_GOODS_LIST;
        String[] paramsKey = toStringArray("groupType", "pageNum", "seq");
        // getPageSize() fills both pageNum and seq, so those two keys always carry the same value.
        // groupType carries getGroupId().
        Object[] paramsValue = toObjectArray(params.getGroupId(), params.getPageSize(), params.getPageSize());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestGroupOrderList(GroupOrderListRequest.GroupOrderListParams params) {
        String url = UrlConstants.GROUP_ORDER_LIST;
        String[] paramsKey = toStringArray("orderStatus", "pageNum", "seq");
        // getGroupId() is sent both as orderStatus and as seq, with getPageSize() as pageNum.
        Object[] paramsValue = toObjectArray(params.getGroupId(), params.getPageSize(),
                params.getGroupId());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestGroupRemote(GroupRemoteRequest.GroupRemoteParams params) {
        String url = UrlConstants.GROUP_DETAIL;
        String[] paramsKey = toStringArray("goodsId", "");
        Object[] paramsValue = toObjectArray(params.getGroupId(), params.getPageSize());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        // groupDetailId is added only when getPageIndex() is non-zero, so an index of 0 sends no
        // detail id. It is put after toParamsMap, so it replaces any entry of the same name the
        // map already held.
        if(params.getPageIndex() != 0){
            paramsMap.put("groupDetailId", params.getPageIndex());
        }

        return buildFormRequest(url, paramsMap);
    }

    @Override
    public a_2<String> requestGroupInviteInfo(GroupInviteInfoRequest.GroupInviteInfoParams params) {
        String url = UrlConstants.GROUP_INVITE_INFO;
        String[] paramsKey = toStringArray("command");
        // The invite code is the only value and goes out under the key command.
        Object[] paramsValue = toObjectArray(params.getInviteCode());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

}
