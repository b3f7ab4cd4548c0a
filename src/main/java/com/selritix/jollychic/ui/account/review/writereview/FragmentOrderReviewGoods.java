/*
 * Shows the goods of one order that can be reviewed and opens the write-review screen for a chosen
 * item. newInstance stores the order id in the arguments, initVariable hands them to the
 * presenter, and bindData asks it to load goods; showGoods and hideProcessLoading receive the
 * outcome. A write-review click reads the item position from the button tag, opens
 * FragmentWriteReview for result and logs an analytics event. When that screen returns flag 1, the
 * list is reloaded and a header view is added once.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.review.FragmentWriteReview;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

import java.util.HashMap;
import java.util.List;


public class FragmentOrderReviewGoods extends BaseFragment implements OrderGoodsContract.View2 {

    private static final String TAG = "Jollychic:" + FragmentOrderReviewGoods.class.getSimpleName();

    @BindView(R.id.rv_order_review)
    RecyclerView rvOrderReview;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private AdapterOrderReviewGoods adapter;
    private View headerView;


    /**
     * The order id travels in the arguments under key_order_id, so it survives fragment
     * re-creation.
     */
    public static FragmentOrderReviewGoods newInstance(int orderId) {
        FragmentOrderReviewGoods fragment = new FragmentOrderReviewGoods();

        Bundle params = new Bundle();
        {
            params.putInt("key_order_id", orderId);
        }
        fragment.setArguments(params);

        return fragment;
    }

    @Override
    public Presenter<OrderGoodsContract.Presenter, OrderGoodsContract.View2> createPresenter() {
        return new OrderGoodsPresenter(this);
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getReviewView();
    }

    public OrderGoodsContract.View2 getReviewView() {
        return this;
    }

    /**
     * Passes the whole argument bundle, including key_order_id, to the presenter.
     */
    @Override
    public void initVariable(@NonNull Bundle params) {
        ((OrderGoodsContract.Presenter) getPre().getSub()).initArguments(params);
    }

    @Override
    public void initView(@NonNull Bundle params) {
        rvOrderReview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void bindData(@NonNull Bundle params) {
        ((OrderGoodsContract.Presenter) getPre().getSub()).loadGoods();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_order_review_goods;
    }

    @Override
    public short getPageCode() {
        return 84;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "order_review_goods";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle params) {
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.text_detail_comment, null);

        ToolbarHelper.setLeftClickListener(mFragmentView, this);
    }

    /**
     * Flag 1 from the child screen shows the spinner again and reloads the list; any other flag
     * leaves the list as it is.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel result) {
        super.onFragmentResult(result);

        if (result.getFlag() == 1) {
            pbLoading.setVisibility(View.VISIBLE);

            ((OrderGoodsContract.Presenter) getPre().getSub()).loadGoods();

            // The header is added only when the child returned a result bundle.
            if (result.getResult() != null) {
                String message = result.getResult().getString("key_message");
                addHeader(message);
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_write_review:
                onWriteReviewClick(view);
                break;
            case R.id.rlTitleLeft:
                processBack();
                break;
        }
    }

    /**
     * The first call creates and attaches the adapter; later calls swap its items and redraw the
     * whole list, so one adapter instance serves every reload.
     */
    @Override
    public void showGoods(List<OrderReviewGoodsModel> items) {
        if (adapter == null) {
            adapter = new AdapterOrderReviewGoods(getActivity(), items, this);
            rvOrderReview.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideProcessLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Adds the header only once, because later calls find headerView already set. It needs
     * showGoods to have created the adapter first.
     */
    private void addHeader(String message) {
        if (headerView == null) {
            createHeaderView();
            adapter.setHeaderView(headerView);
        }
    }

    private void createHeaderView() {
        // Inflated against the RecyclerView for its layout params but not attached; placement is
        // left to the adapter.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_review_goods_top, rvOrderReview, false);
    }

    private void onWriteReviewClick(View view) {
        // The button's tag must hold the item's Integer position.
        int position = (int) view.getTag();

        // Positions at or past the end of the current items are ignored, for example when a reload
        // has shortened the list.
        if (position < ListUtils.size(adapter.getItems())) {
            OrderReviewGoodsModel model = (OrderReviewGoodsModel) adapter.getItems().get(position);
            // Only items with status 0 open the write-review screen; the order id comes from the
            // presenter and the goods ids come from the item.
            if (model != null && model.getStatus() == 0) {
                addBackFragmentForResult(this,
                        FragmentWriteReview.newInstance(
                                ((OrderGoodsContract.Presenter) getPre().getSub()).getOrderId(),
                                model.getGoodsId(), model.getOrderGoodsId()));
            }

            // The click is logged whether or not the review screen was opened.
            sendWriteReviewEvent(model.getGoodsId());
        }
    }

    /**
     * Event values are sent as strings, so the ids are concatenated with an empty string.
     */
    private void sendWriteReviewEvent(int goodsId) {
        HashMap eventData = new HashMap<>();
        eventData.put("lbl", "5");
        eventData.put("oid", ((OrderGoodsContract.Presenter) getPre().getSub()).getOrderId() + "");
        eventData.put("gid", goodsId + "");

        sendCountlyEvent("writereview_click", eventData);
    }

}
