/*
 * Holds the views of the shop recommendation block (card, shop icon, the texts at tv_shop_name and
 * tv_shop_num, and the goods RecyclerView). GoodsDetailShopRecommend_ViewBinding fills these
 * fields, and the class has no logic of its own.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;

public class GoodsDetailShopRecommend {

    @BindView(R.id.cv_shop_recommend)
    CardView cvShopRecommend;

    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;

    @BindView(R.id.rv_shop_goods)
    RecyclerView rvShopGoods;

}
