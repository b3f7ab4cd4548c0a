/*
 * Drives the bag screen as the view half of a presenter contract. Every user action ends in a call
 * on getPre().getSub(), such as refreshCart, editGood, deleteGoods, moveToWish, applyCoupon,
 * checkout or loadCoupons, and the presenter answers through the ShoppingCartView methods, chiefly
 * showCart. showCart refills sellerList in place with the bag rows followed by the recommend rows.
 * SellerAdapter renders that same list object, so the positions carried in view tags index
 * straight into it. recordModel is shared with the adapter and, through getSellerRecord, with the
 * presenter. It holds edit mode, the checked cart ids, the selected areas and the cut-price bar
 * state, while editRecord carries the pending quantity change.
 */
package com.selritix.jollychic.ui.account.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.cart.request.CartContainerRequest;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.SelectOffer.FragmentSelectOffer;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;
import com.selritix.jollychic.ui.account.cart.adapter.SellerGoodHolder;
import com.selritix.jollychic.ui.account.cart.contract.ShoppingCartContract;
import com.selritix.jollychic.ui.account.cart.coupon.FragmentDialogCoupon;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CouponParamsModel;
import com.selritix.jollychic.ui.account.cart.freeshipping.FragmentFreeShippingRecommendGoods;
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentDialogEditQty;
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentDialogSkuGuide;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagPresenter;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.SellerAdapter;
import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartTotalAmountInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerEmptyModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.EditGoodRecordModel;
import com.selritix.jollychic.ui.account.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 购物车: the shopping bag page. Lists the bag's rows (notices, seller titles, goods, promotions,
 * invalid goods) and the recommended goods under them, changes a quantity with the +/- buttons or
 * the quantity dialog, deletes goods or moves them to the wishlist in edit mode, opens the offer
 * and free-shipping pages, selects the shipping areas to check out and starts the checkout.
 * Opened on its own or as the bag tab of the home container.
 */
