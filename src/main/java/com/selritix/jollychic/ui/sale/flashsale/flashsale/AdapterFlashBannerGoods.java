/*
 * RecyclerView adapter for flash sale goods in a banner row, where each item shows a cover image
 * and its flash price. All image clicks go to one shared listener. Each image view carries a
 * NestedListTagModel holding this list's tagId and the item position, so the listener can find
 * which list and item was tapped. Images load only once setFragment has supplied a fragment,
 * because the loader is tied to it.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

import java.util.List;

public class AdapterFlashBannerGoods extends BaseRecyclerAdapter {

    /**
     * Shared by every row; it may be null, in which case no click listener is set.
     */
    private View.OnClickListener itemClickListener;
    private Fragment fragment;
    /**
     * Stored in each image view's tag along with the position, so one listener can tell this list
     * apart from others.
     */
    private int tagId;

    /**
     * The items must be GoodsFlashSaleModel instances, because bindHolder casts each one. The
     * fragment stays null until setFragment is called.
     */
    public AdapterFlashBannerGoods(Context context, List<GoodsFlashSaleModel> items, int tagId, View.OnClickListener itemClickListener) {
        super(context, items);
        this.itemClickListener = itemClickListener;
        this.tagId = tagId;
    }

    class FlashBannerGoodsHolder extends ItemViewHolder {

        @BindView(R.id.iv_banner_goods)
        ImageView ivBannerGoods;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public FlashBannerGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only creates FlashBannerGoodsHolder instances.
        bindHolder((FlashBannerGoodsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FlashBannerGoodsHolder createHolder(ViewGroup parent, int viewType) {
        return new FlashBannerGoodsHolder(getInflater().inflate(R.layout.list_item_flash_banner_goods, parent, false));
    }

    public void bindHolder(FlashBannerGoodsHolder holder, int position) {
        // The base adapter's binding runs before this row's own data is applied.
        super.onBindViewHolder(holder, position);

        GoodsFlashSaleModel model = (GoodsFlashSaleModel) getItems().get(position);
        if (itemClickListener != null) {
            holder.ivBannerGoods.setOnClickListener(itemClickListener);
        }

        // The tag is reset on every bind so that a reused view reports its current position, not
        // an old one.
        holder.ivBannerGoods.setTag(R.id.id_item_tag, new NestedListTagModel(tagId, position));
        String imageName = GoodsHelper.buildImageName(model.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix3());
        // The load is skipped when the image name is empty or no fragment has been set yet.
        if (!TextUtils.isEmpty(imageName) && fragment != null) {
            ImageLoader.getInstance().load(imageName).with(fragment).into(holder.ivBannerGoods);
        }

        // The price text is drawn at 10 sp when the current currency symbol is an empty string,
        // and at 12 sp otherwise.
        if ("".equalsIgnoreCase(ExchangeRateManager.getInstance().getCurrentSymbol())) {
            holder.tvPrice.setTextSize(10);
        } else {
            holder.tvPrice.setTextSize(12);
        }
        holder.tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(model.getFlashSalePrice()));

    }
    /**
     * Must be called before rows are bound, otherwise their cover images are not loaded.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }


}
