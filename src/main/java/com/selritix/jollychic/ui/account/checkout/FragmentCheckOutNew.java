/*
 * Runs the checkout screen. It reads the checkout container from the fragment arguments and builds
 * a stack of delegate adapters: an optional reminder, a head section, one order adapter and one
 * shipment adapter per shipment entry, and a bottom tip. It also keeps a grand total in the bottom
 * bar. Clicks arrive through onViewClick and lead to dialogs, address screens or presenter
 * requests. Server replies come back through refreshCheckout, showCheckoutError and the submit
 * callbacks, which replace or patch checkoutContainer and rebuild the adapters. checkoutRecord
 * carries user-entered state across rebuilds, while a weakly bound Handler posts delayed scroll
 * and layout work for the reminder.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.add.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.address.book.FragmentAddressManage;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterBottomTip;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterPopOrderNew;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterShipmentList;
import com.selritix.jollychic.ui.account.checkout.contract.CheckoutContract;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogCodMessage;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogDelivery;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogDiscount;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogShipmentFee;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CodDialogParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.DiscountParamsBundleModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderShippingModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.RecordDiscountModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryPositionModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShipmentFeeParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutPresenter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SmoothScrollVirtualLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is also the contract object handed to the presenter, since getViewInterface returns
 * this. Every outgoing request goes through getPre().getSub() cast to CheckoutView.
 */
public class FragmentCheckOutNew extends BaseFragment implements CheckoutContract.CheckoutPresenter {

    public static final String LOG_TAG = "Shopfront:" + FragmentCheckOutNew.class.getSimpleName();

