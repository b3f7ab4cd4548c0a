/*
 * Displays one order's details and routes the user's actions on it. bindData asks the presenter to
 * load the order for orderId, and the presenter answers through showOrderDetail. That method fills
 * the fee list, address, store, goods, notice area, action buttons and payment countdown. Clicks
 * pass through onViewClick to web pages, refund or review screens, or order dialogs. Results from
 * those screens come back through onFragmentResult, which may reload the order. orderSn,
 * needsRefresh and the countdown keyed by TAG carry state between loading, the lifecycle callbacks
 * and handleBack.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.order.FragmentReceived;
import com.selritix.jollychic.ui.account.order.detail.model.CodInfoModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.detail.model.ShippingNoticeModel;
import com.selritix.jollychic.ui.account.order.list.OrderListDialogs;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundStepOne;
import com.selritix.jollychic.ui.account.review.writereview.FragmentOrderReviewGoods;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.widget.FullyLinearLayoutManager;
import com.selritix.jollychic.ui.widget.ListViewHeight;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 订单详情
 */
public class FragmentOrderDetail extends BaseFragment<OrderDetailContract.OrderDetailPresenter, OrderDetailContract.OrderDetailView>
                        implements OrderDetailContract.OrderDetailView {


    /**
     * Besides naming the page, TAG is the key used to cancel, pause and resume this page's entry
     * in CountDownManager, so changing it changes which countdown those calls control.
     */
    public static final String TAG = "ShopApp:" + FragmentOrderDetail.class.getSimpleName();

    @BindView(R.id.tvShowAll) TextView tvShowAll;
    @BindView(R.id.tvOrderNo) TextView tvOrderNo;
    @BindView(R.id.tvOrderTime) TextView tvOrderTime;
    @BindView(R.id.tvPayTime) TextView tvPayTime;
    @BindView(R.id.tvBtnPay) TextView tvOrderPay;
    @BindView(R.id.tvCancel) TextView tvCancel ;
    @BindView(R.id.tvt_order_detail_down_time) TextViewTime tvOrderDownTime;
    @BindView(R.id.btn_order_detail_copy) Button btnCopy;
    @BindView(R.id.tv_order_detail_down_time_tip) TextView tvDownTimeTip;

    @BindView(R.id.sv_order_detail) NestedScrollView svOrderDetail;
    @BindView(R.id.rv_order_detail_fee) RecyclerView rvOrderDetailFee;
    @BindView(R.id.cv_order_detail_bottom) CardView cvBottom;
    @BindView(R.id.tv_order_detail_pay_amount) TextView tvOrderAmount;
    @BindView(R.id.ll_order_detail_btn_container) LinearLayout llBtnContainer;

    @BindView(R.id.tv_order_detail_notice_title) TextView tvNoticeTitle;
    @BindView(R.id.tv_order_detail_notice) TextView tvNotice;
    @BindView(R.id.view_order_detail_notice_sep) View viewSep;
    @BindView(R.id.ll_order_detail_notice) LinearLayout llNotice;
    @BindView(R.id.iv_order_detail_notice) ImageView ivNotice;
    @BindView(R.id.btn_order_detail_notice) Button btnNotice;

    @BindView(R.id.cv_order_detail_refund_notice) CardView cvRefundStatus;
    @BindView(R.id.tv_order_refund_status) TextView tvRefundStatus;

    @BindView(R.id.tv_order_detail_review) TextView btnReview;

    @BindView(R.id.tvShipAddr) TextView tvShipAddress;
    @BindView(R.id.tvShipUser) TextView tvShipUser;
    @BindView(R.id.tvShipTel) TextView tvShipTel;
    @BindView(R.id.tvCpf) TextView tvCpf;
    @BindView(R.id.tvMarks) TextView tvMarks;
    @BindView(R.id.rv_order_detail_goods) ListViewHeight lvOrderGoods;
    @BindView(R.id.tv_order_detail_other_store_name) TextView tvStoreName;
    @BindView(R.id.v_order_detail_other_store_line) View vStoreLine;

    /**
     * Set only in showOrderDetail from the loaded model, so copyOrderNo copies null if it runs
     * before the first load completes.
     */
    private String orderSn;
    /**
     * Read from the arguments in initVariable, and 0 when the key is absent; every load,
     * navigation target and event parameter on this page uses it.
     */
    private int orderId;
    /**
     * Created in bindGoodsList only when the order has goods; showAllGoods checks it for null, but
     * the item click listener uses it directly.
     */
    private AdapterOrderDetailGoods goodsAdapter;

    /**
     * Set to true after a successful cancel or receipt confirmation; handleBack reads it to decide
     * whether the caller gets the reloaded order back as a result.
     */
    private boolean needsRefresh;

    /**
     * Handler given to the countdown; reloads the order detail while the page is active.
     */
    private Handler countdownHandler = new Handler(){

               // Runs when the countdown started in showOrderDetail posts to this handler;
               // messages that arrive while the page is inactive are dropped.
               @Override
               public void handleMessage(Message msg) {
                   if (!isActive()) {
                       return;
                   }

                   // The running countdown is cancelled before the reload, because the new detail
                   // starts a fresh countdown in showOrderDetail.
                   CountDownManager.getInstance().cancel(TAG);

                   showLoading();
                   getPre().getSub().loadOrderDetail(orderId);
               }
           };


    /**
     * Convenience overload that passes a null trace code.
     */
    @SuppressWarnings("unused")
    public static FragmentOrderDetail newInstance(int orderId){
        return newInstance(orderId, null);
    }


    /**
     * Both values go into the argument bundle under fixed keys; initVariable reads back only the
     * order id.
     */
    public @SuppressWarnings("unchecked") static FragmentOrderDetail newInstance(int orderId, String traceCode){
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", orderId);
        bundle.putString("key_trace_code", traceCode);

        FragmentOrderDetail fragment = new FragmentOrderDetail();
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * The fragment itself is the view half of the contract that the presenter receives.
     */
    @Override
    public OrderDetailContract.OrderDetailView getSub() {
        return getOrderDetailView();
    }

    public OrderDetailContract.OrderDetailView getOrderDetailView() {
        return this;
    }

    /**
     * The presenter is built with this fragment; the rest of the class reaches it through
     * getPre().getSub().
     */
    @Override
    public Presenter<OrderDetailContract.OrderDetailPresenter, OrderDetailContract.OrderDetailView> createPresenter() {
        return new OrderDetailPresenterImpl(this);
    }

    /**
     * Cancelling on destroy stops the countdown from posting to countdownHandler once the page is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownManager.getInstance().cancel(TAG);
    }

    /**
     * Pausing here is undone in onFragmentResult, which resumes the countdown when a child page
     * returns a result.
     */
    @Override
    protected void onPauseActive() {
        super.onPauseActive();
        CountDownManager.getInstance().pause(TAG);
    }


    /**
     * A left title click arrives in onViewClick as rlTitleLeft and goes to handleBack; the help
     * menu goes to menuClickListener.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.order_detail_title, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_help, menuClickListener);
    }


    /**
     * isOrderStatusChanged compares a result's request code against this value.
     */
    @Override
    public short getPageCode() {
        return 30;
    }


    @Override
    public String getTagGAScreenName() {
        return "OrderDetail";
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        orderId = bundle.getInt("key_order_id", 0);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // The fee list uses a layout manager that can measure its full height, because it sits
        // inside the NestedScrollView.
        rvOrderDetailFee.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        lvOrderGoods.setFocusableInTouchMode(false);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Only these views are registered here; the other ids handled in onViewClick arrive from
        // views set up elsewhere.
        setViewsOnClickListener(tvShowAll, tvOrderPay, tvCancel, btnReview, cvRefundStatus, btnCopy);
        lvOrderGoods.setOnItemClickListener(goodsItemClickListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The loading state stays until the presenter calls back with showOrderDetail.
        showLoading();
        requestOrderDetail();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_order_detail;
    }


    /**
     * Dispatches every registered click by view id; several cases read data the presenter holds,
     * or a model stored in the clicked view's tag.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.rlTitleLeft:
                handleBack();
                break;

            case R.id.tvShowAll:
                showAllGoods();
                break;

            case R.id.tvLogisticsTracking:
                // Tracking opens only after a detail has loaded; until then the click does
                // nothing.
                if (getPre().getSub().getOrderDetail() != null) {
                    WebViewBundle bundleTrack = OrderListDialogs.buildShippingTrackBundle(getContext(), orderId);
                    addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundleTrack));
                }
                break;

            case R.id.tvBtnPay:
                // When the page that opened this one has request code 71, the pay button just goes
                // back instead of starting a payment.
                if(isEqualRequestPageCode((short) 71)){
                    processBack();
                    return;
                }
                OrderDetailUtil.goToPay(this, getPre().getSub().getOrderDetail());
                break;
            case R.id.tv_order_cancel:
                getPre().getSub().cancelOrder();
                break;
            case R.id.tv_order_confirm_receipt:
                OrderListDialogs.confirmReceipt(this, orderId, getPre().getSub().getUseCaseBundle());
                break;
            case R.id.tv_order_repurchase:
                OrderListDialogs.repurchaseOrder(this, getPre().getSub().getUseCaseBundle(), getPre().getSub().getOrderGoods(), getTagGAScreenName());
                break;
            // The clicked view's tag must hold the OrderGoodsModel of the line item, whose id
            // picks the goods for the refund flow.
            case R.id.apply_for_refund:
                OrderGoodsModel model = (OrderGoodsModel) view.getTag();
                addBackFragmentForResult(this, FragmentRefundStepOne.newInstanceWithoutReturnRec(orderId, model.getId()));
                break;
            case R.id.tv_order_apply_for_refund:
                // The web refund page for online-paid orders is built from the order id and titled
                // with the cancel-order string.
                String url = BusinessWeb.getLoadUrl4OnlineOrderRefund(String.valueOf(orderId));
                WebViewBundle viewBundle = new WebViewBundle.Builder(url)
                        .setWebViewTitle(getActivity().getResources().getString(R.string.cancel_order))
                        .build();

                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(viewBundle));
                break;
            case R.id.cv_order_detail_refund_notice:
                String loadUrl = BusinessWeb.getLoadUrl4OrderRefundStatus(String.valueOf(orderId));
                WebViewBundle refundBundle = new WebViewBundle.Builder(loadUrl)
                        .setWebViewTitle(getActivity().getResources().getString(R.string.refund_status)).build();

                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(refundBundle));
                break;
            case R.id.btn_order_detail_copy:
                copyOrderNo();
                break;
            // The URL is the one stored on the button's tag by showCodNotice when the audit button
            // was shown.
            case R.id.btn_order_detail_notice:
                WebViewBundle bundle = new WebViewBundle.Builder((String)view.getTag())
                        .setWebViewTitle(getString(R.string.order_detail_cod_confirmation))
                        .build();
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
                break;

            case R.id.tv_order_detail_review:
                addBackFragmentForResult(this, FragmentOrderReviewGoods.newInstance(orderId));
                break;

            // The tag's OrderGoodsModel supplies the return record id that selects the refund
            // detail page.
            case R.id.return_status:
                OrderGoodsModel usefulInfo = (OrderGoodsModel) view.getTag();
                String refundDetailUrl = BusinessWeb.setLoadURL4RefundDetail(orderId, usefulInfo.getReturnRecId(), UrlConstants.ORDER_REFUND_DETAIL);
                WebViewBundle url4RefundsDetail = new WebViewBundle.Builder(refundDetailUrl)
                        .setWebViewTitle(getContext().getString(R.string.return_detail))
                        .build();
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(url4RefundsDetail));
                break;

        }
    }


    /**
     * Pairs view ids with analytics event names; several of these ids are clicked on views that
     * are not registered in initListener.
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray eventArray) {
        eventArray.put(R.id.tv_order_repurchase, "orderdetail_repurchase_click");
        eventArray.put(R.id.apply_for_refund, "orderdetail_applyforrefund_click");
        eventArray.put(R.id.tv_order_cancel, "orderdetail_cancel_click");
        eventArray.put(R.id.tvLogisticsTracking, "orderdetail_ordertracking_click");
        eventArray.put(R.id.tv_order_detail_review, "writereview_click");
        eventArray.put(R.id.btn_order_detail_notice, "orderdetail_cod_order_confirmation_click");
        eventArray.put(R.id.tv_order_apply_for_refund, "orderdetail_onlinepayment_applyforrefund_click");
        eventArray.put(R.id.cv_order_detail_refund_notice, "orderdetail_onlinepayment_refundstatus_click");
    }


    @Override
    public void putBiEventNameFixParams(@NonNull Map eventsMap) {
        Map<String, String> paramsMap1 = new HashMap<>();
        paramsMap1.put("", String.valueOf(orderId));
        eventsMap.put("orderdetail_applyforrefund_click", paramsMap1);

        Map<String, String> paramsMap2 = new HashMap<>();
        paramsMap2.put("", String.valueOf(orderId));
        paramsMap2.put("", "4");
        eventsMap.put("writereview_click", paramsMap2);

        Map<String, String> paramsMap3 = new HashMap<>();
        paramsMap3.put("", String.valueOf(orderId));
        eventsMap.put("orderdetail_cod_order_confirmation_click", paramsMap3);

        Map<String, String> paramsMap4 = new HashMap<>();
        paramsMap4.put("", String.valueOf(orderId));
        eventsMap.put("orderdetail_onlinepayment_applyforrefund_click", paramsMap4);
    }


    @Override
    public void putBiEventNameInstantParams(@NonNull Map eventsMap) {
        // Values are taken from the detail the presenter holds now; before a load, both parameters
        // are empty strings.
        OrderDetailModel orderDetailModel = getPre().getSub().getOrderDetail();

        Map<String, String> paramsMap2 = new HashMap<>();
        paramsMap2.put("",
                        orderDetailModel != null ? String.valueOf(orderDetailModel.getOrderId()) : "");
        paramsMap2.put("",
                        orderDetailModel != null ? String.valueOf(orderDetailModel.getRefundStatusCode()) : "");
        eventsMap.put("orderdetail_onlinepayment_refundstatus_click", paramsMap2);
    }


    @Override
    public void onKeyBack() {
        handleBack();
    }


    /**
     * The countdown paused in onPauseActive resumes here. The order reloads when the response code
     * is an offline pay type, 73 or 74, when the flag is 2033, or when this page's own request
     * reports a status change. Example: a result whose flag is 2033 triggers loadOrderDetail. If
     * the response code is 82 and one of those conditions also holds, the order is loaded twice.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {
        CountDownManager.getInstance().resume(TAG);

        boolean before2AfterChange = PaymentUtils.isOfflinePayType(paramsModel.getResponseCode());
        // This counts only when the request came from this page (code 30) and its bundle carries
        // key_order_status_change equal to 1.
        boolean orderStatusChanged = isOrderStatusChanged(paramsModel.getRequestCode(), paramsModel.getResult());

        boolean isRefreshPage = paramsModel.getResponseCode() == 73
                || paramsModel.getResponseCode() == 74;

        boolean isCreateReturnsOrderSuccess = paramsModel.getFlag() == 2033;

        if(before2AfterChange || orderStatusChanged || isRefreshPage || isCreateReturnsOrderSuccess){
            showLoading();
            getPre().getSub().loadOrderDetail(orderId);
        }

        if(82 == paramsModel.getResponseCode()){
            showLoading();
            requestOrderDetail();
        }
    }



    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void showLiveChatLink(LiveChatLinkModel chatLinkModel) {
        OrderListDialogs.openLiveChatLink(this, chatLinkModel, orderId);
    }

    /**
     * After the reload is requested, isCodOrder is read from the detail the presenter already
     * holds, so a detail must have been loaded before a cancel succeeds; cash-on-delivery orders
     * also get an extra tip dialog.
     */
    @Override
    public void onCancelSucceed() {
        showLoading();
        needsRefresh = true;
        getPre().getSub().loadOrderDetail(orderId);

        if (getPre().getSub().getOrderDetail().isCodOrder()) {
            OrderListDialogs.showCodTip(this);
        }
    }

    @Override
    public void onConfirmSucceed() {
        // The flag makes handleBack hand the refreshed order back to the caller later, while the
        // received page opens now.
        needsRefresh = true;
        addBackFragmentForResult(this, FragmentReceived.newInstance(orderId));
    }

    @Override
    public void showCancelReasons(OrderCancelReasonListModel reasonListModel) {
        // Without a loaded detail there is no cancel dialog, because the notes text depends on the
        // order's after-pay flag.
        OrderDetailModel orderDetailModel = getPre().getSub().getOrderDetail();
        if (orderDetailModel == null) {
            return;
        }

        String notes = OrderListDialogs.buildNotesText(orderDetailModel.isAfterPay(), reasonListModel);
        OrderListDialogs.showCancelOrderDialog(this, reasonListModel.getReasonList(), notes, orderId, getPre().getSub().getUseCaseBundle());
    }

    @Override
    public void onAddedToBag() {
        OrderListDialogs.showRepurchaseSuccessDialog(this, getTagGAScreenName());
    }


    /**
     * Binds a freshly loaded order. The currency symbol is resolved once and shared by the goods
     * list and the action views. The countdown is started with countdownHandler, so an expiry
     * posts back and reloads. The final scroll calls return the page to the top after each rebind,
     * including reloads caused by the countdown or by a child page's result.
     */
    @Override
    public void showOrderDetail(OrderDetailModel orderDetailModel, ShippingNoticeModel shippingNoticeModel, CodInfoModel codInfoModel) {
        String currencySymbol = PriceManager.getInstance().getSymbol4Currency(orderDetailModel.getCurrency());

        AdapterOrderDetailFeeRecycler feeRecyclerAdapter = new AdapterOrderDetailFeeRecycler(getContext(), orderDetailModel.getOrderFeeList());
        rvOrderDetailFee.setAdapter(feeRecyclerAdapter);

        bindUserInfo(orderDetailModel.getOrderUserInfo());
        bindStoreName(orderDetailModel);
        bindGoodsList(orderDetailModel, currencySymbol);

        orderSn = orderDetailModel.getOrderSn();
        tvOrderNo.setText(getResources().getString(R.string.order_detail_order_no, orderSn));
        btnCopy.setVisibility(View.VISIBLE);

        DateFormatter dateFormatter = new DateFormatter();
        tvOrderTime.setText(getResources().getString(R.string.order_detail_confirmation_time, dateFormatter.formatDateTime(orderDetailModel.getAddTime())));

        // A pay time of 0 or less hides the payment row, so unpaid orders show only the
        // confirmation time.
        if (orderDetailModel.getPayTime() > 0) {
            tvPayTime.setText(getResources().getString(R.string.order_detail_payment_time, dateFormatter.formatDateTime(orderDetailModel.getPayTime())));
            tvPayTime.setVisibility(View.VISIBLE);
        } else {
            tvPayTime.setVisibility(View.GONE);
        }

        updateNoticeSection(orderDetailModel, shippingNoticeModel, codInfoModel);

        OrderDetailUtil.updateActionViews(orderDetailModel, cvBottom, tvOrderAmount, tvCancel, tvOrderPay, btnReview,
                llBtnContainer, getResources(), currencySymbol);

        OrderDetailUtil.startCountdown(this, orderDetailModel, tvDownTimeTip, tvOrderDownTime, countdownHandler);
        svOrderDetail.scrollTo(0, 0);
        svOrderDetail.smoothScrollTo(0, 0);
    }


    //******************************************************************************************************************************


    private AdapterView.OnItemClickListener goodsItemClickListener
            = new AdapterView.OnItemClickListener() {

        // The position indexes the adapter's current items, which are the first two goods while
        // collapsed and all goods after showAllGoods; member-package items do not open a goods
        // page.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OrderGoodsModel model = (OrderGoodsModel) goodsAdapter.getItems().get(position);
            if (!model.isMemberPackage()) {
                GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("OrderDetail")
                        .setGoodsId(model.getGoodsId())
                        .build();
                addBackFragmentForResult(FragmentOrderDetail.this, GoodsDetailNavigator.newFragment(bundle));
            }
        }
    };


    /**
     * Opens the help center web page and sends an analytics event; the listener returns false for
     * every item.
     */
    private Toolbar.OnMenuItemClickListener menuClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_help:
                WebViewBundle bundle = new WebViewBundle.Builder(BusinessWeb.setLoadURL4HelpCenter(UrlConstants.ORDER_HELP_CENTER))
                        .setWebViewTitle(getString(R.string.help_center))
                        .build();
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
                sendCountlyEvent("orderdetail_helpcenter_click");
                break;
        }
        return false;
    };


    /**
     * Shared by bindData and the response-82 path of onFragmentResult; the caller shows loading
     * first.
     */
    private void requestOrderDetail() {
        getPre().getSub().loadOrderDetail(orderId);
    }


    /**
     * 根据订单的状态显示不同的提示
     */
    private void updateNoticeSection(OrderDetailModel orderDetailModel, ShippingNoticeModel shippingNoticeModel, CodInfoModel codInfoModel) {
        // Picks one notice by order status. Status 5 or 2 on a cash-on-delivery order with a
        // cancel status shows that status's title and description. Status 1 or 4 shows the
        // shipping notice when shipping status is 1, and otherwise the COD notice. Status 3 hides
        // the notice and shows the refund card only when refund text exists. Any other status
        // hides the notice.
        if ((5 == orderDetailModel.getOrderStatus() || 2 == orderDetailModel.getOrderStatus())
                && orderDetailModel.getCancelStatus() != null && orderDetailModel.isCodOrder()) {
            btnNotice.setVisibility(View.GONE);
            setNoticeVisible(true);
            setNotice(orderDetailModel.getCancelStatus().getTitle(), orderDetailModel.getCancelStatus().getDesc(), ContextCompat.getDrawable(getContext(), R.drawable.ic_order_detail_cod_order));
        } else if (1 == orderDetailModel.getOrderStatus() || 4 == orderDetailModel.getOrderStatus()) {
            // When shipping status is 1 but no shipping notice is shown, this branch leaves the
            // notice area's visibility as it was.
            if (orderDetailModel.getShippingStatus() == 1) {
                if (hasShippingNotice(shippingNoticeModel)) {
                    showShippingNotice(shippingNoticeModel);
                }
            } else {
                showCodNotice(shippingNoticeModel, codInfoModel);
            }
        } else if (3 == orderDetailModel.getOrderStatus()) {
            setNoticeVisible(false);
            cvRefundStatus.setVisibility(!TextUtils.isEmpty(orderDetailModel.getRefundStatus()) ? View.VISIBLE : View.GONE);
            tvRefundStatus.setText(orderDetailModel.getRefundStatus());
        } else {
            setNoticeVisible(false);
        }
    }


    /**
     * Places orderSn on the clipboard. If the clipboard service is null, nothing happens: no toast
     * and no event.
     */
    private void copyOrderNo() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData clip = ClipData.newPlainText("copy_orderNo", orderSn);
            clipboardManager.setPrimaryClip(clip);
            CustomToast.showToast(R.string.order_detail_copy_to_clipboard);

            sendCountlyEvent("orderdetail_ordernumber_copy_click",
                    new String[]{""},
                    new String[]{String.valueOf(orderId)});
        }
    }

    /**
     * 货到付款订单支付提示
     */
    private void showCodNotice(ShippingNoticeModel shippingNoticeModel, CodInfoModel codInfoModel) {
        // Because && binds tighter than ||, this reads as (shipping notice shown) or (COD info
        // present), and the branches below can still change it.
        setNoticeVisible(shippingNoticeModel != null && shippingNoticeModel.isShow() || codInfoModel != null);

        if (null != codInfoModel && !TextUtils.isEmpty(codInfoModel.getCodAuditTitle())) {
            setNoticeVisible(true);

            String text = codInfoModel.getCodAuditContent();
            // An audit button flag of 1 shows the button. The click target is the URL stored in
            // its tag, and the listener sends it to onViewClick.
            if (codInfoModel.getIsShowAuditButton() == 1) {
                btnNotice.setVisibility(View.VISIBLE);
                String url = BusinessWeb.setLoadURL4CODConfirmation(0, getTagGAScreenName(), orderId, codInfoModel.getSourceOrderId());
                btnNotice.setTag(url);
                btnNotice.setOnClickListener(this);
            } else {
                btnNotice.setVisibility(View.GONE);
            }

            // When the audit status is 2 and a shown shipping notice has text, the built shipping
            // text follows the audit content, or replaces it if the content is empty.
            if (codInfoModel.getCodAuditStatus() == 2) {
                if (hasShippingNotice(shippingNoticeModel) && !TextUtils.isEmpty(shippingNoticeModel.getText())) {
                    if (!TextUtils.isEmpty(text)) {
                        text = new StringBuilder().append(text).append("").append(buildShippingNoticeText(shippingNoticeModel)).toString();
                    } else {
                        text = buildShippingNoticeText(shippingNoticeModel);
                    }
                }
            }

            setNotice(codInfoModel.getCodAuditTitle(), text, ContextCompat.getDrawable(getContext(), R.drawable.ic_order_detail_cod_order));
        } else {
            // Without an audit title the COD info is not shown, and the shipping notice is used if
            // one is shown; otherwise the notice area and button are hidden.
            if (hasShippingNotice(shippingNoticeModel)) {
                showShippingNotice(shippingNoticeModel);
            } else {
                btnNotice.setVisibility(View.GONE);
                setNoticeVisible(false);
            }
        }
    }


    /**
     * Shipping notices have no title and use the process icon; the COD audit button is always
     * hidden.
     */
    private void showShippingNotice(ShippingNoticeModel shippingNotice) {
        btnNotice.setVisibility(View.GONE);
        setNoticeVisible(true);
        setNotice(null, buildShippingNoticeText(shippingNotice), ContextCompat.getDrawable(getContext(), R.drawable.ic_order_detail_process));
    }


    /**
     * Runs the order sn and then the shipping name, each formatted with
     * order_detail_shipping_notice_format, through two replaceFirst calls on the template text. It
     * then appends one arrival part: the cdd time if it is non-empty, or else the formatted date
     * range only when both ends are non-zero. getText must not be null here.
     */
    private String buildShippingNoticeText(ShippingNoticeModel shippingNoticeModel) {
        String text = shippingNoticeModel.getText()
                .replaceFirst("", getString(R.string.order_detail_shipping_notice_format, shippingNoticeModel.getOrderSn()))
                .replaceFirst("", getString(R.string.order_detail_shipping_notice_format, shippingNoticeModel.getShippingName()));

        if (StringUtils2.isNotEmpty(shippingNoticeModel.getCddTime())) {
            text += getString(R.string.order_detail_shipping_notice_format, shippingNoticeModel.getCddTime());
        } else if (shippingNoticeModel.getDateBegin() != 0 && shippingNoticeModel.getDateEnd() != 0) {
            text += getString(R.string.order_detail_shipping_notice_format, new DateFormatter().formatDateRange(shippingNoticeModel.getDateBegin(), shippingNoticeModel.getDateEnd()));
        }

        return text;
    }


    /**
     * A notice counts only when it exists and its isShow flag is set; callers rely on this before
     * reading its text.
     */
    private boolean hasShippingNotice(ShippingNoticeModel data) {
        return (null != data && data.isShow());
    }

    /**
     * 设置提示
     */
    private void setNotice(String title, String text, Drawable drawable) {
        // Title and text are each hidden when empty, and the text is parsed as HTML only when it
        // is non-empty.
        tvNotice.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tvNoticeTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvNotice.setText(TextUtils.isEmpty(text) ? text : Html.fromHtml(text));
        tvNoticeTitle.setText(title);

        ivNotice.setBackground(drawable);
    }

    /**
     * 设置提示是否显示
     */
    private void setNoticeVisible(boolean visible) {
        // The separator and the notice container always change together, so the separator never
        // shows without a notice.
        viewSep.setVisibility(visible? View.VISIBLE : View.GONE);
        llNotice.setVisibility(visible? View.VISIBLE : View.GONE);
    }


    /**
     * 绑定物流信息
     *
     * @param data 物流信息
     */
    private void bindUserInfo(OrderUserInfoModel data) {
        // A null info leaves all address views as they were. The address reads "address[,
        // district], city, province[, post], country". Example: address "A", city "C", province
        // "P", no postcode, country "K", no district gives "A, C, P, K". The district is added
        // only when it is non-null and AddressHelper does not treat it as no district.
        if (data != null) {
            String address;
            String district = "";
            if (data.getDistrict() != null && !AddressHelper.isNoDistrict(getActivityCtx(), data.getDistrict(), data.getDistrictName())) {
                district = new StringBuilder().append(", ").append(data.getDistrictName()).toString();
            }
            address = new StringBuilder().append(data.getAddress()).append(district).append(", ")
                    .append(data.getCityName()).append(", ")
                    .append(data.getProvinceName()).append((TextUtils.isEmpty(data.getPost()) ? "" : (", " + data.getPost()))).append(", ")
                    .append(data.getCountryName()).toString();
            tvShipAddress.setText(AddressHelper.createColoredHint(getActivity(), address, data.getConvenientStoreId()));

            tvShipUser.setText(data.getConsignee());
            tvShipTel.setText(data.getMobile());

            // The tax row reads "type:value" and is hidden when the type is empty; the marks row
            // is hidden the same way.
            if (!TextUtils.isEmpty(data.getTariffType())) {
                tvCpf.setText(data.getTariffType() + ":" + data.getTariff());
            } else {
                tvCpf.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getMarks())) {
                tvMarks.setText(getResources().getString(R.string.order_detail_marks, data.getMarks()));
            } else {
                tvMarks.setVisibility(View.GONE);
            }
        }
    }


    private void bindStoreName(OrderDetailModel modelBean) {
        // A popId other than "0", including null, shows the seller name and divider; this method
        // never hides them again.
        if (modelBean != null && !"0".equals(modelBean.getPopId())) {
            ViewUtils.show(new View[]{tvStoreName, vStoreLine});
            ViewUtils.setText(tvStoreName, modelBean.getSallerName());
        }
    }


    /**
     * 绑定订单商品列表
     *
     * @param modelBean 列表数据
     * @param currency 货币符号
     */
    private void bindGoodsList(OrderDetailModel modelBean, String currency) {
        //商品列表
        ArrayList<OrderGoodsModel> listData = modelBean.getOrderGoodsList();
        // With an empty or missing list the adapter and views are left untouched. Up to two goods
        // are shown in full. A longer list shows its first two goods plus a "show other" label
        // with the remaining count, so five goods show two and the label gets "3".
        if(!ListUtils.isEmpty(listData)) {

            if (listData.size() <= 2) {
                goodsAdapter = new AdapterOrderDetailGoods(this, listData, currency);
                ViewUtils.hide(tvShowAll);
            }

            else {
                List<OrderGoodsModel> subListData = new ArrayList<>();
                // Only indices 0 and 1 are copied into the collapsed list.
                for (int i = 0; i < listData.size(); i++) {
                    if (i < 2) {
                        subListData.add(listData.get(i));
                    }
                }

                goodsAdapter = new AdapterOrderDetailGoods(this, subListData, currency);
                tvShowAll.setText(getResources().getString(R.string.my_order_show_other, String.valueOf(listData.size()-2)));
                ViewUtils.show(tvShowAll);
            }

            // Group mode is applied in both cases before the adapter is attached.
            goodsAdapter.setGroupMode(modelBean.isShowGroupOrderType());
            lvOrderGoods.setAdapter(goodsAdapter);
        }
    }

    /**
     * Expands to the full list held by the presenter, not the one passed to bindGoodsList; it
     * needs a goods adapter to exist already.
     */
    private void showAllGoods() {
        if (goodsAdapter != null) {
            ArrayList<OrderGoodsModel> listData = getPre().getSub().getOrderGoods();
            if (listData != null) {
                goodsAdapter.setItems(listData);
                goodsAdapter.notifyDataSetChanged();
                ViewUtils.hide(tvShowAll);
            }
        }
    }

    private boolean isOrderStatusChanged(int pageCode, Bundle paramsBundle) {
        return pageCode == getPageCode() && paramsBundle != null
                && paramsBundle.getInt("key_order_status_change", 0) == 1;
    }

    /**
     * Jump to the corresponding page.
     */
    private void handleBack() {

        // Request code 71 returns to one of the targets that OrderDetailUtil builds. Request code
        // 28 after a cancel or confirmation pops back with result 2013 and the presenter's current
        // detail as a parcelable. Every other case, including code 28 without a refresh, uses
        // plain processBack.
        if(isEqualRequestPageCode((short) 71)){
            OrderDetailUtil.handleBack(this, OrderDetailUtil.buildBackTargets(mainActivity));
            return;
        }

        if (needsRefresh && isEqualRequestPageCode((short) 28)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_order_model", getPre().getSub().getOrderDetail());
            popBackForResult((short) 2013, bundle);
        }

        else {
            processBack();
        }
    }

}
