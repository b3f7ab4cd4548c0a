/*
 * Shows a screen of goods recommended for one main goods, with a head block followed by a goods
 * grid that loads more pages on scroll. The main goods arrive as a parcelable argument and are
 * handed to the presenter in initVariable. Results come back through showRecommendGoods, which
 * creates the goods adapter on the first page and adds later pages to it. The head and goods
 * adapters sit in one vlayout DelegateAdapter, head first, so click positions are shifted by one.
 * Item clicks open goods details, like clicks open a wish item, and the toolbar menu opens search
 * or the shopping bag.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.model.RecommendMainGoodsModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;

import java.util.List;

public class FragmentGoodsRecommend extends BaseFragment
            implements GoodsRecommendContract.GoodsRecommendView {

    private static final String TAG = "Jollychic:" + FragmentGoodsRecommend.class.getSimpleName();

    /**
     * Holds the head adapter and, once the first page arrives, the goods adapter, in that order.
     */
    private DelegateAdapter virtualAdapter;
    @BindView(R.id.rv_recommend)
    RecyclerViewLoadMore rvRecommend;

    /**
     * Null until setupAdapter runs on the first page of results; getGoodsAt and later pages use
     * it.
     */
    private AdapterRecommendGoods goodsAdapter;
    /**
     * Last wish item created by a like click, kept so onActivityResult can bind it again.
     */
    private WishItem wishlistDialog;
    private RecommendMainGoodsModel mainGoodsModel;

    @Override
    public BaseView.ViewMarker getSub() {
        return getRecommendView();
    }

    /**
     * The argument key must match the one read back in initVariable.
     */
    public static FragmentGoodsRecommend newInstance(@NonNull RecommendMainGoodsModel mainGoods) {
        FragmentGoodsRecommend fragmentSameVirtual = new FragmentGoodsRecommend();

        Bundle bundle = new Bundle();
        bundle.putParcelable("normal_params", mainGoods);
        fragmentSameVirtual.setArguments(bundle);

        return fragmentSameVirtual;
    }

    @Override
    public Presenter<GoodsRecommendContract.GoodsRecommendPresenter, GoodsRecommendContract.GoodsRecommendView> createPresenter() {
        return new GoodsRecommendPresenterImpl(this);
    }

    public GoodsRecommendContract.GoodsRecommendView getRecommendView() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_search_bag, menuItemClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.goods_detail_recommend_to_you, null);

        ToolbarHelper.setBackground(mFragmentView, FestivalThemeManager.getInstance().resolveDrawable(getContext(), ToolbarHelper.getBackground(mFragmentView)));
        new ToolbarThemer().applyTheme(getContext(), mFragmentView);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_goods_detail_recommend;
    }

    @Override
    public String getTagGAScreenName() {
        return "Goodsdetail_recommendation";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 137;
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        // Hands the main goods to the presenter, whose recommendation load is started from
        // bindData.
        mainGoodsModel = arguments.getParcelable("normal_params");
        ((GoodsRecommendContract.GoodsRecommendPresenter) getPre().getSub()).setMainGoods(mainGoodsModel);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rvRecommend.setFocusableInTouchMode(false);
        rvRecommend.requestFocus();
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // One VirtualLayoutManager is used by both the RecyclerView and the DelegateAdapter.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        virtualAdapter = new DelegateAdapter(layoutManager);

        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.setAdapter(virtualAdapter);

        // Added first so the head takes position 0; the goods adapter is appended later in
        // setupAdapter.
        virtualAdapter.addAdapter(new AdapterRecommendHead(this, mainGoodsModel));
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((GoodsRecommendContract.GoodsRecommendPresenter) getPre().getSub()).loadRecommendGoods();
    }

    @Override
    public void onViewClick(View view) {
        // Only the like icon id is handled; the cell holder assigns that id to its like view.
        switch (view.getId()) {
            case R.id.click_id_item_goods_like :
                onLikeClick(view);
                break;
            default :
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 3011 rebinds the saved wish item.
        if (resultCode == Activity.RESULT_OK && requestCode == 3011) {
            WishListHelper.bindWishItem(this, wishlistDialog);
        }
    }

    private void onGoodsItemClick(int position) {
        // A position outside the items gives null, so the click does nothing.
        GoodsGeneralModel goods = getGoodsAt(position);
        if (goods != null) {
            addBackFragmentForResult(
                    this,
                    GoodsDetailNavigator.createFragment(new GoodsDetailBundle.Builder(getTagGAScreenName())
                    .setGoodsId(goods.getGoodsId())
                        .build()));
            // Value order is goods id, price range, goods position (already shifted past the head)
            // and tracking code.
            getCountlyHelperOrCreateIfNull().sendEventWithParams("goods_click",
                    new String[]{"", "", "", ""},
                    new String[]{String.valueOf(goods.getGoodsId()),
                            GoodsHelper.formatPriceRange(goods.getShopPrice(), goods.getPromotePrice()),
                            String.valueOf(position),
                            goods.getBiTrackingCode(),});
        }
    }

    @Override
    public void showRecommendGoods(RelRecommendGoodsModel recommendGoodsModel, int pageNo) {
        List<GoodsGeneralModel> recommendGoods = recommendGoodsModel.getGoods();
        // Page 1 builds the adapter on first load; if an adapter exists, the goods are added to it
        // and the whole list is redrawn.
        if (1 == pageNo) {
            if (goodsAdapter == null) {
                setupAdapter(recommendGoodsModel, recommendGoods);
            } else {
                // loadMoreFinish receives !isLastPage, e.g. isLastPage false gives true, so
                // loading more stays on.
                rvRecommend.loadMoreFinish(!recommendGoodsModel.isLastPage());

                goodsAdapter.addAll(recommendGoods);
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            // Any later page updates the load-more state and then inserts only the new range.
            rvRecommend.loadMoreFinish(!recommendGoodsModel.isLastPage());

            if (ListUtils.isNotEmpty(recommendGoods)) {
                // The start index is the count before adding, e.g. 20 items plus 10 new notifies
                // an insert of 10 starting at 20.
                int positionStart = goodsAdapter.getItemCount();
                goodsAdapter.getItems().addAll(recommendGoods);
                goodsAdapter.notifyItemRangeInserted(positionStart, recommendGoods.size());
            }
        }
    }

    private void setupAdapter(RelRecommendGoodsModel recommendGoodsModel,
                              List<GoodsGeneralModel> recommendGoods) {
        goodsAdapter = new AdapterRecommendGoods(getActivityCtx(), recommendGoods, this);
        // The layout helper and layout type both come from the first page's image show type, so
        // later pages keep that layout.
        goodsAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivityCtx(), recommendGoodsModel.getImgeShowType()));
        goodsAdapter.setLayoutType(recommendGoodsModel.getImgeShowType());
        goodsAdapter.setItemClickListener(this);
        goodsAdapter.setClickListener(itemClickListener);
        virtualAdapter.addAdapter(goodsAdapter);

        rvRecommend.loadMoreFinish(!recommendGoodsModel.isLastPage());
        // The load-more listener is attached only once the first page has arrived.
        rvRecommend.setOnLoadMoreListener(loadMoreListener);
    }

    private void onLikeClick(View itemLikeView) {
        // Reads the item position stored as the like view's plain tag.
        int position = (int) itemLikeView.getTag();
        GoodsGeneralModel goods = getGoodsAt(position);
        // A missing goods gives id 0, and the null goods is passed on as is.
        int goodsId = goods != null ? goods.getGoodsId() : 0;
        // Stored in wishlistDialog so onActivityResult can bind the same item again.
        wishlistDialog = WishListHelper.createWishItem(position, goodsId, goods, itemLikeView, rvRecommend.getAdapter());

        WishListHelper.bindWishItem(this, wishlistDialog);
    }
    //===============================================Listener========================================
    Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_search :
                addBackFragmentForResult(this, SearchContainerFragment.newInstance());
                break;
            case R.id.menu_shopping_bag :
                addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                break;
            default:
                break;
        }
        // Returns false for every item, so the menu click is not reported as consumed.
        return false;
    };

    // position 0 is the head item, so goods positions are shifted by one
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (view, position) -> {
        // For example, position 3 opens the goods at index 2, and position 0 does nothing.
        if (position > 0) {
            onGoodsItemClick(position - 1);
        }
    };

    /**
     * Reaching the end of the list asks the presenter for the next page.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener =
            () -> ((GoodsRecommendContract.GoodsRecommendPresenter) getPre().getSub()).loadNextPage();

    //==============================================Get/Set==========================================
    public GoodsGeneralModel getGoodsAt(int position) {
        // Both bounds are checked, e.g. with 10 items, position 10 or -1 gives null.
        return ListUtils.size(goodsAdapter.getItems()) > position && position >= 0
                ? (GoodsGeneralModel) goodsAdapter.getItems().get(position)
                : null;
    }
}
