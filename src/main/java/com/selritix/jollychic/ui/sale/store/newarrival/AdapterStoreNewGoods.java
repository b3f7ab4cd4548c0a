/*
 * Adapter for a store's new-arrivals list, built on BaseSectionAdapter. Each StoreNewDataModel is
 * one section, whose header shows its date and whose children are its goods. Only two view types
 * exist, one for all headers and one for all goods, and the holders created for them are cast back
 * to their concrete classes when bound. Store id, page number and span count are set from outside
 * and are used when goods rows are bound and when impression parameters are filled for tracking.
 * Until they are set, they hold 0 or null.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.base.adapter.BaseSectionAdapter;
import com.selritix.jollychic.ui.base.adapter.BaseSectionAdapter.SectionPosition;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.store.category.StoreGoodsListViewHolder;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewDataModel;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 商店上新适配器类
 */
public class AdapterStoreNewGoods extends BaseSectionAdapter<StoreNewDataModel> {

    /**
     * These fixed ids separate headers from goods. isGroupViewType and isGoodsViewType compare
     * against the same fields, so the creation, binding and type checks stay consistent.
     */
    private final int groupViewType = 1000;
    private final int goodsViewType = 1001;

    private int    storeId;
    /**
     * Copied into every goods impression, and null until setPageNum is called.
     */
    private String pageNum;

    /**
     * Passed to each goods holder at bind time. It is 0 until setSpanCount runs, and a later
     * change reaches only rows bound after it.
     */
    private int spanCount;

    public AdapterStoreNewGoods(Context context, List<StoreNewDataModel> dataList,
                                @NonNull BiEventReporter biEventReporter,
                                @NonNull ImpressParamsModel impressParamsModel) {
        super(context, dataList, biEventReporter, impressParamsModel);
    }

    @Override
    protected int getGoodsCount(StoreNewDataModel model) {
        // The section's child count is its goods count as ListUtils.size reports it, so a section
        // without goods shows only its header.
        return ListUtils.size(model.getGoodsList());
    }

    @Override
    protected boolean isStickyHeaderEnabled() {
        // Date headers scroll away with their goods instead of staying pinned at the top.
        return false;
    }

    @Override
    protected int getGroupViewType(StoreNewDataModel model) {
        return groupViewType;
    }

    @Override
    protected int getChildViewType(StoreNewDataModel groupModel, int childPosition) {
        return goodsViewType;
    }

    @Override
    protected boolean isGroupViewType(int viewType) {
        return viewType == groupViewType;
    }

    @Override
    protected boolean isGoodsViewType(int viewType) {
        return viewType == goodsViewType;
    }

    @Override
    protected ItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    protected ItemViewHolder onCreateGoodsViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    protected void bindGroupViewHolder(ItemViewHolder holder, SectionPosition sectionPosition) {
        // The cast holds because onCreateGroupViewHolder creates only GroupViewHolder instances.
        bindGroupViewHolder((GroupViewHolder) holder, sectionPosition);
    }

    @Override
    protected void bindGoodsViewHolder(ItemViewHolder holder, SectionPosition sectionPosition) {
        // The cast holds because onCreateGoodsViewHolder creates only StoreGoodsListViewHolder
        // instances.
        bindGoodsViewHolder((StoreGoodsListViewHolder) holder, sectionPosition);
    }

