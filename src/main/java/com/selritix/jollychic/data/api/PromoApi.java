/*
 * Declares a single feedback call that takes the FeedBackTask params and returns an a_2 typed with
 * String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.feedback.FeedBackTask;

public interface PromoApi {

    com.android.volley.d.a.a_2<String> requestFeedBack(FeedBackTask.FeedBackParams feedBackParams);

}
