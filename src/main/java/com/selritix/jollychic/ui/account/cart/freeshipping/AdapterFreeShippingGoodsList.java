/*
 * Binds goods rows, each showing an image and prices, and fills impression data tagged with an
 * area. The owning fragment serves as the context, as the click listener for every row and as the
 * base adapter's host. Both binding entry points, the base adapter's bindHolder and RecyclerView's
 * onBindViewHolder, lead to bindGoodsItem, which reads this class's goodsList. Data must therefore
 * be replaced through updateGoods, so that this list and the base adapter's copy change together.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.data.entity.goods.base.GoodsBaseBean;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterFreeShippingGoodsList extends BaseRecyclerAdapter {

    /**
     * Reassigned by updateGoods; getItemCount and bindGoodsItem read this list, not the base
     * adapter's.
     */
    private List<GoodsBaseBean> goodsList;
    private final View.OnClickListener listener;
    private final Context context;
    /**
     * Passed in by the creator and written as a string into every impression.
     */
    private final int area;

    /**
     * Holders come from createGoodsViewHolder, so the cast to ViewHolder holds.
     */
    @Override
    public void bindHolder(@NonNull ItemViewHolder holder, int position) {
        bindGoodsItem((ViewHolder) holder, position);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressModel, int position, @NonNull Object item) {
        fillGoodsImpressParams(impressModel, position, (GoodsBaseBean) item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGoodsItem((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        return createGoodsViewHolder(parentView, viewType);
    }

    /**
     * The fragment must be a View.OnClickListener, as its assignment to listener requires; the
     * same list instance is given to the base class and kept here.
     */
    public AdapterFreeShippingGoodsList(BaseFragment fragment, ArrayList<GoodsBaseBean> goodsList, int area) {
        super(fragment.getContext(), goodsList, fragment, new ImpressParamsModel());
        this.context = fragment.getContext();
        this.listener = fragment;
        this.goodsList = goodsList;
        this.area = area;
    }

    @Override
    public void updateGoods(List goodsList) {
        super.updateGoods(goodsList);
        this.goodsList = goodsList;
    }

    @NonNull
    public ViewHolder createGoodsViewHolder(@NonNull ViewGroup parentView, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_freeshipping_goods_list, parentView, false));
    }

    public void bindGoodsItem(@NonNull final ViewHolder holder, int position) {
        // Calls BaseRecyclerAdapter's bindHolder directly rather than the override above, so the
        // two methods never call each other in a loop; it runs before the null check.
        super.bindHolder(holder, position);
        GoodsBaseBean goods = goodsList.get(position);
        // A null entry gets only the base binding: no listener, image or prices are set on its
        // views.
        if (goods == null) {
            return;
        }
        ViewUtils.setOnClickListener(listener, holder.llItem);
        // The goods id stored on the row lets the shared click listener tell which goods was
        // tapped.
        holder.llItem.setTag(goods.getGoodsId());

        //goods img
        ImageLoader.getInstance()
                .load(GoodsHelper.buildImageName(goods.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4()))
                .with(context)
                .placeholder(R.drawable.bg_default_download)
                .error(R.drawable.ic_error)
                .into(holder.ivGoods);

        //price
        if (DecimalUtils.lessOrEqual(goods.getPromotePrice(), 0.0)
                || !DecimalUtils.lessThan(goods.getPromotePrice(), goods.getShopPrice())) {
            // The promote price shows only when it is above zero and strictly below the shop
            // price. For example, promote 12.5 with shop 20 shows 12.5 and a struck-out 20, while
            // promote 0, or promote 20 with shop 20, hides it and shows 20 plainly. Both branches
            // set visibility because a recycled holder keeps the previous row's state.
            ViewUtils.hide(holder.tvPromotePrice);
            holder.tvShopPrice.setText(PriceManager.getInstance()
                    .getPriceUpWithSymbol(goods.getShopPrice()));
        } else {
            ViewUtils.show(holder.tvPromotePrice);
            holder.tvPromotePrice.setText(PriceManager.getInstance()
                    .getPriceUpWithSymbol(goods.getPromotePrice()));
            // The struck-out shop price is formatted with getPriceUp, not the getPriceUpWithSymbol
            // used for the other prices.
            String priceUp = PriceManager.getInstance().getPriceUp(goods.getShopPrice());
            SpannableString spannableString = new SpannableString(priceUp);
            // The strikethrough covers the whole text, from 0 to its length.
            spannableString.setSpan(new StrikethroughSpan(), 0, priceUp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvShopPrice.setText(spannableString);
        }
    }

    protected void fillGoodsImpressParams(@NonNull ImpressParamsModel impressModel,
                                          int position, @NonNull GoodsBaseBean goodsBean) {
        // Every impression is filled with the event name goods_impression, the goods id, the
        // adapter position and this adapter's area.
        impressModel.setEventName("goods_impression");
        impressModel.setGoodsId(goodsBean.getGoodsId());
        impressModel.setPosition(position);
        impressModel.setArea(String.valueOf(area));
    }

    @Override
    public int getItemCount() {
        // Follows whichever list was last set by the constructor or by updateGoods.
        return ListUtils.size(goodsList);
    }

    /**自定义ViewHolder*/
    class ViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_goods_img)
        AspectRatioImageView ivGoods;
        @BindView(R.id.tv_promote_price)
        TextView tvPromotePrice;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
