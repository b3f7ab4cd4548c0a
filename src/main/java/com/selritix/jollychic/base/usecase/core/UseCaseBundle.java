/*
 * Carries one use case's link to a page: the page id, the id the manager files it under, the
 * result listener and a cancellation flag. Calling cancel sets the flag that every dispatch path
 * checks.
 */
package com.selritix.jollychic.base.usecase.core;

import com.android.volley.d.a.a_2;

public class UseCaseBundle {

    /**用于标识某个View需要监听某个 UseCase*/
    private String pageUniqueId;

    /**UseCase 的 id*/
    private int useCaseId;

    /** 回调接口 */
    private ResultListener callback;

    /**
     * Once set, it is never cleared, so a canceled bundle stays canceled.
     */
    private boolean canceled;

    private a_2 volleyRequest;

    public UseCaseBundle(String pageUniqueId) {
        this.pageUniqueId = pageUniqueId;
    }

    public UseCaseBundle(String pageUniqueId, ResultListener callback) {
        this.pageUniqueId = pageUniqueId;
        this.callback = callback;
    }

    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public int getUseCaseId() {
        return useCaseId;
    }

    public void setUseCaseId(int useCaseId) {
        this.useCaseId = useCaseId;
    }

    public ResultListener getCallback() {
        return callback;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setVolleyRequest(a_2 volleyRequest) {
        this.volleyRequest = volleyRequest;
    }

    /**
     * The flag is set before the request call, so the dispatchers see the cancellation even if
     * that call fails. The request call is skipped when no request was attached.
     */
    public void cancel(){
        canceled = true;
        if (volleyRequest != null) {
            volleyRequest.k();
        }
    }
}
