/*
 * Shows flash-sale goods in a RecyclerView, with an optional header row at adapter position 0
 * while following is true. Binding goes through bindSpmTrace. It maps the adapter position to a
 * list index, then sets the row's status tag and top margin from the item and its predecessor,
 * fills goods info through FlashSaleViewHelper, and tags the tappable views with the index for the
 * shared click listener. Finally it shows either follow state or sale progress. The following flag
 * drives the item count, view types, index mapping, status labels and which of those two displays
 * is used.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * desc:Reminder list adapter
 */
public class AdapterRemindList extends BaseRecyclerAdapter {

    /**
     * Formats start times for the coming-soon labels in bindStatus and showComingSoon.
     */
    private DateFormatter flashSaleTracker = new DateFormatter();
    /**
     * Pixel sizes read once from dimension resources; (int) truncates any fraction. cardMargin is
     * the side margin of every card, and statusMargin is the top gap added above a coming-soon
     * group.
     */
    private int cardMargin;
    private int statusMargin;
    private final int goodsViewType = 1;
    private final int headerViewType = 2;
    /**
     * getItemViewType returns these byte values. createItemViewHolder compares the type against
     * goodsViewType (1), so goodsType gets a goods row and every other type, including headerType
     * (0), gets the header layout.
     */
    private final byte headerType = 0;
    private final byte goodsType = 1;
    /**
     * A single listener shared by the card, add-to-bag and remind views of every row. It tells
     * rows apart by the data index stored in each view's tag.
     */
    private View.OnClickListener clickListener22;
    private boolean following = false;

    public AdapterRemindList(Context context, List<GoodsFlashSaleModel> items, View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener22 = clickListener;

        cardMargin = (int) context.getResources().getDimension(R.dimen.flash_reminder_list_card_margin);
        statusMargin = (int) getContext2().getResources().getDimension(R.dimen.flash_reminder_list_status_margin);
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
    }

    @Override
    public int getItemCount() {
        // The extra row while following is the header. For example, three items give four rows
        // when following and three otherwise.
        return following ? getItems().size() + 1 : getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return following && position == 0 ? headerType : goodsType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder from createItemViewHolder is an ItemViewHolder, which both
        // branches there produce.
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return goodsViewType == viewType?
                new RemindListViewHolder(getInflater().inflate(R.layout.listitem_remind_goods, parent, false)):
                new ItemViewHolder(getInflater().inflate(R.layout.view_remind_header, parent, false));
    }

    public void bindSpmTrace(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Header rows get only the base binding and no data.
        if (viewHolder.getItemViewType() != goodsViewType) {
            return;
        }
        RemindListViewHolder goodsViewHolder = (RemindListViewHolder) viewHolder;
        // Past this point, position is a list index, not an adapter position. bindStatus, the
        // click tags and the previous-item lookups all rely on that.
        position = toDataPosition(position);
        GoodsFlashSaleModel goodsFlashSaleModel = (GoodsFlashSaleModel) getItems().get(position);
        //bind status
        bindStatus(position, goodsFlashSaleModel.getStatus(), goodsFlashSaleModel.getStartTime(),
                goodsViewHolder.tvStatusTag, goodsViewHolder.llLayout);
        //bind goods info
        FlashSaleViewHelper.bindGoodsInfo(getContext2(), goodsFlashSaleModel, goodsViewHolder.ivGoods,
                goodsViewHolder.tvGoodsName, goodsViewHolder.tvGoodsPrice, goodsViewHolder.tvGoodsPriceOff,
                goodsViewHolder.tvOff);
        //bind click listeners
        bindClickListeners(position, goodsViewHolder.llLayout, goodsViewHolder.btnAddToBag,
                goodsViewHolder.btnRemind);
        //bind progress/remind
        if (goodsFlashSaleModel.getStatus() == 1 || following) {
            // Status 1 items, and every item while following, show the remind/follow controls. All
            // other items show the sold count and progress bar.
            FlashSaleViewHelper.bindFollowState(goodsFlashSaleModel, goodsViewHolder.llAddToBagContainer,
                    goodsViewHolder.llRemindContainer, goodsViewHolder.tvFollowing,
                    goodsViewHolder.tvPromote, goodsViewHolder.btnRemind, getContext2());
        } else {
            FlashSaleViewHelper.bindSaleProgress(goodsFlashSaleModel, goodsViewHolder.llAddToBagContainer,
                    goodsViewHolder.llRemindContainer, goodsViewHolder.tvGoodsName,
                    goodsViewHolder.tvGoodsPriceOff, goodsViewHolder.tvGoodsPrice,
                    goodsViewHolder.tvSoldNum, goodsViewHolder.tvOff, goodsViewHolder.tvPromote,
                    goodsViewHolder.pbFlash, getContext2());
        }
    }

