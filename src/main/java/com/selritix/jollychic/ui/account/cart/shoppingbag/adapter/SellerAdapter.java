/*
 * Feeds a shopping-bag RecyclerView from a flat list of BaseSellerModel rows, turning each row's
 * numeric type into a holder class and giving every holder the shared record model and fragment at
 * bind time. getItemViewType passes known type codes through and maps anything else to 3;
 * createHolder then inflates one layout per code, with 3 and every unlisted code going to the
 * valid-good holder. Listeners reach holders only when they are created, while the record model
 * and fragment are pushed on each bind. Recommended goods also get their impression parameters
 * filled here.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.adapter.SellerGoodHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class SellerAdapter extends BaseRecyclerAdapter<BaseSellerModel, BaseSellerViewHolder> {
    /**
     * Shared by every row: bindItem hands this same instance to each holder, and the summary and
     * title holders read its edit and select-all flags from it.
     */
    private SellerRecordModel recordModel;

    /**
     * This and goodListener are read only when a holder is created, so their setters must run
     * before the first holders are built; holders created earlier keep the value the field had
     * then.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private View.OnClickListener clickListener;
    private SellerGoodHolder.CountDownCallback goodListener;
    /**
     * Pushed to each holder on every bind, so a later setFragment call reaches rows as they are
     * rebound.
     */
    private Fragment fragment;

    private CartViewStyler cartHelper;

    public SellerAdapter(Context context, List<BaseSellerModel> dataList, SellerRecordModel recordModel,
                         View.OnClickListener listener, @NonNull BiEventReporter biEventReporter,
                         @NonNull ImpressParamsModel impressParams) {
        super(context, dataList, biEventReporter, impressParams);

        clickListener = listener;
        this.recordModel = recordModel;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setGoodListener(SellerGoodHolder.CountDownCallback listener) {
        goodListener = listener;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * Created on first use and then reused, so all type 10 holders are built by the same
     * CartViewStyler.
     */
    private CartViewStyler getCartHelper() {
        if (cartHelper == null) {
            cartHelper = new CartViewStyler();
        }

        return cartHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past the end of the data list gets -1, which createHolder sends to its
        // default branch like any unlisted code.
        if (position >= ListUtils.size(getDataList())) {
            return -1;
        }
        int type = getDataList().get(position).getType();
        // 3 is not listed because it is the fallback, so models of type 3, 13 or -5 all report 3
        // and are drawn by SellerGoodHolder.
        switch (type) {
            case 0: case 1: case 2: case 4: case 5: case 6:
            case 7: case 8: case 9: case 10: case 11: case 12:
                return type;
            default:
                // any other type is shown as a valid good
                return 3;
        }
    }

    @Override
    public BaseSellerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    public BaseSellerViewHolder createHolder(ViewGroup parent, int type) {
        // Each case inflates its own layout into parent without attaching it. Type 10 is built by
        // CartViewStyler instead, and only the valid-good holder receives the checked and
        // countdown listeners.
        switch (type) {
            default: return new SellerGoodHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_valid_good, parent, false),
                    clickListener, checkedChangeListener, goodListener);
            case 1: return new SellerTitleHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_pop_title, parent, false), clickListener);
            case 5: return new SellerInvalidGoodHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_invalid_good, parent, false), clickListener);
            case 0: return new SellerEmptyViewHolder(getContext(), getInflater().inflate(R.layout.empty_list_cart, parent, false), clickListener);
            case 4: return new SellerSummaryHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_pop_order_summary, parent, false));
            case 6: return new SellerNoticeInfoHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_notice_info, parent, false), clickListener);
            case 7: return new SellerCutInfoHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_cut_info, parent, false), clickListener);
            case 2:return new SellerPromotionHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_promote, parent, false), clickListener);
            case 8: return new SellerMemberHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_member, parent, false));
            case 11: return new SellerAreaNoticeHolder(getContext(), getInflater().inflate(R.layout.item_recycle_area_notice, parent, false), clickListener);
            case 9: return new SellerRecommendTitleHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_recommend_title, parent, false));
            case 10: return getCartHelper().createGoodHolder(getContext(), clickListener);
            case 12: return new SellerWholePromoteHolder(getContext(), getInflater().inflate(R.layout.item_recycle_cart_whole_promote, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseSellerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void bindItem(BaseSellerViewHolder holder, int position) {
        super.bindItem(holder, position);
        BaseSellerModel itemData = getDataList().get(position);

        // Set before bindData because SellerSummaryHolder and SellerTitleHolder call
        // getRecordModel() inside bindData and use it at once.
        holder.setRecordModel(recordModel);
        holder.setFragment(fragment);//传递Fragment对象

        holder.bindData(position, itemData);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel paramsModel, int position, @NonNull BaseSellerModel item) {
        if (item instanceof SellerRecommendGoodModel) {
            SellerRecommendGoodModel model = (SellerRecommendGoodModel) item;
            GoodsGeneralModel good = model.getRecommendGood();
            paramsModel.setPosition(model.getPosition());
            paramsModel.setGoodsId(good.getGoodsId());
            paramsModel.setAlgorithm(good.getBiTrackingCode());
            paramsModel.setPrice(GoodsHelper.formatPriceRange(good.getShopPrice(), good.getPromotePrice()));
            paramsModel.setType(model.isFromWishList() ? String.valueOf(1) : String.valueOf(2));
        }
    }

    @Override
    protected boolean isRecommendGood(@Nullable BaseSellerModel item, int position) {
        return item instanceof SellerRecommendGoodModel;
    }
}
