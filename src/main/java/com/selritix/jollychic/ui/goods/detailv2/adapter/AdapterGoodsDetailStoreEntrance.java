/*
 * Shows a store entrance row on the goods detail list with the shop logo, name and, when a usable
 * score exists, the score text and a progress bar. The adapter binds only the first model in its
 * item list. Unlike the recommendation card, the holder rebinds every view on every bind. Tapping
 * the row goes to the inherited click listener with the shop id attached as a tag.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

public class AdapterGoodsDetailStoreEntrance extends BaseGoodsDetailAdapter<AdapterGoodsDetailStoreEntrance.StoreEntranceViewHolder, ShopRecommendModel> {

    public AdapterGoodsDetailStoreEntrance(BaseFragment host, ShopRecommendModel item, int viewType) {
        super(host, item, viewType);
    }

    @NonNull
    @Override
    public StoreEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new StoreEntranceViewHolder(getInflater().inflate(
                R.layout.item_goods_detail_store_entrance, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(StoreEntranceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With an empty list nothing is bound and the row keeps its previous content.
        if (ListUtils.size(getItems()) > 0) {
            holder.bindShopEntrance((ShopRecommendModel) (getItems().get(0)));
        }
    }

    /**
     * Holds the entrance row views; it has no cached state, so each bind fully overwrites them.
     */
    class StoreEntranceViewHolder extends ItemViewHolder {
        @BindView(R.id.cl_store_entrance)
        ConstraintLayout clStoreEntrance;
        @BindView(R.id.iv_store_entrance_icon)
        ImageView ivStoreEntranceIcon;
        @BindView(R.id.tv_store_entrance_name)
        TextView tvStoreEntranceName;
        @BindView(R.id.tv_store_score)
        TextView tvStoreScore;
        @BindView(R.id.rb_store_score)
        ProgressBar rbStoreScore;

        public StoreEntranceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindShopEntrance(final ShopRecommendModel dataShopEntrance) {
            //百分比换算
            int percentScore = GoodsHelper.calculatePercent(
                    NumberUtils.toDouble(dataShopEntrance.getShopScore()), 5);
            // The shop id rides on the clicked layout so the shared click listener can identify
            // the store.
            ViewUtils.setOnClickListener(clickListener, clStoreEntrance);
            clStoreEntrance.setTag(R.id.tag_store_id, dataShopEntrance.getShopId());
            ViewUtils.setText(tvStoreEntranceName, dataShopEntrance.getShopName());
            // The default store icon is shown while the logo loads and when loading fails.
            ImageLoader.getInstance().load(dataShopEntrance.getShopLogo()).with(getContext())
                    .error(R.drawable.ic_store_icon_default)
                    .placeholder(R.drawable.ic_store_icon_default).into(ivStoreEntranceIcon);
            // Score text and bar are hidden together when the score string is empty or its
            // percentage comes out as 0, so a non-empty score can still be hidden.
            if (TextUtils.isEmpty(dataShopEntrance.getShopScore()) || percentScore == 0) {
                ViewUtils.hide(tvStoreScore, rbStoreScore);
            } else {
                ViewUtils.show(tvStoreScore, rbStoreScore);
                // The text shows the raw score string through the store_score format, while the
                // bar shows the converted percentage.
                ViewUtils.setText(tvStoreScore, getContext().getString(R.string.store_score,
                        dataShopEntrance.getShopScore()));
                rbStoreScore.setProgress(percentScore);
            }
        }
    }
}
