/*
 * Fills the checkout page's header row: sign-in prompt, delivery address, identity number entry,
 * promotion and coupon tips, payment section and member notice. Each bind goes through bindHeader,
 * which reads the container model at the given position and hands it to one helper per section.
 * The payment section shows either the selectable method list or the COD summary, depending on
 * whether the model carries use-payment info. The record must be supplied with setRecord before
 * any bind; it steers the ID number widgets and receives the address error and COD messages. The
 * click listener and text watcher passed in are attached once per holder, while the nested payment
 * adapter is created on first use and refreshed afterwards.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterPaymentMethod;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutPaymentInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.NoticeInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.PayDiscountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用描述：订单页头部适配器
 */
public class AdapterCheckoutHead extends BaseDelegateAdapter {

    /**
     * Per-page state read and written during binds. It is dereferenced without a null check, so
     * setRecord has to run before the first bind.
     */
    private CheckoutRecordModel record;
    /**
     * Watcher attached to the ID number input once per holder, and detached for a moment when the
     * input is cleared from code.
     */
    private TextWatcher idNumWatcher;
    /**
     * Created lazily by getDataHelper; use that accessor rather than the field, which stays null
     * until the first call.
     */
    private com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper dataHelper;
    /**
     * One listener receives clicks from the address block, the name row, the sign-in button, the
     * edit and add links, the discount row, the COD detail, the ID edit icon and the ID save
     * button.
     */
    private View.OnClickListener addressClickListener;
    private boolean showUnusedRegister;
    /**
     * Host fragment, passed to the payment method adapter when that adapter is first created.
     */
    private final BaseFragment host;
    /**
     * Payment list adapter reused across binds so the nested list keeps a single adapter. It is
     * null until the first use-payment bind or refreshPayment call.
     */
    private AdapterPaymentMethod paymentAdapter;

    public AdapterCheckoutHead(BaseFragment host, CheckoutContainerModel containerModel,
                               boolean showUnusedRegister, View.OnClickListener addressClickListener,
                               TextWatcher idNumWatcher) {
        super(host.getContext(), containerModel);
        this.showUnusedRegister = showUnusedRegister;
        this.addressClickListener = addressClickListener;
        this.idNumWatcher = idNumWatcher;
        this.host = host;
    }

    public void setRecord(CheckoutRecordModel record) {
        this.record = record;
    }

