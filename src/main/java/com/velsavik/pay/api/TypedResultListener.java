/*
 * Extends ResultListener, and BaseApi holds it as a raw type, so T is not checked there.
 */
package com.velsavik.pay.api;

/**
 * 在ResultListener的基础上增加成功和失败的回调
 */
public interface TypedResultListener<T> extends ResultListener {

    void onSuccess(int requestCode, T object);

    void onFailure(int requestCode, T object);
}
