/*
 * Keeps the state of the category navigation page in one plain holder: which left-hand entry is
 * selected, the last vertical scroll offsets of both lists, the left navigation data and the
 * right-hand lists. It does no work of its own; every field starts at 0 or null until its setter
 * is called, and the getters return the stored values as they are.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.util.SparseArray;

/**
 * 商品分类导航页面数据保存的地方
 */
public class HomeCategoryDataModel {

    private int mCurSelectedPos;//当前左边分类列表选中项
    private int mLeftScrollY;//上一次滑动的区域Y值
    private int mRightScrollY;//上一次滑动的右分类列表Y值
    private FirstNavMenuListModel mFirstNavMenuListModel;//左边分类导航列表与品牌
    /**
     * Maps int keys to right-hand list models; the shown code does not fix what the keys are.
     */
    private SparseArray<NavMenuListModel> mChildNavMenuListSa;//右边分类大图标列表

    public int getCurSelectedPos() {
        return mCurSelectedPos;
    }

    public void setCurSelectedPos(int curSelectedPos) {
        mCurSelectedPos = curSelectedPos;
    }

    public int getLeftScrollY() {
        return mLeftScrollY;
    }

    public void setLeftScrollY(int leftScrollY) {
        mLeftScrollY = leftScrollY;
    }

    public int getRightScrollY() {
        return mRightScrollY;
    }

    public void setRightScrollY(int rightScrollY) {
        mRightScrollY = rightScrollY;
    }

    public FirstNavMenuListModel getFirstNavMenuListModel() {
        return mFirstNavMenuListModel;
    }

    public void setFirstNavMenuListModel(FirstNavMenuListModel firstNavMenuListModel) {
        mFirstNavMenuListModel = firstNavMenuListModel;
    }

    public SparseArray<NavMenuListModel> getChildNavMenuListModel() {
        return mChildNavMenuListSa;
    }

    public void setChildNavMenuListModel(SparseArray<NavMenuListModel> childNavMenuListModel) {
        mChildNavMenuListSa = childNavMenuListModel;
    }

}
