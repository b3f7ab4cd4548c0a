/*
 * Feeds the browsing-history list, keeping goods items interleaved with title entries marked
 * isTimeTitle so that each run of goods with the same last-view time starts with one title. Titles
 * are added to the initial data, to each added page and to pages loaded later. A title row shows
 * the time of the entry right after it, so a title must always be followed by another entry. Goods
 * rows show image, price, stock hint, an edit-mode checkbox and a more-like-this link, and clicks
 * on the card and the link go to the fragment passed to the constructor.
 */
package com.selritix.jollychic.ui.account.history;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.image.glide.option.ImageOptions;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.adapter.AdapterWithBanner;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterHistory extends AdapterWithBanner<HistoryGoodsModel> {

    /**
     * Applied on top of the placeholder and error images only in the Glide path for goods that are
     * not on sale.
     */
    private ImageOptions imageOptions ;

    /**
     * When true, goods rows show the delete checkbox; it takes effect on the next bind.
     */
    private boolean editMode;
    /**
     * Size of the last page given to loadMoreGoods after its titles were inserted, so it counts
     * title entries too.
     */
    private int lastPageSize;
    /**
     * Looked up by goods id, not by list position; null means no row is checked.
     */
    private SparseIntArray checkedPositions;
    private View.OnClickListener clickListener;

    public AdapterHistory(BaseFragment fragment, List<HistoryGoodsModel> data,
                          @NonNull ImpressParamsModel impressParams) {
        // The list returned by getData is changed in place, and the cast throws ClassCastException
        // if the fragment does not implement View.OnClickListener.
        super(fragment.getContext(), data, fragment, impressParams);
        imageOptions = new ImageOptions();
        HistoryGoodsModel historyGoodsModel = new HistoryGoodsModel();
        historyGoodsModel.setIsTimeTitle(true);
        getData().add(0, historyGoodsModel);
        insertTimeTitles(getData());
        clickListener = (View.OnClickListener) fragment;
    }

    /**
     * Puts a title at the head of the new page and at each time change inside it before the base
     * class takes it; the caller's list is changed in place.
     */
    @Override
    public void addGoodsPage(@NonNull List<HistoryGoodsModel> goodsList) {
        HistoryGoodsModel historyGoodsModel = new HistoryGoodsModel();
        historyGoodsModel.setIsTimeTitle(true);
        goodsList.add(0, historyGoodsModel);
        insertTimeTitles(goodsList);
        super.addGoodsPage(goodsList);
    }

    @Override
    public void loadMoreGoods(@NonNull List<HistoryGoodsModel> models) {
        // Empty data takes the page as a fresh one with a leading title. Otherwise a title is
        // appended only when the first new item's time differs from the last current item's, so a
        // page that continues the same time joins the previous group. models must not be empty
        // here.
        if (ListUtils.isEmpty(getData())){
            addGoodsPage(models);
        } else {
            //判断新添加集合中是否存在时间标题与上一个分页的时间标题栏一样
            if (!models.get(0).getLastViewTime().equals(getData().
                    get(getData().size() - 1).getLastViewTime())){
                HistoryGoodsModel historyGoodsModel = new HistoryGoodsModel();
                historyGoodsModel.setIsTimeTitle(true);
                getData().add(historyGoodsModel);
            }
            insertTimeTitles(models);
            lastPageSize = models.size();
            super.loadMoreGoods(models);
        }
    }

    /*插入商品时间分割线数据*/
    private void insertTimeTitles(List<HistoryGoodsModel> goodsList){

        // Compares each entry from index 1 with the one before it, skipping pairs that involve a
        // title. Each index is shifted by the count of titles already found, so inserting in
        // ascending order lands each title right before its item: [T, A, A, B, C] records 3, then
        // 1+4=5, and becomes [T, A, A, T, B, T, C].
        List<Integer> insertIndexList = new ArrayList<>();
        for (int i = 1; i < goodsList.size(); i++) {
            if (goodsList.get(i).isTimeTitle()){
                continue;
            } else if (goodsList.get(i - 1).isTimeTitle()){
                continue;
            }

            if (!goodsList.get(i).getLastViewTime().equals(
                    goodsList.get(i - 1).getLastViewTime())){
                insertIndexList.add(insertIndexList.size() + i);
            }
        }

        for (int i=0; i< insertIndexList.size(); i++){
            HistoryGoodsModel historyGoodsModel = new HistoryGoodsModel();
            historyGoodsModel.setIsTimeTitle(true);
            goodsList.add(insertIndexList.get(i), historyGoodsModel);
        }
    }

    /**
     * 填充商品曝光数据
     */
    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams,
                                                   int position, @NonNull HistoryGoodsModel goods) {
        // Only goods rows fill impression data; the position is the adapter position, which counts
        // title entries, and the label is the item's last-view time.
        int viewType = getItemViewType(position);
        if (viewType != 1){
            impressParams.setPosition(position);
            impressParams.setGoodsId(goods.getGoodsId());
            impressParams.setLabel(goods.getLastViewTime());
            impressParams.setPrice(GoodsHelper.
                    formatPriceRange(goods.getShopPrice(), goods.getPromotePrice()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1: 时间标题, 2: 商品
        return getData().get(position).isTimeTitle()
                ? 1 : 2;
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the timeline layout; any other type is treated as a goods row.
        if (viewType == 1){
            View view = getInflater().inflate(R.layout.listitem_fragment_history_timeline, parent, false);
            return new HistoryTimeLineViewHolder(view);
        }

        View view = getInflater().inflate(R.layout.listitem_fragment_history_groupnew, parent, false);
        return new HistoryGoodsViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(ItemViewHolder holder, final int position) {
        // After the base binding, a title hides its line container only at position 0 and shows
        // the time of the entry at position + 1, which must exist.
        super.bindItemViewHolder(holder, position);
        int viewType = getItemViewType(position);
        if (viewType == 1){
            HistoryTimeLineViewHolder itemViewHolder = (HistoryTimeLineViewHolder) holder;
            itemViewHolder.viewTimeLine.setVisibility(
                    (position == 0) ? View.GONE : View.VISIBLE);
            HistoryGoodsModel historyGoodsModel = getData().get(position + 1);
            itemViewHolder.tvHistoryTimeLine.setText(historyGoodsModel.getLastViewTime());
        } else {
            HistoryGoodsViewHolder itemViewHolder = (HistoryGoodsViewHolder) holder;
            // The card gets the fragment listener on every bind, and bindGoodsItem tags it with
            // the adapter position.
            itemViewHolder.llItemGoodsContainer.setOnClickListener(clickListener);
            bindGoodsItem(itemViewHolder, getData().get(position), position);
        }
    }

    private void bindGoodsItem(HistoryGoodsViewHolder vh, HistoryGoodsModel item, int pos) {
        //编辑模式
        int editModeVisible = editMode ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(editModeVisible, vh.cbDelete);
        //复选框
        boolean isCheck = checkedPositions != null && checkedPositions.get(item.getGoodsId()) != 0;
        vh.cbDelete.setChecked(isCheck);

        vh.tvGoodsName.setText(item.getGoodsName());

        // Off-sale goods load through Glide with imageOptions and show the out-of-stock text with
        // no price; on-sale goods load through ImageLoader and show the price, plus a stock hint
        // with the warning number only when isValidColumnCount accepts it.
        if (!item.isOnSale()) {
            Glide.with(getContext()).asBitmap()
                    .load(GoodsHelper.buildImageName(item.getWholeImgLink(),
                            AppConfigPrefs.getInstance().getPicSuffix3()))
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.default_download)
                            .error(R.drawable.ic_error)
                            .apply(imageOptions))
                    .into(vh.ivGoods);
            vh.tvPrice.setVisibility(View.GONE);

            vh.tvOutStock.setText(getContext().getString(R.string.out_of_stock));
            vh.tvOutStock.setVisibility(View.VISIBLE);
        }else{
            vh.tvPrice.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().load(GoodsHelper.buildImageName(item.getWholeImgLink(),
                    AppConfigPrefs.getInstance().getPicSuffix3()))
                    .with(getContext())
                    .placeholder(R.drawable.default_download)
                    .error(R.drawable.ic_error)
                    .into(vh.ivGoods);

            if (GoodsHelper.isValidColumnCount(item.getWarnStockNum())) {
                vh.tvOutStock.setVisibility(View.VISIBLE);
                vh.tvOutStock.setText(getContext().getString(R.string.shopbag_in_stock_tip,
                        String.valueOf(item.getWarnStockNum())));
            } else {
                vh.tvOutStock.setVisibility(View.GONE);
            }

            WishListHelper.setPriceText(getContext(), item.getShopPrice(), item.getPromotePrice(), vh.tvPrice);
        }

        vh.llItemGoodsContainer.setTag(pos);

        // Every row's link gets the same SPM value built for "HISTORY".
        String spm = SpmUtils.buildSpm("HISTORY", null, null);
        SpmUtils.setSpmItemValue(vh.tvMoreLikeThis, spm);

        // The listener is attached once per holder, while the tag is updated to the current goods
        // id on each bind.
        if (!vh.tvMoreLikeThis.hasOnClickListeners()){
            vh.tvMoreLikeThis.setOnClickListener(clickListener);
        }
        vh.tvMoreLikeThis.setTag(item.getGoodsId());
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setCheckedPositions(SparseIntArray checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    /**
     * 清除选中状态对象
     */
    public void clearCheckedPositions() {
        // The array given to setCheckedPositions is emptied too, since the same reference was
        // kept; rows then bind unchecked until a new array is set.
        if (checkedPositions != null) {
            checkedPositions.clear();
            checkedPositions = null;
        }
    }

    /**
     * Returns null for empty data or a position at or past the end; the position counts title
     * entries, so a title can be returned, and a negative position reaches List.get unchanged.
     */
    public HistoryGoodsModel getGoodsAt(int pos) {
        HistoryGoodsModel item = null;
        List<HistoryGoodsModel> models = getData();
        if (!ListUtils.isEmpty(models) && models.size() > pos) {
            item = models.get(pos);
        }
        return item;
    }

    /**
     * 商品数量
     */
    public int getGoodsCount() {
        // Counts only goods entries: data [T, A, A, T, B] gives 3.
        int size = 0;
        if (!getData().isEmpty()){
            for (HistoryGoodsModel historyGoodsModel:getData()){
                if (!historyGoodsModel.isTimeTitle()){
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * ButterKnife.bind fills the annotated views from the row root when the holder is built; only
     * this holder implements ViewHolderMarker.
     */
    public class HistoryGoodsViewHolder extends ItemViewHolder implements ViewHolderMarker{

        @BindView(R.id.cb_item_list_history)
        AppCompatCheckBox cbDelete;

        @BindView(R.id.list_item_history_goods_container)
        CardView llItemGoodsContainer;

        /**
         * 商品图片
         */
        @BindView(R.id.ivGoods)
        ImageView ivGoods;

        /**
         * 商品价格
         */
        @BindView(R.id.tvGoodsPrice)
        TextView tvPrice;

        /**
         * 商品标题名称
         */
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;

        /**
         * 展示信息：在库
         */
        @BindView(R.id.tv_item_goods_out_stock)
        TextView tvOutStock;

        @BindView(R.id.tvMoreLikeThis)
        TextView tvMoreLikeThis;

        public HistoryGoodsViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holds the time text and the line container that bindItemViewHolder hides for the title at
     * position 0.
     */
    public class HistoryTimeLineViewHolder extends ItemViewHolder {

        @BindView(R.id.list_item_history_time_line)
        LinearLayout viewTimeLine;

        @BindView(R.id.tvHistoryGroupItemName)
        TextView tvHistoryTimeLine;

        public HistoryTimeLineViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Stays 0 until loadMoreGoods appends to non-empty data; pages added through addGoodsPage do
     * not change it.
     */
    public int getLastPageSize() {
        return lastPageSize;
    }
}
