/*
 * Callback that receives a response object with an int flag that tells which request it belongs
 * to.
 */
package com.velsavik.pay.api;

public interface ResponseListener {

    void onResponse(int flag, Object object);
}
