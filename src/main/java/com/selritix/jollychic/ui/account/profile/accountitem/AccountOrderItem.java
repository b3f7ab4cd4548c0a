/*
 * Binds the order-status row of the account screen: the shortcut to all orders, the five status
 * tiles and their count badges. updateCounts tags the tiles with a value and attaches the
 * navigator's shared click listener. Clicks come back through onClick, which maps each tile to an
 * order page index. bindOrderCounts fills the badges from the account info model, and hideCounts
 * blanks them.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel;

/**
 * 我的账户?ViewHolder
 */
public class AccountOrderItem {

    @BindView(R.id.ll_my_account_orders_un_paid)
    LinearLayout llUnPaid;
    @BindView(R.id.ll_my_account_orders_un_shipped)
    LinearLayout llUnShipped;
    @BindView(R.id.ll_my_account_shipped)
    LinearLayout llShipped;
    @BindView(R.id.ll_my_account_reviews)
    LinearLayout llReviews;
    @BindView(R.id.ll_my_account_returns)
    LinearLayout llReturns;
    @BindView(R.id.tv_my_account_all_orders)
    TextView tlAllOrders;
    @BindView(R.id.tv_my_account_un_paid_num)
    TextView tvUnpaidNum;
    @BindView(R.id.tv_my_account_un_shipped_num)
    TextView tvUnShippedNum;
    @BindView(R.id.tv_my_account_shipped_num)
    TextView tvShippedNum;
    @BindView(R.id.tv_my_account_reviews_num)
    TextView tvReviewsNum;
    @BindView(R.id.tv_my_account_returns_num)
    TextView tvReturnsNum;

    /**
     * Navigator that supplies the shared click listener and handles page opening and event
     * tracking.
     */
    private AccountItemNavigator callback;

    public AccountOrderItem(View itemView, AccountItemNavigator callback) {
        this.callback = callback;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Despite its name, it sets no counts: it tags the six clickables with the given value and
     * attaches the shared listener.
     */
    public void updateCounts(int orderDrawableId) {
        ToolViewExt.setViewsTag(orderDrawableId, llUnShipped, llUnPaid, tlAllOrders, llShipped, llReviews, llReturns);
        ViewUtils.setOnClickListener(callback.getClickListener(), llUnShipped, llUnPaid, tlAllOrders, llShipped, llReviews, llReturns);
    }

    public void onClick(View v) {
        // Page indices: all orders 0, unpaid 1, unshipped 2, shipped 3, reviews 4, returns 5; only
        // returns and reviews also log an event.
        switch (v.getId()) {
            case R.id.ll_my_account_returns:
                callback.showPageById(5);
                callback.trackEvent("myaccount_returns_click");
                break;
            case R.id.ll_my_account_reviews:
                callback.showPageById(4);
                callback.trackEvent("myaccount_reviews_click");
                break;
            case R.id.ll_my_account_shipped:
                callback.showPageById(3);
                break;
            case R.id.tv_my_account_all_orders:
                callback.showPageById(0);
                break;
            case R.id.ll_my_account_orders_un_shipped:
                callback.showPageById(2);
                break;
            case R.id.ll_my_account_orders_un_paid:
                callback.showPageById(1);
                break;
        }
    }

    public void bindOrderCounts(MyAccountInfoModel infoModel) {
        // A null model leaves every badge unchanged.
        if (infoModel == null) {
            return;
        }
        // Four badges are filled here; the shipped badge is not set by this method.
        AccountCountHelper.setCount(tvUnpaidNum, infoModel.getUnpaidCount());
        AccountCountHelper.setCount(tvUnShippedNum, infoModel.getUnshippedcount());
        AccountCountHelper.setCount(tvReviewsNum, infoModel.getUnCommentCount());
        AccountCountHelper.setCount(tvReturnsNum, infoModel.getReturnedCount());
    }

    public void hideCounts() {
        // INVISIBLE keeps the badges' space, so the tile layout does not shift when counts are
        // hidden.
        ViewUtils.setVisibility(View.INVISIBLE, tvUnpaidNum, tvUnShippedNum, tvReviewsNum, tvReturnsNum);
    }

}
