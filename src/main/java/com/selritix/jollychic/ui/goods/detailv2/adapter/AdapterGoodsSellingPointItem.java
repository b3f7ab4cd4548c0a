/*
 * Adapter for the flat list of goods tags in the tag section of the goods detail page, giving each
 * row an optional icon and a text value taken from a GoodsTagModel. onCreateViewHolder and
 * onBindViewHolder only forward to createHolder and bindHolder, which do the real work. The
 * fragment given at construction is used for every icon load.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsTagModel;

import java.util.List;

/**
 * Description: 新商品详情商品标签项页面
 */
public class AdapterGoodsSellingPointItem extends BaseRecyclerAdapter {

    /**
     * Passed to ImageLoader.with for each icon loaded in bindHolder.
     */
    private BaseFragment fragment;

    public AdapterGoodsSellingPointItem(Context context, List<GoodsTagModel> sellingPoints, BaseFragment fragment) {
        super(context, sellingPoints);

        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public SellingPointItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new SellingPointItemHolder(getInflater().inflate(R.layout.list_item_goods_selling_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((SellingPointItemHolder) holder, position);
    }

    public void bindHolder(@NonNull SellingPointItemHolder holder, int position) {
        // Base binding runs first, then the item at position is cast to GoodsTagModel, so the list
        // handed in must hold only that type.
        super.onBindViewHolder(holder, position);
        GoodsTagModel sellsPoint = (GoodsTagModel) getItems().get(position);

        // A null entry leaves the row's views as they were after any earlier bind.
        if (sellsPoint != null) {
            // The params are touched only when the row sits in a FlexboxLayoutManager, which is
            // what lets the cast on the next line hold.
            if (holder.llSellingTag.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) holder.llSellingTag.getLayoutParams();
                layoutParams.a(1.0f);
                layoutParams.a(1);
            }
            // A null or empty icon sets the image view to GONE, so it takes no space; otherwise
            // the view is made visible again before the load, since a recycled row may have been
            // hidden.
            if (TextUtils.isEmpty(sellsPoint.getIcon())) {
                holder.ivSellingPointIcon.setVisibility(View.GONE);
            } else {
                holder.ivSellingPointIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(sellsPoint.getIcon()).with(fragment).into(holder.ivSellingPointIcon);
            }
            ViewUtils.setText(holder.tvSellingPoint, sellsPoint.getValue());
        }
    }

    class SellingPointItemHolder extends ItemViewHolder {

        @BindView(R.id.ll_selling_tag)
        LinearLayout llSellingTag;

        @BindView(R.id.iv_selling_point_icon)
        ImageView ivSellingPointIcon;

        @BindView(R.id.tv_selling_point)
        TextView tvSellingPoint;

        public SellingPointItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
