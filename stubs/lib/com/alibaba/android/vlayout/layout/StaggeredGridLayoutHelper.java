// Stand-in for vlayout's StaggeredGridLayoutHelper (no registry serves vlayout): the helper's items
// in lanes columns with hGap between columns and vGap between items. In this stand-in the items are
// laid out in rows (the tallest item of a row sets its height) rather than packed per column.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.a.b_2;

public class StaggeredGridLayoutHelper extends b_2 {

    private int mLanes;
    private int mHGap = 0;
    private int mVGap = 0;

    public StaggeredGridLayoutHelper(int lanes) {
        this(lanes, 0);
    }

    public StaggeredGridLayoutHelper(int lanes, int gap) {
        setLane(lanes);
        setGap(gap);
    }

    public void setLane(int lanes) {
        mLanes = Math.max(lanes, 1);
    }

    public void setGap(int gap) {
        setHGap(gap);
        setVGap(gap);
    }

    public void setHGap(int hGap) {
        mHGap = Math.max(hGap, 0);
    }

    public void setVGap(int vGap) {
        mVGap = Math.max(vGap, 0);
    }

    @Override
    public int getSpanCount() {
        return mLanes;
    }

    @Override
    public int getHGap() {
        return mHGap;
    }

    @Override
    public int getVGap() {
        return mVGap;
    }
}
