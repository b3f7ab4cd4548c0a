/*
 * Result of a trade status query: status, amount, currency, the merchant's response status and
 * three timestamps, all as strings. It overrides getExtention and setExtention with its own field,
 * so reads and writes through an ApiResponse reference also use this class's field.
 */
package com.velsavik.pay.api;

public class TradeStatusResponse extends ApiResponse {

    private String status;

    private String tradeAmt;

    private String currency;

    private String merchantRespStatus;

    /**
     * Times are strings in whatever format the server sends, so they must be parsed before
     * comparing.
     */
    private String createTime;

    private String payTime;

    private String finishTime;

    private String extention;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMerchantRespStatus() {
        return merchantRespStatus;
    }

    public void setMerchantRespStatus(String merchantRespStatus) {
        this.merchantRespStatus = merchantRespStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public String getExtention() {
        return extention;
    }

    @Override
    public void setExtention(String extention) {
        this.extention = extention;
    }
}
