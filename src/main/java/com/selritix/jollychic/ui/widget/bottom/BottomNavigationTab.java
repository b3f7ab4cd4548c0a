/*
 * Builds a tab view in code from a BottomNavigationItem: an icon and title stacked in the middle,
 * and a count badge over the icon when the item asks for one. setSelectedState swaps the icon and
 * title colour for the two states. showNumViewContent refreshes the badge from the stored cart
 * count and must be called again whenever that count changes. The position given at construction
 * is what the bar uses to tell which tab was tapped.
 */
package com.selritix.jollychic.ui.widget.bottom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;

/**
 * One tab of the {@link BottomNavigationBar}: icon over title, with an optional red count badge
 * (the cart count) on the icon.
 */
public class BottomNavigationTab extends FrameLayout {

    private final BottomNavigationItem item;
    private final int position;
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private TextView tvNum;
    private boolean selected;

    public BottomNavigationTab(Context context, BottomNavigationItem item, int position) {
        super(context);
        this.item = item;
        this.position = position;
        // Sizes below are dp values multiplied by density and truncated to whole pixels.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ivIcon = new ImageView(context);
        // The icon is fixed at 24 by 24 dp whatever the drawable's own size.
        content.addView(ivIcon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setText(item.getTitle());
        content.addView(tvTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        if (item.isShowNumView()) {
            tvNum = new TextView(context);
            tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            tvNum.setTextColor(Color.WHITE);
            tvNum.setGravity(Gravity.CENTER);
            // A minimum width equal to the 14 dp height keeps a single digit badge round.
            tvNum.setMinWidth((int) (14 * density));
            tvNum.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(ContextCompat.getColor(context, R.color.red_checkout_bg1));
            // A radius of 7 dp, half the height, gives round ends, a pill when wider.
            badge.setCornerRadius(7 * density);
            tvNum.setBackground(badge);
            // Centred at the top, then pushed right by the 14 dp left margin, past the middle of
            // the 24 dp icon toward its upper right corner.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (14 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = (int) (2 * density);
            lp.leftMargin = (int) (14 * density);
            addView(tvNum, lp);
            // Shows the current count at once, so a new tab does not show an empty badge.
            showNumViewContent();
        }
        // Applies the unselected icon and colour; the bar selects a tab afterwards.
        setSelectedState(false);
    }

    public BottomNavigationItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelectedState() {
        return selected;
    }

    public void setSelectedState(boolean selected) {
        this.selected = selected;
        ivIcon.setImageResource(selected ? item.getActiveIconResource() : item.getInactiveIconResource());
        int colorRes = selected ? item.getActiveColorResource() : item.getInActiveColorResource();
        // A colour resource of 0, when none was set on the item, leaves the title colour as it is.
        if (colorRes != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * Shows the current cart count in the badge, hiding it when the cart is empty; counts above 99
     * show as "99+".
     */
    public void showNumViewContent() {
        // Tabs built without a badge ignore refresh calls.
        if (tvNum == null) {
            return;
        }
        // The count is read from preferences on each call rather than kept here.
        int num = UserPreferences.getInstance().getKeySbCount();
        if (num > 0) {
            // A count of 150 shows "99+", 7 shows "7", and 0 or less hides the badge.
            tvNum.setText(num > 99 ? "99+" : String.valueOf(num));
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }
}
