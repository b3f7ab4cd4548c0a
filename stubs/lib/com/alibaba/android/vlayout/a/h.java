// Stand-in for vlayout's layout chunk result, kept under the shrunk name the app uses (no registry
// serves vlayout): what one layoutViews pass of a helper consumed (see b_2).
package com.alibaba.android.vlayout.a;

public class h {
    /** Pixels consumed along the layout direction. */
    public int a;
    /** A laid-out item was removed or changed (for predictive animations). */
    public boolean c;
    /** A laid-out item can take focus. */
    public boolean d;
}
