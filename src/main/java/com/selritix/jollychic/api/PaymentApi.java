package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.task.shop.group.GroupGoodsListTask;
import com.selritix.jollychic.data.task.shop.group.GroupInviteInfoTask;
import com.selritix.jollychic.data.task.shop.group.GroupOrderListTask;
import com.selritix.jollychic.data.task.shop.group.GroupRemoteTask;

/**
 * Group-related queries. Each takes one task parameter object and returns a Repo wrapping a_2 of
 * String.
 */
public interface PaymentApi {

    /**
     * The request data is carried in GroupRemoteTask.GroupRemoteParams.
     */
    Repo<a_2<String>> fetchGroupRemote(GroupRemoteTask.GroupRemoteParams pageParams);

    //获取拼团的商品
    Repo<a_2<String>> fetchGroupGoods(GroupGoodsListTask.GroupGoodsListParams pageParams);

    /**
     * Order data for the group is carried in GroupOrderListParams.
     */
    Repo<a_2<String>> fetchGroupOrders(GroupOrderListTask.GroupOrderListParams pageParams);

    /**
     * Invite details are carried in GroupInviteInfoParams.
     */
    Repo<a_2<String>> fetchGroupInviteInfo(
            GroupInviteInfoTask.GroupInviteInfoParams groupInviteInfoParams);
}
