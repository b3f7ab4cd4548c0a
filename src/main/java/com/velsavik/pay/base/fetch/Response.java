package com.velsavik.pay.base.fetch;

/**
 * The type Http response.
 */
public class Response {
    /**
     * The Status code.
     */
    public int statusCode;
    /**
     * The Data.
     */
    public String data;
    /**
     * The Error msg.
     */
    public String errorMsg;
    /**
     * The Error code.
     */
    public int errorCode;

    /**
     * The Code.
     */
    public int code;

}
