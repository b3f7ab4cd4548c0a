// Stand-in for vlayout's linear helper, kept under the shrunk name the app uses (no registry serves
// vlayout): one item a row, with a divider height (a(int)) of space between rows.
package com.alibaba.android.vlayout.a;

public class i extends b_2 {

    private int mDividerHeight = 0;

    public i() {
    }

    public i(int dividerHeight) {
        a(dividerHeight);
    }

    /** Sets the space between two rows, in pixels. */
    public void a(int dividerHeight) {
        mDividerHeight = Math.max(dividerHeight, 0);
    }

    @Override
    public int getVGap() {
        return mDividerHeight;
    }
}
