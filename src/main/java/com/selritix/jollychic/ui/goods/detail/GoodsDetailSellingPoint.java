/*
 * Shows the selling-point block on a goods detail page, currently limited to the purchase-origin
 * (depot) row. bindSellingPoint hides the whole block when both the first sale point and the
 * purchase label are empty. Otherwise it shows the block, always hides the sale-point row, and
 * lets bindDepot show the label with an optional flag-style image loaded from a URL. The views are
 * bound by ButterKnife from the view passed to the constructor.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;

public class GoodsDetailSellingPoint {

    @BindView(R.id.ll_goods_detail_point)
    LinearLayout llDetailPoint;
    @BindView(R.id.ll_goods_sale_point)
    LinearLayout llSalePoint;
    @BindView(R.id.tv_sale_point_title)
    TextView tvSalePointTitle;
    @BindView(R.id.tv_sale_point_detail)
    TextView tvSalePointDetail;
    @BindView(R.id.tv_sale_point_more)
    TextView tvSalePointMore;
    @BindView(R.id.ll_depot)
    LinearLayout llDepot;
    @BindView(R.id.iv_country_icon)
    ImageView ivCountryIcon;
    @BindView(R.id.tv_depot_country)
    TextView tvDepotCountry;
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
    /**
     * Used as the image loader's context for the depot icon.
     */
    private Context context;

    public GoodsDetailSellingPoint(View view, Context context) {
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public void setClickListener(View.OnClickListener listener) {
        ViewUtils.setOnClickListener(listener, new View[]{});
    }

    /**
     * Either text is enough to show the block. For example, a sale point with an empty purchase
     * label shows the block with the depot row hidden.
     */
    public void bindSellingPoint(GoodsDetailModel goodsVo) {
        if (TextUtils.isEmpty(goodsVo.getGoodsSalePointFirst()) && TextUtils.isEmpty(goodsVo.getPurchaseLabel())) {
            llDetailPoint.setVisibility(View.GONE);
        } else {
            llDetailPoint.setVisibility(View.VISIBLE);
            // The sale-point row is hidden in every case where the block is shown.
            llSalePoint.setVisibility(View.GONE);
            this.bindDepot(goodsVo);
        }

    }

    private void bindDepot(GoodsDetailModel goodsVo) {
        // The depot row needs a label; without one, the icon URL is ignored.
        if (TextUtils.isEmpty(goodsVo.getPurchaseLabel())) {
            llDepot.setVisibility(View.GONE);
        } else {
            llDepot.setVisibility(View.VISIBLE);
            ViewUtils.setText(tvDepotCountry, goodsVo.getPurchaseLabel());
            // The icon is shown only when an image URL is present, so a label can appear without
            // an image.
            if (TextUtils.isEmpty(goodsVo.getPurchaseImgUrl())) {
                ivCountryIcon.setVisibility(View.GONE);
            } else {
                ivCountryIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(goodsVo.getPurchaseImgUrl()).with(context).into(ivCountryIcon);
            }
        }
    }
}
