/*
 * Thin subclass of vlayout's StaggeredGridLayoutHelper. Both constructors only pass the lane
 * count, and optionally the gap, to the parent, which does all the measuring and placing.
 */
package com.selritix.jollychic.ui.widget.vlayout;

import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;

/**
 * Staggered grid helper of the goods lists (layout type 3): the given number of lanes with equal
 * gaps; in right-to-left languages the horizontal gap and margins stay symmetric, so the lanes
 * mirror without extra offsets.
 */
public class StaggeredGridLayoutHelperForJC extends StaggeredGridLayoutHelper {

    public StaggeredGridLayoutHelperForJC(int lanes) {
        super(lanes);
    }

    public StaggeredGridLayoutHelperForJC(int lanes, int gap) {
        super(lanes, gap);
    }
}
