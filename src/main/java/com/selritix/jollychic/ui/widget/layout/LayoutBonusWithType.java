/*
 * Builds its whole view tree in the constructor and then switches visibility between the list, the
 * empty hint, the loading bar and snack bars as the page reports loading states. The loading bar
 * is visible from the start, so a new page shows as loading until showData, setEmptyView or
 * showLoadedErrorView hides it. The list adapter is created on the first showData and reused after
 * that.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.bonus.AdapterBonusList;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.List;

/**
 * One tab page of "my coupons" (unused 0, used 1, expired 2): a pull-to-refresh list of coupons
 * with a loading bar and an empty hint. Expand buttons and snack bar actions go to the click
 * listener given by the page.
 */
public class LayoutBonusWithType extends FrameLayout {

    private final int type;
    private final View.OnClickListener clickListener;
    private final SwipeRefreshLayoutForJollyChic refreshView;
    private final RecyclerView recyclerView;
    private final ProgressBar pbLoading;
    private final TextView tvEmpty;
    private AdapterBonusList adapter;

    public LayoutBonusWithType(Context context, int type, View.OnClickListener clickListener,
                               SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener) {
        super(context);
        this.type = type;
        this.clickListener = clickListener;

        refreshView = new SwipeRefreshLayoutForJollyChic(context);
        recyclerView = new RecyclerView(context);
        // The tab type goes into the name handed to the layout manager, for example "MyBonus1" for
        // used coupons.
        recyclerView.setLayoutManager(new ExceptionLinearLayoutManager(context, "MyBonus" + type));
        refreshView.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshView.setScrollView(recyclerView);
        refreshView.setOnRefreshListenerForJollyChic(refreshListener);
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvEmpty = new TextView(context);
        tvEmpty.setText(R.string.my_bonus_empty_tip);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setVisibility(GONE);
        // Added after the refresh view, so the hint covers it when both are shown; it starts
        // hidden.
        addView(tvEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        pbLoading = new ProgressBar(context);
        // Added last and centred, so it draws above everything else; it is visible from the start.
        addView(pbLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public int getType() {
        return type;
    }

    public AdapterBonusList getAdapter() {
        return adapter;
    }

    /**
     * Shows the coupons of this tab, or the empty hint when there are none.
     */
    public void showData(List<BonusModel> bonusModels) {
        pbLoading.setVisibility(GONE);
        refreshView.setRefreshing(false);
        // The first call creates the adapter and connects the page's click listener to it. Later
        // calls only replace its items and redraw the whole list.
        if (adapter == null) {
            adapter = new AdapterBonusList(getContext(), bonusModels);
            adapter.setClickListener(clickListener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(bonusModels);
            adapter.notifyDataSetChanged();
        }
        // A null list counts as empty. The list is made INVISIBLE rather than GONE, so it keeps
        // its size under the hint.
        boolean empty = bonusModels == null || bonusModels.isEmpty();
        tvEmpty.setVisibility(empty ? VISIBLE : GONE);
        recyclerView.setVisibility(empty ? INVISIBLE : VISIBLE);
    }

    public void setEmptyView() {
        // Shows the hint without touching the adapter, so any earlier items stay in it, only
        // hidden.
        pbLoading.setVisibility(GONE);
        refreshView.setRefreshing(false);
        recyclerView.setVisibility(INVISIBLE);
        tvEmpty.setVisibility(VISIBLE);
    }

    public void showLoadingView() {
        // Hides the hint but leaves the list as it is, so the bar appears over any items already
        // shown.
        tvEmpty.setVisibility(GONE);
        pbLoading.setVisibility(VISIBLE);
    }

    /**
     * Retries a failed pull-to-refresh from the snack bar.
     */
    public void showRefreshAgainView() {
        refreshView.refreshAgainForClick();
    }

    public void showRefreshErrorView() {
        refreshView.setRefreshing(false);
        // Stops the refresh spinner and offers a retry through the page's click listener; the list
        // keeps its items.
        CustomSnackBar.showSnackForRefreshFailed(this, clickListener);
    }

    public void showLoadedErrorView() {
        // Used for a failed first load, so it also hides the loading bar, which a refresh failure
        // leaves alone.
        pbLoading.setVisibility(GONE);
        refreshView.setRefreshing(false);
        CustomSnackBar.showSnackForFirstVisitNetFailed(this, clickListener);
    }
}
