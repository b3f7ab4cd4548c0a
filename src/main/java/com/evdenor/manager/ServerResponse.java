/*
 * Plain holder for a response's body, status code and message; RequestManager.handleResponse reads
 * the status code and body.
 */
package com.evdenor.manager;

class ServerResponse {
    private String body;
    private int statusCode;
    private String message;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
