// Stand-in for vlayout's layout-manager helper interface, kept under the shrunk name the app uses
// (no registry serves vlayout). It is what a helper that places its own children (the app's
// GridLayoutHelperSupportRTL) is handed; this stand-in's VirtualLayoutManager places children by
// span itself and never calls such helpers' layoutViews, so nothing here implements it.
package com.alibaba.android.vlayout;

import android.view.View;

public interface f {

    h getMainOrientationHelper();

    int getOrientation();

    boolean getReverseLayout();

    boolean isDoLayoutRTL();

    boolean isEnableMarginOverLap();

    int getContentWidth();

    int getContentHeight();

    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();

    int getPosition(View view);

    /** Adds a child for the given layout state at index (-1: at the end). */
    void addChildView(VirtualLayoutManager.e layoutState, View view, int index);

    /** Measures a child with the given measure specs, its margins included. */
    void measureChildWithMargins(View child, int widthSpec, int heightSpec);

    /** Places a child in the given box, its margins taken off. */
    void layoutChildWithMargins(View child, int left, int top, int right, int bottom);
}