    private com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper getDataHelper() {
        if (dataHelper == null) {
            dataHelper = new com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper();
        }

        return dataHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindHeader((ViewHolder) vh, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        // Both the RecyclerView bind entry and the base adapter's bindItem route to bindHeader, so
        // either caller produces the same header. bindHeader reaches the base class through super,
        // so it does not loop back here.
        bindHeader((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        //加载头部布局
        View view = getInflater().inflate(R.layout.header_list_checkout, null);

        // The layout is inflated without a parent, so its root loses its XML layout params; the
        // ViewHolder constructor sets full width and wrapping height to make up for that.
        return new ViewHolder(view);
    }

    public void bindHeader(ViewHolder holder, int position) {
        // Runs the base adapter's binding first, then one helper per section. The address, ID and
        // COD steps also write to the record.
        super.bindItem(holder, position);

        bindUnusedRegister(holder);

        // The item at this position is cast to the container model, so any other item type here
        // fails with a class cast.
        CheckoutContainerModel containerModel = (CheckoutContainerModel) getItems().get(position);

        //设置收货地址
        bindAddressHead(holder, containerModel);

        //身份证号
        bindIdNumber(holder, containerModel);

        //促销折扣提示信息
        bindDiscountTip(holder, containerModel);

        //设置优惠券
        bindCoupon(holder, containerModel);

        //设置支付方式
        if (containerModel.getUsePaymentInfo() != null) {
            // With use-payment info, the selectable method card is shown and the COD summary
            // hidden. Without it, bindPayment decides about the COD summary and keeps the card
            // hidden.
            bindUsePayment(holder, containerModel);
        } else {
            bindPayment(holder, containerModel);
        }

        //绑定会员提示栏
        bindMemberNotice(holder, containerModel);

    }

    /**
     * 设置收货地址
     *
     * @param holder            viewHolder
     * @param containerModel 模型
     */
    public void bindAddressHead(ViewHolder holder, CheckoutContainerModel containerModel) {
        AddressDataModel addressData = containerModel.getAddressData();

        int isDefault;
        // A default flag on the record overrides the address's own flag; missing address data or a
        // missing user address counts as 0. Example: record not default and user address flag 1
        // gives 1; record not default and no user address gives 0.
        if (record.isAddressDefault()) {
            isDefault = 1;
        } else {
            isDefault = addressData==null || addressData.getUserAddress()==null
                    ? 0 : addressData.getUserAddress().getIsDefault();
        }
        bindAddressWithDefault(holder, isDefault, containerModel);
    }

    /**
     * 促销折扣提示信息
     */
    private void bindDiscountTip(ViewHolder holder, CheckoutContainerModel containerModel) {
        boolean isShow = containerModel != null && !TextUtils.isEmpty(containerModel.getPromoteNotice());
        ViewUtils.setVisibility(isShow? View.VISIBLE : View.GONE, holder.tvDiscountTip);

        if (isShow) {
            holder.tvDiscountTip.setText(containerModel.getPromoteNotice());
        }
    }

    /**
     * 绑定收货地址
     *
     * @param holder          viewHolder
     * @param isDefault       是否设置默认地址:0 不是 1 是
     * @param containerModel 模型
     */
    private void bindAddressWithDefault(ViewHolder holder, int isDefault, CheckoutContainerModel containerModel) {
        // The shown address comes from the data helper, and the flag chosen by the caller is
        // written onto that model before display.
        AddressModel addressModel = getDataHelper().getAddress(containerModel);
        if (addressModel == null) {
            bindNoAddress(holder);
        } else {
            addressModel.setIsDefault(isDefault);
            bindAddressDetail(holder, addressModel);
            // Error text is checked against the phone rules of the address data. getAddressData is
            // read here without a null check, so a non-null address from the helper must come with
            // address data.
            CheckoutHelper.showAddressError(getContext(), addressModel,
                    containerModel.getAddressData().getPhoneRuleList(),
                    holder.tvAddressErrorTip);
        }

        // The record stores whatever text the error view holds after the branch above, in both the
        // address and the no-address case.
        record.setAddressError(holder.tvAddressErrorTip.getText().toString());
    }

    /**
     * 设置地址信息
     *
     * @param holder 布局
     * @param item   数据集
     */
    private void bindAddressDetail(ViewHolder holder, AddressModel item) {
        // Switches from the add-address state to the detail state; the edit link appears only for
        // a normal address.
        ViewUtils.hide(holder.tvAddressAdd);
        ViewUtils.show(holder.llAddress, holder.rlAddressName);
        if (item.isNormalAddress()) {
            holder.tvAddressEdit.setVisibility(View.VISIBLE);
        } else {
            holder.tvAddressEdit.setVisibility(View.GONE);
        }
        holder.llAddress.setOnClickListener(addressClickListener);
        ViewUtils.show(holder.ivAddressGoTo);
        bindMapAndContact(holder, item);
        ViewUtils.setText(holder.tvAddressDetail, AddressHelper.createColoredHint(getContext(),
                CheckoutHelper.formatFullAddress(getContext(), item),
                item.getIsConvenientStoreAddress()));
        // The tariff line reads type:value, for example type T and value 5 give T:5. An empty
        // tariff passes an empty string instead.
        CheckoutHelper.setTextOrHide(holder.tvAddressCpf, TextUtils.isEmpty(item.getTariff())
                ? "" : item.getTariffType() + ":" + item.getTariff());
        bindAddressMarks(holder, item);
    }

    /**
     * 绑定无地址类型
     *
     * @param holder 布局
     */
    private void bindNoAddress(ViewHolder holder) {
        ViewUtils.show(holder.tvAddressAdd);
        ViewUtils.hide(holder.llAddress, holder.rlAddressName);
        holder.tvAddressEdit.setVisibility(View.GONE);
    }

    /**
     * 绑定地图和联系方式
     *
     * @param holder 布局
     * @param item   数据集
     */
    private void bindMapAndContact(ViewHolder holder, AddressModel item) {
        // The map icon shows whenever the tip flag is set, with one drawable when the address has
        // coordinates and another when it lacks them. The question icon appears only in the second
        // case.
        holder.ivMapIcon.setVisibility(item.isShowLatLngTip() ? View.VISIBLE : View.GONE);
        holder.ivMapIcon.setBackgroundResource(item.hasLatLng()
                ? R.drawable.ic_address_has_lat_lng_tip
                : R.drawable.ic_address_no_lat_lng_tip);
        holder.ivQuestionDetail.setVisibility(item.isShowLatLngTip() && !item.hasLatLng()
                ? View.VISIBLE : View.GONE);

        ViewUtils.setText(holder.tvAddressConsignee, item.getConsignee());
        ViewUtils.setText(holder.tvAddressMobile, AddressHelper.formatBidiPair(item.getMobile()));

        // The name row is clickable only while coordinates are missing. With coordinates the
        // listener is set to null, so a recycled row does not keep an old handler.
        holder.rlAddressName.setOnClickListener(item.hasLatLng() ? null : addressClickListener);
    }

    /**
     * 绑定地址备注
     *
     * @param holder 布局
     * @param item   地址数据集
     */
    private void bindAddressMarks(ViewHolder holder, AddressModel item) {
        // The note prefix is prepended even when marks are empty, but the view is hidden in that
        // case. Visible text is capped at two lines with an ellipsis at the end.
        holder.tvAddressMarks.setVisibility(TextUtils.isEmpty(item.getMarks()) ? View.GONE : View.VISIBLE);
        holder.tvAddressMarks.setText(getContext().getResources().getString(R.string.checkout_address_note) + item.getMarks());
        holder.tvAddressMarks.setMaxLines(2);
        holder.tvAddressMarks.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 绑定注册提示
     *
     * @param holder ViewHolder
     */
    private void bindUnusedRegister(ViewHolder holder) {
        // The register prompt shows only when the constructor enabled it and no user is logged in;
        // login state is checked again on every bind.
        holder.rlUnusedRegister.setVisibility(
                showUnusedRegister && !UserSecurityManager.getInstance().isLogin()
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理身份证号码
     *
     * @param holder ViewHolder
     */
    private void bindIdNumber(ViewHolder holder, CheckoutContainerModel containerModel) {
        AddressDataModel addressData = containerModel.getAddressData();
        // Without address data, or with no ID requirement, the whole ID block is hidden and
        // nothing else is touched.
        if (addressData == null || !addressData.isRequireIdNumber()) {
            holder.llIdNumber.setVisibility(View.GONE);
            return;
        }

        holder.llIdNumber.setVisibility(View.VISIBLE);

        AddressModel userAddress = addressData.getUserAddress();
        if (userAddress == null) {
            // A required ID with no user address leaves the block visible, but its inner rows stay
            // as the previous bind left them.
            return;
        }

        // True when the user address already has an ID number.
        boolean idNumEmpty = !TextUtils.isEmpty(userAddress.getIdNumber());

        // With a stored number and no edit in progress, the read-only row shows; otherwise the
        // input row shows, so exactly one of the two is visible. Example: stored number while
        // editing gives the input row, and no stored number gives the input row whether editing or
        // not.
        holder.rlIdNumEdit.setVisibility(idNumEmpty && !record.isEditIdNum()
                ? View.VISIBLE : View.GONE);
        holder.tvIdNum.setText(userAddress.getIdNumber());

        holder.rlIdNumSave.setVisibility(!idNumEmpty || record.isEditIdNum()
                ? View.VISIBLE : View.GONE);
        // The save button follows the validity flag kept in the record, not the current input
        // text.
        holder.btnIdNumSave.setEnabled(record.isIdNumValid());

        // A Saudi address limits the input to 10 characters on a numeric keyboard. Any other
        // address allows 20 characters, masked as a password.
        holder.etIdNum.setFilters(userAddress.isSaudi() ? new InputFilter[]{ new InputFilter.LengthFilter(10) } : new InputFilter[]{ new InputFilter.LengthFilter(20) });
        holder.etIdNum.setInputType(userAddress.isSaudi() ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        // Clearing happens once per request. The watcher is detached so the emptying setText does
        // not reach it, then re-attached. The flag is reset so later binds keep what the user
        // typed.
        if (record.isClearEitNum()) {
            holder.etIdNum.removeTextChangedListener(idNumWatcher);
            holder.etIdNum.setText("");
            holder.etIdNum.addTextChangedListener(idNumWatcher);

            record.setClearEitNum(false);
        }
    }

    /**
     * 设置优惠券
     *
     * @param holder          viewHolder
     * @param item            数据
     */
    private void bindCoupon(ViewHolder holder, CheckoutContainerModel item) {
        // The bonus tip text is left entirely to the data helper. The count line below is hidden
        // when the helper returns empty text.
        getDataHelper().showDiscountText(getContext(), holder.tvBonusTip, item);

        String countText = getDataHelper().getSelectedCountText(getContext(), item);
        if (TextUtils.isEmpty(countText)) {
            holder.tvCouponSelectedCount.setVisibility(View.GONE);
        } else {
            holder.tvCouponSelectedCount.setVisibility(View.VISIBLE);
            holder.tvCouponSelectedCount.setText(countText);
        }
    }

    /**
     * 支付信息
     */
    public void bindPayment(ViewHolder holder, CheckoutContainerModel item) {
        CheckoutPaymentInfoModel paymentInfoModel = item.getPaymentInfo();

        // The method card is always hidden here. The COD summary appears only when payment info is
        // present, payment is not by balance, an address is available and COD is shown.
        ViewUtils.hide(holder.cdPaymentMethod);
        if (paymentInfoModel==null || paymentInfoModel.isPayByBalance()
                || getDataHelper().getAddress(item)==null
                || !paymentInfoModel.isShowCod()) {
            holder.rlCheckoutPayment.setVisibility(View.GONE);
            return;
        }

        holder.rlCheckoutPayment.setVisibility(View.VISIBLE);

        bindSupportPayTip(holder, paymentInfoModel);

        bindCodMessage(holder, paymentInfoModel);
    }

    private void bindUsePayment(ViewHolder holder, CheckoutContainerModel containerModel) {
        // Returns without changing any visibility when the model or its use-payment info is
        // missing.
        if (containerModel==null || containerModel.getUsePaymentInfo()==null
                || containerModel.getUsePaymentInfo()==null) {
            return;
        }
        ViewUtils.show(holder.cdPaymentMethod);
        ViewUtils.hide(holder.rlCheckoutPayment);

        holder.rvPayment.setAdapter(getPaymentAdapter(containerModel.getUsePaymentInfo()));
        // Refreshes after setting the adapter. paymentAdapter is non-null here because
        // getPaymentAdapter has just assigned it.
        paymentAdapter.notifyDataSetChanged();
    }

    private AdapterPaymentMethod getPaymentAdapter(@NonNull  PaymentMethodModel info) {
        // The method list is rebuilt on each call. The first call creates the adapter with the
        // host and the default pay id; later calls push the new list and default into the same
        // instance.
        List<BasePaymentMethodModel> list = collectPaymentMethods(info);
        if (paymentAdapter==null) {
            paymentAdapter = new AdapterPaymentMethod(host, list, info.getDefaultPayId());
        } else {
            paymentAdapter.updatePayments(list, info.getDefaultPayId());
        }

        return paymentAdapter;
    }

    @NonNull
    private List<BasePaymentMethodModel> collectPaymentMethods(@NonNull PaymentMethodModel info) {
        // Order is fixed as online, COD, then balance, skipping any that is null. Example: no
        // online payment but COD and balance present gives a two-item list with COD first.
        List<BasePaymentMethodModel> list = new ArrayList<>();
        if (info.getOnlinePayment() != null) {
            list.add(info.getOnlinePayment());
        }
        if (info.getCodPayment() != null) {
            list.add(info.getCodPayment());
        }
        if (info.getUseBalance()!= null) {
            list.add(info.getUseBalance());
        }

        return list;
    }

    public void refreshPayment(PaymentMethodModel info) {
        // Lets the page push new method info without rebinding the header. It creates the adapter
        // if none exists yet, but only bindUsePayment attaches it to the list.
        getPaymentAdapter(info).notifyDataSetChanged();
    }

    /**
     * 设置支持优惠信息
     * @param paymentInfoModel 模型
     */
    private void bindSupportPayTip(ViewHolder holder, CheckoutPaymentInfoModel paymentInfoModel) {
        StringBuilder builder = new StringBuilder();
        // Each non-null discount entry adds its display name and a comma. Example: with names A
        // and B and COD not usable, the text A,B, loses its trailing comma and becomes A,B. With
        // COD usable, the comma stays and the COD tip string follows it.
        for (int i = 0; i < ListUtils.size(paymentInfoModel.getDetailList()); i++) {
            PayDiscountInfoModel infoModel = (PayDiscountInfoModel) paymentInfoModel.getDetailList().get(i);
            if (infoModel != null) {
                builder.append(infoModel.getShowName()).append(",");
            }
        }

        boolean validCod = paymentInfoModel.isShowCod() && paymentInfoModel.isAvailableCod();
        builder.append(validCod ? getContext().getResources().getString(R.string.checkout_cod_valid_tip) : "");

        //字符串不为空且不享受COD支持，删除最后一位
        if (!TextUtils.isEmpty(builder) && !validCod) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // The joined text fills the support-tip format string; with no entries and COD not usable,
        // that text is empty.
        holder.tvSupportPayTip.setText(String.format(getContext().getResources().getString(R.string.checkout_support_pay_tip),
                builder));
    }
    /**
     * 设置COD提示消息
     * @param paymentInfoModel 模型
     */
    private void bindCodMessage(ViewHolder holder, CheckoutPaymentInfoModel paymentInfoModel) {
        //是否显示COD详情
        ViewUtils.setVisibility(paymentInfoModel.isShowCod() && !paymentInfoModel.isAvailableCod()
                ? View.VISIBLE : View.GONE, holder.tvCodMsg, holder.tvCodInvalidDetail);

        //设置提示消息列表
        record.setCodMessageList(paymentInfoModel.getCodMessageList());
    }

    /**
     * 会员提示
     *
     * @param holder ViewHolder
     */
    public void bindMemberNotice(ViewHolder holder, CheckoutContainerModel model) {
        NoticeInfoModel noticeInfoModel = model.getNoticeInfo();
        // Member views are left untouched when there is no notice info. An empty message hides the
        // frame but still sets the text.
        if (noticeInfoModel != null) {
            holder.flMember.setVisibility(TextUtils.isEmpty(noticeInfoModel.getMessage())
                    ? View.GONE : View.VISIBLE);
            holder.tvMemberInfo.setText(noticeInfoModel.getMessage());
            holder.tvMemberNum.setText(BusinessLanguage.isLanguageNeedRTL() ? "" : "");
        }
    }

    /**
     * Holder for the single header layout. Its constructor binds the views, applies right-to-left
     * gravity, attaches the shared listener and watcher, and prepares the nested payment list.
     */
    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.btn_checkout_sign_in)
        Button btnSignIn;
        @BindView(R.id.rl_checkout_unused_register)
        RelativeLayout rlUnusedRegister;
        @BindView(R.id.rl_address_name)
        RelativeLayout rlAddressName;
        @BindView(R.id.iv_check_out_map)
        ImageView ivMapIcon;
        @BindView(R.id.tv_address_consignee)
        TextView tvAddressConsignee;
        @BindView(R.id.iv_check_out_question)
        ImageView ivQuestionDetail;
        @BindView(R.id.tv_address_mobile)
        TextView tvAddressMobile;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.tv_address_cpf)
        TextView tvAddressCpf;
        @BindView(R.id.tv_address_marks)
        TextView tvAddressMarks;
        @BindView(R.id.tv_address_error_tip)
        TextView tvAddressErrorTip;
        @BindView(R.id.iv_address_go_to)
        ImageView ivAddressGoTo;
        @BindView(R.id.tv_address_edit)
        TextView tvAddressEdit;
        @BindView(R.id.tv_address_add)
        TextView tvAddressAdd;

        @BindView(R.id.rl_checkout_discount)
        RelativeLayout rlDiscount;
        @BindView(R.id.tv_head_checkout_discount_bonus_tip)
        TextView tvBonusTip;
        @BindView(R.id.tv_coupon_selected_count)
        TextView tvCouponSelectedCount;
        @BindView(R.id.rl_checkout_payment)
        RelativeLayout rlCheckoutPayment;
        @BindView(R.id.tv_cod_msg)
        TextView tvCodMsg;
        @BindView(R.id.tv_cod_invalid_msg_detail)
        TextView tvCodInvalidDetail;
        @BindView(R.id.tv_support_pay_tip)
        TextView tvSupportPayTip;
        @BindView(R.id.tv_cart_member_num)
        TextView tvMemberNum;
        @BindView(R.id.tv_cart_member_info)
        TextView tvMemberInfo;
        @BindView(R.id.fl_checkout_member)
        FrameLayout flMember;

        @BindView(R.id.ll_address_id_number)
        LinearLayout llIdNumber;
        @BindView(R.id.rl_address_id_number_edit)
        RelativeLayout rlIdNumEdit;
        @BindView(R.id.tv_id_number)
        TextView tvIdNum;
        @BindView(R.id.iv_id_number_edit)
        ImageView ivIdNumEdit;
        @BindView(R.id.rl_address_id_number_save)
        RelativeLayout rlIdNumSave;
        @BindView(R.id.btn_id_num_save)
        Button btnIdNumSave;
        @BindView(R.id.et_id_num)
        EditText etIdNum;
        @BindView(R.id.tv_head_checkout_discount_bonus_tip_flash)
        TextView tvDiscountTip;//促销信息
        @BindView(R.id.cd_checkout_payment_method)
        CardView cdPaymentMethod;// 支付相关
        @BindView(R.id.rv_checkout_payment_method)
        RecyclerView rvPayment;//支付方式列表

        public ViewHolder(View view) {
            super(view);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT));
            // Views have to be bound before the calls below, which all use them.
            ButterKnife.bind(this, view);
            BusinessLanguage.changeGravity4RTL(tvAddressConsignee,
                    tvAddressDetail,
                    tvAddressMobile,
                    tvAddressCpf,
                    tvAddressMarks,
                    tvAddressErrorTip,
                    tvMemberInfo);

            BusinessLanguage.changeGravity4SpecialRTL(tvBonusTip);

            // All listed views share the constructor's listener, attached once here rather than on
            // each bind.
            ViewUtils.setOnClickListener(addressClickListener, btnSignIn, tvAddressEdit, tvAddressAdd, rlDiscount, tvCodInvalidDetail, ivIdNumEdit, btnIdNumSave);

            // The watcher is added once per holder; bindIdNumber counts on it being present when
            // it removes and re-adds it.
            etIdNum.addTextChangedListener(idNumWatcher);

            // Auto-measure lets the nested payment list size itself to its items inside the
            // wrapping header.
            LinearLayoutManager llm = new LinearLayoutManager(AdapterCheckoutHead.this.getContext()) {
                @Override
                public boolean isAutoMeasureEnabled() {
                    return true;
                }
            };
            rvPayment.setLayoutManager(llm);
        }
    }
}
