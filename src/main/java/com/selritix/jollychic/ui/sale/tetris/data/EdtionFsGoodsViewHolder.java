/*
 * Holds the views of one flash sale goods row and formats its two prices: the flash price as plain
 * text with currency symbol, and the regular goods price with a strikethrough over the whole
 * string.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;

class EdtionFsGoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {

    @BindView(R.id.iv_item_flash_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_item_flash_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_item_flash_goods_flash_price)
    TextView tvFlashPrice;

    EdtionFsGoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The first argument goes to the flash price view and the second to the struck-through view;
     * AdapterEdtionFsGoods passes the flash sale price first and the goods price second.
     */
    void bindPrices(double price, double goodsPrice) {
        tvFlashPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(price));
        String oldPrice = PriceManager.getInstance().getPriceUpWithSymbol(goodsPrice);
        SpannableString oldPriceSpan = new SpannableString(oldPrice);
        oldPriceSpan.setSpan(new StrikethroughSpan(), 0, oldPrice.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsPrice.setText(oldPriceSpan);
    }

}
