/*
 * First step of a return application: it lists the order's goods, lets the user pick items and
 * tick a check-all box, then opens step two with the selection. Selection state is kept by the
 * ReturnGoodsSelectPresenter from createPresenter, not by the fragment. The fragment passes the
 * arguments to the presenter in initVariable and asks it to load data in bindData. It forwards
 * item clicks and check-box taps to the presenter, and redraws through showGoods, updateItemState
 * and updateGoodsQty. The adapter exists only after showGoods, so the two update callbacks depend
 * on it having run first.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.order.refund.adapter.AdapterRefundOrderGoods;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.ArrayList;

/**
 * description：选择退货商品
 */
public class FragmentRefundStepOne extends BaseFragment implements RefundStepTwoContract.View2  {

    public static final String logTag = "Jollychic:"+ FragmentRefundStepOne.class.getSimpleName();

    @BindView(R.id.cb_refund_step1_check_all)
    AppCompatCheckBox cbCheckAll;
    @BindView(R.id.rv_refund_step1)
    RecyclerView rvRefundStep1;
    @BindView(R.id.btn_refund_step1_next)
    Button btnRefundNext;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private AdapterRefundOrderGoods adapter;

    /**
     * A click passes only the row position to the presenter's selectItem; the fragment keeps no
     * selection of its own.
     */
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (view, position) -> ((RefundStepTwoContract.Presenter) getPre().getSub()).selectItem(position);

    /**
     * Returns this fragment as the contract view.
     */
    @Override
    public BaseView.ViewMarker getSub() {
        return getContractView();
    }

    public FragmentRefundStepOne() {
    }

    /**
     * These keys are parsed by the presenter's parseArguments, not by this fragment.
     */
    public static FragmentRefundStepOne newInstance(int orderId, int returnRecId, int refundGoodsId) {
        Bundle args = new Bundle();
        args.putInt("key_order_id", orderId);
        args.putInt("key_return_rec_id", returnRecId);
        args.putInt("key_id", refundGoodsId);
        FragmentRefundStepOne fragment = new FragmentRefundStepOne();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses 0 as the return record id when there is none.
     */
    public static FragmentRefundStepOne newInstanceWithoutReturnRec(int orderId, int refundGoodsId) {
        return newInstance(orderId, 0, refundGoodsId);
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // The fragment itself listens to the left view; onViewClick handles it in the rlTitleLeft
        // case.
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.refund_application, null);
    }

    @Override
    public String getTagGAScreenName() {
        return "order return application";
    }

    @Override
    public Presenter<RefundStepTwoContract.Presenter, RefundStepTwoContract.View2> createPresenter() {
        return new ReturnGoodsSelectPresenter(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_refund_step_one;
    }

    @Override
    public short getPageCode() {
        return 73;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    /**
     * The presenter, not the fragment, takes the order id, return record id and goods id from the
     * bundle.
     */
    @Override
    public void initVariable(@NonNull Bundle bundle) {
        ((RefundStepTwoContract.Presenter) getPre().getSub()).parseArguments(bundle);
    }

    /**
     * The button starts at a count of 0 before data arrives. The item animator is cast to
     * DefaultItemAnimator and has change animations turned off, so notifyItemChanged redraws a row
     * in place.
     */
    @Override
    public void initView(@NonNull Bundle bundle) {
        btnRefundNext.setText(getSelectButtonText(0));
        ((DefaultItemAnimator) rvRefundStep1.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Both the next button and the check-all box are routed to onViewClick.
        ViewUtils.setOnClickListener(this, new View[]{btnRefundNext, cbCheckAll});
    }

    /**
     * The loaded goods come back through showGoods.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        ((RefundStepTwoContract.Presenter) getPre().getSub()).loadReturnData();
    }

    public RefundStepTwoContract.View2 getContractView() {
        return this;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refund_step1_next:
                goToNextStep();
                break;
            case R.id.cb_refund_step1_check_all:
                // The box's state after the tap is sent to setAgreed; the update callbacks then
                // set it again from the presenter's isAgreed.
                boolean isChecked = cbCheckAll.isChecked();
                ((RefundStepTwoContract.Presenter) getPre().getSub()).setAgreed(isChecked);
                break;
            case R.id.rlTitleLeft:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyBack() {
        goBack();
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter on each call and sets up the list layout manager and the row divider
     * before attaching the adapter.
     */
    @Override
    public void showGoods(ArrayList<ReturnOrderGoodsModel> modelList, int selectElementCount, boolean isAgreed, String currencySymbol) {
        adapter = new AdapterRefundOrderGoods(getContext(), modelList, currencySymbol);
        adapter.setClickListener(itemClickListener);
        rvRefundStep1.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_return_order_goods_separator));
        rvRefundStep1.addItemDecoration(divider);
        rvRefundStep1.setAdapter(adapter);
        // Announces all modelList.size() rows as inserted from position 0.
        adapter.notifyItemRangeInserted(0, modelList.size());
        //底部按钮
        updateNextButtonText(selectElementCount);
        setCheckAllChecked(isAgreed);
    }

    /**
     * Refreshes every row, for changes that can touch many items at once.
     */
    @Override
    public void updateItemState(boolean isAgreed, int selectElementCount) {
        setCheckAllChecked(isAgreed);
        updateNextButtonText(selectElementCount);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    /**
     * Refreshes only the row at position.
     */
    @Override
    public void updateGoodsQty(int position, int selectElementCount, boolean isAgreed) {
        setCheckAllChecked(isAgreed);
        updateNextButtonText(selectElementCount);
        notifyGoodsChanged(position);
    }

    /**
     *   退货申请第一步返回处理逻辑，直接关闭页面
     */
    private void goBack() {
        // On this first step, back simply closes the page through processBack.
        processBack();
    }

    /**
     * For example, a count of 3 is passed to the string resource as the text "3".
     */
    private String getSelectButtonText(int selectElementCount) {
        return getString(R.string.refund_application_select_item, "" + selectElementCount);
    }

    private void setCheckAllChecked(boolean isAgreed) {
        cbCheckAll.setChecked(isAgreed);
    }

    private void updateNextButtonText(int selectElementCount) {
        btnRefundNext.setText(getSelectButtonText(selectElementCount));
    }

    private void notifyGoodsChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    private void showSelectError() {
        CustomToast.showToast(getString(R.string.refund_application_select_item_error), 4);
    }

    /**
     * When the presenter has no container model, or its goods list is empty, an error toast is
     * shown and the page stays.
     */
    private void goToNextStep() {
        ReturnOrderContainerModel containerModel = ((RefundStepTwoContract.Presenter) getPre().getSub()).getContainerModel();
        if (containerModel == null || ListUtils.isEmpty(containerModel.getOrderGoodsList())) {
            showSelectError();
            return;
        }

        // Otherwise step two opens with the container model and the selected count, and this
        // fragment is passed as the caller for the result.
        addBackFragmentForResult(this, FragmentRefundStepTwo.newInstance(containerModel,
                ((RefundStepTwoContract.Presenter) getPre().getSub()).getSelectedCount()));
    }

}
