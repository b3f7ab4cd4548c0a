/*
 * Shows the outcome of paying for an order. initVariable reads a PaymentResultPageModel from the
 * arguments, bindData asks the presenter to load the result for that order id, and the presenter
 * answers through showPaymentResult, showCouponAd, showCodAuditResult, showCodPopup and
 * showBindCardResult. showPaymentResult has to run first: it builds the adapter and inflates the
 * header contentView, and showCouponAd and showCodAuditResult return early while contentView is
 * still null. Clicks on header cards, buttons and list rows lead to web pages, order details, ads
 * or a coupon dialog. Leaving by the back key or the title-bar back pops a list of fragment tags
 * built from the previous page code and request code, so the payment screens in between are
 * skipped.
 */
package com.selritix.jollychic.ui.pay.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.account.order.detail.FragmentOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.date.NodeNavigator;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.pay.cod.FragmentPayCodConfirm;
import com.selritix.jollychic.ui.pay.credit.CreditCardPayFragment;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.pay.other.FragmentRedirectPay;
import com.selritix.jollychic.ui.pay.result.adapter.AdapterOrderPayResult;
import com.selritix.jollychic.ui.pay.result.model.AdDetailModel;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPaymentResultInfoModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultPageModel;
import com.selritix.jollychic.ui.pay.result.model.popup.CouponDialogParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.model.SpNodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付结果页
 */
public class FragmentPaymentResult extends BaseFragment implements PaymentResultContract.PaymentResultView {

    /**
     * Returned as the class-name tag, and used as the tag when the discount dialog is shown.
     */
    public static final String TAG = "Jollychic:" + FragmentPaymentResult.class.getSimpleName();

