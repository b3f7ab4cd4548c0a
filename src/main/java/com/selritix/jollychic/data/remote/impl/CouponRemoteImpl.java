/*
 * Implements CouponApi with one method that passes feedback parameters straight to the shared
 * ApiAggregate and wraps the result with Repo.of.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.CouponApi;
import com.selritix.jollychic.feedback.FeedBackTask;

/**
 * api查询远程数据实现-CouponRemoteImpl
 */
public class CouponRemoteImpl implements CouponApi {

    private ApiAggregate dataSource;

    public CouponRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> submitFeedBack(FeedBackTask.FeedBackParams params) {
        // params is not checked, so a null is forwarded to requestFeedBack as is.
        return Repo.of(dataSource.requestFeedBack(params));
    }
}
