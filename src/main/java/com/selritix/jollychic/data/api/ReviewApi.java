/*
 * Declares the group calls: a remote group request, the group goods list, the group order list and
 * the invite info. Each takes the params nested in its request class and returns an a_2 typed with
 * String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.request.group.GroupGoodsListRequest;
import com.selritix.jollychic.request.group.GroupInviteInfoRequest;
import com.selritix.jollychic.request.group.GroupOrderListRequest;
import com.selritix.jollychic.request.group.GroupRemoteRequest;

public interface ReviewApi {

    com.android.volley.d.a.a_2<String> requestGroupRemote(GroupRemoteRequest.GroupRemoteParams params);

    com.android.volley.d.a.a_2<String> requestGroupGoodsList(GroupGoodsListRequest.GroupGoodsListParams params);

    com.android.volley.d.a.a_2<String> requestGroupOrderList(GroupOrderListRequest.GroupOrderListParams params);

    com.android.volley.d.a.a_2<String> requestGroupInviteInfo(GroupInviteInfoRequest.GroupInviteInfoParams params);

}
