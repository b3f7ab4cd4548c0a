/*
 * Shows a brand recommendation block on the goods detail page: the brand logo, the brand name, a
 * sold-count line with the number in the gold_c3ab80 color, and a horizontal list of that brand's
 * goods. The model always comes from item 0. The holder builds its inner
 * AdapterBrandRecommendGoods only on the first bind or after a pending rebind, and skips later
 * binds once that adapter exists. setItemClickListener has to run before that bind, because the
 * listener is read only when the inner adapter is created.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter.OnItemClickListener;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.AdapterBrandRecommendGoods;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.decoration.GoodsDetailRecommendItemDecoration;

import java.util.List;

public class AdapterGoodsDetailBrand extends BaseGoodsDetailAdapter {

    /**
     * Passed to the inner goods adapter at the moment it is created; changing it afterwards does
     * not reach an adapter that is already built.
     */
    private OnItemClickListener itemClickListener;

    public AdapterGoodsDetailBrand(BaseFragment host,
                                   GoodsBrandRecommendModel remoteModel,
                                   int position) {
        super(host, remoteModel, position);
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandHolder(getInflater().inflate(R.layout.item_goods_detail_brand_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BrandHolder) holder, position);
    }

    @Override
    public void bindBaseViewHolder(ItemViewHolder holder, int position) {
        bindViewHolder((BrandHolder) holder, position);
    }

    public void bindViewHolder(BrandHolder holder, int position) {
        super.bindBaseViewHolder(holder, position);

        if (ListUtils.size(getItems()) > 0) {
            // Always reads item 0, whatever the position, so the section shows a single brand
            // model.
            GoodsBrandRecommendModel item = (GoodsBrandRecommendModel) getItems().get(0);

            holder.bindRecommendGoods(item);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class BrandHolder extends ItemViewHolder {
        @BindView(R.id.cv_brand_recommend)
        CardView cvBrandRecommend;
        @BindView(R.id.iv_brand_icon)
        ImageView ivBrandIcon;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_brand_num)
        TextView tvBrandNum;
        @BindView(R.id.rv_brand_goods)
        RecyclerView rvBrandGoods;

        private AdapterBrandRecommendGoods recommendAdapter;

        public BrandHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rvBrandGoods.setFocusableInTouchMode(false);
            rvBrandGoods.requestFocus();
            // The 10 dp spacing decoration is added once, in the constructor. RecyclerView keeps
            // every decoration it is given, so adding it on each bind would stack the spacing.
            rvBrandGoods.addItemDecoration(new GoodsDetailRecommendItemDecoration(DensityUtils.dp2px(getContext(), 10.0F)));
        }

        private void bindRecommendGoods(GoodsBrandRecommendModel item) {
            // A pending rebind discards the inner adapter so that the full bind below runs again
            // with the new item, then clears the flag.
            if (isRebindPending()) {
                recommendAdapter = null;
                setRebindPending(false);
            }

            // The inner adapter also marks the holder as bound. When there are fewer than three
            // goods it stays null, so every bind repeats the click wiring and the brand info.
            if (recommendAdapter != null) {
                return;
            }

            // A click on the card goes to the base class's shared clickListener.
            ViewUtils.setOnClickListener(clickListener, new View[]{cvBrandRecommend});

            bindBrandInfo(item);

            List<GoodsGeneralModel> goodsList = item.getGoodsList();
            // The goods strip needs at least three entries: with two goods the list is hidden,
            // with three it is shown as a horizontal row.
            if (ListUtils.size(goodsList) >= 3) {
                rvBrandGoods.setVisibility(View.VISIBLE);
                rvBrandGoods.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                recommendAdapter = new AdapterBrandRecommendGoods(getContext(), goodsList, host);
                recommendAdapter.setClickListener(itemClickListener);
                rvBrandGoods.setAdapter(recommendAdapter);
            } else {
                rvBrandGoods.setVisibility(View.GONE);
            }
        }

        private void bindBrandInfo(GoodsBrandRecommendModel item) {
            ImageLoader.getInstance().load(item.getBrandLogo())
                    .with(host).into(ivBrandIcon);

            tvBrandName.setText(item.getBrandName());

            String goodsCount = String.valueOf(item.getBrandGoodsCount());
            SpannableString spannableString = new SpannableString(getContext()
                    .getString(R.string.goodsDetail_brand_sold, goodsCount));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat
                    .getColor(getContext(), R.color.gold_c3ab80));

            // The span covers the first goodsCount.length() characters, for example 0 to 3 for
            // "125". It colors the number only when the formatted string begins with that number.
            spannableString.setSpan(colorSpan, 0, goodsCount.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBrandNum.setText(spannableString);
        }

    }
}