public class FragmentShoppingBag extends BaseFragment<ShoppingCartContract.ShoppingCartPresenter, ShoppingCartContract.ShoppingCartView>
        implements ShoppingCartContract.ShoppingCartView, CompoundButton.OnCheckedChangeListener,
        SellerGoodHolder.CountDownCallback {

    public static final String TAG = "Jollychic:" + FragmentShoppingBag.class.getSimpleName();

    /** Request code of the sku guide dialog shown on the first visit. */
    private static final short REQUEST_SKU_GUIDE = 21;
    /** Request code of the coupon dialog. */
    private static final short REQUEST_COUPON = 22;
    /** Request code of the SKU dialog editing a bag line. */
    private static final short REQUEST_SKU = 23;
    /**
     * Kept so that picture gallery and size guide results from the SKU dialog (result codes 5 and
     * 8 in onCallback) can be handed back to it. It is replaced each time a SKU row is tapped.
     */
    private FragmentDialogSKU skuDialog;

    @BindView(R.id.rlv_shopping_bag)
    RecyclerView rlvShoppingBag;
    @BindView(R.id.srLayout)
    SwipeRefreshLayoutForJollyChic srlShoppingBag;
    @BindView(R.id.pbLoading)
    ProgressBar pbProgressBar;
    @BindView(R.id.tvCheckOut)
    TextView tvCheckOut;
    @BindView(R.id.ll_cart_check_out)
    LinearLayout layCheckout;
    @BindView(R.id.rl_cart_out_cut_view)
    RelativeLayout rlOutCutInfo;
    @BindView(R.id.tv_cart_out_cut_info)
    TextView tvOutCutInfo;
    @BindView(R.id.iv_cart_cut_out_close)
    ImageView ivOutCutInfo;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.cb_cart_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_cart_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_cart_sub_total)
    TextView tvSubTotal;

    /** Set when the bag is the bag tab of the home container; the page then has no back button. */
    private HomeContainerFragment.ContainerCallback containerCallback;

    /**
     * Single backing list shared with SellerAdapter: bag rows first, then recommend rows. It is
     * only cleared and refilled, never reassigned, so the adapter always holds the current
     * reference.
     */
    private final List<BaseSellerModel> sellerList = new ArrayList<>();
    /**
     * Page state read by the adapter while binding rows and exposed to the presenter through
     * getSellerRecord. initVariable gives its lists empty starting values.
     */
    private final SellerRecordModel recordModel = new SellerRecordModel();
    /**
     * Pending quantity change: whether it came from the +/- buttons or the dialog, which
     * direction, the typed number and the row position.
     */
    private final EditGoodRecordModel editRecord = new EditGoodRecordModel();
    private final ShoppingBagHelper bagHelper = new ShoppingBagHelper();

    private SellerAdapter sellerAdapter;
    /**
     * The latest bag from showCart. It is null until the first load succeeds, which is why most
     * actions below return early on null.
     */
    private CartContainerModel cartContainer;
    /** Number of rows (bag rows and the recommend title) laid out over the full width. */
    private int fullSpanCount;

    public static FragmentShoppingBag newInstance() {
        return new FragmentShoppingBag();
    }

    /**
     * Used by the home container. A non-null callback makes pushFragment go through the container,
     * hides the back button and sends goShopping to a container tab.
     */
    public static FragmentShoppingBag newInstanceFromSale(HomeContainerFragment.ContainerCallback callback) {
        FragmentShoppingBag fragment = new FragmentShoppingBag();
        fragment.containerCallback = callback;
        return fragment;
    }

    //------------------------------------------------------ page -----------------------------

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_shopping_bag;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "ShoppingBag";
    }

    @Override
    public short getPageCode() {
        // Also passed to gotoLoginActivity in startCheckout.
        return 10;
    }

    @Override
    public Presenter<ShoppingCartContract.ShoppingCartPresenter, ShoppingCartContract.ShoppingCartView> createPresenter() {
        // The presenter receives this fragment as its view, and every action below reaches the
        // presenter through getPre().getSub().
        return new ShoppingBagPresenter(this);
    }

    @Override
    public ShoppingCartContract.ShoppingCartView getSub() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.cart, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_edit, menuClickListener);
        // Inside the home container the bag is a tab, so there is nothing to go back to.
        ToolbarHelper.setViewVisibility(mFragmentView, R.id.rlTitleLeft,
                containerCallback != null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // The lists start empty rather than null, so the adapter and isChecked have a list to read
        // before the first bag arrives. The cut info and notices start out shown.
        recordModel.setCheckedCartIdsList(new ArrayList<>());
        recordModel.setCountDownTagList(new ArrayList<>());
        recordModel.setHadSelectedIds(new ArrayList<>());
        recordModel.setShowCutInfo(true);
        recordModel.setShowNotice(true);
        recordModel.setAllowFlipping(true);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        srlShoppingBag.setScrollView(rlvShoppingBag);
        // Sets up the grid with 0 full-width rows before any data exists. showCart calls this
        // again with the real count once the bag is known.
        bagHelper.setupGridLayout(getContext(), rlvShoppingBag, 0);
        // The floating cut-price bar and the checkout bar stay hidden until showCart decides on
        // them.
        ViewUtils.hide(rlOutCutInfo, layCheckout);
    }

    @Override
    public void initAdapter(Bundle bundle) {
        // The adapter gets this fragment as its click, checked-change and countdown listener, and
        // it reads recordModel directly. Changes to edit mode or the checked ids therefore show
        // after a notify.
        sellerAdapter = new SellerAdapter(getContext(), sellerList, recordModel, this, this, new ImpressParamsModel());
        sellerAdapter.setFragment(this);
        sellerAdapter.setGoodListener(this);
        sellerAdapter.setCheckedChangeListener(this);
        sellerAdapter.setClickListener(itemClickListener);
        rlvShoppingBag.setAdapter(sellerAdapter);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Pull to refresh runs the same load as bindData. showCart, showError or dismissLoading2
        // stop the spinner afterwards.
        srlShoppingBag.setOnRefreshListenerForJollyChic(() -> getPre().getSub().refreshCart());
        rlvShoppingBag.addOnScrollListener(scrollListener);
        setViewsOnClickListener(tvCheckOut, cbSelectAll, tvOutCutInfo, ivOutCutInfo);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The progress bar stays up until showCart, showError or dismissLoading2 hides it.
        setLoading(true);
        getPre().getSub().refreshCart();
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        super.onFragmentResult(resultParams);
        // Coming back from a page that may have changed the bag (goods detail, offers, checkout,
        // login): the bag is loaded again.
        recordModel.setOtherPageBack(true);
        // The otherPageBack flag stays true until showCart clears it, so anything reading
        // recordModel during this reload sees that it follows a return.
        getPre().getSub().refreshCart();
    }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        super.onCallback(requestCode, resultCode, data);
        // && binds tighter than ||. Any result from the coupon dialog reloads the coupons, while
        // the SKU dialog does so only with result code 3.
        if (requestCode == REQUEST_COUPON || requestCode == REQUEST_SKU && resultCode == 3) {
            getPre().getSub().loadCoupons();
        } else if (requestCode == REQUEST_SKU && resultCode == 5) { // the SKU dialog, hidden, hands its pictures; Back shows it again
            SkuUtils.handlePicGalleryResult(this, skuDialog, data);
        } else if (requestCode == REQUEST_SKU && resultCode == 8) { // its size guide, the same way
            SkuUtils.handleSizeGuideResult(this, skuDialog, data);
        }
        return 0;
    }

    //------------------------------------------------------ clicks -----------------------------

    @Override
    public void onViewClick(View v) {
        // Row views carry either their adapter position as an Integer tag or a model as the tag,
        // and the cases below read it back.
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;
            case R.id.tvCheckOut:
                // In edit mode bindBottomBar labels the bottom button Delete, so the same view
                // starts the delete/move flow instead of checkout.
                if (recordModel.isEdit()) {
                    confirmEditAction();
                } else {
                    startCheckout();
                }
                break;
            case R.id.cb_cart_select_all:
                // By the time the click arrives, the box has already toggled, so isChecked is the
                // new state the user asked for.
                selectAllAreas(cbSelectAll.isChecked());
                break;
            case R.id.iv_shop_bag_decrease:
            case R.id.iv_shop_bag_increase:
                // A button press clears any dialog edit, so resolveEditNum uses the +/- direction
                // rather than a previously typed number.
                editRecord.setDialogEdit(false);
                editRecord.setIsAdd(v.getId() == R.id.iv_shop_bag_increase);
                changeQuantity((int) v.getTag());
                break;
            case R.id.tv_shop_bag_edit_qty:
                showQuantityDialog((int) v.getTag());
                break;
            case R.id.cb_area_check_box:
                // Here the tag is the title model, not a position. Any other tag is ignored.
                if (v.getTag() instanceof SellerTitleNameModel) {
                    selectArea((SellerTitleNameModel) v.getTag(), ((CompoundButton) v).isChecked());
                }
                break;
            case R.id.tv_title_delivery:
                if (v.getTag() instanceof SellerTitleNameModel) {
                    openLink(((SellerTitleNameModel) v.getTag()).getDeliveryUrl());
                }
                break;
            case R.id.rl_shop_bag_promote_info:
            case R.id.rl_offer_tip:
                // Both views pass the row position, but only the promote line may follow a deep
                // link. For example, an offer tip on a free-offer row always opens the offer page.
                openPromotion((int) v.getTag(), v.getId() == R.id.rl_shop_bag_promote_info);
                break;
            case R.id.tv_free_shipping_enter:
                if (v.getTag() instanceof SellerNoticeInfoModel) {
                    pushFragment(FragmentFreeShippingRecommendGoods.newInstance((SellerNoticeInfoModel) v.getTag()));
                }
                break;
            case R.id.click_id_cart_notice:
                // The notice index is stored under a second, keyed tag, not in the plain tag.
                openNotice(v.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.tv_cart_cut_info:
            case R.id.tv_cart_out_cut_info:
                scrollToCutGood();
                break;
            case R.id.iv_cart_cut_close:
            case R.id.iv_cart_cut_out_close:
                closeCutInfo();
                break;
            case R.id.ll_shopping_bag_invalid_clear:
                clearInvalidGoods();
                break;
            case R.id.btn_cart_repurchase:
                repurchase((int) v.getTag());
                break;
            case R.id.btnGoShopping:
                goShopping(v.getTag() instanceof SellerEmptyModel ? ((SellerEmptyModel) v.getTag()).getShoppingUrl() : null);
                break;
            case R.id.iv_item_goods_img:
                // The goods image keeps its position under a keyed tag, and the like button keeps
                // it in its plain tag. Both go through the same bounds check.
                openRecommendGood(v.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.click_id_item_goods_like:
                openRecommendGood(v.getTag());
                break;
            case R.id.layoutBagNormal:
            case R.id.rl_sku:
                // The goods row and its SKU row reuse the adapter's item listener, so a click on
                // either behaves the same as an adapter item click.
                itemClickListener.onItemClick(v, (int) v.getTag());
                break;
            default:
                break;
        }
    }

    /** Item clicks of the rows: a goods row opens the goods page (its SKU row the SKU dialog editing the line), or toggles it in edit mode. */
    private final BaseRecyclerAdapter.OnItemClickListener itemClickListener = (view, position) -> {
        // Positions come from view tags and can be stale after a reload, so out-of-range positions
        // are dropped.
        if (position < 0 || position >= sellerList.size()) {
            return;
        }
        BaseSellerModel row = sellerList.get(position);
        ShoppingGoodModel good = bagHelper.getShoppingGood(row);
        // A row without a bag line is treated as a recommend row. openRecommendGood then ignores
        // it if it holds no recommend good either.
        if (good == null) {
            openRecommendGood(position);
            return;
        }
        if (recordModel.isEdit()) {
            // In edit mode any tap on the row, including its SKU row, toggles the check, and only
            // that row is redrawn.
            toggleChecked(good.getCartId(), !isChecked(good.getCartId()));
            sellerAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.rl_sku) {
            // The dialog is built from this bag line and stored in skuDialog so its later gallery
            // and size-guide results can reach it. Its results come back under REQUEST_SKU.
            skuDialog = FragmentDialogSKU.newInstance(new SkuParamsBundleModel.Builder(getViewTraceModel()).setShoppingBag(good).setEditState(1).build());
            skuDialog.showDialog(getChildFragmentManager(), this, REQUEST_SKU);
        } else {
            openGoodsDetail(good.getGoodsId());
        }
    };

    /** Edit / done toggle of the title bar. */
    private final Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.menu_edit) {
                // Toggles edit mode first and reports afterwards, so the event name matches the
                // mode just entered.
                setEditMode(!recordModel.isEdit());
                sendCountlyEvent(recordModel.isEdit() ? "cart_edit_click" : "cart_done_click");
            }
            return false;
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Rechecks the floating cut bar on every scroll step, since whether it shows depends
            // on the first visible row.
            updateOutCutInfo();
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The goods check boxes are only shown in edit mode; they choose the goods to delete or
        // to move to the wishlist.
        if (!buttonView.isPressed() || !(buttonView.getTag() instanceof Integer)) {
            // A setChecked call made in code while rows are bound leaves isPressed false, so only
            // real taps get past this check. A tag that is not an Integer position also stops
            // here.
            return;
        }
        // The tag is an adapter position. getShoppingGoodAt resolves it to the bag line, or to
        // null for a row that is not a good.
        ShoppingGoodModel good = bagHelper.getShoppingGoodAt((int) buttonView.getTag(), sellerAdapter, sellerList);
        if (good != null) {
            toggleChecked(good.getCartId(), isChecked);
        }
    }

    @Override
    public void onCountDownEnd() {
        // A flash or gift price ran out: the bag is loaded again for the new prices.
        getPre().getSub().loadCoupons();
    }

    @Override
    public boolean isEditable() {
        return recordModel.isEdit();
    }

    //------------------------------------------------------ ShoppingCartView -----------------------------

    @Override
    public void showCart(CartContainerModel bagData, CartRecommendGoodsModel recommendGoodsData) {
        // A null bag leaves the list, the spinner and the progress bar untouched.
        if (bagData == null) {
            return;
        }
        cartContainer = bagData;
        srlShoppingBag.setRefreshing(false);
        setLoading(false);

        // The list is cleared and refilled in place because the adapter holds this same object.
        // Null rows from the server are skipped.
        sellerList.clear();
        if (ListUtils.isNotEmpty(bagData.getAllCartInfo())) {
            for (BaseSellerModel row : bagData.getAllCartInfo()) {
                if (row != null) {
                    sellerList.add(row);
                }
            }
        }
        // Counted before the recommend rows are added. For example, 7 bag rows and 5 recommend
        // rows give a fullSpanCount of 8 and a list of 12.
        fullSpanCount = sellerList.size();
        ArrayList<BaseSellerModel> recommendRows = recommendGoodsData == null ? null : recommendGoodsData.getGoods();
        if (ListUtils.isNotEmpty(recommendRows)) {
            sellerList.addAll(recommendRows);
            // The recommend title row is the first of them and spans the full width too.
            fullSpanCount++;
        }

        // The adapter reads these flags when it binds rows, so they must be set before
        // notifyDataSetChanged below.
        recordModel.setInvalidNotEmpty(ListUtils.isNotEmpty(bagData.getInvalidList()));
        recordModel.setRecommendNotEmpty(ListUtils.isNotEmpty(recommendRows));
        recordModel.setSelectAll(bagData.isSelectAll());
        // The server's selection replaces the local one, so the area check boxes show what the
        // server actually applied.
        recordModel.setHadSelectedIds(bagData.getSelectAreaIdList());
        // The countdown timers in goods rows measure from the time of this load.
        recordModel.setStartCountDownTime(System.currentTimeMillis());
        recordModel.setOtherPageBack(false);
        // Must run after sellerList is refilled, since it keeps only the ids still present in the
        // new rows.
        keepCheckedGoodsOnly();

        // The layout is rebuilt with the new full-width count before the notify, so the spans
        // match the new rows.
        bagHelper.setupGridLayout(getContext(), rlvShoppingBag, fullSpanCount);
        sellerAdapter.notifyDataSetChanged();

        bindBottomBar(bagData);
        updateOutCutInfo();
        // The edit menu is shown only when the bag has goods in getPopList.
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, ListUtils.isNotEmpty(bagData.getPopList()));
        ShoppingBagUtils.trackViewCart(getContext(), ShoppingBagUtils.filterShoppingGoods(bagData.getPopList(), false));
        // Posted so the guide is built after the list has laid out its rows. showSkuGuide checks
        // isActive because the fragment may be gone by then.
        rlvShoppingBag.post(this::showSkuGuide);
    }

    @Override
    public void showCheckout(CheckoutContainerModel bagData) {
        // A guest checkout is flagged only when the bag allows orders without an account and the
        // user is still not logged in.
        boolean unusedRegister = cartContainer != null && cartContainer.isUnusedRegister()
                && !UserSecurityManager.getInstance().isLogin();
        pushFragment(FragmentCheckOutNew.newInstance(unusedRegister, bagData));
    }

    @Override
    public void showPlaceOrder(CheckoutContainerModel data) {
        // Only reports the outcome. It counts as success when data is non-null and isServerDataOk.
        sendCountlyEvent("cart_checkout_result", new String[]{"res"},
                new String[]{data != null && data.isServerDataOk() ? "success" : "failed"});
    }

    @Override
    public void showError(ResultErrorModel error) {
        // An error only stops the spinners, so the list keeps showing the last bag.
        srlShoppingBag.setRefreshing(false);
        setLoading(false);
    }

    @Override
    public void showCoupons(ArrayList<CartCouponModel> coupons) {
        // No dialog is shown without coupons or before the bag has loaded, because the goods ids
        // come from cartContainer.
        if (ListUtils.isEmpty(coupons) || cartContainer == null) {
            return;
        }
        CouponParamsModel params = new CouponParamsModel(getViewTraceModel());
        params.setCouponList(coupons);
        params.setGoodsIds(cartContainer.getGoodsIdList());
        FragmentDialogCoupon.newInstance(params).showDialog(getChildFragmentManager(), this, REQUEST_COUPON);
    }

    @Override
    public void showEditGood(EditGoodFromCartModel goodBagData) {
        // A failed edit clears the dialog flag, so the next +/- press is not taken as a typed
        // quantity. A null reply leaves the flag as it was.
        if (goodBagData != null && !goodBagData.isServerDataOk()) {
            editRecord.setDialogEdit(false);
        }
    }

    @Override
    public void showMessage(String text) {
        CustomToast.showToast(text);
    }

    @Override
    public void setLoading(boolean isLoading) {
        pbProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        recordModel.setEdit(isEditMode);
        // Leaving edit mode forgets the checked goods, so edit mode always reopens with nothing
        // checked.
        if (!isEditMode) {
            ListUtils.clear(recordModel.getCheckedCartIdsList());
        }
        MenuItem menuEdit = ToolbarHelper.findMenuItem(mFragmentView, R.id.menu_edit);
        if (menuEdit != null) {
            menuEdit.setIcon(isEditMode ? R.drawable.ic_address_done : R.drawable.ic_address_title_edit);
        }
        // Every row is redrawn because the check boxes show or hide with the mode. The bottom bar
        // is relabelled only once a bag has loaded.
        sellerAdapter.notifyDataSetChanged();
        if (cartContainer != null) {
            bindBottomBar(cartContainer);
        }
    }

    @Override
    public void dismissLoading2() {
        srlShoppingBag.setRefreshing(false);
        setLoading(false);
    }

    @Override
    public SellerRecordModel getSellerRecord() {
        return recordModel;
    }

    //------------------------------------------------------ bottom bar -----------------------------

    private void bindBottomBar(@NonNull CartContainerModel bagData) {
        // With no goods the whole bar is hidden and nothing else on it is updated.
        boolean hasGoods = ListUtils.isNotEmpty(bagData.getPopList());
        layCheckout.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
        if (!hasGoods) {
            return;
        }
        CartTotalAmountInfoModel total = bagData.getCartTotalAmountInfoModel();
        // A missing total reads as zero, and a zero discount or deduction hides its line.
        double orderTotal = total == null ? 0 : total.getOrderTotal();
        double discount = total == null ? 0 : total.getOrderDiscount();
        double deduction = total == null ? 0 : total.getDeduction();
        int totalQty = total == null ? 0 : total.getTotalQty();

        bagHelper.showSubTotal(getContext(), orderTotal, tvSubTotal);
        // Compares the absolute value, so a discount sent as -5.0 or 5.0 is shown either way,
        // while 0 hides the line.
        if (DecimalUtils.greaterThan(Math.abs(discount), 0)) {
            ViewUtils.show(tvOrderDiscount);
            bagHelper.showDiscount(getContext(), discount, tvOrderDiscount);
        } else {
            ViewUtils.hide(tvOrderDiscount);
        }
        if (DecimalUtils.greaterThan(Math.abs(deduction), 0)) {
            ViewUtils.show(tvDeduction);
            // Always shows a minus sign before the absolute value formatted by PriceManager. A
            // deduction of 3.5 and one of -3.5 both read as minus 3.5 with the currency symbol.
            tvDeduction.setText(getString(R.string.cart_deduction,
                    "-" + PriceManager.getInstance().getPriceUpWithSymbol(Math.abs(deduction))));
        } else {
            ViewUtils.hide(tvDeduction);
        }

        // The select-all box is hidden while editing, where the bottom button deletes or moves the
        // checked goods instead of checking out.
        cbSelectAll.setVisibility(recordModel.isEdit() ? View.INVISIBLE : View.VISIBLE);
        // Mirrors the server's flag. Calling setChecked here starts no reload, because
        // selectAllAreas runs only from the click handler.
        cbSelectAll.setChecked(bagData.isSelectAll());
        if (recordModel.isEdit()) {
            tvCheckOut.setText(R.string.delete);
        } else {
            // For example, a total quantity of 3 shows the check out text followed by (3), while 0
            // shows the plain text.
            tvCheckOut.setText(totalQty > 0 ? getString(R.string.check_out) + " (" + totalQty + ")"
                    : getString(R.string.check_out));
        }
    }

    //------------------------------------------------------ actions -----------------------------

    private void startCheckout() {
        if (cartContainer == null) {
            return;
        }
        // Only goods in the selected shipping areas are checked out. With no area selected the
        // list is empty and the user gets a tip instead.
        List<ShoppingGoodModel> goods = ShoppingBagUtils.getGoodsInSelectedAreas(
                cartContainer.getAllCartInfo(), cartContainer.getSelectAreaIdList());
        if (ListUtils.isEmpty(goods)) {
            CustomToast.showToast(R.string.cart_select_goods_tip);
            return;
        }
        // A guest may check out only when the server allows orders without an account.
        if (!UserSecurityManager.getInstance().isLogin() && !cartContainer.isUnusedRegister()) {
            // A guest is sent to login with request code 2002 and this page's code, and nothing is
            // sent to the presenter.
            gotoLoginActivity(2002, getPageCode());
            return;
        }
        CartCheckoutParamModel params = new CartCheckoutParamModel();
        // Only the cart ids of the goods in the selected areas go into the checkout request.
        params.setCartIds(ShoppingBagUtils.getCartIds(goods));
        showLoading();
        sendCountlyEvent("cart_checkout_click");
        getPre().getSub().checkout(params);
    }

    /** Edit mode: the checked goods are removed from the bag or moved to the wishlist. */
    private void confirmEditAction() {
        // Copies the checked ids, so toggles or a reload made while the dialog is open cannot
        // change the ids the callbacks send.
        final List<Long> cartIds = new ArrayList<>(recordModel.getCheckedCartIdsList() == null
                ? new ArrayList<>() : recordModel.getCheckedCartIdsList());
        if (cartIds.isEmpty()) {
            CustomToast.showToast(R.string.cart_select_goods_tip);
            return;
        }
        // The three buttons delete, move to the wishlist or cancel. Both actions send the same
        // copied ids.
        new DialogBuilder(this).showVerticalThreeButtonDialog(null, R.string.cart_edit_confirm,
                R.string.delete, R.string.cart_move_to_wishlist, R.string.cancel,
                (dialog, which) -> {
                    showLoading();
                    getPre().getSub().deleteGoods(bagHelper.buildDeleteParams(0, cartIds));
                },
                (dialog, which) -> {
                    showLoading();
                    getPre().getSub().moveToWish(bagHelper.buildMoveToWishParams(0, cartIds));
                },
                null);
    }

    private void changeQuantity(int position) {
        // The position comes from the button tag. A row that is not a good gives null, and nothing
        // happens.
        ShoppingGoodModel good = bagHelper.getShoppingGoodAt(position, sellerAdapter, sellerList);
        if (good == null) {
            return;
        }
        // editRecord now holds the row position alongside the direction or typed number that the
        // caller set.
        editRecord.setEditGoodPos(position);
        // resolveEditNum turns editRecord, which holds either the button direction or the typed
        // number, together with the line into the wanted quantity.
        int quantity = bagHelper.resolveEditNum(editRecord, good);
        // A quantity over the line's maximum is refused with a tip naming that maximum, and
        // nothing is sent.
        if (bagHelper.exceedsLimit(quantity, bagHelper.getMaxBuyCount(good))) {
            CustomToast.showToast(getString(R.string.shopbag_in_stock_tip, String.valueOf(bagHelper.getMaxBuyCount(good))));
            return;
        }
        // An unchanged quantity sends nothing. For example, typing 2 for a line that already holds
        // 2 does nothing.
        if (quantity == good.getGoodsNumber()) {
            return;
        }
        editRecord.setParamGoodNum(quantity);
        AddOrEditCartRequestParams params = bagHelper.buildAddOrEditParams(quantity, good);
        showLoading();
        getPre().getSub().editGood(params);
    }

    private void showQuantityDialog(final int position) {
        final FragmentDialogEditQty dialog = FragmentDialogEditQty.newInstance(
                getString(R.string.shopbag_edit_num_dialog_title), getString(R.string.ok), getString(R.string.cancel));
        dialog.setPositiveListener((d, which) -> {
            String qty = dialog.getQty();
            // Empty input, or input with anything other than digits such as -1 or 2.5, is ignored.
            if (TextUtils.isEmpty(qty) || !TextUtils.isDigitsOnly(qty)) {
                return;
            }
            editRecord.setDialogEdit(true);
            // A typed 0 becomes 1, so the dialog can never set a line to zero.
            editRecord.setDialogEditNum(Math.max(1, Integer.parseInt(qty)));
            changeQuantity(position);
        });
        dialog.show(getChildFragmentManager(), FragmentDialogEditQty.class.getSimpleName());
    }

    private void selectAllAreas(boolean selectAll) {
        if (cartContainer == null) {
            return;
        }
        List<SelectAreaIdsParamModel> areaList = new ArrayList<>();
        // Select all gathers the areas of every seller title, while unselecting sends an empty
        // list, which reloadWithAreas treats as unselecting everything.
        if (selectAll) {
            for (BaseSellerModel row : cartContainer.getPopList()) {
                if (row instanceof SellerTitleNameModel) {
                    areaList = bagHelper.addSelectArea((SellerTitleNameModel) row, areaList);
                }
            }
        }
        reloadWithAreas(areaList);
    }

    private void selectArea(SellerTitleNameModel title, boolean selected) {
        if (cartContainer == null) {
            return;
        }
        // Works on a copy of the current selection, so cartContainer changes only in
        // reloadWithAreas.
        List<SelectAreaIdsParamModel> areaList = cartContainer.getSelectAreaIdList() == null
                ? new ArrayList<>() : new ArrayList<>(cartContainer.getSelectAreaIdList());
        areaList = selected ? bagHelper.addSelectArea(title, areaList) : bagHelper.removeSelectArea(title, areaList);
        reloadWithAreas(areaList);
    }

    /** Loads the bag again with the given selected areas; an empty list unselects all. */
    private void reloadWithAreas(List<SelectAreaIdsParamModel> areaList) {
        // The local bag takes the new selection at once, so checkout and further toggles see it
        // before the reply arrives.
        cartContainer.setSelectAreaIdList(areaList);
        showLoading();
        // The first argument is 1 for an empty list and 0 otherwise. For example, unselecting the
        // last area sends 1 with no areas.
        getPre().getSub().applyCoupon(new CartContainerRequest.CartContainerParam(
                ListUtils.isEmpty(areaList) ? 1 : 0, areaList));
        // Keeps the selection for the next visit of the bag.
        getPre().getSub().loadRecommend();
    }

    private void openPromotion(int position, boolean promoteInfo) {
        // The tag must point at a promotion row, and anything else is ignored.
        if (position < 0 || position >= sellerList.size() || !(sellerList.get(position) instanceof SellerPromotionModel)) {
            return;
        }
        SellerPromotionModel promotion = (SellerPromotionModel) sellerList.get(position);
        // A deep link takes precedence for the promote line. Otherwise the offer page opens only
        // for the free or special offer types, and any other type does nothing.
        if (promoteInfo && !TextUtils.isEmpty(promotion.getPromoteDeepLink())) {
            openLink(promotion.getPromoteDeepLink());
        } else if (promotion.isFreeOfferType() || promotion.isSpecialOfferType()) {
            pushFragment(FragmentSelectOffer.newInstance(promotion));
        }
    }

    private void openNotice(Object indexTag) {
        SellerNoticeInfoModel notice = cartContainer == null ? null : cartContainer.getNoticeInfoModel();
        if (notice == null || !(indexTag instanceof Integer)) {
            return;
        }
        int index = (int) indexTag;
        // The index is checked against the notice list, so a stale tag after a reload does
        // nothing.
        if (index >= 0 && index < ListUtils.size(notice.getNoticeInfoList())) {
            CartNoticeInfoModel info = notice.getNoticeInfoList().get(index);
            openLink(info == null ? null : info.getUrl());
        }
    }

    private void scrollToCutGood() {
        // cutClickNum walks the cut goods in turn. For example, with 3 cut goods the taps go 0, 1,
        // 2 and back to 0, and with none the counter stays 0.
        int location = recordModel.getCutClickNum();
        int position = bagHelper.getCutGoodPos(cartContainer, location);
        int cutCount = cartContainer == null ? 0 : ListUtils.size(cartContainer.getCutGoodPosList());
        // Each tap goes on to the next cheaper good, starting again after the last one.
        recordModel.setCutClickNum(cutCount == 0 ? 0 : (location + 1) % cutCount);
        RecyclerView.LayoutManager layoutManager = rlvShoppingBag.getLayoutManager();
        // With a LinearLayoutManager, which GridLayoutManager extends, the row is placed at the
        // top. With any other manager it is only scrolled into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            rlvShoppingBag.scrollToPosition(position);
        }
    }

    private void closeCutInfo() {
        recordModel.setShowCutInfo(false);
        // Saves the pending count from UserPreferences at the moment of closing and commits it at
        // once.
        UserPreferences.getInstance().setBeforeCloseCutPricePid(UserPreferences.getInstance().getPendingCount()).commit();
        // Redraws all rows, so the in-list cut notice hides together with the floating bar.
        sellerAdapter.notifyDataSetChanged();
        updateOutCutInfo();
    }

    /** The floating cut-price bar shows once the list row with the same notice scrolled away. */
    private void updateOutCutInfo() {
        // The bar can show only when cut goods exist, the user has not closed it and edit mode is
        // off.
        boolean hasCut = cartContainer != null && ListUtils.isNotEmpty(cartContainer.getCutGoodPosList())
                && recordModel.isShowCutInfo() && !recordModel.isEdit();
        RecyclerView.LayoutManager layoutManager = rlvShoppingBag.getLayoutManager();
        int first = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : 0;
        // first > 0 means the first row has scrolled away. With a layout manager that is not a
        // LinearLayoutManager, first stays 0 and the bar never shows.
        if (hasCut && first > 0) {
            ViewUtils.show(rlOutCutInfo);
            tvOutCutInfo.setText(getString(R.string.cart_cut_num_tip,
                    String.valueOf(ListUtils.size(cartContainer.getCutGoodPosList()))));
        } else {
            ViewUtils.hide(rlOutCutInfo);
        }
    }

    private void clearInvalidGoods() {
        if (cartContainer == null || ListUtils.isEmpty(cartContainer.getInvalidList())) {
            return;
        }
        // The invalid rows are narrowed to their goods before taking cart ids, so other row types
        // in the invalid list are not sent.
        List<Long> cartIds = ShoppingBagUtils.getCartIds(
                ShoppingBagUtils.filterShoppingGoods(new ArrayList<>(cartContainer.getInvalidList()), true));
        showLoading();
        getPre().getSub().deleteGoods(bagHelper.buildDeleteParams(0, cartIds));
    }

    private void repurchase(int position) {
        ShoppingGoodModel good = bagHelper.getShoppingGoodAt(position, sellerAdapter, sellerList);
        if (good == null) {
            return;
        }
        // The goods URL takes precedence. Without one, the goods page opens by id.
        if (!TextUtils.isEmpty(good.getUrl())) {
            openLink(good.getUrl());
        } else {
            openGoodsDetail(good.getGoodsId());
        }
    }

    private void goShopping(String shoppingUrl) {
        if (!TextUtils.isEmpty(shoppingUrl)) {
            openLink(shoppingUrl);
        } else if (containerCallback == null) {
            changeFragmentToHome();
        } else {
            changeFragmentToHomeContainerTab(0);
        }
    }

    private void openRecommendGood(Object positionTag) {
        if (!(positionTag instanceof Integer)) {
            return;
        }
        int position = (int) positionTag;
        if (position >= 0 && position < sellerList.size()) {
            // getRecommendGood2 gives null for rows that are not recommend goods, and those rows
            // are ignored.
            GoodsGeneralModel good = bagHelper.getRecommendGood2(sellerList.get(position));
            if (good != null) {
                openGoodsDetail(good.getGoodsId());
            }
        }
    }

    private void openGoodsDetail(int goodsId) {
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                .setGoodsId(goodsId)
                .build();
        pushFragment(GoodsDetailNavigator.createFragment(bundle));
    }

    private void openLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, link);
        }
    }

    private void pushFragment(BaseFragment target) {
        // As a tab, new pages go through the container. Otherwise they are added with this
        // fragment as the one that receives their result.
        if (containerCallback != null) {
            containerCallback.pushFragment(target);
        } else {
            addBackFragmentForResult(this, target);
        }
    }

    private void showSkuGuide() {
        // Skipped once the fragment is no longer active or edit mode is on.
        if (!isActive() || recordModel.isEdit()) {
            return;
        }
        FragmentDialogSkuGuide guide = bagHelper.buildSkuGuide(rlvShoppingBag, getViewTraceModel(), sellerList);
        // buildSkuGuide gives null when no guide applies. Otherwise the first-visit flag is
        // committed as false before the guide is shown.
        if (guide != null) {
            UserPreferences.getInstance().setFirstEnterCart(false).commit();
            guide.showDialog(getChildFragmentManager(), this, REQUEST_SKU_GUIDE);
        }
    }

    //------------------------------------------------------ checked goods -----------------------------

    private boolean isChecked(long cartId) {
        // cartId is boxed to Long for contains, which matches the list's element type.
        return recordModel.getCheckedCartIdsList() != null && recordModel.getCheckedCartIdsList().contains(cartId);
    }

    private void toggleChecked(long cartId, boolean checked) {
        List<Long> checkedIds = recordModel.getCheckedCartIdsList();
        if (checkedIds == null) {
            checkedIds = new ArrayList<>();
            recordModel.setCheckedCartIdsList(checkedIds);
        }
        // Adding skips duplicates, so a cart id is held at most once.
        if (checked && !checkedIds.contains(cartId)) {
            checkedIds.add(cartId);
        } else if (!checked) {
            // A long argument can only box to Long, so this calls remove(Object) and removes by
            // value, never by index.
            checkedIds.remove(cartId);
        }
    }

    /** Drops checked ids of goods that left the bag. */
    private void keepCheckedGoodsOnly() {
        List<Long> checkedIds = recordModel.getCheckedCartIdsList();
        if (ListUtils.isEmpty(checkedIds)) {
            return;
        }
        List<Long> inBag = new ArrayList<>();
        // Only goods rows with a bag line count, so recommend rows can never keep an id checked.
        for (BaseSellerModel row : sellerList) {
            if (row instanceof SellerGoodModel && ((SellerGoodModel) row).getShoppingBag() != null) {
                inBag.add(((SellerGoodModel) row).getShoppingBag().getCartId());
            }
        }
        // For example, checked ids 11, 12 and 13 with a new bag holding 12 and 14 leave just 12.
        checkedIds.retainAll(inBag);
    }
}
