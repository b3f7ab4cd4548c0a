/*
 * A plain holder with no behaviour for three values tied to one search: the time it started, how
 * many goods it returned and the cue word. Nothing here checks or derives them.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

/**
 * <Pre>
 *     countly,handle warp
 * </Pre>
 */
public class SearchResultCountlyParamModel {

    private long startSearchTime;
    private long goodsNum;
    private String cueWord;

    public long getStartSearchTime() {
        return startSearchTime;
    }

    public void setStartSearchTime(long startSearchTime) {
        this.startSearchTime = startSearchTime;
    }

    public long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCueWord() {
        return cueWord;
    }

    public void setCueWord(String cueWord) {
        this.cueWord = cueWord;
    }
}
