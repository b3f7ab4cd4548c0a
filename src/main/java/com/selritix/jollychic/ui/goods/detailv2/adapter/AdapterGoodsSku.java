/*
 * Shows a single SKU selection card built from the first GoodsDetailMainSkuInfoModel in the items,
 * or no row when the items are empty. Both bind entry points lead to bindSku, which fills the
 * holder only while the base class reports a pending rebind and then clears that flag. Later binds
 * without the flag reuse what is already on screen. The card shows the SKU text and, when the
 * model has color images, a flexbox of thumbnails with a tip.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainSkuInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * sku选择项
 */
public class AdapterGoodsSku extends BaseGoodsDetailAdapter {

    public AdapterGoodsSku(BaseFragment host, GoodsDetailMainSkuInfoModel model, int spmC) {
        super(host, model, spmC);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public SkuHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkuHolder(getInflater().inflate(R.layout.item_goods_detail_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The framework bind and the base-class bind both go through bindSku, so the logic lives
        // in one place.
        bindSku((SkuHolder) holder, position);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        bindSku((SkuHolder) holder, position);
    }

    public void bindSku(SkuHolder holder, int position) {
        super.bindHolder(holder, position);
        if (ListUtils.size(getItems()) > 0) {
            GoodsDetailMainSkuInfoModel model = (GoodsDetailMainSkuInfoModel) getItems().get(0);
            // Without a pending rebind the holder keeps its earlier content, and the flag is
            // cleared only after bindModel has run.
            if (isRebindPending()) {
                holder.bindModel(model);

                setRebindPending(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // At most one row: any non-empty item list gives 1, so three models still give 1 and only
        // the first is shown.
        return ListUtils.size(getItems()) > 0 ? 1 : 0;
    }

    class SkuHolder extends ItemViewHolder {

        @BindView(R.id.cv_sku_select)
        CardView cvSku;

        @BindView(R.id.fl_color_image)
        FlexboxLayout flColor;

        @BindView(R.id.tv_goods_sku)
        TextView tvGoodsSku;

        @BindView(R.id.tv_color_tips)
        TextView tvColor;

        @BindView(R.id.cl_sku_color)
        LinearLayout clSkuColor;

        public SkuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindModel(GoodsDetailMainSkuInfoModel model) {
            ArrayList<String> colorImages = model.getSkuColorImgList();
            boolean hasColorImg = ListUtils.isNotEmpty(colorImages);
            // The SKU text is bold only when there are no color images; with images it is normal
            // weight and the color row becomes visible.
            tvGoodsSku.setTypeface(Typeface.defaultFromStyle(hasColorImg ? Typeface.NORMAL : Typeface.BOLD));
            clSkuColor.setVisibility(hasColorImg ? View.VISIBLE : View.GONE);
            //sku
            ViewUtils.setText(tvGoodsSku, model.getSkuValue());
            // clickListener is the inherited listener, attached to the whole card.
            cvSku.setOnClickListener(clickListener);
            //color image
            flColor.removeAllViews();
            // flColor was just emptied, so thumbnails from an earlier bind never pile up, and with
            // no images it stays empty inside the hidden color row.
            if (hasColorImg) {
                ViewUtils.setText(tvColor, model.getSkuColorTips());
                addColorImages(flColor, colorImages);
            }
        }

        private void addColorImages(FlexboxLayout flColor, List<String> colorImages) {
            for (String imgUrl : colorImages) {
                // Inflated with a null parent, so layout attributes on the inflated root are not
                // applied; addView then gives the view the container's default params.
                View colorView = getInflater().inflate(R.layout.layout_goods_detail_color_image, null);
                ImageView iv_color = (ImageView) colorView.findViewById(R.id.iv_color_image);
                ImageLoader.getInstance().load(imgUrl).with(host).placeholder(R.drawable.bg_download_loading_category).into(iv_color);
                flColor.addView(colorView);
            }
        }

    }
}
