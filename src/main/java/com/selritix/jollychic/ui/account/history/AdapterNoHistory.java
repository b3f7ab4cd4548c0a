/*
 * Recycler adapter that shows a fixed header row at adapter position 0, followed by one goods row
 * per data list entry. getItemViewType marks position 0 as type 1, which onCreateViewHolder turns
 * into the header holder; every other position gets a goods holder. onBindViewHolder either fills
 * the header with fixed strings or shifts the position down by one and hands the list entry to
 * bindGoodsItem, which fills the image, texts, stock line and listeners. Every click goes to the
 * fragment given to the constructor, which tells targets apart by the view ids and tags set in
 * bindGoodsListeners.
 */
package com.selritix.jollychic.ui.account.history;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.GoodsListViewHolder;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;

import java.util.List;

public class AdapterNoHistory extends BaseRecyclerAdapter {
    private final String httpPrefix;
    private AppConfigPrefs appConfigPrefs;
    private View.OnClickListener clickListener;

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel params, int position, @NonNull Object data) {
        // The base class passes untyped data, so this forwards to the overload below, which
        // expects a GoodsGeneralModel.
        fillImpressParams(params, position, (GoodsGeneralModel) data);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is the empty-history header, everything else is a goods item
        if (viewType == 1) {
            View v = getInflater().inflate(R.layout.fragment_history_header, parent, false);
            return new WishGoodsHeadViewHolder(v);
        } else {
            View v = getInflater().inflate(R.layout.item_list_goods, parent, false);
            return new GoodsListViewHolder(v, clickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the first row is always the header
        if (position == 0) {
            // Type 1 selects the header branch in onCreateViewHolder; any other value produces a
            // goods holder.
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // one extra row for the header
        return getDataList().size() + 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The base binding runs for both row kinds before the branch.
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            WishGoodsHeadViewHolder wishHolder = (WishGoodsHeadViewHolder) holder;
            // The header holder is recycled, so listeners attach only once; the texts are fixed
            // strings and are set on every bind.
            setClickListeners(wishHolder.tvEmptyContent, wishHolder.tvGoShoppingOrGoLogin);
            wishHolder.tvEmptyContent.setText(R.string.history_login_no_data);
            wishHolder.tvGoShoppingOrGoLogin.setText(R.string.go_shopping);
        } else {
            // Skips the header row: adapter position 3 reads list index 2, and this shifted index
            // is also the one stored as the like-view tag.
            position = position - 1;
            GoodsListViewHolder holderGoods = (GoodsListViewHolder) holder;
            GoodsGeneralModel model = (GoodsGeneralModel) getDataList().get(position);
            // A null model or goods id 0 leaves the holder unbound, so a recycled row keeps
            // whatever it last showed.
            if (model == null || model.getGoodsId() == 0) {
                return;
            }

            bindGoodsItem(holderGoods, model, position);
        }
    }

    protected void fillImpressParams(@NonNull ImpressParamsModel params, int position, @NonNull GoodsGeneralModel data) {
        params.setGoodsId(data.getGoodsId());
        params.setPosition(position);
        params.setFeatureCode(data.getBiTrackingCode());
        // The price sent with impressions is the same shop/promote pair that the row displays,
        // formatted as a range.
        params.setPrice(GoodsHelper.formatPriceRange(data.getShopPrice(), data.getPromotePrice()));
    }

    public AdapterNoHistory(BaseFragment fragment, List<GoodsGeneralModel> dataList, @NonNull ImpressParamsModel params) {
        super(fragment.getContext(), dataList, fragment, params);
        this.httpPrefix = "http://";
        // The fragment is the single click handler for the header and every goods row.
        this.clickListener = fragment;
        appConfigPrefs = AppConfigPrefs.getInstance();
    }

    class WishGoodsHeadViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.tvContent)
        TextView tvEmptyContent;
        @BindView(R.id.tvGoShopping)
        TextView tvGoShoppingOrGoLogin;

        public WishGoodsHeadViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    private void setClickListeners(TextView empContent, TextView goShop) {
        // A view that already has a listener keeps it; only a fresh view gets clickListener.
        if (!empContent.hasOnClickListeners()) {
            empContent.setOnClickListener(clickListener);
        }
        if (!goShop.hasOnClickListeners()) {
            goShop.setOnClickListener(clickListener);
        }
    }

    //clear list
    @Override
    public void clearItems() {
        // Only the list is emptied; getItemCount still adds one, so the header row remains visible
        // afterwards.
        getDataList().clear();
        notifyDataSetChanged();
    }

    /**
     * @param position is not the real position, it is {position=getLayoutPosition()-1}
     */
    private void bindGoodsItem(GoodsListViewHolder holder, GoodsGeneralModel model, int position) {
        // The image name combines the goods image link with the suffix taken from the app config
        // prefs.
        String imageName = GoodsHelper.buildImageName(model.getWholeImgLink(), appConfigPrefs.getPicSuffix4());
        // CenterInside runs first, then the tag-icon transform draws the top-right label text over
        // the result.
        ImageLoader.getInstance()
                .load(imageName)
                .with(getContext())
                .placeholder(R.drawable.default_download)
                .transform(new CenterInside(), new ListGoodsTagIconTransform(getContext(), GoodsHelper.getTopRightLabelText(model)))
                .into(holder.getIvImg());

        WishListHelper.setLikeView(holder.getTvLike(), model.isWished(), model.getLikeCount());
        holder.getTvGoodsName().setText(model.getGoodsName());
        holder.getTvBrand().setText(model.getBrandName());
        setStockText(holder.getTvOutStock(), model.getWarnStockNum());
        WishListHelper.setPriceText(getContext(), model.getShopPrice(), model.getPromotePrice(), holder.getTvPrice());

        bindGoodsListeners(holder, position, model);
        holder.bindModel(model, position);
    }

    private void setStockText(TextView tv, int stockCount) {
        // Views whose stock count fails the GoodsHelper check are hidden rather than left empty.
        if (!GoodsHelper.isValidColumnCount(stockCount)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // The count is inserted as text into the in-stock tip string.
            tv.setText(getContext().getString(R.string.shopbag_in_stock_tip, String.valueOf(stockCount)));
        }
    }

    /**
     * set the listener of the item in GoodsList
     *
     * @param position is not the real position, it is {position=getLayoutPosition()-1}
     */
    private void bindGoodsListeners(GoodsListViewHolder holder, int position, GoodsGeneralModel model) {
        // The like listener is set once per view, while both container listeners are reassigned on
        // every bind.
        if (!holder.getTvLike().hasOnClickListeners()) {
            holder.getTvLike().setOnClickListener(clickListener);
        }
        holder.getLlDescContainer().setOnClickListener(clickListener);
        holder.getFlImgContainer().setOnClickListener(clickListener);

        // Both containers share one click id, so tapping the image or the description is handled
        // alike; the like view carries the list index as its plain tag, while the containers carry
        // the model under a keyed tag.
        holder.getTvLike().setId(R.id.click_id_item_goods_like);
        holder.getTvLike().setTag(position);
        holder.getLlDescContainer().setId(R.id.click_id_item_goods_container);
        holder.getLlDescContainer().setTag(R.id.key_tag_glide_goods_image, model);
        holder.getFlImgContainer().setId(R.id.click_id_item_goods_container);
        holder.getFlImgContainer().setTag(R.id.key_tag_glide_goods_image, model);
    }

    /**
     * Takes a list index, not an adapter position; returns null for an empty list or an index at
     * or beyond the size, and a negative index passes the check and reaches List.get.
     */
    public GoodsGeneralModel getGoodsAt(int position) {
        List<GoodsGeneralModel> goodsList = getDataList();
        if (!ListUtils.isEmpty(goodsList) && (goodsList.size() > position)) {
            return goodsList.get(position);
        } else {
            return null;
        }
    }
}
