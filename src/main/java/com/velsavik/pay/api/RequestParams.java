/*
 * Describes one request for HttpTransport. The defaults give a JSON POST with requestType 1 and
 * API version 1.0.
 */
package com.velsavik.pay.api;

public class RequestParams {

    public int contentType = 1; // 1: json, otherwise form-urlencoded
    public String url;    // url
    public String method = "POST";  // method (HEAD, GET, POST)
    public String body;  // post data
    public int timeout = 30; // timeout
    public int requestType = 1;
    public String apiVersion = "1.0";
}
