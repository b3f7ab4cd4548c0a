/*
 * Shows a brand block on the goods detail page: brand logo, name and a sold count whose number is
 * colored, plus a horizontal row of that brand's goods. The constructor binds the views from the
 * given layout with ButterKnife, so that layout must hold every bound id. bindBrandRecommend then
 * decides what is visible and fills the views, and setClickListener routes taps on the whole block
 * to the caller's listener. The host fragment is the owner for Glide loads and is handed on to the
 * goods adapter.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

public class GoodsDetailBrandRecommend {

    /**
     * Root of the block: hiding it hides everything below, and it is the only view wired to the
     * click listener.
     */
    @BindView(R.id.view_brand_recommend)
    View vBrandRecommend;
    @BindView(R.id.iv_brand_icon)
    ImageView ivBrandIcon;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_num)
    TextView tvBrandNum;
    @BindView(R.id.rv_brand_goods)
    RecyclerView rvBrandGoods;

    private Context context;
    private BaseFragment host;

    public GoodsDetailBrandRecommend(View view, Context context, BaseFragment host) {
        ButterKnife.bind(this, view);
        this.context = context;
        this.host = host;

        rvBrandGoods.setFocusableInTouchMode(false);
        rvBrandGoods.requestFocus();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        ViewUtils.setOnClickListener(clickListener, new View[]{vBrandRecommend});
    }

    public void bindBrandRecommend(GoodsBrandRecommendModel brandRecommendModel, BaseRecyclerAdapter.OnItemClickListener clickListener) {
        // A null model or a brand count of zero hides the whole block and returns early, so
        // whatever an earlier bind put into the child views stays there, hidden.
        if (brandRecommendModel == null || brandRecommendModel.getBrandGoodsCount() == 0){
            vBrandRecommend.setVisibility(View.GONE);
            return;
        }

        vBrandRecommend.setVisibility(View.VISIBLE);
        bindBrandInfo(brandRecommendModel);

        List<GoodsGeneralModel> relatedModelList = brandRecommendModel.getGoodsList();
        // the goods row is only shown with at least three items
        if (ListUtils.size(relatedModelList) >= 3) {
            rvBrandGoods.setVisibility(View.VISIBLE);
            // Each call builds a fresh layout manager and adapter, replacing any from an earlier
            // bind rather than updating them.
            rvBrandGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            AdapterBrandRecommendGoods adapterBrandRecommendGoods = new AdapterBrandRecommendGoods(context, relatedModelList, host);
            adapterBrandRecommendGoods.setClickListener(clickListener);
            rvBrandGoods.setAdapter(adapterBrandRecommendGoods);
        } else {
            rvBrandGoods.setVisibility(View.GONE);
        }
    }

    private void bindBrandInfo(GoodsBrandRecommendModel brandRecommendModel) {
        Glide.with(host).load(brandRecommendModel.getBrandLogo()).into(ivBrandIcon);
        tvBrandName.setText(brandRecommendModel.getBrandName());

        String brandGoodsCount = String.valueOf(brandRecommendModel.getBrandGoodsCount());
        SpannableString spanString = new SpannableString(context.getString(R.string.goodsDetail_brand_sold, brandGoodsCount));
        // Colors characters 0 up to the count's length, which covers the number only when the
        // localized string starts with it; for a count of 128 the first 3 characters turn yellow.
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_c3ab80)), 0, brandGoodsCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvBrandNum.setText(spanString);
    }
}
