package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.feedback.FeedBackTask;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface CouponApi {

    //提交反馈
    Repo<a_2<String>> submitFeedBack(FeedBackTask.FeedBackParams params);
}
