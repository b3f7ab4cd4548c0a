/*
 * Renders each shipment group of the checkout screen as one row: title, goods, chosen delivery
 * option, scheduled-delivery block and a price summary. `bindItem` fetches the row's model and
 * runs the section binders in a fixed order, and each binder shows or hides its part from the
 * model alone. The host fragment is the click listener for every tappable view. The listener reads
 * the view tags set here, such as a `DeliveryPositionModel` built from `groupIndex` and the row
 * position, the goods model, or the shipping notice text. Row layout positions key a map of
 * horizontal scroll offsets, which are saved when a row detaches and restored when it is bound
 * again.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;
import com.selritix.jollychic.ui.account.checkout.model.ScrollPositionOffsetModel;
import com.selritix.jollychic.ui.account.checkout.model.SumValueModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryPositionModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingTimeModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.LinearDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterShipmentList extends BaseDelegateAdapter {

    /**
     * Tag handed to each row's `ExceptionLinearLayoutManager`.
     */
    private final String logTag = AdapterShipmentList.class.getName() + "";
    /**
     * Supplies the context and is also used as the click listener, so the fragment passed in must
     * implement `View.OnClickListener`.
     */
    private BaseFragment host;
    /**
     * The same object as `host`, kept under its listener type. It is attached to the delivery row,
     * scheduled-delivery row, help icon and goods arrow.
     */
    private View.OnClickListener clickListener7;
    /**
     * Maps the string form of a row's layout position to the goods strip's first visible item and
     * its left edge, so a strip keeps its place across recycling.
     */
    private Map<String, ScrollPositionOffsetModel> scrollPositions;
    /**
     * Index of this adapter's group among the groups on the page. It is stored with the row
     * position in the click tags so the listener can tell which group and row was tapped.
     */
    private int groupIndex;
    private AddressDataModel addressData;
    private boolean showShipmentTitle;
    /**
     * Controls whether the coin discount line appears in each summary. It is read at bind time, so
     * a change only shows on rows bound afterwards.
     */
    private boolean coinDiscountEnabled;
    /**
     * Message to show when a shipment has no shipping options and an address is set. When empty, a
     * country-based message is built instead.
     */
    private String errorTip;

    public AdapterShipmentList(BaseFragment host, List<ProviderAreaModel> shipmentList,
                               boolean showTitle, int groupIndex, AddressDataModel addressData) {
        super(host.getContext(), shipmentList);
        this.host = host;
        this.scrollPositions = new HashMap<>();
        this.clickListener7 = host;
        this.showShipmentTitle = showTitle;
        this.groupIndex = groupIndex;
        this.addressData = addressData;
    }

    /**
     * A holder detaching from the window is the point where the goods strip's scroll position is
     * recorded.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        saveScrollPosition((ViewHolder) holder);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder, position);
    }

    public void setCoinDiscountEnabled(boolean coinDiscountEnabled) {
        this.coinDiscountEnabled = coinDiscountEnabled;
    }

    public void setErrorTip(String errorTip) {
        this.errorTip = errorTip;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_checkout_shipment_list, parent, false));
    }

    /**
     * Sections are bound in order: title, goods, delivery, scheduled delivery, summary. Nothing is
     * rebound when the list entry at this position is null.
     */
    @Override
    public void bindItem(@NonNull ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ProviderAreaModel item = (ProviderAreaModel) getItems().get(position);
        if (item != null) {
            bindShipmentTitle(viewHolder, position, item);
            bindGoodsList(viewHolder, item);
            bindDelivery(viewHolder, item, position);
            bindCdd(viewHolder, item, position);
            bindOrderSummary(viewHolder, item);
        }
    }

    /**
     * The title label is the shipment string plus the 1-based position. For example, position 0
     * shows the label followed by 1. The "from" line is hidden when the area name is empty.
     */
    private void bindShipmentTitle(@NonNull ViewHolder holder, int position, ProviderAreaModel item){
        ViewUtils.setVisibility(showShipmentTitle ? View.VISIBLE :View.GONE, holder.rlShipmentTitle);
        if (showShipmentTitle) {
            String shipmentName = getContext().getString(R.string.payment_result_shipment) + " " + (position + 1);
            holder.tvShipmentName.setText(shipmentName);
            ViewUtils.setVisibility(StringUtils2.isNotEmpty(item.getProviderAreaName())
                    ? View.VISIBLE : View.GONE, holder.tvShipmentFrom);
            holder.tvShipmentFrom.setText(item.getProviderAreaName());
        }
    }

    /**
     * Chooses the goods layout by count. Zero goods hides both layouts, one good uses the single
     * card, and two or more use the horizontal list.
     */
    private void bindGoodsList(@NonNull ViewHolder holder, ProviderAreaModel item){
        List<ShoppingGoodModel> goodsList = item.getGoodsList();
        if (ListUtils.isEmpty(goodsList)) {
            holder.rlGoodsItem.setVisibility(View.GONE);
            holder.llCheckoutSingleGoods.setVisibility(View.GONE);
        }else if (goodsList.size() == 1) {
            holder.rlGoodsItem.setVisibility(View.GONE);
            holder.llCheckoutSingleGoods.setVisibility(View.VISIBLE);
            bindGoodsItem(holder, goodsList.get(0));
        }else {
            holder.rlGoodsItem.setVisibility(View.VISIBLE);
            holder.llCheckoutSingleGoods.setVisibility(View.GONE);
            bindGoodsRecycler(holder, item);
        }
    }

    /**
     * With no shipping options the error tip replaces the delivery row. With exactly one, the row
     * is not tappable and the arrow is invisible but keeps its space. With more than one, the row
     * opens a chooser through the host listener and shows the option whose id equals the default
     * shipping id.
     */
    private void bindDelivery(ViewHolder holder, ProviderAreaModel item, int position){
        List<ShippingInfoModel> deliveryList = item.getShippingList();
        if (ListUtils.isEmpty(deliveryList)) {
            bindDeliveryError(holder);
        }else{
            holder.tvDeliveryErrorTip.setVisibility(View.GONE);
            holder.rlDeliveryItem.setVisibility(View.VISIBLE);

            // The help icon is shown and clickable only when a notice exists. The notice text is
            // put in its tag for the listener to read.
            boolean isHasShippingNotice = StringUtils2.isNotEmpty(item.getShippingNotice());
            ViewUtils.setVisibility(isHasShippingNotice ? View.VISIBLE : View.GONE, holder.ivDeliveryHelp);
            ViewUtils.setOnClickListener(isHasShippingNotice ? clickListener7 : null, holder.ivDeliveryHelp);
            holder.ivDeliveryHelp.setTag(item.getShippingNotice());

            ShippingInfoModel shippingInfo = null;
            if (ListUtils.size(deliveryList) == 1) {
                holder.ivDeliveryEnter.setImageDrawable(null);
                holder.ivDeliveryEnter.setVisibility(View.INVISIBLE);
                ViewUtils.setOnClickListener(null, holder.rlDeliveryItem);
                shippingInfo = deliveryList.get(0);
            }else if (ListUtils.size(deliveryList) > 1){
                holder.ivDeliveryEnter.setVisibility(View.VISIBLE);
                holder.ivDeliveryEnter.setImageResource(R.drawable.ic_right_arrow_md);
                ViewUtils.setOnClickListener(clickListener7, holder.rlDeliveryItem);
                holder.rlDeliveryItem.setTag(new DeliveryPositionModel(groupIndex, position));
                shippingInfo = findDefaultShipping(item);
            }
            // If no option matches the default id, the delivery texts are left as they were.
            if (shippingInfo != null) {
                bindShippingInfo(holder, shippingInfo);
            }
        }
    }

    /**
     * A fee above 0 is shown as a price, and 0 or less shows the "free" string. The savings text
     * is always set but is visible only when the coupon is above 0. For example, a coupon of 5
     * shows as a minus sign followed by the formatted 5.
     */
    private void bindShippingInfo(ViewHolder holder, ShippingInfoModel shippingInfo){
        holder.tvDeliveryName.setText(R.string.shipping_charge);
        holder.tvDeliveryDesc.setText(shippingInfo.getShippingTime());

        //运费（免运费）
        double shippingFee = shippingInfo.getShippingFee();
        String shippingFeeText = shippingFee > 0
                ? PriceManager.getInstance().getPriceUpWithSymbol(shippingFee)
                : getContext().getString(R.string.free);
        holder.tvDeliveryCoast.setText(shippingFeeText);
        //运费优惠金额
        double shippingCoupon = shippingInfo.getShippingCoupon();
        ViewUtils.setVisibility(shippingCoupon > 0 ? View.VISIBLE : View.GONE, holder.tvDeliverySave);
        String shippingCouponText = "-" + PriceManager.getInstance().getPriceUpWithSymbol(shippingCoupon);
        holder.tvDeliverySave.setText(shippingCouponText);
    }

    /**
     * Hides the delivery row and removes its click handler so a recycled row cannot open a
     * chooser.
     */
    private void bindDeliveryError(ViewHolder holder){
        holder.tvDeliveryErrorTip.setVisibility(View.VISIBLE);
        holder.rlDeliveryItem.setVisibility(View.GONE);
        ViewUtils.setOnClickListener(null, holder.rlDeliveryItem);

        // A missing address, or an address id of 0, counts as no address chosen and gets the
        // no-address message.
        if (addressData == null || addressData.getUserAddress() == null || addressData.getUserAddress().getAddressId() == 0) {
            holder.tvDeliveryErrorTip.setText(R.string.checkout_delivery_no_address_tip);
        }else{
            if (StringUtils2.isNotEmpty(errorTip)) {
                holder.tvDeliveryErrorTip.setText(errorTip);
            }else if (addressData.getUserAddress() != null) {
                holder.tvDeliveryErrorTip.setText(buildErrorTip(addressData.getUserAddress().getCountryName()));
            }else{
                holder.tvDeliveryErrorTip.setText(buildErrorTip(AppConfigPrefs.getInstance().getCountryCode()));
            }
        }
    }

    /**
     * The whole block is hidden and made untappable when the model has neither scheduled-delivery
     * info nor a shipping time.
     */
    private void bindCdd(ViewHolder holder, ProviderAreaModel item, int position){
        if ((item == null) || (item.getCddInfo() == null && item.getShippingTime() == null)) {
            ViewUtils.hide(holder.rlCddItem);
            ViewUtils.setOnClickListener(null, holder.rlCddItem);
            return;
        }
        ViewUtils.show(holder.rlCddItem);
        bindCddInfo(holder, item.getCddInfo(), item.getShippingTime(), position);
    }

    /**
     * Without scheduled-delivery info it falls back to the plain shipping time. `isCdd` 1 with at
     * least one date shows the schedule. `isCdd` 0 shows the shipping time. Any other combination,
     * such as `isCdd` 1 with no dates, leaves the views as they were.
     */
    private void bindCddInfo(ViewHolder holder, CddInfoModel cddInfo, ShippingTimeModel shippingTime, int position) {
        if (cddInfo == null && shippingTime != null) {
            bindShippingTime(holder, shippingTime);
            return;
        }else if (cddInfo == null) {
            return;
        }

        List<DateRangeModel> dateRange = cddInfo.getDateRange();
        if (cddInfo.getIsCdd() == 1 && ListUtils.isNotEmpty(dateRange)) {
            //是否显示末尾箭头
            boolean showCddEnter = ListUtils.size(dateRange) > 1;
            setArrowVisible(showCddEnter, holder.ivCddEnter);
            ViewUtils.setOnClickListener(clickListener7, holder.rlCddItem);
            holder.rlCddItem.setTag(new DeliveryPositionModel(groupIndex, position));

            ViewUtils.show(holder.tvCddEnable);
            bindCddSchedule(holder, cddInfo, dateRange);
            ViewUtils.hide(holder.tvCddTimeDesc);
        } else if (cddInfo.getIsCdd() == 0) {
            setArrowVisible(false, holder.ivCddEnter);
            ViewUtils.hide(holder.tvCddEnable);
            ViewUtils.setOnClickListener(null, holder.rlCddItem);

            bindShippingTime(holder, shippingTime);
        }
    }

    /**
     * Used for the non-scheduled case. It hides the schedule label and arrow, and shows the
     * description line only when the description is non-empty.
     */
    private void bindShippingTime(ViewHolder holder, ShippingTimeModel shippingTime) {
        if (shippingTime == null) {
            return;
        }
        holder.tvCddTime.setText(shippingTime.getTime());
        ViewUtils.hide(holder.tvCddEnable);
        setArrowVisible(false, holder.ivCddEnter);

        if (StringUtils2.isNotEmpty(shippingTime.getDesc())) {
            ViewUtils.show(holder.tvCddTimeDesc);
            holder.tvCddTimeDesc.setText(shippingTime.getDesc());
        } else {
            ViewUtils.hide(holder.tvCddTimeDesc);
        }
    }

    /**
     * A selected position of -1 means nothing has been picked yet, so the first date and the
     * "schedulable" strings are used. Otherwise the chosen date and the "scheduled" strings are
     * used. An index past the end falls back to the first date; for example, 3 dates with index 5
     * uses index 0. The format string receives the pay time first and then the date.
     */
    private void bindCddSchedule(ViewHolder holder, CddInfoModel cddModel, List<DateRangeModel> dateRange) {
        int selectedPosition = cddModel.getSelectedPosition();
        int timeResource;
        DateRangeModel dateRangeModel = null;
        if (selectedPosition == -1) {
            //默认获取第一个
            dateRangeModel = dateRange.get(0);
            holder.tvCddEnable.setText(R.string.checkout_cdd_schedulable);
            timeResource = R.string.checkout_cdd_select_time_schedulable;
        }else{
            //获取已经设置好的
            dateRangeModel = (ListUtils.size(dateRange) <= selectedPosition) ? dateRange.get(0) : dateRange.get(selectedPosition);
            holder.tvCddEnable.setText(R.string.checkout_cdd_scheduled);
            timeResource = R.string.checkout_cdd_select_time_scheduled;
        }
        if (dateRangeModel != null) {
            String date = dateRangeModel.getDate();
            String time = cddModel.getPayTime();
            holder.tvCddTime.setText(getContext().getString(timeResource, time, date));
        }
    }

    /**
     * The hidden arrow is made INVISIBLE rather than GONE, so the surrounding layout keeps its
     * space.
     */
    private void setArrowVisible(boolean visible, ImageView ivCddEnter) {
        if (ivCddEnter == null) return;
        if (visible) {
            ivCddEnter.setVisibility(View.VISIBLE);
            ivCddEnter.setImageResource(R.drawable.ic_right_arrow_md);
        } else {
            ivCddEnter.setVisibility(View.INVISIBLE);
            ivCddEnter.setImageDrawable(null);
        }
    }

    /**
     * Fills the single-good card. The label is hidden when empty and is always colored red. SKU
     * views are cleared before new ones are added, otherwise views from an earlier bind would pile
     * up. The quantity is set from the goods number.
     */
    private void bindGoodsItem(ViewHolder holder, ShoppingGoodModel item){
        //商图
        ImageLoader.getInstance().load(item.getWholeImgLink()).with(getContext()).
                placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error).into(holder.nivGoodsIco);
        //商品名称
        ViewUtils.setText(holder.tvGoodsName, item.getGoodsName());
        //商品标签
        String labelText = ShoppingBagUtils.getGoodsLabel(getContext(), item);
        holder.tvGoodType.setVisibility(TextUtils.isEmpty(labelText) ? View.GONE : View.VISIBLE);
        holder.tvGoodType.setText(labelText);
        setRedTextColor(getContext(), holder.tvGoodType);
        //SKU信息
        holder.llSku.removeAllViews();
        SkuUtils.addTextViews(getContext(), item.getBriefSkuList(),
                holder.llSku, 13, R.color.grey_font1, 0);
        //商品数量
        ViewUtils.setText(holder.tvQty, BusinessLanguage.isLanguageNeedRTL()
                ? (item.getGoodsNumber() + "") : (item.getGoodsNumber() + ""));
        //商品价格
        double promotePrice = item.getPromotePrice();
        double shopPrice = item.getShopPrice();
        holder.tvGoodsPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.gold_bea474));
        // Shows the promote price only when it is strictly below the shop price. For example,
        // promote 8 and shop 10 shows 8, while promote 10 and shop 10 shows the shop price.
        String goodsPriceText = DecimalUtils.lessThan(promotePrice, shopPrice)
                ? PriceManager.getInstance().getPriceUpWithSymbol(promotePrice)
                : PriceManager.getInstance().getPriceUpWithSymbol(shopPrice);
        ViewUtils.setText(holder.tvGoodsPrice, goodsPriceText);
    }

    public void setRedTextColor(Context context, TextView goodType) {
        goodType.setTextColor(context.getResources().getColor(R.color.red_ccff0000));
    }

    /**
     * Reuses the list's goods adapter once it has been created and swaps in this group's goods.
     */
    private void bindGoodsRecycler(ViewHolder holder, ProviderAreaModel item){
        AdapterCheckoutGoods adapter = (AdapterCheckoutGoods) holder.rvGoods.getAdapter();
        if (adapter == null) {
            adapter = new AdapterCheckoutGoods(host, null);
            holder.rvGoods.setAdapter(adapter);
        }
        adapter.setItems(item.getGoodsList());
        adapter.notifyDataSetChanged();

        ExceptionLinearLayoutManager layoutManager = (ExceptionLinearLayoutManager) holder.rvGoods.getLayoutManager();
        // Restores the saved first item and its pixel offset for this layout position. Without a
        // saved entry the strip scrolls back to the start, so a recycled strip does not keep
        // another row's scroll.
        if (scrollPositions != null) {
            String hashCode = holder.getLayoutPosition() + "";
            ScrollPositionOffsetModel scrollPosition = scrollPositions.get(hashCode);
            if (scrollPosition != null) {
                int offsetX = scrollPosition.getOffsetX();
                layoutManager.scrollToPositionWithOffset(scrollPosition.getPosition(), offsetX);
            } else {
                layoutManager.scrollToPosition(0);
            }
        } else {
            layoutManager.scrollToPosition(0);
        }

        // The goods model is put in the arrow's tag for the host listener. Taps on the strip
        // itself are forwarded to this arrow by the holder's gesture detector.
        holder.ivGoodsArrow.setTag(item);
        ViewUtils.setOnClickListener(clickListener7, holder.ivGoodsArrow);
    }

    /**
     * Also forwards the detach to the superclass, so it takes the place of that callback. Nothing
     * is saved when the strip has one child view or fewer. Otherwise it records the first visible
     * item and its left edge; for example, item 2 partly scrolled off by 40px stores position 2
     * with offset -40.
     */
    public void saveScrollPosition(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (scrollPositions == null)
            return;
        ExceptionLinearLayoutManager layoutManager = (ExceptionLinearLayoutManager) holder.rvGoods.getLayoutManager();
        if (layoutManager.getChildCount() <= 1)
            return;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View itemView = layoutManager.findViewByPosition(firstVisibleItem);
        int offset = itemView.getLeft();
        String hashCode = holder.getLayoutPosition() + "";
        ScrollPositionOffsetModel data = new ScrollPositionOffsetModel();
        data.setPosition(firstVisibleItem);
        data.setOffsetX(offset);
        scrollPositions.put(hashCode, data);
    }

    /**
     * Returns the first option whose id equals the default shipping id, or null when the list is
     * empty or nothing matches.
     */
    private ShippingInfoModel findDefaultShipping(ProviderAreaModel item) {
        ShippingInfoModel shippingInfo = null;
        if (ListUtils.isNotEmpty(item.getShippingList())) {
            for (ShippingInfoModel shippingInfoModel : item.getShippingList()) {
                if (shippingInfoModel.getShippingId() == item.getDefaultShippingId()) {
                    shippingInfo = shippingInfoModel;
                    break;
                }
            }
        }
        return shippingInfo;
    }

    /**
     * The country name followed by ", " is placed into the not-available format string, and the
     * general shipping error text is added after it.
     */
    private String buildErrorTip(String countryName) {
        String tip = getContext().getResources().getString(R.string.checkout_shipping_not_available);
        String result = String.format(tip, countryName + ", ");
        return result + getContext().getResources().getString(R.string.checkout_shipping_error_tip);
    }

    /**
     * Old rows are removed first because rows are appended on every bind, and recycled holders
     * would otherwise show duplicated lines.
     */
    private void bindOrderSummary(ViewHolder holder, ProviderAreaModel providerAreaModel) {
        holder.llOrderSummary.removeAllViews();
        bindOrderSummaryRows(getContext(), providerAreaModel, holder.llOrderSummary);
    }

    /**
     * The product total always appears. The other amounts appear only when they are above 0, and
     * coin discount also needs the flag on. Server-provided summary lines follow. The subtotal row
     * is added even when the count info is null.
     */
    private void bindOrderSummaryRows(Context context, ProviderAreaModel providerAreaModel,
                                      LinearLayout container) {
        if (providerAreaModel == null) {
            return;
        }

        ProviderCountInfoModel priceModel = providerAreaModel.getProviderCountInfo();

        if (priceModel != null) {
            addPriceRow(context, container, R.string.product_total,
                    priceModel.getProductTotal(), null, true);
            addPriceRow(context, container, R.string.extreme_discount,
                    priceModel.getExtremeDiscount(), "-", false);
            addPriceRow(context, container, R.string.sales_and_events,
                    priceModel.getDiscount(), "-", false);
            addPriceRow(context, container, R.string.coupon_fee,
                    priceModel.getBonus(), "-", false);
            addPriceRow(context, container, R.string.coupon_code,
                    priceModel.getCouponCode(), "-", false);
            if (coinDiscountEnabled) {
                addPriceRow(context, container, R.string.chic_discount,
                        priceModel.getCoinDiscount(), "-", false);
            }
            addPriceRow(context, container, R.string.duty, priceModel.getTaxFee(), null, false);
            addPriceRow(context, container, R.string.checkout_clearance_fee,
                    providerAreaModel.getClearanceFee(), null, false);
            addSummaryRows(context, container, providerAreaModel.getProviderCountInfo().getSummaryList());
        }
        addTotalRow(context.getString(R.string.sub_total), providerAreaModel.getSubTotal(),
                context, container);
    }

    /**
     * A row is added when it is required or the amount is greater than 0. An optional sign is
     * prepended to the formatted price; for example, "-" with 3 gives a minus sign before the
     * formatted 3.
     */
    private void addPriceRow(Context context, LinearLayout container,
                             @StringRes int nameId, double amount, @Nullable String sign, boolean isRequired) {
        if (isRequired || DecimalUtils.greaterThan(amount, 0.0)) {
            String amountText = PriceManager.getInstance().getPriceUpWithSymbol(amount);
            if (!TextUtils.isEmpty(sign)) {
                amountText = sign + amountText;
            }
            addRow(context, container, context.getString(nameId), amountText);
        }
    }

    /**
     * Each summary value is a string parsed with `Double.valueOf`, so it must be numeric or the
     * parse throws. Entries whose value is null are skipped. The sign and styling come from
     * `CheckoutHelper`, and both the name and the amount are styled.
     */
    private void addSummaryRows(Context context, LinearLayout container, List<OrderSummaryModel> summarys) {
        SumValueModel valueModel;
        for (int index = 0; index < ListUtils.size(summarys); index++) {
            valueModel = summarys.get(index).getValue();
            if (valueModel != null) {
                String amountText = PriceManager.getInstance().getPriceUpWithSymbol(Double.valueOf(valueModel.getValue()));
                amountText = CheckoutHelper.applySign(amountText, valueModel);

                addRow(context, container,
                        CheckoutHelper.styleSummaryValue(valueModel.getName(), valueModel),
                        CheckoutHelper.styleSummaryValue(amountText, valueModel));
            }
        }
    }

    /**
     * Every row after the first in the container gets 8dp of top padding. The name is aligned to
     * the start edge and the price to the end edge, and both get RTL gravity adjustments.
     */
    private void addRow(Context context, LinearLayout container, CharSequence name, CharSequence price) {
        RelativeLayout rowLayout = new RelativeLayout(context);
        if (container.getChildCount() > 0) {
            rowLayout.setPadding(0, DensityUtils.dip2px(getContext(), 8), 0, 0);
        }

        TextView nameTextView = createTextView(context, RelativeLayout.ALIGN_PARENT_START, false);
        nameTextView.setText(name);
        TextView priceTextView = createTextView(context, RelativeLayout.ALIGN_PARENT_END, false);
        priceTextView.setText(price);

        BusinessLanguage.changeGravity4RTL(nameTextView);
        BusinessLanguage.changeGravity4SpecialRTL(priceTextView);


        rowLayout.addView(nameTextView);
        rowLayout.addView(priceTextView);
        container.addView(rowLayout);
    }

    /**
     * Always padded 8dp on top because it follows other rows. It uses the larger text size, and
     * the amount is drawn in a bold font from assets and in gold.
     */
    private void addTotalRow(String name, double total, Context context, LinearLayout container) {
        RelativeLayout rowLayout = new RelativeLayout(context);
        rowLayout.setPadding(0, DensityUtils.dip2px(getContext(), 8), 0, 0);

        TextView priceTextView = createTextView(context, RelativeLayout.ALIGN_PARENT_END, true);
        TextView nameTextView = createTextView(context, RelativeLayout.ALIGN_PARENT_START, true);
        nameTextView.setText(name);
        priceTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Lato-Bold.ttf"));
        priceTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gold_bea474));
        priceTextView.setText(PriceManager.getInstance().getPriceUpWithSymbol(total));

        rowLayout.addView(nameTextView);
        rowLayout.addView(priceTextView);
        container.addView(rowLayout);
    }

    /**
     * Large text is 14sp and normal text is 12sp, both grey. The given alignment rule only takes
     * effect inside a `RelativeLayout`.
     */
    private TextView createTextView(Context context, int alignRule, boolean isLarge) {
        TextView textView = new TextView(context);
        textView.setTextSize(isLarge ? 14 : 12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(alignRule);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Row holder. Its fields are filled by the generated binding when `ButterKnife.bind` runs in
     * the constructor.
     */
    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.rl_shipment_title)
        RelativeLayout rlShipmentTitle;

        @BindView(R.id.tv_shipment_name)
        TextView tvShipmentName;

        @BindView(R.id.tv_shipment_from)
        TextView tvShipmentFrom;

        @BindView(R.id.iv_shipment_goods_enter)
        ImageView ivGoodsArrow;

        @BindView(R.id.rv_shipment_goods)
        RecyclerView rvGoods;

        @BindView(R.id.rl_shipment_goods_list)
        RelativeLayout rlGoodsItem;

        @BindView(R.id.tv_shipping_error_tip)
        TextView tvDeliveryErrorTip;

        @BindView(R.id.tv_shipping_delivery_name)
        TextView tvDeliveryName;

        @BindView(R.id.tv_shipping_delivery_desc)
        TextView tvDeliveryDesc;

        @BindView(R.id.tv_shipping_delivery_coast)
        TextView tvDeliveryCoast;

        @BindView(R.id.tv_shipping_delivery_coast_save)
        TextView tvDeliverySave;

        @BindView(R.id.iv_shipment_delivery_enter)
        ImageView ivDeliveryEnter;

        @BindView(R.id.iv_shipment_delivery_help)
        ImageView ivDeliveryHelp;

        @BindView(R.id.rl_shipping_delivery_tip)
        RelativeLayout rlDeliveryItem;

        @BindView(R.id.tv_delivery_cdd_title)
        TextView tvCddTitle;

        @BindView(R.id.tv_delivery_cdd_enable)
        TextView tvCddEnable;

        @BindView(R.id.tv_delivery_cdd_time)
        TextView tvCddTime;

        @BindView(R.id.tv_delivery_cdd_time_desc)
        TextView tvCddTimeDesc;

        @BindView(R.id.iv_delivery_cdd_arrow)
        ImageView ivCddEnter;

        @BindView(R.id.rl_delivery_cdd)
        RelativeLayout rlCddItem;

        @BindView(R.id.ll_checkout_single_goods)
        LinearLayout llCheckoutSingleGoods;

        @BindView(R.id.nivGoodsIco)
        ImageView nivGoodsIco;

        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;

        @BindView(R.id.tv_good_type)
        TextView tvGoodType;

        @BindView(R.id.llSku)
        LinearLayout llSku;

        @BindView(R.id.tvQty)
        TextView tvQty;

        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;

        @BindView(R.id.ll_order_summary)
        LinearLayout llOrderSummary;

        /**
         * Turns single taps on the goods strip into a click on the goods arrow.
         */
        private final GestureDetector gestureDetector;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Forces full width and wrap-content height, since the row was inflated without
            // attaching it to the parent.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);

            // Sets up a horizontal layout manager with 10dp white spacing between goods.
            // `bindGoodsRecycler` and `saveScrollPosition` cast the layout manager back to this
            // type.
            ExceptionLinearLayoutManager llm = new ExceptionLinearLayoutManager(AdapterShipmentList.this.getContext(), logTag);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvGoods.setLayoutManager(llm);
            rvGoods.setFocusableInTouchMode(false);
            rvGoods.addItemDecoration(new LinearDecoration(0, DensityUtils.dip2px(AdapterShipmentList.this.getContext(), 10), Color.WHITE));

            gestureDetector = new GestureDetector(AdapterShipmentList.this.getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A tap anywhere on the strip acts like tapping the arrow, so the host
                    // listener receives the arrow view with its goods tag.
                    ivGoodsArrow.performClick();
                    return true;
                }

                // Long presses are consumed without any action.
                @Override
                public void onLongPress(MotionEvent e) {}

            });

            // The detector only watches the events. Returning false leaves them with the list, so
            // horizontal scrolling still works.
            rvGoods.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    gestureDetector.onTouchEvent(e);
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
            });

        }
    }

}
