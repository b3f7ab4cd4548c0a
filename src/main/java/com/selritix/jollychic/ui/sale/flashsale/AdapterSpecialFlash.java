package com.selritix.jollychic.ui.sale.flashsale;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

import java.util.List;

/**
 * Shows a caller-supplied header view followed by one row per flash-sale item, and reports item
 * impressions through BaseImpressAdapter. Binding runs through bindSpmTrace, which calls the base
 * tracing first. For each goods row it may replace the sale number, fills goods info through
 * FlashSaleViewHelper, and tags the tappable views with the list index for the shared listener. It
 * then shows either sale progress or follow state, depending on showFollowing. fillImpressParams
 * turns one item into impression fields using featureCode, categoryId and spm.
 */
public class AdapterSpecialFlash extends BaseImpressAdapter {

    /**
     * This one view instance becomes the header row, always at adapter position 0.
     */
    private View headerView;
    private View.OnClickListener clickListener;
    private String featureCode;
    private int categoryId;
    private String spm;

    private final int typeHeader = 0;
    private final int typeGoods = 1;
    private boolean useMaxSaleNum;

    private boolean showFollowing;

    public AdapterSpecialFlash(Context context, List<GoodsFlashSaleModel> items,
                               View headerView, View.OnClickListener clickListener,
                               BiEventReporter biEventReporter, ImpressParamsModel impressParams,
                               String featureCode, int categoryId) {
        super(context, items, biEventReporter, impressParams);
        this.headerView = headerView;
        this.clickListener = clickListener;
        this.featureCode = featureCode;
        this.categoryId = categoryId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The header always occupies position 0, whether or not the list is empty.
        return position == 0? typeHeader: typeGoods;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The header row wraps the caller's view rather than inflating a new one.
        return typeHeader == viewType?
                new ItemViewHolder(headerView):
                new FlashSaleGoodsHolder(getInflater().inflate(R.layout.listitem_flash_goods, parent, false));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the header disappears too. Otherwise the count is the
        // number of items plus one, for example 5 items give 6 rows.
        return ListUtils.size(getItems()) > 0 ? ListUtils.size(getItems()) + 1 : 0;
    }

    @Override
    public void bindSpmTrace(ItemViewHolder holder, int position) {
        super.bindSpmTrace(holder, position);

        // Only goods rows go on to read an item; the header row stops after the base binding.
        if (getItemViewType(position) != typeGoods) {
            return;
        }
        //bind goods
        GoodsFlashSaleModel goodsModel = (GoodsFlashSaleModel) getItems().get(position - 1);
        // With the flag set, the model's sale number is overwritten with its maximum before
        // binding, so the progress display shows the maximum. The write changes the model object
        // itself, not a copy.
        if (useMaxSaleNum) {
            goodsModel.setSaleNum(goodsModel.getMaxSaleNum());
        } else {
            goodsModel.setSaleNum(goodsModel.getSaleNum());
        }
        FlashSaleGoodsHolder goodsViewHolder = (FlashSaleGoodsHolder) holder;
        FlashSaleViewHelper.bindGoodsInfo(getContext2(), goodsModel, goodsViewHolder.ivGoods,
                goodsViewHolder.tvGoodsName, goodsViewHolder.tvGoodsPrice, goodsViewHolder.tvGoodsPriceOff,
                goodsViewHolder.tvOff);
        //bind click listeners
        bindClickListeners(getDataPosition(position), goodsViewHolder.llContainer, goodsViewHolder.btnAddToBag,
                goodsViewHolder.btnRemind);

        //bind flash sale result
        if (showFollowing) {
            // When showFollowing is true, the row shows sold count and progress; otherwise it
            // shows follow/remind controls.
            FlashSaleViewHelper.bindSaleProgress(goodsModel, goodsViewHolder.llAddToBagContainer,
                    goodsViewHolder.llRemindContainer, goodsViewHolder.tvGoodsName,
                    goodsViewHolder.tvGoodsPriceOff, goodsViewHolder.tvGoodsPrice,
                    goodsViewHolder.tvSoldNum, goodsViewHolder.tvOff, goodsViewHolder.tvPromote,
                    goodsViewHolder.pbFlash, getContext2());
        } else {
            FlashSaleViewHelper.bindFollowState(goodsModel, goodsViewHolder.llAddToBagContainer,
                    goodsViewHolder.llRemindContainer, goodsViewHolder.tvFollowing,
                    goodsViewHolder.tvPromote, goodsViewHolder.btnRemind, getContext2());
        }
    }

    /**
     * The same listener serves all three views of every row. The tags carry the list index so the
     * listener can tell rows apart.
     */
    private void bindClickListeners(int position, View llContainer, final TextView btnAddToBag, final TextView btnRemind) {
        llContainer.setOnClickListener(clickListener);
        btnAddToBag.setOnClickListener(clickListener); // for add to bag button
        btnRemind.setOnClickListener(clickListener);
        btnAddToBag.setTag(position);
        btnRemind.setTag(position);
        llContainer.setTag(position);
    }

    public void setUseMaxSaleNum(boolean useMaxSaleNum) {
        this.useMaxSaleNum = useMaxSaleNum;
    }

    @Override
    protected int getDataPosition(int position) {
        // Undoes the header offset: adapter position 1 maps to list index 0.
        return position - 1;
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams, int position,
                                     @NonNull Object obj) {
        // The cast assumes every item in the list is a GoodsFlashSaleModel.
        fillImpressParams(impressParams, position, (GoodsFlashSaleModel) obj);
    }

    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams, int position,
                                     @NonNull GoodsFlashSaleModel goods) {
        impressParams.setPosition(position);
        impressParams.setFeatureCode(featureCode);
        // categoryId is converted to a string, for example 12 becomes "12". The same id also
        // builds the scm below, giving "PFS-12".
        impressParams.setCategoryId(categoryId + "");
        impressParams.setAlgorithm(goods.getTrackCode());
        impressParams.setGoodsId(goods.getGoodsId());
        // The price field is built from the regular price and the flash-sale price together,
        // through GoodsHelper.formatPriceRange.
        impressParams.setPrice(GoodsHelper.formatPriceRange(goods.getGoodsPrice(), goods.getFlashSalePrice()));
        // spm keeps whatever setSpm last stored, and stays null if setSpm was never called.
        impressParams.setSpm(spm);
        impressParams.setScm("PFS-" + categoryId);
    }

    /**
     * Chooses which display bindSpmTrace uses. It does not rebind rows that are already shown.
     */
    public void setShowFollowing(boolean showFollowing) {
        this.showFollowing = showFollowing;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    /**
     * A goods row. ButterKnife.bind fills the annotated fields from the inflated
     * listitem_flash_goods layout.
     */
    class FlashSaleGoodsHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.llLayout)
        LinearLayout llContainer;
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

        public FlashSaleGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
