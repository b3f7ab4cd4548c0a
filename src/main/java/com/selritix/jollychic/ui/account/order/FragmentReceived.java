/*
 * Shows the received-order page, with a centred title, a back action and one write-review button
 * for a single order. newInstance puts the order id into the arguments bundle, and initVariable
 * reads it back from the bundle it receives. onViewClick later uses that id to open the
 * review-goods page for a result. The click on the review button is also registered for analytics:
 * its event name is keyed by the button id, and its fixed parameters are keyed by the same event
 * name.
 */
package com.selritix.jollychic.ui.account.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.review.writereview.FragmentOrderReviewGoods;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 已收货页
 */
public class FragmentReceived extends BaseFragment<Presenter.PresenterMarker, BaseView.ViewMarker>
        implements BaseView.ViewMarker {

    private static final String TAG = "Jollychic:" + FragmentReceived.class.getSimpleName();//Log tag
    /**
     * Stays 0 when the bundle has no "key_order_id" entry, so a fragment not built through
     * newInstance opens the review page for order 0.
     */
    private int orderId;//订单id
    @BindView(R.id.btn_write_review) Button btnWriteReview;//评论按钮

    public static FragmentReceived newInstance(int orderId) {
        FragmentReceived myFragment = new FragmentReceived();
        Bundle args = new Bundle();
        // This key must be the same string that initVariable reads; otherwise orderId silently
        // falls back to 0.
        args.putInt("key_order_id", orderId);

        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void initVariable(@NonNull Bundle arg) {
        orderId = arg.getInt("key_order_id", 0);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(btnWriteReview);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_received;
    }

    @Override
    public short getPageCode() {
        return 82;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName(){
        return "received";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setupCenterTitle(mFragmentView,
                                       (byte) 2,
                                       R.string.received_title,
                                       null);
        // Passing this fragment as the left-click listener is what lets the rlTitleLeft case in
        // onViewClick handle the back action.
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btn_write_review:
                // Opens the review page for the stored order id and names this fragment as the one
                // that receives its result.
                addBackFragmentForResult(this, FragmentOrderReviewGoods.newInstance(orderId));
                break;
            case R.id.rlTitleLeft:
                processBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> biEventNames) {
        // The event name here must be the same string used as the key in putBiEventNameFixParams,
        // so that the fixed parameters are attached to this click.
        biEventNames.put(R.id.btn_write_review, "writereview_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> biEventFixParams) {
        Map<String, String> fixParams = new HashMap<>();
        fixParams.put("", "1");
        fixParams.put("", orderId+"");
        biEventFixParams.put("writereview_click", fixParams);
    }
}