    @BindView(R.id.rv_checkout)
    RecyclerView rvCheckout;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.tv_order_pay_amount)
    TextView tvOrderPayAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Root adapter of the list. Its children are replaced by buildAdapters on bind, on refresh and
     * on reminder relayout, and dismissReminder removes its first child.
     */
    private DelegateAdapter mainAdapter;
    /**
     * Created on the first buildAdapters call and reused after that through setItem. Whether it
     * already exists decides if checkoutRecord is marked as holding the default address.
     */
    private AdapterCheckoutHead headAdapter;
    /**
     * Current server snapshot. refreshCheckout replaces it whole, but other paths change it in
     * place: bonus lists, user address, default pay id and the stored order total.
     */
    private CheckoutContainerModel checkoutContainer;

    /**
     * Keyed by the index in the shipment list and refilled by addShipmentAdapters. A null order
     * entry leaves its index unused. refreshShipmentAdapter looks up the entry at the order
     * position of the last delivery click.
     */
    private SparseArray<AdapterShipmentList> shipmentAdapters;
    //Selected shipping's param to calc shipping fee
    private ShippingInfoModel shippingInfo;
    /**
     * Taken from the tapped view's tag in onDeliveryClick and null until then; while it is null,
     * refreshShipmentAdapter does nothing.
     */
    private DeliveryPositionModel deliveryPosition;

    /**
     * getAddressHelper and getCheckoutHelper share this one lazily created instance. The full name
     * keeps it apart from the same-package CheckoutHelper, whose static methods are called
     * unqualified.
     */
    private com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper checkoutHelper;
    /**
     * The address in use just before the user picked another one, kept so showCheckoutError can
     * put it back if the follow-up checkout fails.
     */
    private AddressModel selectedAddress;
    /**
     * True only between an address switch in handleSelectedAddress and the next checkout reply.
     * Both refreshCheckout and showCheckoutError clear it.
     */
    private boolean restoreAddress;

    /**
     * Captured at init. doCheckout and getGoodsIds recompute the ids from the current container
     * instead of reading this list.
     */
    private ArrayList<Long> goodsIds;

    /**
     * When true and the user is not logged in, address add and edit go to
     * FragmentAddressAddAndEdit with origin type 1 instead of the store or shipping address
     * screens.
     */
    private boolean unusedRegisterUser;

    /**
     * Shipping figure fed to getPayAmount and buildSubmitOrderParam. It is reset from the totals
     * info on init and refresh, and recomputed from the shipment list after the delivery dialog
     * returns.
     */
    private double shippingConst;

    /**
     * Set before a re-checkout caused by login or by a saved unregistered address.
     * checkAmountChange shows its dialog only while this is set, then clears it, so the prompt
     * appears at most once per such reload.
     */
    private boolean needRefresh;

    /**
     * User-side state that survives adapter rebuilds. It is handed to the head adapter on every
     * build and read by the request and submit builders.
     */
    private CheckoutRecordModel checkoutRecord;

    /** Ramadan start */
    private AdapterCheckoutReminder reminderAdapter;
    /**
     * Chooses between the two layout helper classes when the reminder adapter is first created: 0
     * picks m, anything else picks n. The handler sets it to 1 after resume, which only affects a
     * reminder adapter created later.
     */
    private int reminderLayoutType = 0;
    /**
     * Makes the initial reminder scroll happen once. bindData jumps while it is true, and onResume
     * posts the delayed scroll and then clears it.
     */
    private boolean autoScrollPending = true;
    /**
     * showReminder is recomputed on every build. reminderDismissed stays true after the close
     * button, so later builds never add the reminder again.
     */
    private boolean showReminder, reminderDismissed;
    /**
     * Created in initVariable only if absent. onDestroy drops its pending messages and nulls it.
     */
    private Handler handler;
    /** Ramadan end*/

    // Tracks the ID number validity while the user types
    TextWatcher idNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AddressModel address = getAddressHelper().getAddress(checkoutContainer);
            if (address != null) {
                int validLength;
                if (address.isSaudi()) {
                    validLength = 10;
                } else {
                    validLength = 7;
                }
                if (before == 0 && s.toString().length() == validLength) {
                    checkoutRecord.setIdNumValid(true);
                    notifyHeadChanged();
                } else if (before == 1 && s.toString().length() == --validLength) {
                    checkoutRecord.setIdNumValid(false);
                    notifyHeadChanged();
                }
                // Stored on every keystroke so that submitIdNumber validates the latest text even
                // when no flag flipped.
                checkoutRecord.setIdNumber(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Stores the container and the unregistered-user flag under the same keys initVariable reads
     * back.
     */
    public static FragmentCheckOutNew newInstance(boolean unusedRegisterUser, CheckoutContainerModel checkoutContainer) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_checkout_goods", checkoutContainer);
        bundle.putBoolean("key_checkout_unused_register_user", unusedRegisterUser);
        FragmentCheckOutNew fragment = new FragmentCheckOutNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewInterface();
    }

    @Override
    public Presenter<CheckoutContract.CheckoutView, CheckoutContract.CheckoutPresenter> createPresenter() {
        return new CheckoutPresenter(this);
    }

    public CheckoutContract.CheckoutPresenter getViewInterface() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_checkout_new;
    }

    @Override
    public String getTagGAScreenName() {
        return "Checkout";
    }

    @Override
    public String getTagClassName() {
        return LOG_TAG;
    }

    @Override
    public short getPageCode() {
        return 14;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle outState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.check_out, null);
    }

    /**
     * Runs before bindData: sets up the handler, container, cart ids, flag, a fresh record and the
     * shipping constant. initShippingConst dereferences the container, so the arguments must carry
     * one.
     */
    @Override
    public void initVariable(@NonNull Bundle outState) {
        if (handler == null) {
            handler = new CheckoutHandler(this);
        }
        checkoutContainer = outState.getParcelable("key_checkout_goods");
        goodsIds = CheckoutHelper.getCartIds(checkoutContainer);
        unusedRegisterUser = outState.getBoolean("key_checkout_unused_register_user", false);
        checkoutRecord = new CheckoutRecordModel();
        initShippingConst();
    }

    @Override
    public void initView(@NonNull Bundle outState) {
    }

    @Override
    public void initListener(@NonNull Bundle outState) {
        setViewsOnClickListener(tvSubmit);
    }

    @Override
    public void initAdapter(@NonNull Bundle outState) {
        SmoothScrollVirtualLayoutManager layoutManager = new SmoothScrollVirtualLayoutManager(getActivity());
        layoutManager.setSmoothScrollSpeed(4f);
        rvCheckout.setLayoutManager(layoutManager);

        // With the second argument true, the child adapters' own view types are used as given.
        // That is why each child kind sets a distinct forced view type: 999 for the reminder, 1000
        // for the head, 1001 for orders and 1002 for shipments.
        mainAdapter = new DelegateAdapter(layoutManager, true);
        rvCheckout.setAdapter(mainAdapter);
    }

    /**
     * Asks for phone rules first, then builds the adapters and shows the total from the argument
     * container, with hasDelivery false.
     */
    @Override
    public void bindData(@NonNull Bundle outState) {
        ((CheckoutContract.CheckoutView) getPre().getSub()).loadPhoneRules(true);
        List<DelegateAdapter.Adapter> adapters = buildAdapters();
        mainAdapter.setAdapters(adapters);
        mainAdapter.notifyDataSetChanged();

        updateOrderTotal(checkoutContainer, false);
        sendViewEvent();

        if (showReminder && autoScrollPending) {
            // Jumps to position 1 so the list opens just below the reminder at index 0. onResume
            // later smooth-scrolls back to the top to reveal it.
            rvCheckout.scrollToPosition(1);
        }

        int defaultPay = getCheckoutHelper().getDefaultPayId(checkoutContainer);
        // A label of 0 marks the initially selected method; onPaymentSelect sends 1 for a user
        // change.
        sendPaymentEvent(defaultPay, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only on the first resume while a reminder is shown. It scrolls to the top after 300
        // ms and rebuilds the reminder layout after 800 ms. The full-width message below is posted
        // on every resume.
        if (showReminder && autoScrollPending) {
            handler.sendEmptyMessageDelayed(CheckoutHandler.MSG_ORIGINAL_SCROLL, 300);
            handler.sendEmptyMessageDelayed(CheckoutHandler.MSG_REFRESH_REMINDER, 800);
            autoScrollPending = false;
        }
        handler.sendEmptyMessageDelayed(CheckoutHandler.MSG_RAMADAN_REMINDER_FULL_WIDTH, 800);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending message and callback, so none reach the fragment
            // after it is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper getAddressHelper() {
        if (checkoutHelper == null) {
            checkoutHelper = new com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper();
        }
        return checkoutHelper;
    }

    @Override
    public void onViewClick(View v) {
        // Dispatches clicks from this fragment and from the adapters given this as listener.
        // Several cases read the view tag as a specific type: an int pay id, a PopOrderModel list,
        // a CodMessageModel list, a help string, a DeliveryPositionModel or a ProviderAreaModel.
        // The views that raise them must set matching tags.
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
                break;

            case R.id.rl_payment_method:
                onPaymentSelect(v);
                break;

            case R.id.tv_submit:
                onSubmitClick(v);
                break;

            case R.id.iv_id_number_edit:
                checkoutRecord.setEditIdNum(true);
                notifyHeadChanged();
                break;

            case R.id.btn_id_num_save:
                submitIdNumber();
                break;

            case R.id.tv_address_add:
                KeyboardUtils.hideKeyboard(getActivity());
                // Not-logged-in users from the unregistered flow add an address on
                // FragmentAddressAddAndEdit. onFragmentResult handles a 2039 flag carrying the
                // unregister save bundle.
                if (unusedRegisterUser && !UserSecurityManager.getInstance().isLogin()) {
                    FragmentAddressAddAndEdit fragment = FragmentAddressAddAndEdit.newInstanceWithOriginType(1);
                    addBackFragmentForResult(this, fragment);
                    sendCountlyEvent("checkout_shippingaddress_add_click");
                } else {
                    // The shipping-address screen opens, and the add event is sent, only when
                    // openConvenientStoreAddress returns false.
                    if (!AddressHelper.openConvenientStoreAddress(this, getAddressHelper().getAddress(checkoutContainer))) {
                        AddressHelper.openShippingFragment(this);
                        sendCountlyEvent("checkout_shippingaddress_add_click");
                    }
                }
                break;

            case R.id.tv_address_edit:
                KeyboardUtils.hideKeyboard(getActivity());
                AddressModel address = getAddressHelper().getAddress(checkoutContainer);
                if (unusedRegisterUser && !UserSecurityManager.getInstance().isLogin()) {
                    addBackFragmentForResult(this, FragmentAddressAddAndEdit.newInstanceWithOriginType(1));
                    sendCountlyEvent("checkout_shippingaddress_edit_click", new String[]{"lbl"},
                            new String[]{addressIdString(address)});
                } else if (!AddressHelper.openConvenientStoreAddress(this, address)) {
                    addBackFragmentForResult(this, FragmentAddressAddAndEdit.newInstance(address));
                    sendCountlyEvent("checkout_shippingaddress_edit_click", new String[]{"lbl"},
                            new String[]{addressIdString(address)});
                }
                break;

            case R.id.ll_address:
                KeyboardUtils.hideKeyboard(getActivity());
                openAddressManage();
                break;

            case R.id.rl_checkout_discount:
                openDiscountDialog();
                break;

            case R.id.iv_shipment_goods_enter:
                openShipmentGoods(v);
                break;

            case R.id.tv_cod_invalid_msg_detail:
                // The COD detail link here uses the message list kept in the record, whereas the
                // payment message link below takes its list from the view tag.
                showCodDialog(checkoutRecord.getCodMessageList());
                break;

            case R.id.tv_payment_message_detail:
                showCodDialog((List<CodMessageModel>) v.getTag());
                break;

            case R.id.rl_address_name:
                showLanguageDialog();
                break;

            case R.id.tv_clearance_help:
                showShipmentFeeDialog(v, 0);
                break;

            case R.id.tv_shipping_help:
                showShipmentFeeDialog(v, 1);
                break;

            case R.id.btn_reminder_checkout_dismiss:
                dismissReminder();
                break;

            case R.id.btn_checkout_sign_in:
                // Request code 2000 matches onActivityResult, which sets needRefresh and re-runs
                // checkout when the result is RESULT_OK.
                gotoLoginActivity(2000, 11);
                break;

            case R.id.iv_shipment_delivery_help:
                showShippingFeeHelp((String) v.getTag());
                break;

            case R.id.rl_shipping_delivery_tip:
                onDeliveryClick(v);
                break;

            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biNameMap) {
        biNameMap.put(R.id.iv_goods_arrow, "checkout_productlist_click");
        biNameMap.put(R.id.tv_submit, "checkout_confirmandpay_click");
        biNameMap.put(R.id.rl_checkout_discount, "checkout_discount_click");
        biNameMap.put(R.id.rlTitleLeft, "checkout_back_click");
        biNameMap.put(R.id.rl_address_name, "checkout_shippingaddress_label_click");
        biNameMap.put(R.id.btn_checkout_sign_in, "checkout_login_click");
        biNameMap.put(R.id.tv_clearance_help, "checkout_clearancefee_click");
        biNameMap.put(R.id.tv_cod_invalid_msg_detail, "codnotavailable_info_click");
        biNameMap.put(R.id.tv_submit, "checkout_confirmandpay_click");
        biNameMap.put(R.id.btn_reminder_checkout_dismiss, "checkout_notice_close_click");
        biNameMap.put(R.id.tv_payment_message_detail, "codnotavailable_info_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map instantParams) {
        // These parameters are built at click time. The back click carries the formatted pay
        // amount, and the pickup select carries the address id, or "0" when there is none.
        Map<String, String> params = new HashMap<>();
        final double payAmount = CheckoutHelper.getPayAmount(checkoutContainer, shippingConst);
        params.put("lbl", "" + ToolMathExt.formatPrice(payAmount));
        instantParams.put("checkout_back_click", params);

        AddressModel address = getAddressHelper().getAddress(checkoutContainer);
        params = new HashMap<>();
        String addressId = address == null ? "0" : String.valueOf(address.getAddressId());
        params.put("lbl", addressId);
        instantParams.put("checkout_select_pickup_click", params);
    }

    private void sendResultEvent(final String eventName, final String result) {
        sendCountlyEvent(eventName, new String[]{"res"}, new String[]{result});
    }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        super.onCallback(requestCode, resultCode, data);
        // Results that arrive after the fragment has become invalid are ignored. Code 6 is the
        // discount dialog opened by openDiscountDialog; code 13 is the delivery dialog opened by
        // onDeliveryClick.
        if (!FragmentUtils.isFragmentInvalid((Fragment) this)) {
            if (requestCode == 6) {
                handleDiscountResult(resultCode, data);
            } else if (requestCode == 13 && data != null && mainAdapter != null) {
                // Recomputes the total with hasDelivery true, so updateShippingFee uses the
                // deliveryPosition and shippingInfo captured before the dialog opened. It then
                // refreshes that shipment adapter and rederives shippingConst from the shipment
                // list.
                updateOrderTotal(checkoutContainer, true);
                refreshShipmentAdapter();
                shippingConst = CheckoutHelper.getTotalShippingFee(checkoutContainer.getShipMentList());
            }
        }

        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login started with request 2000 triggers the reload, with needRefresh
        // set so a changed amount is announced.
        if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            needRefresh = true;
            requestCheckout();
        }
    }

    @Override
    public void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        // Flags that CheckoutHelper treats as special carry an address picked from the address
        // screens. Flag 2039 carries a saved unregistered address, which reloads the whole
        // checkout only when the server accepted it.
        if (CheckoutHelper.isSpecialErrorCode(resultParams.getFlag())) {
            handleSelectedAddress(resultParams.getResult());
        } else if (2039 == resultParams.getFlag() && resultParams.getResult() != null) {
            AddOrEditAddressModel addOrEditAddress = resultParams.getResult()
                    .getParcelable("key_unregister_save_address_back_bundle");
            if (addOrEditAddress != null && addOrEditAddress.isServerDataOk()) {
                needRefresh = true;
                showLoading();
                ((CheckoutContract.CheckoutView) getPre().getSub()).loadCheckoutData();
            }
        }
    }

    @Override
    public void showSubmitSuccess(SubmitOrderModel submitOrderModel) {
        // On success: cache the goods ids, register the event handler, track the purchase with the
        // order id and amount, send the result event, then open the cashier.
        ShoppingBagUtils.cacheGoodsId(getActivity(), getTagGAScreenName());

        GoodsHelper.registerEventHandler();

        List<ShoppingGoodModel> goodsList = CheckoutHelper.getAllGoods(checkoutContainer);

        AppsFlyerTracker.getInstance().trackPurchase(getActivity(), goodsList, submitOrderModel.getOrderId(), submitOrderModel.getOrderAmount());

        sendCountlyEvent("key_checkout_result", new String[]{"oid", "rev", "res", "msg"},
                new String[]{String.valueOf(submitOrderModel.getOrderId()), String.valueOf(submitOrderModel.getOrderAmount()),
                        "success", submitOrderModel.getMessageCode()});

        gotoCashier(submitOrderModel);
    }

    @Override
    public void showSubmitError(SubmitOrderModel submitOrderModel) {
        // Re-enables the submit button that onSubmitClick disabled before sending.
        tvSubmit.setEnabled(true);
        String message = submitOrderModel.getMessage();
        ShoppingBagUtils.cacheGoodsId(getActivity(), getTagGAScreenName());
        String messageCode = submitOrderModel.getMessageCode();

        // Shipping and COD errors reload the checkout so the page shows current options. Codes 86
        // and 87 open a non-cancelable dialog, and for 86 the prices in the message are formatted
        // first. Every other code gets a snackbar, and the failure event is sent on all paths.
        if (submitOrderModel.isShippingError() || submitOrderModel.isCodInvalidError()) {
            CustomSnackBar.showSnack(mFragmentView, submitOrderModel.getMessage());
            showLoading(false);
            requestCheckout();
        } else if ("86".equals(StringUtils2.trimToNull(messageCode))
                || "87".equals(StringUtils2.trimToNull(messageCode))) {

            if ("86".equals(StringUtils2.trimToNull(messageCode))) {
                message = CheckoutHelper.formatPrices(message);
            }

            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.showHintWithListener(null, message, R.string.ok,
                    (dialog, which) -> sendCountlyEvent("checkout_ordercontrol_alert_ok_click", new String[]{"lbl"},
                            new String[]{messageCode}));
        } else {
            CustomSnackBar.showSnack(mFragmentView, submitOrderModel.getMessage());
        }

        sendCountlyEvent("key_checkout_result", new String[]{"res", "msg"}, new String[]{"failed", messageCode});
    }

    @Override
    public void setSubmitEnabled(boolean flag) {
        tvSubmit.setEnabled(flag);
    }

    @Override
    public int getAddressId() {
        AddressModel address = getAddressHelper().getAddress(checkoutContainer);
        // 0 stands for "no address", and the submit and error checks test for it.
        return address == null ? 0 : address.getAddressId();
    }

    @Override
    public RequestCheckoutParamModel buildCheckoutRequest() {
        return getCheckoutHelper().buildCheckoutParam(checkoutRecord, checkoutContainer);
    }

    @Override
    public void closePage() {
        ShoppingBagUtils.cacheGoodsId(getActivity(), getTagGAScreenName());
        popBackForResult();
    }

    @Override
    public ArrayList<Long> getGoodsIds() {
        return CheckoutHelper.getCartIds(checkoutContainer);
    }

    @Override
    public void showIdNumberSaved(DefaultModelRequest.PageQueryParam param) {
        AddressModel address = getAddressHelper().getAddress(checkoutContainer);
        if (address != null) {
            // The saved keyword goes through maskPhone before it is written to the address, so the
            // head shows the masked form.
            address.setIdNumber(getAddressHelper().maskPhone(param.getKeyword()));
        }
        KeyboardUtils.hideKeyboard(getActivity());
        // Leaves edit mode and raises the clear flag before the redraw. showIdNumberError raises
        // the same flag but stays in edit mode.
        checkoutRecord.setEditIdNum(false);
        checkoutRecord.setClearEitNum(true);
        notifyHeadChanged();
    }

    @Override
    public void showIdNumberError() {
        checkoutRecord.setClearEitNum(true);
        checkoutRecord.setIdNumValid(false);
        notifyHeadChanged();
    }

    @Override
    public void showPhoneRules(List<PhoneRuleModel> phoneRules) {
        AddressDataModel addressData = checkoutContainer.getAddressData();
        // Does nothing without address data or with an empty rule list. Otherwise the rules are
        // stored on the address data and the head is redrawn.
        if (addressData == null || !ListUtils.isNotEmpty(phoneRules)) {
            return;
        }
        addressData.setPhoneRuleList(phoneRules);
        if (headAdapter != null) {
            headAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshCheckout(CheckoutContainerModel model, RequestCheckoutParamModel requestCheckout) {
        // Must run before checkoutContainer is replaced, because it compares the old totals with
        // the new ones.
        checkAmountChange(model);
        restoreAddress = false;
        checkoutContainer = model;
        // Keeps the coupon from the request that produced this reply, so the discount dialog opens
        // with the code that was just applied.
        checkoutRecord.setPromotionCode(requestCheckout.getCoupon());
        List<DelegateAdapter.Adapter> adapters = buildAdapters();
        mainAdapter.setAdapters(adapters);
        mainAdapter.notifyDataSetChanged();
        // shippingConst is reset from the new totals after the rebuild. updateOrderTotal then adds
        // the current shipping fee to the order total with hasDelivery false.
        initShippingConst();
        updateRamadanTip();
        updateOrderTotal(model, false);
    }

    @Override
    public void showCheckoutError(CheckoutContainerModel model, RequestCheckoutParamModel requestCheckout) {
        // After a failed checkout that followed an address switch, the previously used address
        // goes back into the container, so the page keeps showing it.
        if (restoreAddress) {
            setUserAddress2(selectedAddress);
            restoreAddress = false;
        }
        CustomSnackBar.showSnack(mFragmentView, model.getMessage());
    }

    private void openShipmentGoods(View v) {
        // The tag must be a ProviderAreaModel. Its goods are copied into a new list, which is
        // empty when the area has no goods, for CheckoutGoodsFragment.
        if (v.getTag() instanceof ProviderAreaModel) {
            ProviderAreaModel providerArea = (ProviderAreaModel) v.getTag();
            if (providerArea != null) {
                ArrayList<ShoppingGoodModel> goodsList = new ArrayList<>();
                goodsList.addAll(ListUtils.isEmpty(providerArea.getGoodsList()) ? new ArrayList<>(1) : providerArea.getGoodsList());
                addBackFragmentForResult(this, CheckoutGoodsFragment.newInstance(goodsList));
            }
        }
    }

    private void openDiscountDialog() {
        FragmentDialogDiscount.newInstance(new DiscountParamsBundleModel.Builder(getViewTraceModel())
                .setContainerModel(checkoutContainer)
                .setPromotionCode(checkoutRecord.getPromotionCode())
                .build())
                .showDialog(getActivity().getSupportFragmentManager(), this, (short) 6);
    }

    private void handleSelectedAddress(Bundle result) {
        if (result != null) {
            AddressModel address = result.getParcelable("key_sel_addr");
            // The current address is remembered first so it can be restored if the re-checkout
            // fails.
            selectedAddress = getAddressHelper().getAddress(checkoutContainer);
            // Only when isAddressMatch returns true: the ID-number state is cleared, the new
            // address is written into the container, and checkout runs with flag 3. The select
            // event is sent either way.
            if (CheckoutHelper.isAddressMatch(selectedAddress, address)) {
                resetIdNumber();
                setUserAddress2(address);
                restoreAddress = true;
                doCheckout(getCheckoutHelper().buildCheckoutParamWithFlag(checkoutRecord, checkoutContainer, 3), getAddressId());
            }
            sendAddressSelectEvent(address);
        }
    }

    private void sendAddressSelectEvent(AddressModel address) {
        if (address != null) {
            sendCountlyEvent("checkout_shippingaddress_select", new String[]{"lbl"}, new String[]{addressIdString(address)});
        }
    }

    @NonNull
    private String addressIdString(AddressModel address) {
        return address == null ? "0" : String.valueOf(address.getAddressId());
    }

    private void handleDiscountResult(int resultCode, Intent data) {
        // The address id is read before the bonus lists are merged. For resultCode 14 the intent
        // is dereferenced directly, so that result must carry data.
        int addressId = getAddressId();
        addBonusesFromIntent(data);
        if (resultCode == 14) {
            RecordDiscountModel discountParams = data.getParcelableExtra("key_checkout_discount_coupon_data");
            String coupon = discountParams.getCoupon();
            BonusModel bonus = discountParams.getCouponModel();
            BonusModel shipping = discountParams.getShippingCouponModel();
            // Coupon code, a valid bonus id and the ids from both the bonus and the shipping
            // coupon go into one request, together with the current default pay id.
            RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder()
                    .setCoupon(coupon)
                    .setBonusId(CheckoutHelper.getValidBonusId(bonus))
                    .setCouponIds(CheckoutHelper.getBonusIds(bonus, shipping));
            setPayId(builder);

            doCheckout(builder.build(), addressId);
            sendResultEvent("checkout_discount_select", String.valueOf(1));

        } else if (resultCode == 13) {
            // Result 13 sends a request with only the pay id set. Its event label is 3, against 1
            // for an applied discount.
            RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder();
            setPayId(builder);
            doCheckout(builder.build(), addressId);
            sendResultEvent("checkout_discount_select", String.valueOf(3));
        }
    }

    private void addBonusesFromIntent(Intent data) {
        if (data == null) {
            return;
        }

        // Bonuses handed back by the discount dialog are prepended at index 0. Available ones also
        // trigger a head redraw; unavailable ones only extend the invalid list. A null intent is
        // ignored.
        ArrayList<BonusModel> tmpBonuses = data.getParcelableArrayListExtra("key_checkout_bonus_available");
        if (ListUtils.isNotEmpty(tmpBonuses)) {
            checkoutContainer.getBonusList().addAll(0, tmpBonuses);
            if (headAdapter != null) {
                headAdapter.notifyDataSetChanged();
            }
        }

        tmpBonuses = data.getParcelableArrayListExtra("key_checkout_bonus_unavailable");
        if (ListUtils.isNotEmpty(tmpBonuses)) {
            checkoutContainer.getInvalidBonusList().addAll(0, tmpBonuses);
        }
    }

    private void showLanguageDialog() {
        new DialogBuilder(getActivity())
                .showHintWithListener(R.string.checkout_lan_dialog_title, R.string.checkout_lan_detail, R.string.ok, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        dialog.dismissSafely();
                    }
                });
    }

    private void setPayId(RequestCheckoutParamModel.Builder builder) {
        if (checkoutContainer.getUsePaymentInfo() != null) {
            // -1 is sent as the pay id when the container has no payment info.
            builder.setPayId(checkoutContainer.getUsePaymentInfo().getDefaultPayId());
        } else {
            builder.setPayId(-1);
        }
    }

    private void showCodDialog(List<CodMessageModel> messageList) {
        CodDialogParamModel params = new CodDialogParamModel(getViewTraceModel());
        params.setCodMessageList(messageList);
        FragmentDialogCodMessage
                .newInstance(params)
                .showDialog(getActivity().getSupportFragmentManager(), this, (short) 14);
    }

    private com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper getCheckoutHelper() {
        if (checkoutHelper == null) {
            checkoutHelper = new com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper();
        }
        return checkoutHelper;
    }

    private void refreshShipmentAdapter() {
        // Only the shipment adapter at the order position of the last delivery click is redrawn.
        // Nothing happens before any delivery click.
        if (deliveryPosition == null) {
            return;
        }

        if (shipmentAdapters != null && shipmentAdapters.size() > 0) {
            AdapterShipmentList adapter = shipmentAdapters.get(deliveryPosition.getPopOrderPosition());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void updateRamadanTip() {
        String msg = checkoutContainer.getRamadanTimelimitMsg();
        // The tip view is hidden when the message is empty, and shown otherwise.
        tvOrderTip.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        tvOrderTip.setText(msg);
    }

    public void updateOrderTotal(CheckoutContainerModel container, boolean hasDelivery) {
        if (container == null || container.getTotalCountInfo() == null) {
            return;
        }

        // The fee from updateShippingFee is added to the stored order total and written back into
        // the container. For example, a total of 100 with a fee of 5 becomes 105, and that is the
        // amount showGrandTotal reads.
        double shippingFee = getCheckoutHelper().updateShippingFee(container, hasDelivery, deliveryPosition, shippingInfo);
        double orderTotal = shippingFee + container.getTotalCountInfo().getOrderTotal();
        container.getTotalCountInfo().setOrderTotal(orderTotal);

        // The COD extra fee is shown only when COD is available for the current container.
        showGrandTotal(getCheckoutHelper().getCodExtraFee(checkoutContainer), getCheckoutHelper().isCodPaymentAvailable(checkoutContainer));
    }

    private void sendViewEvent() {
        List<String> viewValues = CheckoutHelper.buildOrderParts(checkoutContainer, getAddressHelper());
        // The event is sent only when at least five parts exist. Parts 0 to 4 fill ware, sfee,
        // sku, addid and rev in that order.
        if (ListUtils.isNotEmpty(viewValues) && ListUtils.size(viewValues) >= 5) {
            sendCountlyEvent("checkout_view", new String[]{"ware", "sfee", "sku", "addid", "rev"},
                    new String[]{viewValues.get(0), viewValues.get(1), viewValues.get(2), viewValues.get(3),
                            viewValues.get(4)});
        }
    }

    private void openAddressManage() {
        // The pick-up flag defaults to true when there is no container or address data. The manage
        // screen preselects the current address id when one exists.
        boolean isPickUpLocation = true;
        if (checkoutContainer != null && checkoutContainer.getAddressData() != null) {
            isPickUpLocation = checkoutContainer.getAddressData().isPickUpLocation();
        }
        AddressModel address = getAddressHelper().getAddress(checkoutContainer);
        BaseFragment fragment = address != null ?
                FragmentAddressManage.newInstanceForAddress(address.getAddressId(), isPickUpLocation)
                : FragmentAddressManage.newInstance(isPickUpLocation);
        addBackFragmentForResult(this, fragment);
        sendAddressSelectEvent(address);
    }

    private void onSubmitClick(View v) {
        // Repeated fast taps are dropped before any work or event.
        if (FastClickEventVManager.getInstance().isFastClick(v.getClass(), v.getId())) {
            return;
        }

        SubmitOrderParamModel submitParams = CheckoutHelper.buildSubmitOrderParam(checkoutContainer, shippingConst, checkoutRecord.getPromotionCode());
        // When submittable, the button is disabled until showSubmitError or setSubmitEnabled turns
        // it back on. With no address, receiverAddressAlert 1 opens the add-address dialog and 0
        // shows a toast.
        if (CheckoutHelper.checkOrderSubmittable(getActivity(), checkoutRecord.getAddressError(), submitParams, checkoutContainer.getShippingNotice())) {
            tvSubmit.setEnabled(false);
            submitOrder(submitParams);
        } else if (submitParams.getAddressId() == 0 && checkoutContainer.getReceiverAddressAlert() == 1) {
            showAddAddressDialog();
        } else if (submitParams.getAddressId() == 0 && checkoutContainer.getReceiverAddressAlert() == 0) {
            CustomToast.showToast(getContext(), R.string.text_tip_sel_shipping_addr);
        }

        // The submit event is sent on every non-fast tap, whether or not the order went out.
        sendSubmitEvent(submitParams);
    }

    private void submitOrder(SubmitOrderParamModel submitParams) {
        if (submitParams != null) {
            showLoading(false);
            ((CheckoutContract.CheckoutView) getPre().getSub()).submitOrder(submitParams);
        }
    }

    /**
     * Shared by both dialog buttons. The positive button repeats the add-address routing of the
     * address add click; the negative button only logs.
     */
    private SimpleDialogFragment.OnButtonClickListener dialogClickListener = new SimpleDialogFragment.OnButtonClickListener() {
        @Override
        public void onClick(SimpleDialogFragment dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    sendCountlyEvent("checkout_popaddress_add_click");
                    if (unusedRegisterUser && !UserSecurityManager.getInstance().isLogin()) {
                        FragmentAddressAddAndEdit fragment = FragmentAddressAddAndEdit.newInstanceWithOriginType(1);
                        addBackFragmentForResult(FragmentCheckOutNew.this, fragment);
                    } else {
                        if (!AddressHelper.openConvenientStoreAddress(FragmentCheckOutNew.this, getAddressHelper().getAddress(checkoutContainer))) {
                            AddressHelper.openShippingFragment(FragmentCheckOutNew.this);
                        }
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    sendCountlyEvent("checkout_popaddress_cancel_click");
                    break;
                default:
                    break;
            }
        }
    };

    private void showAddAddressDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.showCustomHintFull(null, R.string.checkout_add_address_tip,
                R.string.add, R.string.cancel,
                dialogClickListener, dialogClickListener,
                null, null);
    }

    private void sendSubmitEvent(SubmitOrderParamModel submitParams) {
        sendCountlyEvent("checkout_confirmandpay_click", new String[]{"msg", "addid", "rev"},
                new String[]{String.valueOf(checkErrorType(submitParams)),
                        submitParams.getAddressId() != 0 ? String.valueOf(submitParams.getAddressId()) : "",
                        String.valueOf(submitParams.getOrderTotal())});
    }

    private int checkErrorType(SubmitOrderParamModel submitParams) {
        int errorType = 0;
        // The checks run in order and the first match wins: 1 for no address, 2 for an address
        // error text, 3 for no shipping entries or one left unselected, otherwise 0. Example:
        // address id 0 together with an address error yields 1.
        if (submitParams.getAddressId() == 0) {
            errorType = 1;
        } else if (!TextUtils.isEmpty(checkoutRecord.getAddressError())) {
            errorType = 2;
        } else if (ListUtils.size(submitParams.getShippingList()) <= 0 || !allShippingSelected(submitParams)) {
            errorType = 3;
        }
        return errorType;
    }

    private boolean allShippingSelected(SubmitOrderParamModel submitParams) {
        boolean allSelected = false;
        // Returns false at the first entry whose shipping id is 0 or below. An empty list yields
        // true, but checkErrorType tests the size first.
        for (int i = 0; i < ListUtils.size(submitParams.getShippingList()); i++) {
            if (((SubmitOrderShippingModel) submitParams.getShippingList().get(i)).getShippingId() <= 0) {
                return allSelected;
            }
        }

        return true;
    }

    private void gotoCashier(SubmitOrderModel submitOrderModel) {
        addBackFragmentForResult(this,
                CashierFragment.newInstanceWithPayMethod(submitOrderModel.getOrderId(), CheckoutHelper.getDefaultPayId2(checkoutContainer)));
    }

    private void requestCheckout() {
        doCheckout(buildCheckoutRequest(), getAddressId());
    }

    private void doCheckout(RequestCheckoutParamModel paramModel, int previousAddressId) {
        // Skipped once the fragment has no activity. The cart ids are taken from the current
        // container, not from the goodsIds field.
        if (getActivity() == null) {
            return;
        }
        showLoading();
        ArrayList<Long> goodsIds = CheckoutHelper.getCartIds(checkoutContainer);
        ((CheckoutContract.CheckoutView) getPre().getSub()).requestCheckout(paramModel, previousAddressId, goodsIds);
    }

    private void setUserAddress2(AddressModel address) {
        // Does nothing when there is no container or address data.
        if (checkoutContainer != null && checkoutContainer.getAddressData() != null) {
            checkoutContainer.getAddressData().setUserAddress(address);
        }
    }

    private void resetIdNumber() {
        // Clears the typed ID number, validity and edit mode, and raises the clear flag, because
        // the number belongs to the address being replaced.
        checkoutRecord.setEditIdNum(false);
        checkoutRecord.setIdNumValid(false);
        checkoutRecord.setIdNumber("");
        checkoutRecord.setClearEitNum(true);
    }

    private void initShippingConst() {
        // Falls back to 0 when the container has no totals info.
        shippingConst = checkoutContainer.getTotalCountInfo() != null ? checkoutContainer.getTotalCountInfo().getShippingConst() : 0;
    }

    private void checkAmountChange(CheckoutContainerModel model) {
        TotalCountInfoModel oldInfo = checkoutContainer.getTotalCountInfo();
        TotalCountInfoModel newInfo = model.getTotalCountInfo();

        // An amount counts as changed only when both totals exist and the quantity or the product
        // total differs.
        boolean amountChanged = oldInfo != null && newInfo != null
                && (oldInfo.getTotalQty() != newInfo.getTotalQty()
                || oldInfo.getProductTotal() != newInfo.getProductTotal());
        if (needRefresh && amountChanged) {
            showAmountChangeDialog();
            needRefresh = false;
        }
    }

    /**
     * Cancel logs and dismisses. Confirm logs, caches the goods ids and leaves checkout through
     * popBackForResult.
     */
    private void showAmountChangeDialog() {
        new DialogBuilder(getActivity())
                .showCustomHint("", R.string.checkout_amount_change_tip,
                        R.string.cancel, R.string.confirm,
                        new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onClick(SimpleDialogFragment dialog, int which) {
                                sendCountlyEvent("checkout_backtocart_cancel_click");
                                dialog.dismissSafely();
                            }
                        }, new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onClick(SimpleDialogFragment dialog, int which) {
                                sendCountlyEvent("checkout_backtocart_confirm_click");
                                ShoppingBagUtils.cacheGoodsId(getActivity(), getTagGAScreenName());
                                popBackForResult();
                            }
                        });
    }

    private void showShipmentFeeDialog(View view, int type) {
        // The tag holds the shipment list. Type 0 comes from the clearance help link and 1 from
        // the shipping help link, and a null or empty list opens nothing.
        List<PopOrderModel> shipMentList = (List<PopOrderModel>) view.getTag();
        if (!ListUtils.isEmpty(shipMentList)) {
            ShipmentFeeParamsModel params = new ShipmentFeeParamsModel();
            params.setShipMentList(shipMentList);
            params.setViewTraceModel(getViewTraceModel());
            params.setType(type);
            FragmentDialogShipmentFee.newInstance(params).showDialog(getActivity().getSupportFragmentManager(), this, (short) 5);
        }
    }

    private void submitIdNumber() {
        AddressModel address = getAddressHelper().getAddress(checkoutContainer);
        if (address != null) {
            // The ID number is checked locally before any request, with a toast on failure. The
            // presenter's reply arrives as showIdNumberSaved or showIdNumberError.
            if (!isValidIdNumber(address, checkoutRecord.getIdNumber())) {
                CustomToast.showToast(R.string.checkout_id_num_error_tip);
                return;
            }

            showLoading(false);
            DefaultModelRequest.PageQueryParam param =
                    new DefaultModelRequest.PageQueryParam(address.getCountryId(), address.getAddressId(), checkoutRecord.getIdNumber());

            ((CheckoutContract.CheckoutView) getPre().getSub()).bindUseCase(param);
        }

    }

    private boolean isValidIdNumber(AddressModel address, String idNumber) {
        // Null address or empty text is invalid. Saudi addresses accept exactly 10 characters of
        // any kind, because matches tests the whole string. Other addresses need 7 to 20 letters
        // or digits: "AB12345" passes and "AB-1234" fails.
        if (address == null || TextUtils.isEmpty(idNumber)) {
            return false;
        }

        if (address.isSaudi()) {
            // it's saudi, id should be 10
            return idNumber.matches(".{10}");
        } else {
            return idNumber.matches("^[a-zA-Z0-9]{7,20}$");
        }
    }

    private void onPaymentSelect(View v) {
        PaymentMethodModel paymentMethod = checkoutContainer.getUsePaymentInfo();
        // The tag must be an int pay id. Picking the already selected id does nothing.
        int payId = (int) v.getTag();
        if (paymentMethod.getDefaultPayId() != payId) {
            paymentMethod.setDefaultPayId(payId);
            headAdapter.refreshPayment(paymentMethod);
            // The COD extra fee is added to the shown total only when the new pay id equals 2.
            showGrandTotal(getCheckoutHelper().getCodExtraFee(checkoutContainer), 2 == payId);

            sendPaymentEvent(payId, 1);
        }
    }

    private void showGrandTotal(double fee, boolean isActive) {
        double amount = checkoutContainer.getTotalCountInfo().getOrderTotal();

        // When the flag is set and the fee is above zero, the formatted total and fee fill the
        // string resource. The first total.length() characters are styled gold at 14sp and the
        // rest grey at 12sp, which assumes the total leads the formatted text. Otherwise a plain
        // price with symbol is shown.
        if (isActive && DecimalUtils.greaterThan(fee, 0d)) {
            String total = PriceManager.getInstance().getPriceStrForResString(amount + fee);
            String tip = PriceManager.getInstance().getPriceStrForResString(fee);
            String showText = getString(R.string.checkout_grandtotal_with_codfee, total, tip);

            SpannableString spannable = new SpannableString(showText);
            int totalColor = ContextCompat.getColor(getContext(), R.color.gold_bea474);
            int tipColor = ContextCompat.getColor(getContext(), R.color.grey_font3);
            spannable.setSpan(new ForegroundColorSpan(totalColor), 0, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(tipColor), total.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(12, true), total.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOrderPayAmount.setText(spannable);
        } else {
            tvOrderPayAmount.setText(PriceManager.getInstance().getPriceUpWithSymbol(amount));
        }
    }

    private void sendPaymentEvent(int payId, int lbl) {
        // iv is 1 when getDefaultPayId2 is non-zero, and the value sent is its opposite.
        int iv = CheckoutHelper.getDefaultPayId2(checkoutContainer) != 0 ? 1 : 0;
        sendCountlyEvent("checkout_paymethod_select_click", new String[]{"lbl", "pmd", "iv"},
                new String[]{String.valueOf(lbl), String.valueOf(payId), String.valueOf(iv == 0 ? 1 : 0)});
    }

    private void notifyHeadChanged() {
        if (headAdapter != null) {
            headAdapter.notifyDataSetChanged();
        }
    }

    private List<DelegateAdapter.Adapter> buildAdapters() {
        // Order matters for the index-based code elsewhere: the reminder, if present, comes first,
        // then the head, then an order and shipment pair for each non-null entry, then the bottom
        // tip. dismissReminder removes index 0, and bindData scrolls to position 1.
        ArrayList<DelegateAdapter.Adapter> adapterList = new ArrayList<>();

        addRamadanReminder(adapterList);
        DensityUtils.dp2px(mainActivity, 10f);

        if (headAdapter == null) {
            com.alibaba.android.vlayout.a.m layoutHelper = new com.alibaba.android.vlayout.a.m();
            headAdapter = new AdapterCheckoutHead(this, checkoutContainer, unusedRegisterUser, this, idNumberWatcher);
            headAdapter.setLayoutHelper(layoutHelper);
            // The head keeps one layout helper and forced type 1000 for its whole life.
            // setAddressDefault is true only on the build that creates it.
            headAdapter.setForcedViewType(1000);
            checkoutRecord.setAddressDefault(true);
        } else {
            checkoutRecord.setAddressDefault(false);
            headAdapter.setItem(checkoutContainer);
        }

        headAdapter.setRecord(checkoutRecord);
        adapterList.add(headAdapter);

        addShipmentAdapters(adapterList);

        return adapterList;
    }

    private void addShipmentAdapters(ArrayList<DelegateAdapter.Adapter> adapterList) {
        List<PopOrderModel> popList = checkoutContainer.getShipMentList();
        // When the shipment list is empty, neither shipment adapters nor the bottom tip are added,
        // and shipmentAdapters keeps its previous contents.
        if (ListUtils.isNotEmpty(popList)) {
            if (shipmentAdapters == null) {
                shipmentAdapters = new SparseArray<>();
            } else {
                shipmentAdapters.clear();
            }
            AddressDataModel addressData = checkoutContainer.getAddressData();
            for (int i = 0; i < popList.size(); i++) {
                PopOrderModel popOrder = popList.get(i);
                if (popOrder != null) {
                    // An order whose pop id prints as "0" is flagged local for both its order
                    // adapter and its shipment adapter.
                    boolean isLocalFlag = "0".equals(String.valueOf(popOrder.getPopId()));
                    AdapterPopOrderNew popAdapter = new AdapterPopOrderNew(getActivityCtx(), popOrder, checkoutContainer, isLocalFlag);
                    popAdapter.setLayoutHelper(new com.alibaba.android.vlayout.a.m());
                    popAdapter.setForcedViewType(1001);
                    adapterList.add(popAdapter);

                    // Each shipment adapter gets its list index, which delivery clicks later
                    // report back as the order position. It also gets the shipping notice and
                    // whether coins are used.
                    AdapterShipmentList shipmentAdapter = new AdapterShipmentList(this, popOrder.getProviderAreaSet(),
                            isLocalFlag, i, addressData);
                    shipmentAdapter.setForcedViewType(1002);
                    shipmentAdapter.setErrorTip(checkoutContainer.getShippingNotice());
                    shipmentAdapter.setCoinDiscountEnabled(getCheckoutHelper().isCoinUsed(checkoutContainer));
                    com.alibaba.android.vlayout.a.i shipmentStyleHelper = new com.alibaba.android.vlayout.a.i();
                    // 12 dp, converted to pixels, is passed to the grid helper.
                    shipmentStyleHelper.a(DensityUtils.dp2px(getContext(), 12f));
                    shipmentAdapter.setLayoutHelper(shipmentStyleHelper);
                    adapterList.add(shipmentAdapter);

                    shipmentAdapters.put(i, shipmentAdapter);
                }
            }

            AdapterBottomTip bottomTip = new AdapterBottomTip(getContext(), checkoutContainer.getInitialShipMentMsg());
            bottomTip.setLayoutHelper(new com.alibaba.android.vlayout.a.i());
            adapterList.add(bottomTip);
        }
    }

    //*********************************** Ramadan start *********************************************
    private void addRamadanReminder(@NonNull ArrayList<DelegateAdapter.Adapter> adapterList) {
        // An empty message sets showReminder false and adds nothing. Rules 0 and 1 add the
        // reminder adapter unless it was dismissed; rule 2 shows the bottom-bar tip instead.
        String reminderMsg = checkoutContainer.getRamadanTimelimitMsg();
        if (TextUtils.isEmpty(reminderMsg)) {
            showReminder = false;
            return;
        }

        int reminderType = checkoutContainer.getRamadanTimelimitMsgRule();
        showReminder = reminderType == 1 || reminderType == 0;
        boolean showOrderTip = reminderType == 2;
        if (showReminder && !reminderDismissed) {
            showReminderAdapter(reminderMsg);
            adapterList.add(reminderAdapter);
        } else if (showOrderTip) {
            showOrderTip(reminderMsg);
        }
    }

    private void showReminderAdapter(@NonNull String message) {
        // Created once and then updated with setItem. A layout helper is assigned only when the
        // adapter does not create its own, and it follows reminderLayoutType at that moment.
        if (reminderAdapter == null) {
            reminderAdapter = new AdapterCheckoutReminder(getContext(), message);
            reminderAdapter.setClickListener(this);
            reminderAdapter.setForcedViewType(999);
            if (reminderAdapter.onCreateLayoutHelper() == null) {
                reminderAdapter.setLayoutHelper(reminderLayoutType == 0
                        ? new com.alibaba.android.vlayout.a.m() : new com.alibaba.android.vlayout.a.n());
            }
        } else {
            reminderAdapter.setItem(message);
        }
    }

    private void showOrderTip(String message) {
        tvOrderTip.setVisibility(View.VISIBLE);
        tvOrderTip.setText(message);
    }

    /**
     * Static nested class holding the fragment through a WeakReference, so queued messages do not
     * keep a destroyed fragment alive. Messages are dropped once the reference is cleared or holds
     * another fragment type.
     */
    private static class CheckoutHandler extends Handler {
        private static final int MSG_ORIGINAL_SCROLL = 111;
        private static final int MSG_REFRESH_REMINDER = 112;
        private static final int MSG_RAMADAN_REMINDER_FULL_WIDTH = 113;

        WeakReference<BaseFragment> fragmentRef;

        private CheckoutHandler(BaseFragment fragment) {
            if (fragmentRef == null) {
                fragmentRef = new WeakReference<>(fragment);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef == null) {
                return;
            }

            BaseFragment baseFragment = fragmentRef.get();
            if (baseFragment == null || !(baseFragment instanceof FragmentCheckOutNew)) {
                return;
            }
            FragmentCheckOutNew fragment = (FragmentCheckOutNew) baseFragment;

            switch (msg.what) {
                case MSG_ORIGINAL_SCROLL:
                    fragment.scrollToTop();
                    break;

                case MSG_REFRESH_REMINDER:
                    fragment.refreshReminder();
                    break;

                case MSG_RAMADAN_REMINDER_FULL_WIDTH:
                    // Only records the type. The change takes effect when a reminder adapter is
                    // next created, or through refreshReminder.
                    fragment.reminderLayoutType = 1;
                    break;

                default:
                    break;
            }
        }
    }

    private void onDeliveryClick(View view) {
        // The tag position, provider area and current shipping info are captured before the dialog
        // opens. onCallback with code 13 relies on them when it recomputes the total.
        deliveryPosition = (DeliveryPositionModel) view.getTag();
        ProviderAreaModel providerAreaModel = getCheckoutHelper().getProviderArea(checkoutContainer.getShipMentList(), deliveryPosition);
        int shipId = providerAreaModel.getDefaultShippingId();
        shippingInfo = CheckoutHelper.findShippingInfo(providerAreaModel.getShippingList(), shipId);
        DeliveryParamsModel params = new DeliveryParamsModel(getViewTraceModel());
        params.setProviderAreaModel(providerAreaModel);
        // Unlike the other dialogs, this one uses the child fragment manager, with request code
        // 13.
        FragmentDialogDelivery.newInstance(params).showDialog(getChildFragmentManager(), this, (short) 13);
    }

    private void showShippingFeeHelp(String message) {
        // OK only logs the extra-fee acknowledgment.
        new DialogBuilder(getActivity()).showHintWithDismissListener(null, message, R.string.ok,
                (dialog, which) -> sendCountlyEvent("checkout_extra_shippingfee_ok_click"), null);
    }

    private void dismissReminder() {
        // Runs at most once. The reminder is removed from index 0, where buildAdapters places it,
        // and the flag keeps later builds from adding it again.
        if (reminderDismissed) {
            return;
        }
        reminderDismissed = true;
        mainAdapter.notifyItemChanged(1);
        mainAdapter.removeAdapterAt(0);
        mainAdapter.notifyItemRemoved(0);
    }

    private void scrollToTop() {
        if (rvCheckout != null) {
            rvCheckout.smoothScrollToPosition(0);
        }
    }

    private void refreshReminder() {
        // Gives the existing reminder a new n(true) helper, then rebuilds every adapter so the
        // root adapter picks up the change.
        if (reminderAdapter == null || mainAdapter == null) {
            return;
        }
        reminderAdapter.setLayoutHelper(new com.alibaba.android.vlayout.a.n(true));
        List<DelegateAdapter.Adapter> adapters = buildAdapters();
        mainAdapter.setAdapters(adapters);
        mainAdapter.notifyDataSetChanged();
    }
    //*********************************** Ramadan end ***********************************************
}
