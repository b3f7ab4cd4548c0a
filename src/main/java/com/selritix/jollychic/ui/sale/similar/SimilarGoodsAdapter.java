/*
 * Feeds the similar-goods grid: adapter position 0 is one fixed header view, and positions 1 to n
 * map to data index position minus one. View type 1 reuses the header view passed in, and type 2
 * inflates a goods cell. Binding a cell fills the image, like state, name, brand, stock tip, price
 * and labels. It then gives clickable views fixed ids and the data index as their tag, so the
 * fragment's click listener can route them. getDataPosition and fillImpressParams apply the same
 * offset and copy a goods model's id, tracking code and price into the impression parameters.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.GoodsListViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;

import java.util.List;

public class SimilarGoodsAdapter extends BaseRecyclerAdapter {

    private View headerView;
    private GoodsGeneralModel headerModel;
    private final View.OnClickListener clickListener;

    /**
     * Casts the untyped data object to GoodsGeneralModel, so every element of the data list must
     * be of that type.
     */
    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel paramsModel, int signPos, @NonNull Object dataObj) {
        fillImpressParams(paramsModel, signPos, (GoodsGeneralModel) dataObj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public SimilarGoodsAdapter(Context context, View headView, List<GoodsGeneralModel> data, GoodsGeneralModel headerModel,
                               View.OnClickListener clickListener, @NonNull BiEventReporter eventReporter,
                               @NonNull ImpressParamsModel paramsModel) {
        super(context, data, eventReporter, paramsModel);
        this.headerView = headView;
        this.clickListener = clickListener;
        this.headerModel = headerModel;
    }

    @Override
    public int getItemViewType(int position) {
        // the header takes the first position
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // Counts the header plus the items when the list is non-empty, so 6 goods give 7 rows. An
        // empty list gives 0, which hides the header as well.
        return ListUtils.size(getData()) > 0 ? ListUtils.size(getData()) + 1 : 0;
    }

    public ItemViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // Every header holder wraps the same headerView instance. This works because only position
        // 0 has type 1.
        return viewType == 1 ? new ItemViewHolder(headerView) :
                new GoodsListViewHolder(getLayoutInflater().inflate(R.layout.item_list_goods, parent, false), clickListener);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        // The base binding runs for every position, header included, before the type-specific
        // work.
        super.bindViewHolder(holder, position);
        if (getItemViewType(position) == 2) {
            GoodsListViewHolder viewHolder = (GoodsListViewHolder) holder;
            // Subtracts one for the header. A null entry skips the goods binding for that cell.
            GoodsGeneralModel model = (GoodsGeneralModel) this.getData().get(position - 1);
            if (model != null) {
                bindGoodsItem(viewHolder, model, position);
            }
        } else {
            // The header container is looked up on each bind and tagged with headerModel, which
            // the fragment casts back in onViewClick and passes to openGoodsDetail.
            LinearLayout llContainer = (LinearLayout) headerView.findViewById(R.id.llGoodsContainer);
            llContainer.setOnClickListener(clickListener);
            llContainer.setTag(headerModel);
        }
    }

    private void bindGoodsItem(GoodsListViewHolder holder, GoodsGeneralModel model, int position) {
        // Builds the image name from the model's link and the suffix set in AppConfigPrefs.
        String imgLink = GoodsHelper.buildImageName(model.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4());
        //request bitmap
        ImageLoader.getInstance().load(imgLink).with(this.getContext())
                .placeholder(R.drawable.default_download)
                .transform(new CenterInside(),
                        new ListGoodsTagIconTransform(getContext(), GoodsHelper.getTopRightLabelText(model)))
                .into(holder.getIvImg());
        //bind bottom views
        WishListHelper.setLikeView(holder.getTvLike(), model.isWished(), model.getLikeCount());
        holder.getTvGoodsName().setText(model.getGoodsName());
        holder.getTvBrand().setText(model.getBrandName());

        bindStockTip(holder.getTvOutStock(), model.getWarnStockNum());
        WishListHelper.setPriceText(getContext(), model.getShopPrice(), model.getPromotePrice(), holder.getTvPrice());

        // bind listeners
        setItemListeners(holder, position);

        holder.bindLabels(model);
    }

    private void setItemListeners(GoodsListViewHolder holder, int position) {
        // The same shared listener is used everywhere, so a recycled like view that already has
        // one is left alone. The containers are simply reassigned on every bind.
        if (!holder.getTvLike().hasOnClickListeners()) {
            holder.getTvLike().setOnClickListener(clickListener);
        }
        holder.getLlDescContainer().setOnClickListener(clickListener);
        holder.getFlImgContainer().setOnClickListener(clickListener);

        // Ids are overwritten so the fragment can route by id, and each tag holds the data index,
        // so adapter position 3 gets tag 2. The image and description containers share one id, so
        // both trigger the same item click.
        holder.getTvLike().setId(R.id.click_id_item_goods_like);
        holder.getTvLike().setTag(position - 1);
        holder.getLlDescContainer().setId(R.id.click_id_item_goods_container);
        holder.getLlDescContainer().setTag(position - 1);
        holder.getFlImgContainer().setId(R.id.click_id_item_goods_container);
        holder.getFlImgContainer().setTag(position - 1);

        // Both containers get the same SIMILAR spm value, built with no extra segments.
        SpmUtils.setSpmItemValue(holder.getLlDescContainer(),
                SpmUtils.buildSpm("SIMILAR", null, null));
        SpmUtils.setSpmItemValue(holder.getFlImgContainer(),
                SpmUtils.buildSpm("SIMILAR", null, null));
    }

    private void bindStockTip(TextView textView, int stockAvailable) {
        if (GoodsHelper.isValidColumnCount(stockAvailable)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getContext().getString(R.string.shopbag_in_stock_tip, String.valueOf(stockAvailable)));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDataPosition(int position) {
        // Removes the header offset, so adapter position 1 maps to data index 0.
        return position - 1;
    }

    protected void fillImpressParams(@NonNull ImpressParamsModel paramsModel, int signPos, @NonNull GoodsGeneralModel goodsModel) {
        // signPos is stored as given. The price is the range that GoodsHelper.formatPriceRange
        // builds from the shop and promote prices.
        paramsModel.setPosition(signPos);
        paramsModel.setGoodsId(goodsModel.getGoodsId());
        paramsModel.setAlgorithm(goodsModel.getBiTrackingCode());
        paramsModel.setPrice(GoodsHelper.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice()));
    }

}
