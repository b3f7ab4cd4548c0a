/*
 * Immutable record of one finished request's url, sequence number and duration, set once in the
 * constructor and only read afterwards.
 */
package com.selritix.jollychic.base.base.entity.bean.server;

/**
 * What Volley tells about one finished request besides its body: the url, the request's sequence
 * number (matches it back to its use case) and the time the request took.
 */
public class ResponseVolleyEntity {

    private String url;
    private int seqNum;
    private long costTime;

    public ResponseVolleyEntity(String url, int seqNum, long costTime) {
        this.url = url;
        this.seqNum = seqNum;
        this.costTime = costTime;
    }

    public String getUrl() {
        return url;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public long getCostTime() {
        return costTime;
    }

    @Override
    public String toString() {
        // Gives, for example, ResponseVolleyEntity{url='u', seqNum=3, costTime=120}; subclasses
        // inherit it, so getSimpleName shows their own name.
        return getClass().getSimpleName() + "{url='" + url + "', seqNum=" + seqNum + ", costTime=" + costTime + '}';
    }
}