    /** Widgets */
    @BindView(R.id.rv_payment_result)
    RecyclerView rvPaymentResult;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /** Objects or data primary type */
    private boolean paySuccess;
    /**
     * Copied from the page model. It picks the COD success wording and icon, and together with
     * isCodWithoutVerifyPay it decides isCodVerifyNeeded.
     */
    private boolean codPayResult;
    /**
     * When this is 14, popping back also removes the checkout and shopping bag fragments (see
     * getBackFragmentTags).
     */
    private short preRequestCode;
    /**
     * getTagByPageCode maps this to the tag of the fragment to skip on back. A value of 71 adds no
     * such tag.
     */
    private short prePageCode;
    private PaymentResultPageModel pageModel;
    private OrderPayModel orderModel;
    private AdapterOrderPayResult resultAdapter;
    /**
     * Header view holding the result, note, ad, coupon and user cards. It stays null until
     * createHeaderView runs inside showPaymentResult.
     */
    private View contentView;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // 点击订单查看详情
            if(position > 0){
                // Adapter position 0 is the header view, so rows are shifted by one. For example,
                // a click at position 3 reads item 2 of the adapter's list.
                int newPosition = position - 1;
                // The adapter is filled only by renderOrderList, so every item is an
                // OrderPayResultModel.
                OrderPayResultModel resultModel = (OrderPayResultModel) resultAdapter.getItems().get(newPosition);
                if(resultModel != null){
                    openOrderDetail(resultModel.getOrderId());
                }
            }
        }
    };
    /**
     * Kept so that onDestroy can dismiss it. showCouponDialog replaces it on each coupon click.
     */
    private FragmentDialogPayResultDiscount discountDialog;
    private SimpleDialogFragment codPopupDialog;
    private SimpleDialogFragment bindResultDialog;

    @Override
    public BaseView.ViewMarker getSub() {
        // The fragment is itself the view side of the contract.
        return getResultView();
    }

    public static FragmentPaymentResult newInstance(PaymentResultPageModel pageModel) {
        Bundle args = new Bundle();

        // initVariable reads the model back from the arguments under this same key.
        args.putParcelable("key_payment_result", pageModel);
        FragmentPaymentResult fragment = new FragmentPaymentResult();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle saveBundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.payment_title, null);
    }

    @Override
    public void initVariable(@NonNull Bundle saveBundle) {
        pageModel = saveBundle.getParcelable("key_payment_result");
        // A missing model is reported through ToolException. If that call returns, an empty model
        // takes its place so that the getters below run on an object.
        if(pageModel == null){
            ToolException.throwIllegalStateExceptionError(TAG, "支付结果页面参数为空");
            pageModel = new PaymentResultPageModel();
        }

        // May be null. bindData and onFragmentResult skip loading in that case.
        orderModel = pageModel.getModel();
        preRequestCode = pageModel.getPreFragmentRequestCode();
        prePageCode = pageModel.getPrePageCode();
        codPayResult = pageModel.isCodPayResult();
    }

    @Override
    public void bindData(@NonNull Bundle saveBundle) {
        // The result arrives asynchronously through showPaymentResult and the other view
        // callbacks.
        if(orderModel != null){
            ((PaymentResultContract.PaymentResultPresenter) getPre().getSub()).loadPaymentResult(orderModel.getOrderId());

            // Analytics event carrying the order id and order amount.
            sendCountlyEvent("key_payment_result", new String[]{"", "", ""},
                    new String[]{String.valueOf(orderModel.getOrderId()), String.valueOf(orderModel.getOrderAmount()),
                            "success"});
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.bt_payment_result_go_order_detail:
                // The tag is the source order id that bindAuditNote stored as an Integer. The cast
                // unboxes it.
                int orderId = (int) v.getTag();
                // The URL is built from the screen name, this page's order id and the source order
                // id.
                String url = BusinessWeb.setLoadURL4CODConfirmation(1, getTagGAScreenName(), getOrderId(), orderId);

                WebViewBundle params = new WebViewBundle.Builder(url)
                        .setWebViewTitle(getString(R.string.order_detail_cod_confirmation)).build();
                // Opened for result, so its return comes back through onFragmentResult.
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(params));

                sendCountlyEvent("payresult_cod_order_confirmation_click", new String[]{""},
                        new String[]{String.valueOf(orderId)});
                break;
            case R.id.btnOrderDetail:
                // The clicked view's tag must hold an Integer order id.
                openOrderDetail((int) v.getTag());
                break;
            case R.id.cv_payment_result_bind_card:
                // The URL was put on the card by bindNoteView, which only makes the card clickable
                // when the URL is non-empty.
                String bindCardUrl = (String) v.getTag();
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(new WebViewBundle.Builder(bindCardUrl)
                        .setWebViewTitle(getString(R.string.add_a_bank_card)).build()));
                break;
            case R.id.cv_ad_card_view:
                // Read under the key tag that bindAdCard used when it stored the ad.
                AdDetailModel adDetailModel = (AdDetailModel) v.getTag(R.id.key_tag_glide_ad_image);
                onAdClick(adDetailModel);
                break;
            case R.id.cv_coupon_ad_card_view:
                // The container model was stored by showCouponAd.
                PayResultCouponContainerModel couponContainerModel = (PayResultCouponContainerModel) v.getTag();
                showCouponDialog(couponContainerModel);
                break;
            case R.id.rlTitleLeft:
                popBackWithResult();
                break;
            default: break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNameMap) {
        // Maps clickable view ids to the names of the events sent when those views are clicked.
        biEventNameMap.put(R.id.cv_coupon_ad_card_view, "payment_result_success_couponbackad_click");
        biEventNameMap.put(R.id.iv_pay_result_ad_dialog, "paymentresult_enlarge_popup_get_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map paramsMap) {
        // Both events share one parameter map that carries the order id, so orderModel must be set
        // before this is called.
        Map<String, String> fixMap = new HashMap<>(1);
        fixMap.put("", orderModel.getOrderId() + "");
        paramsMap.put("payment_result_success_couponbackad_click", fixMap);
        paramsMap.put("paymentresult_enlarge_popup_get_click", fixMap);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_payment_result;
    }

    @Override
    public void onKeyBack() {
        popBackWithResult();
    }

    @Override
    public short getPageCode() {
        return 53;
    }

    @Override
    public String getTagGAScreenName() {
        return "PaymentResult";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropped so the adapter, which holds this fragment as a listener, is not kept after
        // destruction.
        resultAdapter = null;

        if (discountDialog != null) {
            // dismissAllowingStateLoss does not throw when the fragment state has already been
            // saved, which can be the case by onDestroy.
            discountDialog.dismissAllowingStateLoss();
            discountDialog = null;
        }

        if(codPopupDialog != null){
            codPopupDialog.dismissAllowingStateLoss();
            codPopupDialog = null;
        }

        if(bindResultDialog != null){
            bindResultDialog.dismissAllowingStateLoss();
            bindResultDialog = null;
        }
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {
        int flag = paramsModel.getFlag();
        // Only result flag 2033 triggers a reload. It repeats bindData's request and event.
        if(flag == 2033 && orderModel != null){
            showLoading();
            ((PaymentResultContract.PaymentResultPresenter) getPre().getSub()).loadPaymentResult(orderModel.getOrderId());

            sendCountlyEvent("key_payment_result", new String[]{"", "", ""},
                    new String[]{String.valueOf(orderModel.getOrderId()), String.valueOf(orderModel.getOrderAmount()),
                            "success"});
        }
    }

    @Override
    public Presenter<PaymentResultContract.PaymentResultPresenter, PaymentResultContract.PaymentResultView>
    createPresenter() {
        // The presenter receives this fragment as its view.
        return new PayResultPresenter(this);
    }

    public PaymentResultContract.PaymentResultView getResultView() {
        return this;
    }

    @Override
    public void showLoading() {
        // 不显示任何加载视图
        ViewUtils.show(new View[]{});
    }

    @Override
    public void hideLoading() {
        // pbLoading is only ever hidden here, never shown.
        ViewUtils.hide(pbLoading);
    }

    @Override
    public void hideProcessLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    @Override
    public void showPaymentResult(OrderPayResultContainerModel resultContainerModel) {
        // Success comes from the page model's order status (1), not from the loaded result. It
        // must be set before the calls below, because the header and the adapter both read it.
        paySuccess = orderModel.getPayStatus() == 1; // 是否支付成功
        // Creates the adapter and header first, because renderOrderList adds rows to
        // resultAdapter.
        initRecyclerView(resultContainerModel);
        renderOrderList(resultContainerModel);
    }

    @Override
    public void showCouponAd(@Nullable PayResultCouponContainerModel couponContainerModel) {
        // Skipped when there is no ad or when the header has not been built yet.
        if(couponContainerModel == null || couponContainerModel.getAdDetail() == null || contentView == null){
            return;
        }

        CardView cvCoupon = contentView.findViewById(R.id.cv_coupon_ad_card_view);
        ImageView ivCouponAd = contentView.findViewById(R.id.iv_coupon_ad);

        cvCoupon.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(couponContainerModel.getAdDetail().getImgUrl()).with(getActivity())
                .into(ivCouponAd);
        cvCoupon.setOnClickListener(this);
        // onViewClick reads this tag back to open the coupon dialog.
        cvCoupon.setTag(couponContainerModel);
    }

    @Override
    public int getOrderId() {
        // Reads orderModel without a null check.
        return orderModel.getOrderId();
    }

    @Override
    public void showCodAuditResult(CodAuditResultModel codAuditResultModel, int sourceOrderId) {
        if(contentView == null){
            return;
        }

        CardView cvPayResultMsg = contentView.findViewById(R.id.cv_payment_result_note);
        TextView tvPayResultMsg = contentView.findViewById(R.id.tv_payment_result_note);
        AppCompatButton btGoOrderDetail = contentView.findViewById(R.id.bt_payment_result_go_order_detail);

        // Reuses the header binding. This also re-tags the button with the new sourceOrderId, so a
        // later click opens the audit page for that order.
        bindAuditNote(cvPayResultMsg, tvPayResultMsg, codAuditResultModel.getSysAuditResultMsg(),
                btGoOrderDetail, codAuditResultModel.getIsShowAuditButton(), sourceOrderId);
    }

    @Override
    public void showCodPopup() {
        // When the fragment is not visible, the popup is not shown at all.
        if(isVisible()){
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            // Back and outside taps cannot dismiss the popup, so the user has to choose yes or no.
            dialogBuilder.setCancelable(false);
            codPopupDialog = dialogBuilder.showCustomHint(R.string.payment_result_cod_popup_title,
                    R.string.payment_result_cod_popup_content, R.string.yes, R.string.no, (dialog,which) -> {
                        // The callback may run after the fragment is no longer active, so the
                        // presenter is only called while it is active.
                        if(isActive()){
                            // Only the yes branch shows a loading state before submitting.
                            showLoading(false);
                            ((PaymentResultContract.PaymentResultPresenter) getPre().getSub()).submitCodConfirm(true);
                            sendCountlyEvent("paymentresult_cod_popup_yes_click", new String[]{""},
                                    new String[]{String.valueOf(getOrderId())});
                        }
                    }, (dialog,which) -> {
                        if(isActive()){
                            ((PaymentResultContract.PaymentResultPresenter) getPre().getSub()).submitCodConfirm(false);
                            sendCountlyEvent("paymentresult_cod_popup_no_click", new String[]{""},
                                    new String[]{String.valueOf(getOrderId())});
                        }
                    });
        }
    }

    @Override
    public void showBindCardResult(String message) {
        // The server message is appended after the fixed content text.
        bindResultDialog = new DialogBuilder(this).showHintWithListener(R.string.payment_result_cod_bind_result_popup_title,
                getString(R.string.payment_result_cod_bind_result_popup_content) + message, R.string.yes, null);
    }

    @Override
    public boolean isCodVerifyNeeded() {
        // For example, a COD result with isCodWithoutVerifyPay false gives true. A COD result with
        // it true, or any non-COD result, gives false.
        return codPayResult && !pageModel.isCodWithoutVerifyPay();
    }

    private void showCouponDialog(PayResultCouponContainerModel couponContainerModel) {
        // A new dialog is created on every click. Only the latest one is kept for onDestroy to
        // dismiss.
        discountDialog = FragmentDialogPayResultDiscount.newInstance(new CouponDialogParamsModel(
                getViewTraceModel(), couponContainerModel));
        discountDialog.show(mainActivity.getSupportFragmentManager(), TAG);
    }

    /**
     * 渲染当前页面订单，如果订单中有父子单列表，则需要拿到父子单列表中的每个订单<br>
     * 拼装成列表数据以显示
     */
    private void renderOrderList(OrderPayResultContainerModel resultContainerModel) {
        // 1.补充订单列表数据
        if(paySuccess && resultContainerModel != null && ListUtils.isNotEmpty(resultContainerModel.getOrderPayResultList())){
            // Lists every order from the result, but only after a successful payment with a
            // non-empty list.
            resultAdapter.addAll(resultContainerModel.getOrderPayResultList());
        }else{
            // 未支付成功或没有父子单列表时，只显示当前订单
            List<OrderPayResultModel> resultModelList = new ArrayList<>();
            // Fallback row carrying only the current order's id and sn.
            OrderPayResultModel resultModel = new OrderPayResultModel();
            resultModel.setOrderId(orderModel.getOrderId());
            resultModel.setOrderSn(orderModel.getOrderSn());
            resultModelList.add(resultModel);
            resultAdapter.addAll(resultModelList);
        }
        // 2.通知显示更新
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化界面内容，比如列表、列表item、列表头等
     */
    private void initRecyclerView(OrderPayResultContainerModel resultContainerModel) {
        rvPaymentResult.setLayoutManager(new LinearLayoutManager(getContext()));

        View headerView = createHeaderView(resultContainerModel);

        OrderPaymentResultInfoModel resultInfoModel = new OrderPaymentResultInfoModel(
                paySuccess, codPayResult);
        // The adapter starts with an empty list and gets the header view, which is why item clicks
        // subtract one from the position.
        resultAdapter = new AdapterOrderPayResult(getContext(), new ArrayList<>(), this, headerView,
                resultInfoModel);
        resultAdapter.setClickListener(itemClickListener);
        rvPaymentResult.setAdapter(resultAdapter);
    }

    /**
     * 创建列表头
     */
    private View createHeaderView(OrderPayResultContainerModel resultContainerModel) {
        // Inflated against the RecyclerView without attaching, so it gets the RecyclerView's
        // layout params and the adapter can place it as a row.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_order_pay_result_content,
                rvPaymentResult, false);
        ImageView ivPayResult = contentView.findViewById(R.id.iv_payment_result);
        TextView tvPayResult = contentView.findViewById(R.id.tv_payment_result);
        TextView tvPayResultPrice = contentView.findViewById(R.id.tv_payment_result_price);
        TextView tvPaymentShippingTip = contentView.findViewById(R.id.tv_payment_shipping_tip);
        CardView cvPayResultMsg = contentView.findViewById(R.id.cv_payment_result_note);
        TextView tvPayResultMsg = contentView.findViewById(R.id.tv_payment_result_note);
        AppCompatButton btGoOrderDetail = contentView.findViewById(R.id.bt_payment_result_go_order_detail);
        TextView tvUserName = contentView.findViewById(R.id.tv_user_name);
        TextView tvUserMobile = contentView.findViewById(R.id.tv_user_mobile);
        TextView tvUserAddress = contentView.findViewById(R.id.tv_user_address);
        CardView cvAd = contentView.findViewById(R.id.cv_ad_card_view);
        ImageView ivAd = contentView.findViewById(R.id.iv_ad);
        CardView cvPayResultBindCard = contentView.findViewById(R.id.cv_payment_result_bind_card);
        TextView tvPayResultBindCard = contentView.findViewById(R.id.tv_payment_result_bind_card);

        // 绑定价格详情
        bindPriceDetail(ivPayResult, tvPayResult, tvPaymentShippingTip, tvPayResultPrice,
                resultContainerModel.getAmountDetailList());
        // 绑定银行卡绑定结果
        bindNoteView(cvPayResultBindCard, tvPayResultBindCard,
                resultContainerModel.getEditionUrl(), resultContainerModel.getEditionMsg());

        // 绑定审核结果
        bindAuditNote(cvPayResultMsg, tvPayResultMsg, resultContainerModel.getPayResultMsg(),
                btGoOrderDetail, resultContainerModel.getIsShowAuditButton(), resultContainerModel.getSourceOrderId());
        // With no ad image, the ad card is hidden.
        bindAdCard(cvAd, ivAd, resultContainerModel.getAdDetail());
        // Fills the consignee block from the order model passed in, not from the loaded result.
        bindUserInfo(tvUserName, tvUserMobile, tvUserAddress);

        return contentView;
    }

    /**
     * 绑定备注view
     *
     * @param cvNote    卡片view
     * @param tvNote    文本view
     * @param note      备注文案
     */
    private void bindNoteView(CardView cvNote, TextView tvNote, String url, String note) {
        // Visibility depends on the URL only. A note with no URL stays hidden.
        if(!TextUtils.isEmpty(url)){
            cvNote.setVisibility(View.VISIBLE);
            cvNote.setOnClickListener(this);
            cvNote.setTag(url);
            tvNote.setText(note);
        }else{
            cvNote.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定价格
     * @param ivPayResultStatus   支付结果图标view
     * @param tvPayResultStatus   支付结果文案view
     * @param tvPaymentShippingTip   支付成功后提示文行view
     * @param tvPaymentPrice      支付价格各项明细view
     * @param amountDetailList    支付价格各项明细model
     */
    private void bindPriceDetail(ImageView ivPayResultStatus, TextView tvPayResultStatus,
                                 TextView tvPaymentShippingTip, TextView tvPaymentPrice,
                                 List<OrderAmountDetailModel> amountDetailList) {
        // 1.绑定价格明细
        if(ListUtils.isEmpty(amountDetailList)){
            tvPaymentPrice.setVisibility(View.GONE);
        }else{
            // Builds one line per entry in the form "name: amount", with the amount formatted in
            // that entry's own currency. For example, two entries give "A: x\nB: y" once the last
            // newline is removed.
            StringBuilder priceSb = new StringBuilder();
            for(OrderAmountDetailModel amountModel : amountDetailList){
                String amount = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(
                        amountModel.getAmount(), amountModel.getCurrency());
                priceSb.append(amountModel.getName()).append(": ").append(amount).append("\n");
            }
            if(TextUtils.isEmpty(priceSb.toString())){
                tvPaymentPrice.setVisibility(View.GONE);
            }else{
                tvPaymentPrice.setText(priceSb.substring(0, priceSb.length() - 1)); // 删除末尾的换行符
                tvPaymentPrice.setVisibility(View.VISIBLE);
            }
        }
        // 2.绑定状态图标以及文案
        if(paySuccess){
            // Success wording and icon differ between COD and non-COD payments. Any unsuccessful
            // result shows the processing state and hides the shipping tip.
            tvPayResultStatus.setText(codPayResult ?
                    getContext().getString(R.string.payment_result_status_success_cod) :
                    getContext().getString(R.string.payment_result_status_success));
            ivPayResultStatus.setBackgroundResource(codPayResult ? R.drawable.ic_cod_success :
                    R.drawable.ic_no_cod_success);
            tvPaymentShippingTip.setVisibility(View.VISIBLE);
        }else{
            tvPayResultStatus.setText(R.string.payment_result_status_processing);
            ivPayResultStatus.setBackgroundResource(R.drawable.ic_no_cod_processing);
            tvPaymentShippingTip.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定审核结果view
     *
     * @param cvPayResultMsg         审核结果卡片view
     * @param tvPayResultMsg         审核结果view
     * @param payResultMsg           审核结果
     * @param btGoOrderDetail        进入订单审核详情按钮
     * @param isShowAuditButton      是否显示订单审核详情按钮
     * @param sourceOrderId          源订单号
     */
    private void bindAuditNote(CardView cvPayResultMsg, TextView tvPayResultMsg, String payResultMsg,
                               AppCompatButton btGoOrderDetail, int isShowAuditButton, int sourceOrderId) {

        // The listener and tag are set even when the button ends up hidden, so a later
        // showCodAuditResult only needs to change visibility.
        btGoOrderDetail.setOnClickListener(this);
        btGoOrderDetail.setTag(sourceOrderId);

        if(TextUtils.isEmpty(payResultMsg)){
            cvPayResultMsg.setVisibility(View.GONE);
        }else{
            cvPayResultMsg.setVisibility(View.VISIBLE);
            tvPayResultMsg.setText(payResultMsg);
        }

        // Any non-zero value shows the button.
        if(isShowAuditButton == 0){
            btGoOrderDetail.setVisibility(View.GONE);
        }else{
            btGoOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定广告view
     *
     * @param cvAd     广告卡片view
     * @param ivAd     广告图片view
     * @param adDetail 广告model
     */
    private void bindAdCard(CardView cvAd, ImageView ivAd, AdDetailModel adDetail) {
        // With an ad image, the card keeps whatever visibility the layout gives it, because it is
        // not set to visible here.
        if(adDetail == null || adDetail.getImgUrl() == null){
            cvAd.setVisibility(View.GONE);
        }else{
            ImageLoader.getInstance().load(adDetail.getImgUrl()).with(getActivity())
                    .into(ivAd);
            cvAd.setOnClickListener(this);
            cvAd.setTag(R.id.key_tag_glide_ad_image, adDetail);
            // Attaches a tracking value to the ad card.
            SpmUtils.setSpmItemValue(cvAd, SpmUtils.buildSpm("PAYMENT",
                    "BANNER", ""));
        }
    }

    /**
     * 绑定用户信息
     * @param tvUserName      用户名称view
     * @param tvUserMobile    用户手机号view
     * @param tvUserAddress   用户地址信息view
     */
    private void bindUserInfo(TextView tvUserName, TextView tvUserMobile, TextView tvUserAddress) {
        // Without user info, the three text views keep their layout defaults.
        if(orderModel.getOrderUserInfoModel() != null){
            OrderUserInfoModel userInfoModel = orderModel.getOrderUserInfoModel();
            tvUserName.setText(userInfoModel.getConsignee());
            tvUserMobile.setText(userInfoModel.getMobile());

            // The presenter formats the address. AddressHelper then styles it using the
            // convenience store id.
            String address = ((PaymentResultContract.PaymentResultPresenter) getPre().getSub()).formatAddress(userInfoModel);
            tvUserAddress.setText(AddressHelper.createColoredHint(getActivity(), address, userInfoModel.getConvenientStoreId()));
        }
    }

    private void popBackWithResult(){
        // Pops back through every tag in the list, so the user lands before the payment flow.
        popBackJumpForResult(getBackFragmentTags());
    }

    private String[] getBackFragmentTags() {
        List<String> fragmentTags = new ArrayList<>();
        // When the previous page code is 71, neither the previous page tag nor the credit card tag
        // is added.
        if(prePageCode != 71){
            fragmentTags.add(getTagByPageCode(prePageCode));

            //需要同时跳过支付中间的信用卡页面
            if(pageModel.is3DSecureFromCreditCard()){
                fragmentTags.add(CreditCardPayFragment.logTag);
            }
        }

        // The cashier is always skipped.
        fragmentTags.add(CashierFragment.TAG);

        //需要直接返回到购物车界面
        if(preRequestCode == 14){
            fragmentTags.add(FragmentCheckOutNew.LOG_TAG);
            fragmentTags.add(FragmentShoppingBag.TAG);
        }

        return fragmentTags.toArray(new String[fragmentTags.size()]);
    }

    //Get Fragment Tag
    private static String getTagByPageCode(short pageCode) {
        String tag;
        // Codes other than 44, 70 and 93 fall to the default tag.
        switch (pageCode){
            case 44:
                tag = CreditCardPayFragment.logTag;
                break;
            case 70:
                tag = FragmentPayCodConfirm.TAG;
                break;
            case 93:
                tag = FragmentRedirectPay.TAG;
                break;
            default: tag = "";
                break;
        }
        return tag;
    }

    //Others ==========================================================================================================

    /**
     * 广告点击
     */
    private void onAdClick(AdDetailModel adDetailModel) {
        // Copies the ad into a node model so the shared node navigation and deep link handling can
        // open it.
        SpNodeModel nodeModel = new SpNodeModel();
        nodeModel.setNodeLandPageName(adDetailModel.getLandPageName());
        nodeModel.setTraceCode(adDetailModel.getTraceCode());
        nodeModel.setNodeShowName(adDetailModel.getName());
        nodeModel.setNodeTarget(adDetailModel.getTarget());
        nodeModel.setNodePic(adDetailModel.getImgUrl());
        // The ad type is converted to an int through NumberUtils before the type check below.
        nodeModel.setNodeType(NumberUtils.toInt((Object) adDetailModel.getType()));

        // Node type 5 is opened as a deep link. Other types get a fragment from NodeNavigator, and
        // nothing opens when it returns null.
        if(nodeModel.getNodeType() == 5){
            openDeepLink(nodeModel);
        }else{
            BaseFragment fragment = NodeNavigator.createFragment(nodeModel, getTagGAScreenName());
            if(fragment != null){
                addBackFragmentForResult(this, fragment);
            }
        }
        // Sent in both branches, even when nothing was opened.
        sendCountlyEvent("payment_ad_click", new String[]{""}, new String[]{nodeModel.getTraceCode()});
    }

    /**
     * 打开DeepLink
     * @param nodeModel 首页节点
     */
    private void openDeepLink(SpNodeModel nodeModel) {
        // An empty target is ignored.
        if(!TextUtils.isEmpty(nodeModel.getNodeTarget())){
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, nodeModel.getNodeTarget());
        }
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetail(int orderId) {
        addBackFragmentForResult(this, FragmentOrderDetail.newInstance(orderId));
    }

}
