/*
 * RecyclerView adapter that shows goods cards, each inflated from item_original_ad_goods and
 * filled by bindGoods from the GoodsGeneralModel at that position. bindGoods sets the name, image,
 * price, like count, stock tip and top spacing. Clicks on the like view and on the card container
 * all go to the one listener passed in, which can read the item position from the view's tag.
 * Images load only after setImageLoadCallback has supplied a fragment. fillImpressParams supplies
 * goods id, position and tracking code for impression reporting.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap;

import java.util.List;

/**
 * <pre>
 * 原创馆
 */
public class AdapterOriginalAdGoodsNew extends BaseRecyclerAdapter {

    /**
     * Shared by the like view and card container of every item; handlers tell items apart by the
     * position tag set in showLike.
     */
    private View.OnClickListener itemClickListener;
    /**
     * Fragment given to the image loader; while it is null, bindGoods skips image loading
     * altogether.
     */
    private BaseFragment imageLoadCallback;

    public AdapterOriginalAdGoodsNew(Context context, List<GoodsGeneralModel> list,
                                     @NonNull BiEventReporter biEventReporter,
                                     @NonNull ImpressParamsModel impressParamsModel,
                                     View.OnClickListener itemClickListener) {
        super(context, list, biEventReporter, impressParamsModel);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createGoodsViewHolder.
        bindGoods((GoodsViewHolder) holder, position);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        // The base adapter's binding hook; it shares bindGoods with onBindViewHolder so both paths
        // bind the same way.
        bindGoods((GoodsViewHolder) holder, position);
    }

    /**
     * Casts the item to GoodsGeneralModel, so the adapter's data must contain only goods models.
     */
    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position,
                                     @NonNull Object item) {
        //根据商品实体类进行填充
        fillImpressParamsFromGoods(impressParamsModel, position, (GoodsGeneralModel) item);
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(getInflater().inflate(R.layout.item_original_ad_goods, parent, false));
    }

    public void bindGoods(GoodsViewHolder holder, int position) {
        // Calls the base class's bindViewHolder, not this class's override, which would call
        // bindGoods again and recurse.
        super.bindViewHolder(holder, position);
        GoodsGeneralModel goods = (GoodsGeneralModel) getData().get(position);

        holder.tvGoodsName.setText(goods.isMarkaVIPGoods(), goods.getGoodsName());
        //商品图片
        if (imageLoadCallback != null) {
            // The image name is built from the goods' whole image link and the image size stored
            // in AppConfigPrefs.
            String imgName = GoodsHelper.buildImageName(goods.getWholeImgLink(),
                    AppConfigPrefs.getInstance().getImageSize());
            ImageLoader.getInstance().load(imgName).with(imageLoadCallback)
                    .placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error).into(holder.nivImg);
        }
        //商品价格
        showPrice(goods, holder.tvPrice);
        //商品点赞
        showLike(goods, holder.tvLike, holder.llGoodsContainer, position);
        //库存提示
        showStockTip(goods, holder.tvStockTip);
        //item间距，仅前两个item显示
        if (position != 0 && position != 1) {
            // Only positions 0 and 1 show the spacer; hiding it explicitly elsewhere resets
            // holders recycled from those two positions.
            ViewUtils.hide(holder.vSpace);
        } else {
            ViewUtils.show(holder.vSpace);
        }
    }

    private void showStockTip(GoodsGeneralModel goods, TextView tvStockTip) {
        // Shown only when GoodsHelper.isValidColumnCount accepts the warn-stock number, which is
        // then formatted into the shopbag_in_stock_tip string.
        if (GoodsHelper.isValidColumnCount(goods.getWarnStockNum())) {
            tvStockTip.setVisibility(View.VISIBLE);
            tvStockTip.setText(
                    getContext().getString(R.string.shopbag_in_stock_tip, goods.getWarnStockNum() + ""));
        } else {
            tvStockTip.setVisibility(View.GONE);
        }
    }

    private void showPrice(GoodsGeneralModel goods, TextView tvPrice) {
        //商品价格
        int grey = ContextCompat.getColor(getContext(), R.color.grey_font3);
        int redPrice = ContextCompat.getColor(getContext(), R.color.red_ff0000);

        SpannableString spanPrice;
        double shopPrice = goods.getShopPrice();
        double promotePrice = goods.getPromotePrice();
        // A promotion needs a positive promote price below the shop price. Shop 30 with promote 20
        // gives the promotion span with 20 in red and 30 in grey. Promote 0 or 35 shows only the
        // shop price with its currency symbol.
        boolean isPromotePrice = shopPrice > promotePrice && promotePrice > 0;

        if (isPromotePrice) {
            spanPrice = PriceManager.getInstance().getSSPromotePrice(goods.getPromotePrice(),
                    goods.getShopPrice(), redPrice, grey, 12, 10, false);
        } else {
            spanPrice = new SpannableString(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
        tvPrice.setText(spanPrice);
    }

    private void showLike(GoodsGeneralModel goods, TextView tvLike, LinearLayout llContainer,
                          int position) {
        //商品点赞
        tvLike.setCompoundDrawablesWithIntrinsicBounds(goods.isWished() ? R.drawable.ic_like_md
                : R.drawable.ic_unlike_md, 0, 0, 0);
        // Zero or negative counts show empty text; a count of 5 shows "5".
        tvLike.setText(goods.getLikeCount() <= 0 ? "" : (goods.getLikeCount() + ""));
        // The like listener is attached only once per view, since recycled views keep it, while
        // the container listener is reassigned on every bind.
        if (!tvLike.hasOnClickListeners()) {
            tvLike.setOnClickListener(itemClickListener);
        }
        //设置item的点击事件
        llContainer.setOnClickListener(itemClickListener);

        // Tags are refreshed on every bind so a recycled view always reports its current position
        // to the click listener.
        tvLike.setTag(position);
        llContainer.setTag(position);
    }

    /**
     * Get goods item
     */
    public GoodsGeneralModel getGoodsItem(int position) {
        List<GoodsGeneralModel> list = getData();
        if (ListUtils.size(list) <= position) {
            return null;
        }
        GoodsGeneralModel goods = list.get(position);
        return goods;
    }

    /**
     * Writes into the impress model supplied by the base adapter; the tracking code goes into its
     * algorithm field.
     */
    protected void fillImpressParamsFromGoods(@NonNull ImpressParamsModel impressParamsModel,
                                              int position, @NonNull GoodsGeneralModel goodsItem) {
        impressParamsModel.setGoodsId(goodsItem.getGoodsId());
        impressParamsModel.setPosition(position);
        impressParamsModel.setAlgorithm(goodsItem.getBiTrackingCode());
    }

    /**
     * Must be called before items are bound for their images to load; items bound earlier get no
     * image request.
     */
    public void setImageLoadCallback(BaseFragment fragment) {
        this.imageLoadCallback = fragment;
    }

    /**
     * Its views are injected by ButterKnife.bind in the constructor, through the generated binding
     * class.
     */
    class GoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.niv_item_home_tab_img)
        ImageView nivImg;
        @BindView(R.id.tv_item_home_tab_price)
        TextView tvPrice;
        @BindView(R.id.tv_item_home_tab_like)
        TextView tvLike;
        @BindView(R.id.v_item_home_tab_space)
        View vSpace;
        @BindView(R.id.ll_home_tab_goods_container)
        LinearLayout llGoodsContainer;
        @BindView(R.id.tv_stock_tip)
        TextView tvStockTip;
        @BindView(R.id.tvGoodsName)
        TextViewForLeftBitmap tvGoodsName;

        GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
