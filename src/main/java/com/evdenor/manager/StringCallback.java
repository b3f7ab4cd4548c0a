package com.evdenor.manager;

public interface StringCallback {

    /**
     * The parameter name suggests a URL, but the string is passed through as is.
     */
    void onSuccess(String url);
    void onFailure(String msg);
}
