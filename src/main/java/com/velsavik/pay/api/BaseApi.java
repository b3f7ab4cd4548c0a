/*
 * Base for API classes that pass request results to listeners. Subclasses keep the Context for
 * their requests and call notifyResult, notifySuccess or notifyFailure with a request code. Only
 * the typed listener has a setter here.
 */
package com.velsavik.pay.api;

import android.content.Context;

public class BaseApi {

    public int state = 0;

    protected Context context;

    protected ResultListener resultListener;

    protected TypedResultListener typedListener;

    public BaseApi(Context context) {
        this.context = context;
    }

    public void setListener(TypedResultListener typedResultListener) {
        this.typedListener = typedResultListener;
    }

    /**
     * Each of the two listeners is called only if it is set, with resultListener first.
     */
    protected void notifyResult(int requestCode, Object object) {
        if (resultListener != null)
            resultListener.onResult(requestCode, object);
        if(typedListener!=null)
            typedListener.onResult(requestCode,object);
    }

    /**
     * Success and failure reach only the typed listener, and with none set the result is dropped.
     */
    protected void notifySuccess(int requestCode, Object object) {
        if(typedListener!=null)
            typedListener.onSuccess(requestCode, object);
    }

    protected void notifyFailure(int requestCode, Object object) {
        if(typedListener!=null)
            typedListener.onFailure(requestCode, object);
    }
}
