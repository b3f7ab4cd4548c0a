/*
 * Feeds the recommended-goods list on the goods detail screen, with an optional header view at
 * position 0 ahead of the goods rows. getItemCount, getItemViewType and toDataPosition share one
 * rule: a non-null headView shifts every goods row down by one, so layout position 3 maps to data
 * index 2. Binding fills each row's image, name, price, wish state, brand and labels, and it tags
 * the clickable views with the data index for the shared click listener. Attaching a goods row to
 * the window sends an impression event when reporting was enabled at construction. Attaching or
 * detaching position 0 resumes or pauses the header.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

import java.util.List;

/**
 * Description:商品详情推荐商品列表适配器
 */
public class AdapterGoodsDetailNew extends BaseRecyclerAdapter<RecyclerView.ViewHolder, GoodsGeneralModel> {

    private View.OnClickListener              clickListener;
    private BaseFragment                      listener;
    private GoodsDetailHeadView               headView;

    /**
     * Type 1 marks the header row and type 2 every goods row; onCreateViewHolder switches on these
     * values, so they must stay distinct.
     */
    private final int headViewType = 1;
    private final int itemViewType = 2;

    private BiEventReporter              exposureSender;
    /**
     * One params object is reused for every impression. Each attach overwrites its position, goods
     * id and tracking code before sending, so nothing should keep it expecting its values to stay.
     */
    private ImpressParamsModel           impressParams = new ImpressParamsModel();
    private boolean                      exposureEnabled;

    public AdapterGoodsDetailNew(Context context, List<GoodsGeneralModel> recommendGoodsList, BiEventReporter exposureSender) {
        super(context, recommendGoodsList);
        this.exposureSender = exposureSender;
        // Read once here, so changing the reporting setting later does not affect an adapter that
        // is already built.
        exposureEnabled     = AppConfigPrefs.getInstance().isCountlyEnabled();
    }

    /**
     * Setting or clearing the header changes the item count and shifts every goods position by
     * one, so the list has to be refreshed after a change.
     */
    public void setHeadView(GoodsDetailHeadView headView) {
        this.headView = headView;
    }

    public void setListener(BaseFragment listener) {
        this.listener = listener;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With a header the count is the goods list size plus one, so 5 goods give 6 rows; without
        // one the base class count is used.
        return headView == null ? super.getItemCount() : ListUtils.size(getItems()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is a header row only while a header is set; every other case is a goods row.
        return headView != null && position == 0 ? headViewType : itemViewType;
    }

    /**
     * Create the view holder based on the viewType
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case headViewType:
                // The header holder wraps the single headView instance, so the header is never
                // inflated here and only one header row can exist.
                holder = new RecyclerView.ViewHolder(headView) {};
                break;
            default:
                holder = new RecommendGoodsViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_recommend_goods_list, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Bind data
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs for both row kinds; the goods bind is then skipped for the header,
        // which this adapter fills with no data.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) != headViewType) {
            bindGoodsItem((RecommendGoodsViewHolder) holder, position);
        }
    }

    /**
     * When view attached to window
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Header resume runs before the exposure checks, so it still happens when reporting is off
        // or the holder is not a goods row.
        handleHeadAttached(holder);

        // Only holders marked with ViewHolderMarker are reported; RecommendGoodsViewHolder carries
        // the marker and the anonymous header holder does not.
        if(!exposureEnabled || !(holder instanceof ViewHolderMarker)) return;

        int dataPosition = toDataPosition(holder.getLayoutPosition());
        // The range check drops the header, whose layout position 0 maps to -1, and any position
        // outside the current list.
        if(dataPosition < 0 || dataPosition >= getItems().size()) return;

        GoodsGeneralModel model = getItems().get(dataPosition);
        if(model == null) return;

        fillImpressParams(impressParams, dataPosition, model);
        sendExposure();
    }

    /**
     * When view detached from window
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        handleHeadDetached(holder);
    }

    private void handleHeadDetached(RecyclerView.ViewHolder holder) {
        // Keyed on layout position 0 rather than view type; when no header is set, position 0 is a
        // goods row and the null check makes this a no-op.
        if(holder.getLayoutPosition() == 0) {
            if(headView != null) {
                headView.onPause();
            }
        }
    }

    private void handleHeadAttached(RecyclerView.ViewHolder holder) {
        if(holder.getLayoutPosition() == 0) {
            if(headView != null) {
                headView.onResume();
            }
        }
    }

    /**
     * Send exposure message
     */
    private void sendExposure() {
        exposureSender.sendExposureEvent("goods_impression", impressParams);
    }

    /**
     * Fill exposure info
     *
     * @param impressParams impress info
     * @param index position
     * @param model goods info
     */
    private void fillImpressParams(ImpressParamsModel impressParams, int index, GoodsGeneralModel model){
        // Position is the data index, not the layout position, so the first goods item reports 0
        // whether or not a header is shown.
        impressParams.setPosition   (index);
        impressParams.setGoodsId    (model.getGoodsId());
        impressParams.setAlgorithm  (model.getBiTrackingCode());
    }

    /**
     * the holder for RecommendGoodsList item
     */
    class RecommendGoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.iv_item_goods_img)
        ImageViewForGoodsList ivImg;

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

        RecommendGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * get real position
     */
    private int toDataPosition(int position) {
        // Subtracts one only while a header occupies layout position 0.
        return headView == null ? position : position - 1;
    }

    /**
     * bind goods item
     */
    private void bindGoodsItem(RecommendGoodsViewHolder holder, int position) {
        // The incoming layout position is converted to a data index here, and the converted value
        // is what the click tags carry.
        position = toDataPosition(position);
        GoodsGeneralModel model = getItems().get(position);
        // A null entry returns before any view is touched, so the row keeps its previous content.
        if (model == null) return;

        bindClickTags(holder, position);
        bindImage(holder, model);
        holder.tvGoodsName.setText(model.getGoodsName());
        bindPrice(holder, model);
        bindLikeState(holder, model);
        bindBrand(holder, model);
        bindLabels(model, holder.llLabelContainer);
    }

    /**
     *bind goods label list
     */
    private void bindLabels(GoodsGeneralModel recommend, LinearLayout llLabelContainer) {
        // Views are cleared first because rows are recycled; without this step a reused row would
        // keep the labels of the goods it showed before.
        llLabelContainer.removeAllViews();

        // Labels are added only when the label model exists and its bottom label list is not
        // empty.
        boolean needLabel = recommend.getGoodsListLabel() != null
                && ListUtils.isNotEmpty(recommend.getGoodsListLabel().getBottomLabelList());

        if (needLabel){
            Context context = getContext2();
            GoodsHelper.addLabelViews(context, recommend.getGoodsListLabel().getBottomLabelList(), llLabelContainer);
        }
    }

    /**
     * Bind brand
     */
    private void bindBrand(RecommendGoodsViewHolder holder, GoodsGeneralModel model) {
        ViewUtils.setText(holder.tvBrand, model.getBrandName());
    }

    private void bindClickTags(RecommendGoodsViewHolder holder, int position) {
        // The like button carries the data index as its plain tag, while the image stores it under
        // a keyed tag and leaves its plain tag free. Either way, the shared listener gets a view
        // that identifies the tapped goods.
        holder.tvLike.setTag        (position);
        holder.tvLike.setOnClickListener(clickListener);

        holder.ivImg.setTag         (R.id.key_tag_glide_ad_image, position);
        holder.ivImg.setOnClickListener  (clickListener);
    }

    private void bindPrice(RecommendGoodsViewHolder holder, GoodsGeneralModel model) {
        int normalColor = ContextCompat.getColor(getContext2(), R.color.grey_font1);
        int highlightColor = ContextCompat.getColor(getContext2(), R.color.yellow_c3ab80);
        double shopPrice = model.getShopPrice();
        double promotePrice = model.getPromotePrice();
        // A promotion price shows only when it is positive and below the shop price. Shop 100 with
        // promote 80 gives the styled two-price text, while promote 0 or promote 100 falls back to
        // the plain shop price.
        if (shopPrice > promotePrice && promotePrice > 0) {
            SpannableString ssPromotePrice = PriceManager.getInstance().getSSPromotePrice(promotePrice, shopPrice, highlightColor, normalColor, 14, 12, false);
            holder.tvPrice.setText(ssPromotePrice);
        } else {
            holder.tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    private void bindLikeState(RecommendGoodsViewHolder holder, GoodsGeneralModel model) {
        int likeDrawable;
        // Both branches set a background, so a recycled row never keeps the previous goods' wish
        // state.
        if (model.isWished()) {
            likeDrawable = R.drawable.ic_like_md;
        } else {
            likeDrawable = R.drawable.ic_unlike_md;
        }
        holder.tvLike.setBackgroundResource(likeDrawable);
    }

    private void bindImage(RecommendGoodsViewHolder holder, GoodsGeneralModel model) {
        AppConfigPrefs appPrefs = AppConfigPrefs.getInstance();
        // The image name is built from the whole image link plus the configured picture suffix,
        // and loading is tied to the fragment passed to setListener.
        String imageName    = GoodsHelper.buildImageName(model.getWholeImgLink(), appPrefs.getPicSuffix4());
        ImageLoader.getInstance().load(imageName).with(listener).placeholder(R.drawable.default_download).into(holder.ivImg);
    }

}
