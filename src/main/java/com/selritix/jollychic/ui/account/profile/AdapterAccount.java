/*
 * Feeds the account screen's list: a fixed header view at position 0, an advert card at position
 * 1, and recommended goods from position 2 onward. getItemViewType picks the row kind from the
 * position alone, createItemHolder builds the matching holder, and bindItem sends each row to the
 * advert or goods binder. Goods rows read their data at position minus 2, so the item count is the
 * data size plus 2. A single click listener passed to the constructor serves the advert card,
 * every goods row and every wish button, and the ids and tags set during binding tell it what was
 * tapped.
 */
package com.selritix.jollychic.ui.account.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.image.glide.transform.RoundedCornersTransform;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;

import java.util.List;

/**
 * Description: 我的账号 信息列表数据适配器
 */

public class AdapterAccount extends BaseRecyclerAdapter {

    /**
     * Shared by every clickable view. The handler tells the views apart by view id and reads the
     * tag to get the advert model or a data index.
     */
    private View.OnClickListener clickListener;
    /**
     * Supplies the picture suffix used to build each goods image name.
     */
    private final AppConfigPrefs picConfig = AppConfigPrefs.getInstance();
    private Fragment fragment;
    private View headerView;
    /**
     * When null, the advert card is hidden. A value set through setAdvertModel takes effect the
     * next time position 1 is bound.
     */
    private HomeAdvertModel advertModel;

    public AdapterAccount(Context context, List<GoodsGeneralModel> goodsList, View.OnClickListener clickListener,
                          View headerView, BiEventReporter eventReporter, @NonNull ImpressParamsModel impressParams) {
        super(context, goodsList, eventReporter, impressParams);
        this.clickListener = clickListener;
        this.headerView = headerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * View type 0 wraps the single headerView instance from the constructor instead of inflating a
     * layout. Types 1 and 2 inflate fresh layouts, and any other type falls back to a goods row.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        switch (viewType){
            case 0:
                holder = new ItemViewHolder(headerView);
                break;
            case 1:
                View adView = getInflater().inflate(R.layout.listitem_advert_quest, parent, false);
                holder = new AccountAdvertViewHolder(adView);
                break;
            case 2:
                View goodsView = getInflater().inflate(R.layout.item_list_goods, parent, false);
                holder = new AccountGoodsViewHolder(goodsView);
                break;
            default:
                holder = new AccountGoodsViewHolder(
                        getInflater().inflate(R.layout.item_list_goods, parent, false));
        }
        return holder;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        // The base binding runs first for every row, including the header and advert rows. Only
        // types 2 and 1 get further binding here, so the header view is shown exactly as it was
        // passed in.
        super.bindItem(holder, position);
        if(holder.getItemViewType() == 2){
            bindGoodsHolder((AccountGoodsViewHolder)holder, position);

        }else if(holder.getItemViewType() == 1){
            bindAdvertHolder((AccountAdvertViewHolder)holder);
        }
    }

    private void bindAdvertHolder(AccountAdvertViewHolder holder) {
        if(advertModel == null){
            holder.cvAdSurvey.setVisibility(View.GONE);
        }else {
            // The card spans the screen width minus 32dp and keeps a 4:1 ratio. For example, on a
            // 1080px screen at density 3, the width is 1080 - 96 = 984, the height is 984 / 4 =
            // 246, and the corner radius is 6px.
            int width = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 32.0F);
            holder.cvAdSurvey.setVisibility(View.VISIBLE);
            int radius = DensityUtils.dp2px(getContext(), 2.0F);
            int height = width / 4;
            ImageLoader.getInstance().load(advertModel.getImgUrl()).with(fragment).transform(new RoundedCornersTransform(radius, 0))
                    .placeholder(R.drawable.bg_account_ad).resize(width, height).into(holder.ivAd);

            // The tag carries the advert model so the shared click listener can act on it.
            holder.cvAdSurvey.setOnClickListener(clickListener);
            holder.cvAdSurvey.setTag(advertModel);
        }

