// Stand-in for one of vlayout's list helpers, kept under the shrunk name the app uses (no registry
// serves vlayout): one item a row, across the whole width, inside the helper's margins and paddings.
package com.alibaba.android.vlayout.a;

public class m extends b_2 {
}
