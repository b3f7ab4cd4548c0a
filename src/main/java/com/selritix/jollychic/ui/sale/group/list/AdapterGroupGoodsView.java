/*
 * Renders the group-buy goods rows. Each row shows the goods image, name, member count, group
 * price and a struck-through original price. Clicks go to one shared listener that reads the goods
 * id and position from the card's tags. For impression reporting, each row's params are filled
 * with goods id, position and this adapter's type string. Both the RecyclerView and ItemViewHolder
 * bind paths end in bindGoods.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.group.list.model.GroupGoodsModel;

import java.util.List;

/**
 * 拼团商品列表
 */
public class AdapterGroupGoodsView extends BaseImpressAdapter {

    /**
     * View type for goods rows. The head and time adapters in this package use 1000 and 1001.
     */
    public static int viewTypeGoods = 1002;

    private View.OnClickListener itemClickListener;
    /**
     * Copied into every item's impression params as its type. It is not used for rendering.
     */
    private String type;

    //region override
    public AdapterGroupGoodsView(Context context, List<GroupGoodsModel> itemList,
                             View.OnClickListener itemClickListener,
                             @NonNull BiEventReporter mBiEventReporter,
                             @NonNull ImpressParamsModel mImpressParamsModel,
                                 String type) {
        super(context, itemList, mBiEventReporter, mImpressParamsModel);
        this.itemClickListener = itemClickListener;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder given to this adapter came from createGoodsHolder.
        bindGoods((ViewHolder) holder, position);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        bindGoods((ViewHolder) holder, position);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel itemImpressParamsModel, int position, @NonNull Object object) {
        // The base class hands over the item as Object. It must be a GroupGoodsModel, or the cast
        // throws.
        fillImpress(itemImpressParamsModel, position, (GroupGoodsModel) object);
    }
    //endregion

    //region正常方法
    public ViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_group_goods_list, parent, false));
    }

    public void bindGoods(ViewHolder holder, int position) {
        // The base binding runs before the null check, so it still happens for a null item, and
        // then the row keeps whatever views it had before.
        super.bindHolder(holder, position);
        GroupGoodsModel item = (GroupGoodsModel) getItems().get(position);
        if (item == null) {
            return;
        }
        // The image name is built from the item's whole image link plus the configured picture
        // suffix. bg_default_download shows until the image loads.
        ImageLoader.getInstance()
                .load(GoodsHelper.buildImageName(item.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4()))
                .with(getContext())
                .placeholder(R.drawable.bg_default_download)
                .into(holder.ivGoods);
        holder.tvGoodsName.setText(item.getGoodsName());
        // The group price is shown with the currency symbol and the original price without one.
        // Both pass through PriceManager's rounding-up formatter.
        holder.tvGroupPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(item.getGroupPrice()));
        // setTextSize(float) is in sp and is set again on every bind, so a recycled view cannot
        // keep another size.
        holder.tvGroupPrice.setTextSize(16);
        // The member count is turned into text before formatting. For example, a count of 3
        // becomes "3" in the people_group string.
        holder.tvPeopleGroup.setText(getContext().getString(R.string.people_group, item.getGroupMember() + ""));
        holder.tvShopPrice.setText(PriceManager.getInstance().getPriceUp(item.getShopPrice()));
        // Marks the original price as struck through. It is set again on each bind because holders
        // are reused.
        holder.tvShopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        bindClick(holder, item, position);
    }

    protected void fillImpress(@NonNull ImpressParamsModel itemImpressParamsModel, int position, @NonNull GroupGoodsModel item){
        itemImpressParamsModel.setGoodsId(item.getGoodsId());
        itemImpressParamsModel.setPosition(position);
        itemImpressParamsModel.setType(type);
    }

    private void bindClick(ViewHolder holder, GroupGoodsModel item, int position) {
        // One listener serves every row. It tells rows apart only through the tags set below.
        holder.cvGoodsContainer.setOnClickListener(itemClickListener);
        // The plain tag holds the goods id and the keyed tag holds the position. Both live on the
        // same card, so the listener can read them independently.
        holder.cvGoodsContainer.setTag(item.getGoodsId());
        holder.cvGoodsContainer.setTag(R.id.key_item_position, position);
    }

    /**
     * ViewHolderMarker marks this holder type for the base adapter. The fields are package-private
     * so the generated binding can assign them.
     */
    public class ViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.cv_goods_container)
        CardView cvGoodsContainer;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_people_group)
        TextView tvPeopleGroup;
        @BindView(R.id.tv_group_price)
        AppCompatTextView tvGroupPrice;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.btn_create_group)
        Button btnCreateGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //endregion
}
