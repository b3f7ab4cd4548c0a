/*
 * Tracks open activities in a list ordered by when they were added, with the newest last, and
 * treats that end as the top of a stack. Callers add and remove activities themselves. The finish
 * methods call finish and drop the activities from the list. Lookups scan from newest to oldest
 * and return an Optional, and getPopActivities copies the newest entries into a Stack.
 */
package com.selritix.jollychic.base.manager;

import android.app.Activity;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.core.Optional;
import com.selritix.android.libs.common.core.function.Function;
import com.selritix.android.libs.common.core.function.Predicate;
import com.selritix.android.libs.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 管理已打开的activity
 */
public class MyActivityManager {

    private static MyActivityManager mInstance;
    @NonNull
    private List<Activity> mActivityList = new ArrayList<>(3);

    private MyActivityManager() {
        //do nothing
    }

    public synchronized static MyActivityManager getInstance() {
        if (mInstance == null) {
            mInstance = new MyActivityManager();
        }
        return mInstance;
    }

    /**
     * 保存已打开的activity
     *
     * @param activity activity
     */
    public void add(Activity activity) {
        if (activity != null) {
            mActivityList.add(activity);
        }
    }

    public void remove(Activity activity) {
        if (activity != null) {
            mActivityList.remove(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        // Every activity is finished first and the list is cleared afterwards, because removing
        // entries inside the for-each loop would break the iteration.
        for (Activity activity : mActivityList) {
            activity.finish();
        }
        mActivityList.clear();
    }

    /**
     * 结束多余的Activity
     */
    public void finishMore(int count) {
        // count shrinks as activities are finished. For example, with 5 open and count 2: size 5 >
        // 2 finishes one and count becomes 1; then size 4 > 1 finishes another and count becomes
        // 0. That leaves 3 activities.
        while (count > 0) {
            if (mActivityList.size() > count) {
                finishCurrent();
                count --;
            } else {
                break;
            }
        }
    }

    private void finishCurrent() {
        if (ListUtils.size(mActivityList) > 0) {
            finish(mActivityList.get(mActivityList.size() - 1));
        }
    }

    private void finish(@NonNull Activity activity) {
        mActivityList.remove(activity);
        activity.finish();
    }

    /**
     * 获取当前Activity（堆栈中最后压入的那个）
     *
     * @return current activity
     */
    @Nullable
    public Activity getCurrent() {
        return mActivityList.size() > 0 ? mActivityList.get(mActivityList.size() - 1) : null;
    }

    @NonNull
    public List<Activity> getAll() {
        return mActivityList;
    }

    /**
     * 根据条件获取指定Activity
     *
     * @param predicate 条件
     * @return Activity
     */
    @NonNull
    public Optional<Activity> get(Predicate<Activity> predicate) {
        return get(predicate, integer -> Optional.ofNullable(mActivityList.get(integer)));
    }

    /**
     * 获取符合条件的Activity的前一个Activity
     */
    @NonNull
    public Optional<Activity> getPrevious(Predicate<Activity> predicate) {
        return get(predicate, integer -> {
            // A match at index 0 has no predecessor, so the matched activity itself is returned.
            Integer previousIndex = integer > 0 ? (integer - 1) : 0;
            return Optional.ofNullable(mActivityList.get(previousIndex));
        });
    }

    @NonNull
    public Optional<Activity> get(Predicate<Activity> predicate, Function<Integer, Optional<Activity>> mapper) {
        Activity activity;
        // The scan runs from newest to oldest, so the most recently added match wins. Null entries
        // are skipped.
        for (int i = mActivityList.size() - 1; i >= 0; i --) {
            activity = mActivityList.get(i);
            if (activity != null && predicate.test(activity)) {
                return mapper.apply(i);
            }
        }
        return Optional.ofNullable(null);
    }

    /**
     * 按顺序获取前count个Activity集合
     *
     * @param count 数量
     * @return 集合(队列)
     */
    @NonNull
    public Optional<Stack<Activity>> getPopActivities(@IntRange(from = 1) int count) {
        int allSize = mActivityList.size();
        Stack<Activity> activityStack = null;
        if (count >= 1) {
            // With exactly two activities, only index 1 (the newest) is taken, whatever count is.
            // With more than two, count must be below the size. With zero or one activity, or when
            // count is at least the size, the result is empty.
            if (allSize == 2) {
                activityStack = new Stack<>();
                activityStack.add(mActivityList.get(1));
            } else if (allSize > 2 && allSize > count) {
                activityStack = new Stack<>();
                // The newest activity is pushed first, so the oldest copied one ends on top of the
                // Stack. For example, size 4 and count 2 adds index 3, then index 2.
                for (int i = mActivityList.size() - 1; i >= 0 && count > 0; count --, i--) {
                    activityStack.add(mActivityList.get(i));
                }
            }
        }
        return Optional.ofNullable(activityStack);
    }
}
