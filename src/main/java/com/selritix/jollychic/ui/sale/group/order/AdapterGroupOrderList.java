/*
 * Renders each group-buy order row. It formats the time and status, shows the item count with the
 * converted total price, fills a nested goods list, and sets up at most two action buttons. The
 * ids and tags on those buttons tell the shared click listener which action was chosen and for
 * which order. onBindViewHolder casts the holder and hands it to bindItem. bindItem runs the base
 * binding, then the text fields, then the goods list, then the buttons. All rows share one date
 * formatter and one click listener.
 */
package com.selritix.jollychic.ui.sale.group.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.order.list.AdapterOrderGoods;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderModel;
import com.selritix.jollychic.ui.widget.ListViewHeight;

import java.util.List;

/**
 * Describe：
 * 订单列表 Adapter
 */
public class AdapterGroupOrderList extends BaseRecyclerAdapter {

    /**
     * Set on both action buttons of every row that shows buttons; it gets the row's
     * GroupOrderModel from the button tag.
     */
    private View.OnClickListener clickListener;
    private DateFormatter timeFormatter;

    public AdapterGroupOrderList(Context context, List<GroupOrderModel> items, View.OnClickListener clickListener) {
        super(context, items);

        this.clickListener = clickListener;
        this.timeFormatter = new DateFormatter();
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //布局定义
        OrderListViewHolder itemViewHolder = (OrderListViewHolder) holder;

        //数据绑定
        bindItem(itemViewHolder, position);
    }

    public OrderListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new OrderListViewHolder(getInflater().inflate(R.layout.item_recycler_group_order, parent, false));
    }

    /**
     * Runs the base binding first, then reads the item at position as a GroupOrderModel, so the
     * items list must hold only GroupOrderModel. The total line fills a string resource with the
     * item count and a price string built from the current currency symbol and the total converted
     * by PriceManager.
     */
    public void bindItem(AdapterGroupOrderList.OrderListViewHolder holder, int position) {

        //super
        super.onBindViewHolder(holder, position);

        //数据绑定
        GroupOrderModel order = (GroupOrderModel) getItems().get(position);

        //订单时间处理
        holder.tvTime.setText(timeFormatter.formatDateTime(order.getGroupTime()));

        //状态
        holder.tvStatus.setText(order.getGroupStatus());

        //商品总数
        holder.tvCountTotal.setText(getContext().getResources().getString(R.string.my_order_count_total
            , order.getTotalNum(), PriceManager.getInstance()
                .getPriceStrForResString(ExchangeRateManager.getInstance().getCurrentSymbol(),
                    PriceManager.getInstance().getCurrencyPriceUpBase(order.getTotalPrice()))));

        //订单数据
        bindGoodsList(order, holder.lvGoods, ExchangeRateManager.getInstance().getCurrentSymbol());

        //操作按钮
        bindActionButtons(holder, order);
    }

    /**
     * Builds a new goods adapter on every bind, in group-order mode and with price conversion on.
     * The nested list is then made non-clickable, not pressed and disabled, so its entries do not
     * react as separate items.
     */
    private void bindGoodsList(GroupOrderModel order, ListViewHeight lvGoods, String currencySymbol) {

        //订单数据
        AdapterOrderGoods adapterGoods = new AdapterOrderGoods(getContext(), order.getGroupGoodsInfo(), currencySymbol);
        adapterGoods.setShowGroupOrderType(true);
        adapterGoods.enablePriceConversion();
        lvGoods.setAdapter(adapterGoods);
        lvGoods.setClickable(false);
        lvGoods.setPressed(false);
        lvGoods.setEnabled(false);
    }

    private void bindActionButtons(OrderListViewHolder holder, GroupOrderModel order) {

        // A null or empty switch hides the whole button container.
        String actionSwitch = order.getActionSwitch(); //1：去支付；2：邀请团购成员

        if (TextUtils.isEmpty(actionSwitch)) {
            ViewUtils.hide(holder.llBtnContainer);

        } else {

            //操作事项
            int startType = actionSwitch.indexOf(String.valueOf(1));
            int endType = actionSwitch.lastIndexOf(String.valueOf(1));

            // With no '1' in the string, no button is shown.
            if (startType == -1 || endType == -1) {
                ViewUtils.hide(holder.llBtnContainer);

            } else {

                // Both buttons get the order as tag and the shared listener, even when the left
                // one stays invisible.
                holder.btnLeft.setTag(order);
                holder.btnRight.setTag(order);
                ViewUtils.setOnClickListener(clickListener, new View[]{holder.btnLeft, holder.btnRight});

                //支持 1 个 或者 2 个操作
                if (startType == endType) {
                    // Single match: the left button is INVISIBLE, not GONE, so it still takes its
                    // space and the right button keeps its place. The right button is styled with
                    // the match position; "1" passes 0, which falls to the default group-detail
                    // style.
                    ViewUtils.setVisibility(View.INVISIBLE, new View[]{holder.btnLeft});
                    ViewUtils.show(new View[]{holder.llBtnContainer, holder.btnRight});

                    setButtonStyle(holder.btnRight, startType);
                } else {
                    // Two matches: the left button uses the first position and the right uses the
                    // last. For "11", left gets 0 (the detail style) and right gets 1 (the pay
                    // style).
                    ViewUtils.show(new View[]{holder.llBtnContainer, holder.btnLeft, holder.btnRight});
                    setButtonStyle(holder.btnLeft, startType);
                    setButtonStyle(holder.btnRight, endType);
                }
            }
        }
    }

    //设置操作按钮样式
    private void setButtonStyle(Button btn, int btnType) {

        // Maps 1 to pay and 2 to invite, both with white text on the default button background;
        // any other value gives group detail with a white background and grey text. setId replaces
        // the button's id so a click handler can tell the action by id. Because this changes the
        // held button, every rebind sets the id again.
        int viewId;
        int backgroundId;
        int textId;
        int textColor = R.color.white;
        switch (btnType) {
            case 1:
                viewId = R.id.btn_item_group_order_pay;
                backgroundId = R.drawable.bg_btn_flavor_default;
                textId = R.string.pay;
                break;
            case 2:
                viewId = R.id.btn_item_group_order_invite;
                backgroundId = R.drawable.bg_btn_flavor_default;
                textId = R.string.my_account_txt_invite_friends;
                break;
            default:
                viewId = R.id.btn_item_group_detail;
                backgroundId = R.drawable.bg_btn_white_default;
                textId = R.string.group_detail;
                textColor = R.color.grey_font3;
                break;
        }

        btn.setBackgroundResource(backgroundId);
        btn.setTextColor(ContextCompat.getColor(getContext(), textColor));
        btn.setText(textId);
        btn.setId(viewId);
    }

    /**
     * The fields are filled by the ButterKnife bind call in the constructor; the binding class
     * ties each field to its layout id.
     */
    class OrderListViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_group_order_time)
        TextView tvTime;
        @BindView(R.id.tv_item_group_order_status)
        TextView tvStatus;
        @BindView(R.id.tv_item_group_order_count)
        TextView tvCountTotal;
        @BindView(R.id.lv_item_group_order_goods)
        ListViewHeight lvGoods;
        @BindView(R.id.ll_item_group_order_btn_container)
        LinearLayout llBtnContainer;
        @BindView(R.id.btn_item_group_order_left)
        Button btnLeft;
        @BindView(R.id.btn_item_group_order_right)
        Button btnRight;

        OrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