    /**
     * Tags store the list index, not the adapter position, so the listener can read the item
     * directly even when a header row shifts positions.
     */
    private void bindClickListeners(int position, LinearLayout llLayout,
                                    final TextView tvAddToBag, final TextView btnRemind) {
        llLayout.setOnClickListener(clickListener22);
        tvAddToBag.setOnClickListener(clickListener22); // for add to bag button
        btnRemind.setOnClickListener(clickListener22);
        tvAddToBag.setTag(position);
        btnRemind.setTag(position);
        llLayout.setTag(position);
    }

    /**
     * Decides whether this row opens a group with a status label. The margin reset below must run
     * on every bind, because recycled rows may still carry the top margin that showComingSoon
     * added for an earlier item.
     */
    private void bindStatus(int position, int goodsStatus, long startTime, TextView tvStatusTag,
                            LinearLayout llContainer) {
        ((RecyclerView.LayoutParams) llContainer.getLayoutParams()).setMargins(cardMargin, 0, cardMargin, 0);
        //first view
        if (position == 0) {
            // At index 0 the label is always visible. It reads as ongoing only when the item is
            // not status 1 and following is off; otherwise it shows the coming-soon text with the
            // start time.
            if (1 != goodsStatus && !following) {
                tvStatusTag.setVisibility(View.VISIBLE);
                tvStatusTag.setText(R.string.flash_sale_ongoing);
            } else {
                // The time is wrapped in U+202D (left-to-right override) and U+202C (pop
                // directional formatting), so it keeps left-to-right order inside right-to-left
                // text. startTime is in seconds and is multiplied by 1000 for Date's milliseconds.
                tvStatusTag.setVisibility(View.VISIBLE);
                //coming soon
                String tag = getContext2().getString(R.string.coming_soon) + "   \u202d"
                        + flashSaleTracker.formatWithLocale(new Date(startTime * 1000L),
                        flashSaleTracker.getBlankPattern(), Locale.US) + "\u202c";
                tvStatusTag.setText(tag);
                tvStatusTag.setText(tag);
            }
            // Returning here keeps index 0 from reading the item before it, which does not exist.
            return;
        }

        //other view
        int preStatus = ((GoodsFlashSaleModel) getItems().get(position - 1)).getStatus();
        // A status 1 item right after a status 2 item starts a new group. For example, statuses
        // [2, 2, 1, 1] with equal start times give a label on index 2 and none on index 3.
        if (1 == goodsStatus && 2 ==preStatus) {
            //previous item has status 2
            showComingSoon(startTime, tvStatusTag, llContainer);

        } else if (1 == goodsStatus) {
            //coming soon
            if (startTime != ((GoodsFlashSaleModel) getItems().get(position - 1)).getStartTime()) {
                //different starttime
                showComingSoon(startTime, tvStatusTag, llContainer);
            } else {
                // Consecutive status 1 items that share a start time form one group, and only its
                // first row is labelled.
                tvStatusTag.setVisibility(View.GONE);
            }
        } else {
            tvStatusTag.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the coming-soon label with the start time, formatted in Locale.US rather than the
     * device locale. It also adds statusMargin above the card so the group stands apart.
     */
    private void showComingSoon(long startTime, TextView tvStatusTag, LinearLayout llContainer) {
        tvStatusTag.setVisibility(View.VISIBLE);
        String tag = getContext2().getString(R.string.coming_soon) + "   "
                + flashSaleTracker.formatWithLocale(new Date(startTime * 1000L),
                flashSaleTracker.getBlankPattern(), Locale.US);
        tvStatusTag.setText(tag);
        ((RecyclerView.LayoutParams) llContainer.getLayoutParams()).setMargins(cardMargin, statusMargin, cardMargin, 0);
    }

    private int toDataPosition(int position) {
        // While following, the header takes adapter position 0, so adapter position 3 maps to list
        // index 2.
        return following ? position - 1: position;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * The setter changes the item count, view types and binding branches, but does not notify the
     * adapter's observers.
     */
    public void setFollowing(boolean following) {
        this.following = following;
    }

    /**
     * A goods row. ButterKnife.bind in the constructor fills the annotated fields from the
     * inflated listitem_remind_goods layout.
     */
    class RemindListViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_flash_remind_list_tag)
        TextView tvStatusTag;
        @BindView(R.id.llLayout)
        LinearLayout llLayout;
        @BindView(R.id.nivGoods)
        ImageView ivGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsPriceOff)
        TextView tvGoodsPriceOff;
        @BindView(R.id.tvOff)
        TextView tvOff;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.ll_remind_container)
        LinearLayout llRemindContainer;
        @BindView(R.id.cvFlashRemind)
        TextView btnRemind;
        @BindView(R.id.tvFlashFollowing)
        TextView tvFollowing;
        @BindView(R.id.ll_add_to_bag_container)
        LinearLayout llAddToBagContainer;
        @BindView(R.id.cvAddToBag)
        TextView btnAddToBag;
        @BindView(R.id.tvFlashGoodsSoldNum)
        TextView tvSoldNum;
        @BindView(R.id.pbFlash)
        ProgressBar pbFlash;
        @BindView(R.id.tv_promote_flash_goods)
        TextView tvPromote;

        RemindListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
