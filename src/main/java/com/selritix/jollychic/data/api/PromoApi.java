package com.selritix.jollychic.data.api;

import com.selritix.jollychic.domain.request.account.feedback.FeedBackRequest;

/**
 * Feedback submission call.
 */
public interface PromoApi {

    com.android.volley.d.a.a_2<String> requestFeedBack(FeedBackRequest.FeedBackParams feedBackParams);

}
