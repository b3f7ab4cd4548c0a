/*
 * Base for startup tasks, run as a HeavyIntegerUseCase. process casts the request to the
 * subclass's value type and calls execute. execute runs markStart, submits each non-null use case
 * that addTasks put into a fresh list, then runs reportElapsed and returns 0. A failure in a hook
 * or in a single submission is caught and logged, so the remaining steps still run.
 */
package com.selritix.jollychic.startup.task.base;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.HeavyIntegerUseCase;
import com.selritix.jollychic.common.factory.RepositoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：启动任务基类，依次提交 {@link #addTasks(List)} 中添加的任务。<br>
 */
public abstract class BaseTask<RequestValues extends UseCase.Request2> extends HeavyIntegerUseCase {

    @Override
    protected Object process(UseCase.Request2 request) {
        // The cast is unchecked under erasure, so no type check happens here.
        return execute((RequestValues) request);
    }

    private void checkSlowJob() {
        // Catching Throwable means even an Error from markStart is logged, and task submission
        // still proceeds.
        try {
            markStart();
        } catch (Throwable e) {
            ToolException.printStackTrace(getClass(), "doBeforeUseCase()", e);
        }
    }

    /**
     * 提交任务之前执行，子类按需覆写。<br>
     */
    protected void markStart() {
    }

    private void doAfterUseCase2() {
        try {
            reportElapsed();
        } catch (Throwable e) {
            ToolException.printStackTrace(getClass(), "doAfterUseCase()", e);
        }
    }

    /**
     * 提交任务之后执行，子类按需覆写。<br>
     */
    protected void reportElapsed() {
    }

    /**
     * 执行任务列表中所有任务。<br>
     */
    protected final Integer execute(RequestValues request) {
        checkSlowJob();
        runTasks(buildTaskList());
        doAfterUseCase2();

        // Returns 0 no matter how many tasks failed.
        return 0;
    }

    /**
     * 构建使用的 task 列表，并将结果返回。<br>
     *
     * @return 任务列表。<br>
     */
    @NonNull
    private List<UseCase> buildTaskList() {
        // Initial capacity 3; the list grows if a subclass adds more.
        List<UseCase> taskList = new ArrayList<>(3);
        addTasks(taskList);

        return taskList;
    }

    protected abstract void addTasks(@NonNull List<UseCase> taskList);

    /**
     * 依次提交任务列表中所有非空任务，单个任务出错不影响其余任务。<br>
     */
    private void runTasks(@NonNull List<UseCase> taskList) {
        for (UseCase task : taskList) {
            // Null entries are skipped, so a subclass may add a factory result without checking
            // it.
            if (task != null) {
                try {
                    // Each submission is wrapped separately, so a failing task is logged and the
                    // loop moves on to the next one.
                    RepositoryProvider.getBaseInstance().execute2(task);
                } catch (Exception e) {
                    ToolException.printStackTrace(getClass().getSimpleName(), e);
                }
            }
        }
    }
}
