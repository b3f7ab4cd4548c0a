/*
 * Turns a server FeedBackBean into a FeedBackModel by creating an empty model and copying the
 * bean's feedback id into it.
 */
package com.selritix.jollychic.ui.account.support.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.support.FeedBackBean;

/**
 * Description：FeedBackMapper
 */

public class FeedBackMapper
        extends BaseServerMapper<FeedBackBean, FeedBackModel> {

    @NonNull
    @Override
    protected FeedBackModel createModel() {
        return new FeedBackModel();
    }

    @Override
    protected void transformSelf(@NonNull FeedBackBean inData, @NonNull FeedBackModel outData) {
        outData.setFeedbackId(inData.getFeedbackId());
    }

}
