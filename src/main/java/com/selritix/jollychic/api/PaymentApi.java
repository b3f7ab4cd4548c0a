/*
 * Declares group-buy calls for remote data, goods, orders and invite info. Each returns
 * Repo<a_2<String>> and takes one parameter object from the matching request class.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.request.group.GroupGoodsListRequest;
import com.selritix.jollychic.request.group.GroupInviteInfoRequest;
import com.selritix.jollychic.request.group.GroupOrderListRequest;
import com.selritix.jollychic.request.group.GroupRemoteRequest;

public interface PaymentApi {

    /**
     * The request data is carried in GroupRemoteRequest.GroupRemoteParams.
     */
    Repo<a_2<String>> fetchGroupRemote(GroupRemoteRequest.GroupRemoteParams pageParams);

    //获取拼团的商品
    Repo<a_2<String>> fetchGroupGoods(GroupGoodsListRequest.GroupGoodsListParams pageParams);

    /**
     * Takes GroupOrderListRequest.GroupOrderListParams.
     */
    Repo<a_2<String>> fetchGroupOrders(GroupOrderListRequest.GroupOrderListParams pageParams);

    /**
     * Invite data is selected by GroupInviteInfoRequest.GroupInviteInfoParams.
     */
    Repo<a_2<String>> fetchGroupInviteInfo(
            GroupInviteInfoRequest.GroupInviteInfoParams groupInviteInfoParams);
}
