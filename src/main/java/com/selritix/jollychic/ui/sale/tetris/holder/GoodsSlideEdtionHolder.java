/*
 * Shows a module's goods as a horizontally scrolling row. The constructor configures the
 * RecyclerView once. Each bindModule sizes the item and toggles the top divider. When goods exist,
 * it also installs a fresh AdapterGoodsSlide that receives the module, the impression helper and
 * the holder's click listener.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterGoodsSlide;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;

public class GoodsSlideEdtionHolder extends BaseEdtionHolder {
    private RecyclerView goodsRecycler;
    private View dividerLine;

    public GoodsSlideEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        goodsRecycler = (RecyclerView) itemView.findViewById(R.id.rv_goods_slide);
        dividerLine = itemView.findViewById(R.id.v_goods_slide_line);
        //禁用滚动，使其不在nestedScrollView下发送滑动
        goodsRecycler.setNestedScrollingEnabled(false);
        // The horizontal layout and the spacing decoration are added once here, so rebinding does
        // not stack decorations.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsRecycler.addItemDecoration(new SlideOutSideDataItemDecoration(getContext()));
        goodsRecycler.setLayoutManager(layoutManager);
        goodsRecycler.setFocusableInTouchMode(false);
        goodsRecycler.requestFocus();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        if (baseModule instanceof GoodsSlideEdtionModule) {
            setWrapContentHeight(getItemView());
            GoodsSlideEdtionModule module = (GoodsSlideEdtionModule) baseModule;
            // The page id is written into the module before the adapter is built from it.
            module.setEdtionId(getPageId());
            dividerLine.setVisibility(module.hasTopBorder() ? View.VISIBLE : View.GONE);
            // An empty goods list leaves the recycler's current adapter in place.
            if (ListUtils.isNotEmpty(module.getGoodsList())) {
                setupAdapter(module);
            }
        }
    }

    private void setupAdapter(GoodsSlideEdtionModule module) {
        // A new adapter is created on every bind, each with its own blank ImpressParamsModel.
        AdapterGoodsSlide adapterGoodsSlide = new AdapterGoodsSlide(getContext(), getImpressHelper(), new ImpressParamsModel(), getClickListener(), module);
        goodsRecycler.setAdapter(adapterGoodsSlide);
    }
}