    protected GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(
                getInflater().inflate(R.layout.item_list_store_new, parent, false));
    }

    protected StoreGoodsListViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        return new StoreGoodsListViewHolder(
                getInflater().inflate(R.layout.item_list_store_goods, parent, false));
    }

    protected void bindGroupViewHolder(GroupViewHolder holder, SectionPosition sectionPosition) {
        // A null section model is skipped, and the header's text is left as it is.
        StoreNewDataModel groupModel = getDataList().get(sectionPosition.getPosition());
        if (groupModel == null) {
            return;
        }

        // dateTime 以秒为单位，转换为毫秒
        DateFormatter dateFormatter = new DateFormatter();
        // The 1000L literal makes the product a long, so large second counts do not overflow an
        // int, e.g. 60 seconds becomes 60000 ms. Locale.US keeps the formatted text independent of
        // the device language.
        String strDate = dateFormatter.formatWithLocale(
                new Date(groupModel.getDateTime() * 1000L),
                dateFormatter.getEmptyPattern(),
                Locale.US);
        ViewUtils.setText(holder.tvStoreNew, strDate);
    }

    protected void bindGoodsViewHolder(StoreGoodsListViewHolder holder, SectionPosition sectionPosition) {
        // The goods model comes from getGoodsModel, which returns null for a missing child, and is
        // passed on as is together with the current spanCount.
        holder.bindGoods(getGoodsModel(sectionPosition), spanCount);
    }

    @Override
    protected boolean isGroupValid(StoreNewDataModel groupModel) {
        // Every section counts as valid, including one whose goods list is empty.
        return true;
    }

    @Override
    protected boolean isItemClickable(SectionPosition sectionPosition) {
        return true;
    }

    @Override
    protected void fillImpressParams(ImpressParamsModel model, SectionPosition position) {
        // The section is looked up before the header/goods split because both branches need it.
        StoreNewDataModel groupModel = getDataList().get(position.getPosition());

        // Header impressions record only the section index and the section's raw dateTime as the
        // label.
        if (position.isGroup()) {
            if (groupModel != null) {
                model.setPosition(position.getPosition());
                model.setLabel(String.valueOf(groupModel.getDateTime()));
            }
        } else {
            // Returns without filling the model when the section or the requested child is
            // missing, e.g. child position 3 in a section of 3 goods.
            if (groupModel == null
                    || ListUtils.size(groupModel.getGoodsList()) <= 0
                    || ListUtils.size(groupModel.getGoodsList()) <= position.getChildPosition()) {
                return;
            }

            GoodsGeneralModel goods = groupModel.getGoodsList().get(position.getChildPosition());
            if (goods == null) {
                return;
            }

            model.setPosition(position.getChildPosition());
            model.setGoodsId(goods.getGoodsId());
            // pageNum and storeId come from the setters, so they are null and 0 if those setters
            // were never called.
            model.setPageNum(pageNum);
            model.setAlgorithm(goods.getBiTrackingCode());
            // Goods use their section's dateTime as the label, so header and goods impressions
            // from one section share it.
            model.setLabel(String.valueOf(groupModel.getDateTime()));
            // The shop price and promote price are combined into one price text by
            // GoodsHelper.formatPriceRange.
            model.setPrice(GoodsHelper.formatPriceRange(goods.getShopPrice(), goods.getPromotePrice()));
            model.setStoreId(storeId);
        }
    }

    public StoreNewDataModel getGroupModel(SectionPosition position) {
        StoreNewDataModel groupModel;
        int groupPosition = position.getPosition();
        // Rejects positions at or past the end, e.g. position 2 in a list of 2 returns null.
        if (ListUtils.size(getDataList()) <= groupPosition) {
            return null;
        }

        groupModel = getDataList().get(groupPosition);
        if (groupModel == null) {
            return null;
        }

        return groupModel;
    }

    /**
     * Finds the goods item for a child position and returns null instead of throwing when the
     * section index or child index is out of range.
     */
    public GoodsGeneralModel getGoodsModel(SectionPosition position) {
        int groupPosition = position.getPosition();
        if (ListUtils.size(getDataList()) <= groupPosition) {
            return null;
        }

        StoreNewDataModel groupModel = getDataList().get(groupPosition);
        int childPosition = position.getChildPosition();
        List<GoodsGeneralModel> goodsList = groupModel.getGoodsList();

        // An empty goods list, or a child index at or past its end, gives null.
        if (ListUtils.size(goodsList) <= 0
                || ListUtils.size(goodsList) <= childPosition) {
            return null;
        }

        return goodsList.get(childPosition);
    }

    /**
     * Used only in goods impressions, not in header impressions.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }


    /**
     * Header holder for one section. ButterKnife fills tvStoreNew from tv_store_date when the
     * holder is created.
     */
    public class GroupViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.tv_store_date)
        TextView tvStoreNew;

        public GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
