/*
 * Shows wishlist goods in a RecyclerView and fills each row from a WishGoodsModel.
 * onBindViewHolder passes the row's views to bindGoodsViews. That method wires clicks and applies
 * edit mode and selection, then picks the off-sale or on-sale branch from the goods' sale flag.
 * editMode and selectedGoods are set from outside and read only during binding; the setters do not
 * refresh rows, so new values appear on the next bind. One click listener is shared by every row,
 * and each clicked view carries its row position as its tag so the listener can look up the goods
 * with getGoodsAt.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap;
import com.selritix.jollychic.ui.widget.transform.FitCenter;
import com.selritix.jollychic.ui.widget.transform.GrayscaleTransformation;

import java.util.List;

/**
 * <b>功能描述：</b>收藏列表数据adapter
 */
public class AdapterWishList extends BaseRecyclerAdapter<WishGoodsModel, AdapterWishList.WishListViewHolder> {

    /**
     * Kept as fields and reused for every image load; the grayscale one is applied only in the
     * off-sale branch.
     */
    private GrayscaleTransformation grayscaleTransformation = new GrayscaleTransformation();
    private FitCenter fitCenter = new FitCenter();
    private boolean editMode;
    /**
     * Keyed by goods id; a row counts as selected when its id is present as a key, and the stored
     * value is not read here.
     */
    private SparseArray<Integer> selectedGoods;
    /**
     * Attached to the add-to-bag and similar views of every row.
     */
    private View.OnClickListener clickListener;

    public AdapterWishList(Context context, List<WishGoodsModel> data, @NonNull BiEventReporter reportModel,
                                              @NonNull ImpressParamsModel impressParams, View.OnClickListener clickListener) {
        super(context, data, reportModel, impressParams);
        this.clickListener = clickListener;
    }

    /**
     * 填充汇报所需的参数
     *
     * @param impressParams  曝光参数模型
     * @param dataPosition   元素的位置
     * @param bean 实体
     */
    @Override
    public void fillImpressParams(@NonNull ImpressParamsModel impressParams, int dataPosition, @NonNull WishGoodsModel bean) {
        //商品
        impressParams.setGoodsId(bean.getGoodsId());
        impressParams.setPosition(dataPosition);
        impressParams.setArea("0");
        // The reported price combines the shop price and the promote price through GoodsHelper.
        impressParams.setPrice(GoodsHelper.formatPriceRange(bean.getShopPrice(), bean.getPromotePrice()));
    }

