/*
 * Adds the VolleyError to the base record's url, sequence number and duration; everything is set
 * once in the constructor and only read afterwards.
 */
package com.selritix.jollychic.base.base.entity.bean.server;

import com.android.volley.error.base.VolleyError;

/**
 * A request that failed at the connection level (no answer, timeout, HTTP error), with the
 * VolleyError that ended it.
 */
public class ResponseVolleyErrorEntity extends ResponseVolleyEntity {

    private VolleyError error;

    public ResponseVolleyErrorEntity(VolleyError error, String url, int seqNum, long costTime) {
        super(url, seqNum, costTime);
        this.error = error;
    }

    public VolleyError getError() {
        return error;
    }

    @Override
    public String toString() {
        // The error follows the base text after the closing brace; with no error given it ends in
        // ", error:null".
        return super.toString() + ", error:" + error;
    }
}
