/*
 * Carries one request's outcome from the transport to a callback. errorCode 0 means a 2xx body is
 * present.
 */
package com.velsavik.pay.api;

public class RawResponse {
    public int requestType;
    public int errorCode;
    public int httpCode;
    public String errorMessage;
    public String body;
}
