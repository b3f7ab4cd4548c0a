/*
 * Helpers shared by the goods tests. shown searches the window roots from the last one back and
 * returns the first visible view with an id. showSection scrolls the detail list, row by row,
 * until the row holding an id is at the top, and returns the screen's dump. couponRows collects
 * the promotions dialog's value texts. row climbs from a value text to its coupon row, which state
 * and take then use. openCoupons needs the detail screen to be showing, because it scrolls to the
 * promotions row and taps it.
 */
package com.selritix.jollychic.ui.goods;

import static com.selritix.jollychic.Screens.*;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;

import java.util.ArrayList;
import java.util.List;

/** For the goods tests: the goods detail's sections, its coupon rows and the server's answers for the signed-in user. */
final class GoodsScreens {

    private GoodsScreens() {
    }

    /** The shown view with this id (pages opened before stay in the window, hidden). */
    static View shown(Activity screen, String idName) {
        // getIdentifier gives 0 for an unknown name, which matches no view, so a bad name ends in
        // the exception below.
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        List<View> roots = roots(screen);
        // Later roots are searched first, so a newer dialog or page wins over the pages left
        // hidden underneath.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = shown(roots.get(i), id);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("no view " + idName + "\n" + dump(screen));
    }

    private static View shown(View view, int id) {
        // A view that is not VISIBLE cuts off its whole subtree, so a visible child under a hidden
        // parent is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity screen, String idName) {
        shown(screen, idName).performClick();
    }

    /** Scrolls the detail list so the section holding the view with this id is at the top; returns what the screen shows. */
    static String showSection(Activity screen, String idName) {
        RecyclerView list = (RecyclerView) shown(screen, "rvGoodsDetail");
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        // If no row ever holds the id, the loop stops at the last position and the dump is still
        // returned.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p, 0);
            AppHost.runUntil(() -> false, 100);
            View row = list.getLayoutManager().findViewByPosition(p);
            if (row != null && row.findViewById(id) != null) {
                break;
            }
        }
        // This extra wait lets images and late bindings in the shown section settle before the
        // dump.
        AppHost.runUntil(() -> false, 500);
        return dump(screen);
    }

    static List<TextView> openCoupons(Activity screen) {
        showSection(screen, "rl_gd_promote_title");
        tap(screen, "rl_gd_promote_title");
        AppHost.runUntil(() -> false, 1000);
        return couponRows(screen);
    }

    /** The coupon rows of the promotions dialog, each as its value text (its row holds the take button). */
    static List<TextView> couponRows(Activity screen) {
        RecyclerView list = (RecyclerView) shown(screen, "rl_dialog_promote");
        List<TextView> rows = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppHost.runUntil(() -> false, 100);
            // The view holder is null for rows that are not laid out, and rows without a value
            // text are headers or other kinds of row; both are skipped.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            if (row != null && row.itemView.findViewById(R.id.tv_coupon_value) != null) {
                rows.add(row.itemView.findViewById(R.id.tv_coupon_value));
            }
        }
        return rows;
    }

    static View row(List<TextView> coupons, String value) {
        for (TextView coupon : coupons) {
            if (coupon.getText().toString().equals(value)) {
                View row = coupon;
                // The value text sits inside the row, so the loop climbs parents until it reaches
                // the row's id, which is the view that takes the click.
                while (row.getId() != R.id.rl_coupon) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        // The exception names the value that no row showed.
        throw new IllegalStateException("no coupon " + value);
    }

    static String state(List<TextView> coupons, String value) {
        return ((TextView) row(coupons, value).findViewById(R.id.tv_coupon_receive)).getText().toString();
    }

    static void take(List<TextView> coupons, String value) {
        row(coupons, value).performClick();
        AppHost.runUntil(() -> false, 1000);
    }
}
