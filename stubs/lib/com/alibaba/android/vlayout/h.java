// Stand-in for vlayout's orientation helper, kept under the shrunk name the app uses (no registry
// serves vlayout): sizes of a child along and across the layout direction, as handed to a helper
// that places its own children (see f).
package com.alibaba.android.vlayout;

import android.view.View;

public abstract class h {

    /** Size of the child along the layout direction, decorations and margins included. */
    public abstract int c(View view);

    /** Size of the child across the layout direction, decorations and margins included. */
    public abstract int d(View view);
}
