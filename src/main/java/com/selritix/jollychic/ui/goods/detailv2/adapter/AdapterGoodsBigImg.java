/*
 * Shows the product image gallery as a single-row section of the goods detail list. The one holder
 * gives its pager a height equal to the screen width. On the first bind it fills a
 * GoodsImagePagerAdapter with each gallery entry's whole-image link and keeps a position label in
 * step with page changes. bindViewHolder remembers the last bound pager so that setCurrentPage can
 * move it from outside. A pending-rebind flag from the base class makes the next bind build the
 * pager adapter again.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class AdapterGoodsBigImg extends BaseGoodsDetailAdapter {
    private RtlViewPager pagerView;

    public AdapterGoodsBigImg(BaseFragment host, GoodsDetailMainRemoteModel remoteModel, int position) {
        super(host, remoteModel, position);
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole gallery lives inside that single holder's pager.
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_goods_detail_big_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void bindBaseViewHolder(ItemViewHolder holder, int position) {
        // Both this method and onBindViewHolder cast the holder and forward to bindViewHolder, so
        // either entry point does the same work.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        super.bindBaseViewHolder(holder, position);

        if (ListUtils.size(getItems()) > 0) {
            // The item is looked up by the row position, which is always 0 because getItemCount
            // returns 1.
            GoodsDetailMainRemoteModel item = (GoodsDetailMainRemoteModel) getItems().get(position);
            // Kept so that setCurrentPage can scroll the pager later; it points at whichever
            // holder was bound most recently.
            this.pagerView = holder.vpGoods;

            holder.bindGallery(item);
        }
    }

    private void setPagerHeight(RelativeLayout rlContainer, RtlViewPager vpGoods) {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // With a width of zero or less, the layout's own sizes are left unchanged.
        if (screenWidth <= 0) {
            return;
        }

        // The height is the screen width, so a 1080 px wide screen gives a 1080 px tall gallery.
        // The same params object is set on both the pager and its container.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth);
        vpGoods.setLayoutParams(lp);
        rlContainer.setLayoutParams(lp);
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.vp_goods_gallery)
        RtlViewPager vpGoods;
        @BindView(R.id.tv_goods_position)
        TextView tvGoodsPosition;

        /**
         * Null until the first bind builds it. Once it is set, later binds return early without
         * touching the pager.
         */
        private GoodsImagePagerAdapter galleryHelper;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The size is set once, when the holder is created, not on every bind.
            setPagerHeight(rlContainer, vpGoods);
        }

        private void bindGallery(GoodsDetailMainRemoteModel item) {
            // A pending rebind drops the old pager adapter so that the code below builds a new one
            // from the current item. The flag is cleared so this happens once per request.
            if (isRebindPending()) {
                galleryHelper = null;
                setRebindPending(false);
            }

            if (galleryHelper != null) {
                return;
            }

            galleryHelper = new GoodsImagePagerAdapter(host.getActivityCtx(),
                    vpGoods, host);
            galleryHelper.setClickListener(clickListener);

            final List<GoodsDetailMainGalleryModel> galleryList = item.getGalleryList();
            // With an empty gallery list, the pager adapter is created but gets no data, and
            // neither the label nor the page listener is set.
            if (ListUtils.size(item.getGalleryList()) > 0) {
                List<String> pathList = new ArrayList<>();
                for (GoodsDetailMainGalleryModel galleryItem : galleryList) {
                    pathList.add(galleryItem.getWholeImgLink());
                }
                galleryHelper.setData(pathList);

                // The label starts at 1 with the gallery size as the total, for example 1 and 5
                // for five images.
                GoodsDetailNavigator.setPositionText(host.getActivityCtx(),
                        tvGoodsPosition, 1, galleryList.size());
                vpGoods.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Refreshes the label from the pager's current item, using the gallery
                        // size captured when the listener was added.
                        GoodsDetailNavigator.setPositionText(host.getActivityCtx(),
                                tvGoodsPosition, vpGoods.getCurrentItem(), galleryList.size());
                    }
                });
            }
        }
    }

    /**
     * Does nothing until a holder has been bound; after that it moves the pager of the last bound
     * holder.
     */
    public void setCurrentPage(int position) {
        if (pagerView != null) {
            pagerView.setCurrentItem(position);
        }
    }

}