    @Override
    public WishListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the item view to
        // the parent itself.
        return new WishListViewHolder(getLayoutInflater().inflate(R.layout.listitem_wishlist, parent, false));
    }

    @Override
    public void onBindViewHolder(WishListViewHolder holder, int pos) {
        // The base bind runs before the early return below, so it also happens for rows that are
        // then skipped.
        super.onBindViewHolder(holder, pos);
        WishGoodsModel bean = getDataList().get(pos);
        // A row with a null model or goods id 0 is left as it is, without binding its views.
        if (bean == null || bean.getGoodsId() == 0) return;

        bindGoodsViews(holder.ivGoods, holder.tvTitle, holder.cbDelCheck, holder.tvGoodsPrice,
                holder.ivAddToBag, holder.tvDiscount, holder.tvWarnStock, holder.tvSimilar, bean, pos);
    }

    /**
     * bind商品的view数据
     *
     */
    private void bindGoodsViews(ImageView ivGoods, TextViewForLeftBitmap tvTitle, AppCompatCheckBox cbDelCheck,
                                TextView tvGoodsPrice, ImageView ivAddToBag,
                                TextView tvDiscount, TextView tvWarnStock, TextView tvSimilar,
                                WishGoodsModel bean, int pos) {
        //设置点击事件
        setupClickListeners(ivAddToBag, tvSimilar, pos);

        // The checkbox and the similar link swap places: edit mode shows the checkbox and hides
        // the link, and normal mode does the reverse.
        ViewUtils.setVisibility(editMode ? View.VISIBLE : View.GONE, cbDelCheck);
        ViewUtils.setVisibility(editMode ? View.GONE : View.VISIBLE, tvSimilar);
        //设置选中状态
        boolean isGoodsChecked = editMode && selectedGoods != null && selectedGoods.get(bean.getGoodsId()) != null;
        cbDelCheck.setChecked(isGoodsChecked);

        //商品标题
        tvTitle.setText(bean.isMarkaVIPGoods(), bean.getGoodsName());

        // Only the value 0 takes the off-sale path; any other value, including a negative one, is
        // treated as on sale.
        if (bean.getIsOnSale() == 0) {
            bindOutOfStock(ivGoods, tvTitle, ivAddToBag, tvGoodsPrice, tvDiscount, tvWarnStock, bean);
        } else { //In stock
            bindOnSale(ivGoods, tvTitle, ivAddToBag, tvGoodsPrice, tvDiscount, tvWarnStock, bean);
        }
    }

    /**
     * bind商品缺货数据
     *
     */
    private void bindOutOfStock(ImageView ivGoods, TextViewForLeftBitmap tvTitle, ImageView ivAddToBag, TextView tvGoodsPrice,
                                TextView tvDiscount, TextView tvWarnStock, WishGoodsModel bean) {
        // The row is dimmed to 0.6 alpha. bindOnSale resets the alpha to 1 because a recycled
        // holder may move between the two states.
        ivGoods.setAlpha(0.6F);
        tvTitle.setAlpha(0.6F);
        // The image is loaded from the same link as on-sale goods but turned gray after the
        // fit-center step.
        ImageLoader.getInstance().load(GoodsHelper.buildImageName(bean.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix3()))
                .with(getContext()).placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error)
                .transform(fitCenter, grayscaleTransformation).into(ivGoods);
        ivAddToBag.setVisibility(View.GONE);
        tvGoodsPrice.setVisibility(View.GONE);
        tvDiscount.setVisibility(View.GONE);

        // The warn-stock view is reused to show the out-of-stock text.
        tvWarnStock.setVisibility(View.VISIBLE);
        tvWarnStock.setText(getContext().getString(R.string.out_of_stock));
    }

    /**
     * bind在售的商品
     *
     */
    private void bindOnSale(ImageView ivGoods, TextViewForLeftBitmap tvTitle, ImageView ivAddToBag, TextView tvGoodsPrice,
                            TextView tvDiscount, TextView tvWarnStock, WishGoodsModel bean) {
        // This branch restores every view bindOutOfStock changed (alpha, bag icon, price,
        // discount, warn text), since a recycled holder may have last shown off-sale goods.
        ivGoods.setAlpha(1F);
        tvTitle.setAlpha(1F);
        ivAddToBag.setVisibility(View.VISIBLE);
        tvGoodsPrice.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(GoodsHelper.buildImageName(bean.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix3()))
                .with(getContext()).placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error)
                .transform(fitCenter).into(ivGoods);
        WishListHelper.setPriceText(getContext(), bean.getShopPrice(), bean.getPromotePrice(), tvGoodsPrice);
        // The discount label is shown only for a positive discount; zero or a negative value hides
        // it.
        if (bean.getDisCount() > 0) {
            String discount = PriceManager.getInstance().getPriceStrForResString(bean.getDisCount());
            tvDiscount.setText(getContext().getString(R.string.wishlist_extra_off, discount));
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        // The stock hint is shown only when GoodsHelper accepts the count; otherwise the view is
        // hidden so out-of-stock text from a recycled row does not remain.
        if (GoodsHelper.isValidColumnCount(bean.getWarnStockNum())){
            String salesCount = "" + bean.getWarnStockNum();
            tvWarnStock.setVisibility(View.VISIBLE);
            tvWarnStock.setText(getContext().getString(R.string.shopbag_in_stock_tip, salesCount));
        } else {
            tvWarnStock.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击事件
     *
     */
    private void setupClickListeners(ImageView ivAddToBag, TextView tvSimilar, int pos) {
        // The listener is attached only once per view; later binds of a recycled holder only
        // refresh the tag.
        if (!ivAddToBag.hasOnClickListeners()) {
            ivAddToBag.setOnClickListener(clickListener);
        }
        if (!tvSimilar.hasOnClickListeners()) {
            tvSimilar.setOnClickListener(clickListener);
        }
        // The tag is rewritten on every bind so the shared listener reads the row's current
        // position, not the position it had when first bound.
        ivAddToBag.setTag(pos);
        tvSimilar.setTag(pos);

        SpmUtils.setSpmItemValue(tvSimilar, SpmUtils.buildSpm("WISH", null, null));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setSelectedGoods(SparseArray<Integer> selectedGoods) {
        this.selectedGoods = selectedGoods;
    }

    /**
     * This empties the same array the caller passed to setSelectedGoods and then drops the
     * reference, so no row shows as checked on the next bind.
     */
    public void clearSelectedGoods() {
        if (this.selectedGoods != null) {
            this.selectedGoods.clear();
            this.selectedGoods = null;
        }
    }

    //获取商品实体模型
    public WishGoodsModel getGoodsAt(int position) {
        List<WishGoodsModel> data = getDataList();
        // Returns null when the list is empty or the position is at or beyond its size.
        if (!ListUtils.isEmpty(data) && data.size() > position) {
            return data.get(position);
        }

        return null;
    }

    public class WishListViewHolder extends ItemViewHolder implements ViewHolderMarker{

        @BindView(R.id.cb_wish_list_check_item) AppCompatCheckBox   cbDelCheck;
        @BindView(R.id.ivGoods)                 ImageView           ivGoods;
        @BindView(R.id.tvGoodsPrice)            TextView            tvGoodsPrice;
        @BindView(R.id.iv_wish_add_to_bag)      ImageView           ivAddToBag;
        @BindView(R.id.tvTitle)                 TextViewForLeftBitmap tvTitle;
        @BindView(R.id.tv_wish_list_warn_stock) TextView            tvWarnStock;
        @BindView(R.id.tv_wish_more_like_this)  TextView            tvSimilar;
        @BindView(R.id.tv_wish_list_discount)   TextView            tvDiscount;

        public WishListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the ViewBinding for this holder, which fills the @BindView
            // fields above.
            ButterKnife.bind(this, itemView);
        }

    }

}
