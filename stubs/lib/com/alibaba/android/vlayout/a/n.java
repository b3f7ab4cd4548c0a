// Stand-in for vlayout's sticky helper, kept under the shrunk name the app uses (no registry serves
// vlayout): one item a row. In this stand-in the item is laid out in its place in the list and
// scrolls with it; it is not pinned to the start (or end) edge.
package com.alibaba.android.vlayout.a;

public class n extends b_2 {

    public n() {
    }

    /** @param stickyStart true to stick to the start edge, false to the end edge (laid out in place either way) */
    public n(boolean stickyStart) {
    }
}