        // The "may like" title is shown only when there are goods listed below it.
        ViewUtils.setVisibility(ListUtils.isEmpty(getData()) ? View.GONE : View.VISIBLE
                , holder.tvMayLike);

    }

    private void bindGoodsHolder(AccountGoodsViewHolder holder, int position) {
        // Goods rows start at position 2, so position 5 reads data index 3.
        GoodsGeneralModel goods = (GoodsGeneralModel) getData().get(getDataPosition(position));
        ImageLoader.getInstance().load(GoodsHelper.buildImageName(goods.getWholeImgLink(), picConfig.getPicSuffix4())).with(fragment)
                .placeholder(R.drawable.default_download)
                .error(R.drawable.ic_error)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterInside()
                        , new ListGoodsTagIconTransform(getContext(), GoodsHelper.getTopRightLabelText(goods)))
                .into(holder.ivImg);
        bindPrice(goods, holder.tvPrice);
        bindWishState(goods, holder.tvLike, position);
        holder.tvGoodsName.setText(goods.getGoodsName());
        ViewUtils.setText(holder.tvBrand, goods.getBrandName());
        bindClickAndTags(holder.tvLike, holder.getItemView(), position);
        SpmUtils.setSpmItemValue(holder.getItemView(), "ACC.REC");

        bindLabels(goods, holder.llLabelContainer);
    }

    private void bindLabels(GoodsGeneralModel goods, LinearLayout llLabelContainer) {
        // The container is cleared first because a recycled row would otherwise keep the labels of
        // the item it showed before.
        llLabelContainer.removeAllViews();
        boolean hasLabels = (goods.getGoodsListLabel() != null)
                && ListUtils.isNotEmpty(goods.getGoodsListLabel().getBottomLabelList());
        if(hasLabels){
            GoodsHelper.addLabelViews(getContext(), goods.getGoodsListLabel().getBottomLabelList(), llLabelContainer);
        }
    }

    private void bindClickAndTags(final TextView tvLike, View mView, int position){
        // The wish button's listener is attached once per view. The index it needs comes from the
        // tag, which is refreshed on every bind.
        if(!tvLike.hasOnClickListeners()){
            tvLike.setOnClickListener(clickListener);
        }
        mView.setOnClickListener(clickListener);
        // The ids are reassigned so the shared listener can tell a wish tap from a row tap. The
        // wish view carries the data index in its plain tag, and the row carries it under the
        // key_tag_glide_ad_image key.
        tvLike.setId(R.id.click_id_item_goods_like);
        tvLike.setTag(getDataPosition(position));
        mView.setTag(R.id.key_tag_glide_ad_image, getDataPosition(position));
        mView.setId(R.id.ll_item_goods_container);
    }

    private void bindPrice(GoodsGeneralModel goods, TextView tvPrice){
        int colorOfDelText = ContextCompat.getColor(getContext(), R.color.grey_font1);
        int colorOfPromoteText = ContextCompat.getColor(getContext(), R.color.gold_c3ab80);
        double shopPrice = goods.getShopPrice();
        double promotePrice = goods.getPromotePrice();
        // Example: a shop price of 50 with a promote price of 35 passes both prices, the two
        // colours, and the numbers 14 and 12 to getSSPromotePrice. A promote price of 0, or of 50
        // or higher, shows only the shop price.
        if(shopPrice > promotePrice && promotePrice > 0){    //当且仅当有效促销价时, 才显示促销价
            tvPrice.setText (PriceManager.getInstance().
                    getSSPromotePrice(promotePrice, shopPrice, colorOfPromoteText, colorOfDelText, 14, 12, false)
            );
        }else {
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    private void bindWishState(GoodsGeneralModel goods, TextView tvLike, int position){
        // This is set on every bind so a recycled view never keeps the previous item's wish state.
        tvLike.setBackgroundResource(goods.isWished() ? R.drawable.ic_like_md : R.drawable.ic_unlike_md);
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends on position alone, so positions 0 and 1 are always the header and the
        // advert, even when the goods list is empty.
        if(position == 0){
            return 0;
        }else if(position == 1){
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one row per goods item, so an empty list still gives 2 rows.
        return super.getItemCount() + 2;
    }

    @Override
    protected int getDataPosition(int position) {
        // This reverses the row offset and is valid only for positions 2 and up; positions 0 and 1
        // would give negative indices.
        return position - 2;
    }

    class AccountAdvertViewHolder extends ItemViewHolder {
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_my_account_like)
        TextView tvMayLike;
        @BindView(R.id.cv_ad_survey)
        CardView cvAdSurvey;

        /**
         * Butter Knife fills the three annotated fields from mView when the holder is created, so
         * they are already set before any bind call.
         */
        AccountAdvertViewHolder(View mView) {
            super(mView);
            ButterKnife.bind(this, mView);
        }
    }

    class AccountGoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.iv_item_goods_img)
        ImageView ivImg;
        @BindView(R.id.tv_item_goods_price)
        TextView tvPrice;
        @BindView(R.id.tv_item_goods_like)
        TextView tvLike;
        @BindView(R.id.tv_item_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_item_goods_brand)
        TextView tvBrand;
        @BindView(R.id.ll_item_goods_label_container)
        LinearLayout llLabelContainer;

        AccountGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull Object data) {
        // data is cast to GoodsGeneralModel, so only goods items may reach this path.
        fillImpressParamsFromGoods(impressParamsModel, position, (GoodsGeneralModel) data);
    }

    protected void fillImpressParamsFromGoods(@NonNull ImpressParamsModel impressParamsModel,
                                            int position,
                                            @NonNull GoodsGeneralModel goodsGeneralModel) {
        // The price is recorded as a range formatted from the shop and promote prices, not as the
        // text shown in the row.
        impressParamsModel.setPosition(position);
        impressParamsModel.setGoodsId(goodsGeneralModel.getGoodsId());
        impressParamsModel.setAlgorithm(goodsGeneralModel.getBiTrackingCode());
        impressParamsModel.setSpm("");
        impressParamsModel.setPrice(GoodsHelper.formatPriceRange(goodsGeneralModel.getShopPrice(), goodsGeneralModel.getPromotePrice()));
    }

    public void setAdvertModel(HomeAdvertModel advertModel) {
        this.advertModel = advertModel;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The recommended goods shown below the two header rows.
     */
    @SuppressWarnings("unchecked")
    public List<GoodsGeneralModel> getGoodsList() {
        return (List<GoodsGeneralModel>) getData();
    }

    /**
     * Appends a page of recommended goods; the caller notifies the inserted range.
     */
    public void addGoodsList(List<GoodsGeneralModel> goodsList) {
        // This appends to the adapter's own data list in place, so that list must accept
        // additions. The new rows appear at adapter positions starting at the old size + 2; for
        // example, 10 goods followed by 5 more gives positions 12 to 16.
        getGoodsList().addAll(goodsList);
    }
}
