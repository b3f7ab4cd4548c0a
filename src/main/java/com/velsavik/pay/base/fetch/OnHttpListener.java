package com.velsavik.pay.base.fetch;

/**
 * Callback pair for one request; start is reported before sending and finish carries the result.
 */
public interface OnHttpListener {

    /**
     * This method is called before HTTP request start
     */
    void onHttpStart();

    /**
     * This method is called when finish
     *
     * @param response
     */
    void onHttpFinish(Response response);
}
