/*
 * Filters out repeated taps by remembering the view class name, id and time of the last accepted
 * click. isFastClick accepts a click, records it and returns false when the class or id differs or
 * the interval has passed. Otherwise it returns true without updating the record, so the window is
 * measured from the last accepted click, not from the last tap.
 */
package com.selritix.jollychic.base.manager;

/**
 * 快速点击管理类
 */
@SuppressWarnings("unused")
public class FastClickEventVManager {

    /**
     * The comparison is strictly greater, so a repeat exactly 350 ms after the accepted click
     * still counts as fast.
     */
    private static final short CLICK_MAX_INTERVAL_TIME_MS = 350;

    private static FastClickEventVManager mInstance;

    private String mLastClickClsName;
    private long mLastClickTime;
    private int mLastClickId;

    private FastClickEventVManager() {
        //do nothing
    }

    public static FastClickEventVManager getInstance() {
        if (mInstance == null) {
            mInstance = new FastClickEventVManager();
        }
        return mInstance;
    }

    /**
     * 判断是否是快速连接点击
     */
    public boolean isFastClick(Class viewClass, int curClickViewId) {

        // A null class is recorded under a fixed placeholder name, so repeated null-class clicks
        // with the same id are still caught.
        String curClickViewClassName = (viewClass == null ? "UnknownViewClass" : viewClass.getSimpleName());

        if (!curClickViewClassName.equals(mLastClickClsName)) {
            //不是同一按钮类型的点击
            saveClickSuccessRecord(curClickViewClassName, curClickViewId);
            return false;
        } else if (curClickViewId != mLastClickId) {
            //不是同一按钮实例的点击
            saveClickSuccessRecord(curClickViewClassName, curClickViewId);
            return false;
        } else if (System.currentTimeMillis() - mLastClickTime > CLICK_MAX_INTERVAL_TIME_MS) {
            //不是快速点击按钮
            saveClickSuccessRecord(curClickViewClassName, curClickViewId);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存点击成功记录
     *
     * @param curClickViewClsName 当前点击事件所在View的class名
     * @param curClickViewId      当前点击事件所在View的id
     */
    private void saveClickSuccessRecord(String curClickViewClsName, int curClickViewId) {
        mLastClickClsName = curClickViewClsName;
        mLastClickId = curClickViewId;
        mLastClickTime = System.currentTimeMillis();
    }
}
