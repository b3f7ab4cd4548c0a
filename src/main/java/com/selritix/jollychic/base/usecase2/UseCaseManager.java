/*
 * A lazily created singleton that keeps live UseCaseBundles keyed by use case id and hands out
 * those ids. Every public method is synchronized on the instance. Unregistering one id, or every
 * bundle of a page, also tells VolleyResponseDispatcher to take that id's request. Removing a page
 * cancels its bundles first. After a page removal, a debug build raises an error and a release
 * build sends an analytics event, but only the first time more than 15 bundles remain.
 */
package com.selritix.jollychic.base.usecase2;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.volley.VolleyResponseDispatcher;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class UseCaseManager {

    private static UseCaseManager instance;

    /**RequestID的生成规则：使用 AtomicInteger，保证线程安全*/
    private static AtomicInteger idCounter;

    /**缓存 UseCase */
    private Map<Integer, UseCaseBundle> useCases;

    /**
     * Set once the first oversize report is made. It is never reset, so later overflows go
     * unreported.
     */
    private boolean leakReported;

    private UseCaseManager() {}

    /**
     * 线程安全的单例模式，以保证在多个线程访问的时候不会再额外的创建对象；
     * */
    public static synchronized UseCaseManager getInstance() {
        if (instance == null) {
            instance = new UseCaseManager();
        }

        return instance;
    }

    /**
     * A null bundle or an id of zero or less is reported and skipped. A duplicate id replaces the
     * earlier bundle.
     */
    public synchronized void register(UseCaseBundle useCaseBundle) {
        if (isEmptyBundle(useCaseBundle)){
            return;
        }

        if (!isValidId(useCaseBundle.getUseCaseId())) {
            return;
        }

        getUseCases().put(useCaseBundle.getUseCaseId(), useCaseBundle);
    }

    /**注销单个UseCase需要做两件事：
    1. 通知请求分发器
    2. 取消对自身缓存*/
    public synchronized void unregister(int useCaseId) {
        // Unlike removeByPageId, this path does not cancel the bundle, so only the dispatcher is
        // notified and the map entry dropped.
        VolleyResponseDispatcher.getInstance().takeRequest(useCaseId);
        getUseCases().remove(useCaseId);
    }

    /**移除并取消指定页面对应的 UseCase*/
    public synchronized void unregisterPage(String pageUniqueId){
        // An empty page id is reported and nothing is removed.
        if (TextUtils.isEmpty(pageUniqueId)) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), "-> remove() viewUniqueId is empty!");
        } else {
            removeByPageId(pageUniqueId);
            reportOverflow(getUseCases().size());
        }
    }

    /**
     * 每个新创建的RequestID递增+1，始终保证唯一性；
     * */
    public synchronized int generateId() {
        if (idCounter == null) {
            idCounter = new AtomicInteger();
        }

        // The counter starts at 0, so the first id is 500001 and the next is 500002. Ids stay
        // positive and pass isValidId until the int overflows.
        return (500000 + idCounter.incrementAndGet());
    }

    private void removeByPageId(@NonNull String pageUniqueId) {
        if (useCases == null){
            return;
        }

        // Matches are collected first and removed in a second loop, so the map is not changed
        // during the key iteration.
        List<UseCaseBundle> removeList = new ArrayList<>(1);

        for (int key : useCases.keySet()) {
            UseCaseBundle useCase = useCases.get(key);

            if (useCase != null && pageUniqueId.equals(useCase.getPageUniqueId())) {
                removeList.add(useCase);
            }
        }

        for (int i = 0; i < removeList.size(); i++) {
            UseCaseBundle useCase = removeList.get(i);
            // The bundle is canceled before it is removed, so any dispatcher already posted for it
            // finds it canceled and skips the callback.
            useCase.cancel();
            useCases.remove(useCase.getUseCaseId());

            VolleyResponseDispatcher.getInstance().takeRequest(useCase.getUseCaseId());
        }

        removeList.clear();
    }

    @NonNull
    private Map<Integer, UseCaseBundle> getUseCases() {
        // Created on first use. removeByPageId reads the field directly and returns early when it
        // is still null.
        if (useCases == null) {
            useCases = new ConcurrentHashMap<>();
        }

        return useCases;
    }

    /**
     * The failure is reported through ToolException, then false is returned so register skips the
     * bundle.
     */
    private boolean isValidId(int useCaseId) {
        if (useCaseId <= 0) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), " -> isUseCaseIdOk() -> (isError==true), useCaseId:" + useCaseId);
            return false;
        }

        return true;
    }

    private boolean isEmptyBundle(UseCaseBundle useCaseBundle){
        if (useCaseBundle == null) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), "isUseCaseBundleEmpty() -> useCaseBundle is empty!");
            return true;
        }

        return false;
    }

    /**缓存的 UseCase 数量超过 15 时只报告一次*/
    private void reportOverflow(final int size){
        final String message = "R:" + size;

        // Example: a size of 16 with no earlier report sets the flag and reports "R:16". A later
        // size of 20 reports nothing.
        if (size > 15 && !leakReported){
            leakReported = true;

            if (ToolApp.getEnvHome().isDebug()){
                // On the UI thread the error is raised directly; from any other thread it is
                // posted to UseCaseExecutor.
                if (ToolApp.isUIThread()){
                    ToolException.throwIllegalStateExceptionError("UseCaseMgr", message);
                } else {
                    UseCaseExecutor.getInstance().post(() -> ToolException.throwIllegalStateExceptionError("UseCaseMgr", message));
                }
            } else {
                ToolsGA.sendEvent("Test", "UseCaseMgr", message);
            }
        }
    }

}
