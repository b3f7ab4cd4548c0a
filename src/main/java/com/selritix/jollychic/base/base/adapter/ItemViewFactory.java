/*
 * Declares two per-view-type operations: building an item view, and one given a parent.
 */
package com.selritix.jollychic.base.base.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory {

    View createItemView(int viewType);

    void fillItemView(ViewGroup parent, int viewType);
}
