/*
 * Pairs a request sequence number with the callback that expects that request's successful string
 * response or its error entity. Both values are fixed at construction and can only be read back.
 */
package com.selritix.jollychic.base.usecase.core;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.net.volley.VolleyCallback;

public class RequestHolder {

    private int seqNum;
    private VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> callback;

    public RequestHolder(int seqNum, VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> callback) {
        this.seqNum = seqNum;
        this.callback = callback;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> getCallback() {
        return callback;
    }
}
