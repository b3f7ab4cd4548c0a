/*
 * Spaces items in a horizontal row: the outer ends of the list get a caller-given margin and each
 * gap between neighbours is split in half between the two items.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeadMarginItemDecoration extends RecyclerView.ItemDecoration {

	private int decoration;

	private int margin;

	/**
	 * The margin comes first and the between-item spacing second, in the reverse of the field
	 * order.
	 */
	public HeadMarginItemDecoration(int margin, int decoration) {
		this.decoration = decoration;
		this.margin = margin;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The base call clears the offsets, so an empty list leaves every item at zero.
		super.getItemOffsets(outRect, view, parent, state);
		RecyclerView.LayoutManager manager = parent.getLayoutManager();
		int pos;
		int count = manager.getItemCount();
		if (count > 0) {
			// With decoration 20 and margin 16, three items get left/right of 16/10, 10/10 and
			// 10/16, so neighbours sit 20 px apart; an odd decoration loses 1 px to integer
			// division.
			int div = decoration / 2;
			pos = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
			// A lone item gets the outer margin on both sides, not half the spacing.
			if (count == 1) {
				outRect.set(margin, 0, margin, 0);
			}else if (pos == 0) {
				outRect.set(margin, 0, div, 0);
			}else if (count -1 == pos) {
				outRect.set(div, 0, margin, 0);
			} else {
				outRect.set(div, 0, div, 0);
			}
		}

	}
}
