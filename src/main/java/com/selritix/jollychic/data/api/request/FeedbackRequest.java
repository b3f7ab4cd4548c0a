/*
 * Builds the form request that posts user feedback. Five getters of the feedback params fill five
 * form keys, and the inherited buildFormRequest turns the map into the request.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.PromoApi;
import com.selritix.jollychic.feedback.FeedBackTask;

import java.util.HashMap;

/**
 * Feedback related request by server
 */

public class FeedbackRequest extends BaseApiRequest implements PromoApi {

    public FeedbackRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public a_2<String> requestFeedBack(FeedBackTask.FeedBackParams params) {
        String url = UrlConstants.FEEDBACK;
        String[] paramsKey = toStringArray("systemVersion", "mobileDevice", "msgContent", "contactInfo", "type");
        // Values are listed in key order, so the name goes out as systemVersion, the phone as
        // mobileDevice, the email as msgContent, the message as contactInfo and the type as type.
        // Reordering either array changes what the server receives.
        Object[] paramsValue = toObjectArray(params.getName(), params.getPhone(), params.getEmail(), params.getMessage(), params.getType());

        HashMap<String, Object> paramsMap = toParamsMap(url, paramsKey, paramsValue);

        return buildFormRequest(url, paramsMap);
    }

}
