/*
 * Implements PaymentApi with four group-related calls. Each one forwards its parameter object
 * unchanged to a shared ApiAggregate and wraps the result with Repo.of. The aggregate, set once in
 * the constructor, is the only state.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.PaymentApi;
import com.selritix.jollychic.request.group.GroupGoodsListRequest;
import com.selritix.jollychic.request.group.GroupInviteInfoRequest;
import com.selritix.jollychic.request.group.GroupOrderListRequest;
import com.selritix.jollychic.request.group.GroupRemoteRequest;

/**
 * api查询远程数据实现-SearchRemoteImpl
 */
public class SearchRemoteImpl implements PaymentApi {

    private ApiAggregate dataSource;

    public SearchRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }
    
    @Override
    public Repo<a_2<String>> fetchGroupGoods(GroupGoodsListRequest.GroupGoodsListParams cancelParam) {
        // The parameter is not checked, so a null reaches requestGroupGoodsList unchanged.
        return Repo.of(dataSource.requestGroupGoodsList(cancelParam));
    }

    @Override
    public Repo<a_2<String>> fetchGroupRemote(GroupRemoteRequest.GroupRemoteParams presetParam) {
        return Repo.of(dataSource.requestGroupRemote(presetParam));
    }

    @Override
    public Repo<a_2<String>> fetchGroupOrders(GroupOrderListRequest.GroupOrderListParams param) {
        // Group orders and invite info are independent calls with no required order between them
        // or the two above.
        return Repo.of(dataSource.requestGroupOrderList(param));
    }

    @Override
    public Repo<a_2<String>> fetchGroupInviteInfo(GroupInviteInfoRequest.GroupInviteInfoParams param) {
        return Repo.of(dataSource.requestGroupInviteInfo(param));
    }
}
