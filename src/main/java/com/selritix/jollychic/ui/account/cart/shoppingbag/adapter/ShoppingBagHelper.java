/*
 * Supports the shopping bag screen. It builds request parameter models for changing, deleting or
 * moving cart items. It reads goods out of the flat list of seller rows and keeps a per-pop-id
 * list of selected area ids. It also works out quantities and buy limits, styles the subtotal and
 * discount text, sets up a two-column grid, decides whether to show the SKU guide dialog, and
 * joins cart values into comma- or pipe-separated request strings. The class holds no fields, so
 * each method depends only on its arguments and the PriceManager, UserPreferences, ScreenManager
 * and BusinessLanguage helpers it calls. addSelectArea and removeSelectArea change the list they
 * are given and return that same list.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentDialogSkuGuide;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.EditGoodRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.EditSkuGuideParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Has no state of its own, so one instance can be shared and its methods called in any order.
 */
public class ShoppingBagHelper {

    /**
     * Copies cart id, SKU value, SKU id, goods id and size type from the item and pairs them with
     * the given quantity. The quantity is not clamped here; resolveEditNum is where a plus/minus
     * step gets bounded.
     */
    @NonNull
    public AddOrEditCartRequestParams buildAddOrEditParams(int quantity, ShoppingGoodModel shoppingGoodModel) {
        AddOrEditCartRequestParams requestParams = new AddOrEditCartRequestParams();
        requestParams.setCartId(shoppingGoodModel.getCartId());
        requestParams.setGoodsNum(quantity);
        
        requestParams.setSkuValue(shoppingGoodModel.getSkuValue());
        requestParams.setSkuId(shoppingGoodModel.getSkuId());
        requestParams.setGoodsId(shoppingGoodModel.getGoodsId());
        requestParams.setSizeType(shoppingGoodModel.getSizeType());
        return requestParams;
    }

    /**
     * A cartId of 0 is read as "no single item" and leaves that field unset, and a null or empty
     * list leaves the id list unset. Both can be set at once, so a caller may pass one id, a
     * batch, or both.
     */
    @NonNull
    public DeleteGoodsParamModel buildDeleteParams(long cartId, List<Long> cartIdList) {
        DeleteGoodsParamModel deleteParamModel = new DeleteGoodsParamModel();
        if (cartId != 0) {
            deleteParamModel.setCartId(cartId);
        }
        if (ListUtils.isNotEmpty(cartIdList)) {
            deleteParamModel.setCartIds(cartIdList);
        }
        return deleteParamModel;
    }

    /**
     * Follows the same rule as buildDeleteParams: a cartId of 0 and an empty or null id list each
     * leave their field unset on the returned model.
     */
    public MoveToWishParamModel buildMoveToWishParams(long cartId, List<Long> cartIdList) {
        MoveToWishParamModel moveToWishParamModel = new MoveToWishParamModel();
        if (cartId != 0) {
            moveToWishParamModel.setCartId(cartId);
        }
        if (ListUtils.isNotEmpty(cartIdList)) {
            moveToWishParamModel.setCartIds(cartIdList);
        }
        return moveToWishParamModel;
    }

    /**
     * Despite the name, nothing is checked: both lists are emptied in place so the caller can
     * refill them for a new selection.
     */
    public void validateLists(List<Long> cartIdList, List<String> skuIdList) {
        ListUtils.clear(cartIdList);
        ListUtils.clear(skuIdList);
    }

    /**
     * Returns 1 only when a record exists and is in edit mode. A null record or a non-edit record
     * both give 2.
     */
    public int getEditStatus(SellerRecordModel sellerRecordModel) {
        return (sellerRecordModel != null && sellerRecordModel.isEdit()) ? 1 : 2;
    }

    /**
     * View type 3 is a goods item, view type 5 an invalid goods item.
     */
    @Nullable
    public ShoppingGoodModel getShoppingGoodAt(int position, SellerAdapter adapter, List<BaseSellerModel> baseSellerList) {
        // The casts rely on the adapter's view type at a position matching the class of the list
        // entry at the same index, so the adapter and this list must describe the same rows. Any
        // other view type returns null.
        ShoppingGoodModel shoppingGoodModel = null;
        if (adapter.getItemViewType(position) == 3) {
            shoppingGoodModel = ((SellerGoodModel) baseSellerList.get(position)).getShoppingBag();
        } else if (adapter.getItemViewType(position) == 5) {
            shoppingGoodModel = ((SellerInvalidItemModel) baseSellerList.get(position)).getShoppingBag();
        }
        return shoppingGoodModel;
    }

    @Nullable
    public ShoppingGoodModel getShoppingGood(BaseSellerModel baseSellerModel) {
        // Does the same job as getShoppingGoodAt but asks the row model for its own type flags
        // instead of the adapter, so it needs no position. Rows that are neither kind give null.
        ShoppingGoodModel shoppingGoodModel = null;
        if (baseSellerModel.isGoodType()) {
            shoppingGoodModel = ((SellerGoodModel) baseSellerModel).getShoppingBag();
        } else if (baseSellerModel.isInvalidGoodType()) {
            shoppingGoodModel = ((SellerInvalidItemModel) baseSellerModel).getShoppingBag();
        }
        return shoppingGoodModel;
    }
    
    @Nullable
    public GoodsGeneralModel getRecommendGood2(BaseSellerModel baseSellerModel) {
        // Gives the recommended good only for recommendation rows, and null for every other row
        // type, including null.
        return (baseSellerModel instanceof SellerRecommendGoodModel) ?
                ((SellerRecommendGoodModel) baseSellerModel).getRecommendGood() : null;
    }

    public int getCutGoodPos(CartContainerModel cartContainerModel, int location) {
        // Looks up the stored position at index location. It falls back to 0 when the container is
        // null, its list is empty, or location is at or past the end. For example, a list [4, 9]
        // with location 1 gives 9, and location 2 gives 0.
        return (cartContainerModel != null && ListUtils.isNotEmpty(cartContainerModel.getCutGoodPosList())
                && location < ListUtils.size(cartContainerModel.getCutGoodPosList()))
                ? cartContainerModel.getCutGoodPosList().get(location) : 0;
    }

    /**
     * The text is the label followed by the price, and both spans cover only the price part, from
     * the label's length to the end. For example, a 10-character label and a 6-character price
     * give gold, 14sp styling on characters 10 to 16.
     */
    public void showSubTotal(Context context, double subTotal, TextView textViewSubTotal) {
        String subTotalName = context.getResources().getString(R.string.sub_total);
        String subTotalPrice = PriceManager.getInstance().getPriceUpWithSymbol(subTotal);
        
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.gold_bea474));
        AbsoluteSizeSpan absoluteSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(context, 14));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(subTotalName + subTotalPrice);
        spannableStringBuilder.setSpan(foregroundSpan, subTotalName.length(),
                subTotalName.length() + subTotalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(absoluteSpan, subTotalName.length(),
                subTotalName.length() + subTotalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        textViewSubTotal.setText(spannableStringBuilder);
    }
    
    public void showDiscount(Context context, double discount, TextView textViewDiscount) {
        String discountName = context.getResources().getString(R.string.cart_order_discount);
        String sign = "-";
        // Taking the absolute value before adding the sign means a discount of 5 and one of -5
        // both show as "-" plus the formatted 5, so the sign never doubles.
        String discountPrice = sign + PriceManager.getInstance().getPriceUpWithSymbol(Math.abs(discount));
        
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.cart_order_discount_color));
        // Only the amount after the label is coloured; unlike the subtotal, no size span is
        // applied.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(discountName + discountPrice);
        spannableStringBuilder.setSpan(colorSpan, discountName.length(),
                discountName.length() + discountPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        textViewDiscount.setText(spannableStringBuilder);
    }
    
    /**
     * With no entries yet, a new entry holding this seller's pop id and area id is appended.
     * Otherwise updateSelectArea merges the area into a matching entry or adds a new one.
     */
    public List<SelectAreaIdsParamModel> addSelectArea(SellerTitleNameModel sellerTitle,
                                                       List<SelectAreaIdsParamModel> selectedAreaList) {
        if (ListUtils.isEmpty(selectedAreaList)) {
            selectedAreaList.add(buildSelectAreaParam(sellerTitle));
        } else {
            selectedAreaList = updateSelectArea(sellerTitle, selectedAreaList);
        }
        return selectedAreaList;
    }

    /**
     * The iterator is used so that entries can be dropped while looping without a
     * ConcurrentModificationException.
     */
    public List<SelectAreaIdsParamModel> removeSelectArea(SellerTitleNameModel sellerTitle,
                                                          List<SelectAreaIdsParamModel> selectedAreaList) {
        Iterator<SelectAreaIdsParamModel> iterator = selectedAreaList.iterator();
        while (iterator.hasNext()) {
            SelectAreaIdsParamModel selectAreaIdsParamModel = iterator.next();
            if (sellerTitle.getPopId() == selectAreaIdsParamModel.getPopId()) {
                List<Integer> selectAreaIdList = selectAreaIdsParamModel.getSelectAreaIds();
                // Boxing to Integer makes this call remove(Object), which removes the value
                // itself; passing the bare int would remove by index instead.
                selectAreaIdList.remove(Integer.valueOf(sellerTitle.getAreaId()));
                selectAreaIdsParamModel.setSelectAreaIds(selectAreaIdList);
                
                // Each entry is removed once its last area id is gone. For example, pop 7 with
                // areas [3, 5] becomes [5] after removing 3, and disappears after removing 5.
                if (ListUtils.isEmpty(selectAreaIdList)) {
                    iterator.remove();
                }
            }
        }
        return selectedAreaList;
    }
    
    /**
     * Creates a new entry with a fresh one-element id list, so later additions never share a list
     * with another entry.
     */
    private SelectAreaIdsParamModel buildSelectAreaParam(SellerTitleNameModel sellerTitle) {
        SelectAreaIdsParamModel selectAreaIdsParamModel = new SelectAreaIdsParamModel();
        
        selectAreaIdsParamModel.setPopId(sellerTitle.getPopId());
        
        List<Integer> idsList = new ArrayList<>();
        idsList.add(sellerTitle.getAreaId());
        selectAreaIdsParamModel.setSelectAreaIds(idsList);
        
        return selectAreaIdsParamModel;
    }
    
    /**
     * Every entry with the same pop id gets the area id appended, and the id is not checked for
     * duplicates, so adding area 3 twice leaves [3, 3]. An entry whose id list is empty or null
     * gets a new list. Only when no entry matched is a new one appended.
     */
    private List<SelectAreaIdsParamModel> updateSelectArea(SellerTitleNameModel sellerTitle,
                                                           List<SelectAreaIdsParamModel> selectedAreaList) {
        boolean isNewOne = true;
        SelectAreaIdsParamModel idsItem;
        for (int i = 0; i < ListUtils.size(selectedAreaList); i++) {
            idsItem = selectedAreaList.get(i);
            if (sellerTitle.getPopId() == idsItem.getPopId()) {
                isNewOne = false;

                List<Integer> idList = idsItem.getSelectAreaIds();
                if (ListUtils.isEmpty(idList)) {
                    idList = new ArrayList<>();
                    idList.add(sellerTitle.getAreaId());
                } else {
                    idList.add(sellerTitle.getAreaId());
                }
                idsItem.setSelectAreaIds(idList);
            }
        }

        if (isNewOne) {
            selectedAreaList.add(buildSelectAreaParam(sellerTitle));
        }

        return selectedAreaList;
    }

    /**
     * The stepped count is always computed, but a dialog edit returns the number typed in the
     * dialog unchanged, without the 1 to 999 clamp.
     */
    public int resolveEditNum(EditGoodRecordModel editGoodRecordModel, ShoppingGoodModel shoppingGoodModel) {
        int tempCount = adjustQuantity(editGoodRecordModel.isAdd(), shoppingGoodModel.getGoodsNumber());
        return editGoodRecordModel.isDialogEdit() ? editGoodRecordModel.getDialogEditNum() : tempCount;
    }

    /**
     * Steps the quantity by one in the requested direction and clamps the result.
     */
    private int adjustQuantity(boolean add, int currentQuantity) {
        int minQuantity = 1;
        int maxQuantity = 999;

        int newQuantity;

        if (add) {
            newQuantity = currentQuantity + 1;
        } else {
            newQuantity = currentQuantity - 1;
        }

        // Keeps the result between 1 and 999. For example, decreasing 1 gives 0, which is raised
        // to 1; increasing 999 gives 1000, which is lowered to 999.
        return Math.min(Math.max(newQuantity, minQuantity), maxQuantity);
    }

    /**
     * A limit of 0 means unlimited. For example, a count of 6 against a limit of 5 gives true, and
     * any count against 0 gives false.
     */
    public boolean exceedsLimit(int currentBuyCount, int maxBuyCount) {
        return maxBuyCount != 0 && currentBuyCount > maxBuyCount;
    }

    /**
     * Builds a two-column grid in which the first fullSpanCount positions take both columns and
     * later ones take one. For example, with 3, positions 0 to 2 are full width and position 3
     * onward are half width. recyclerView is used without a null check on the last line, so it
     * must not be null.
     */
    public void setupGridLayout(Context context, RecyclerView recyclerView, int fullSpanCount) {
        final GridLayoutManager gridLayoutManager = new ExceptionGridLayoutManager(context, 2, "ShoppingBagPHelper");
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // While the view or its adapter is null, every position spans one column.
                return (recyclerView != null && recyclerView.getAdapter() != null && position < fullSpanCount)
                        ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    
    /**
     * When stock is tracked, the limit is the smaller of the maximum count and the stock, with a
     * stock of 0 treated as "no stock figure". For example, max 10 with stock 4 gives 4, and stock
     * 0 gives 10. Untracked stock always uses the maximum count.
     */
    public int getMaxBuyCount(ShoppingGoodModel shoppingGoodModel) {
        if (shoppingGoodModel.isStock()) {
            return (shoppingGoodModel.getStockNum() == 0) ? shoppingGoodModel.getMaxCount()
                    : (shoppingGoodModel.getMaxCount() > shoppingGoodModel.getStockNum()) ? shoppingGoodModel.getStockNum() : shoppingGoodModel.getMaxCount();
        } else {
            return shoppingGoodModel.getMaxCount();
        }
    }
    
    /**
     * Returns a dialog only on a first cart visit with a non-empty list. The first good's SKU view
     * must also be on screen at a location where neither coordinate is 0, because 0,0 is what
     * getSkuViewLocation returns when the view is not found. The guide is placed at that location
     * with the first good's brief SKU list; in every other case the method returns null.
     */
    @Nullable
    public FragmentDialogSkuGuide buildSkuGuide(RecyclerView recyclerView,
                                                ViewTraceModel traceModel,
                                                List<BaseSellerModel> baseSellerList) {
        FragmentDialogSkuGuide guide = null;
        if (UserPreferences.getInstance().isFirstEnterCart() && ListUtils.isNotEmpty(baseSellerList)) {
            int[] screenLocation = getSkuViewLocation(recyclerView, baseSellerList);
            if (screenLocation.length >= 2 && screenLocation[0] != 0 && screenLocation[1] != 0) {
                EditSkuGuideParamModel guideParamModel = new EditSkuGuideParamModel(traceModel);
                guideParamModel.setMarginLeft(screenLocation[0]);
                guideParamModel.setMarginTop(screenLocation[1]);

                SparseArray<SellerGoodModel> goodModelArray = getFirstGoodMap(baseSellerList);
                // keyAt(0) and valueAt(0) name the lowest list index flagged as first, since
                // SparseArray keeps its keys in ascending order.
                if (goodModelArray.size() > 0 && goodModelArray.valueAt(0) instanceof SellerGoodModel) {
                    guideParamModel.setBriefSkuList(goodModelArray.valueAt(0).getShoppingBag().getBriefSkuList());
                    guide = FragmentDialogSkuGuide.newInstance(guideParamModel);
                }
            }
        }
        return guide;
    }

    /**
     * 获取第一条商品的Sku选择视图在屏幕上的位置
     */
    private int[] getSkuViewLocation(RecyclerView recyclerView, List<BaseSellerModel> baseSellerList) {
        // Both coordinates stay 0 unless the view is found and measured.
        int[] arrayLocation = new int[2];
        SparseArray<SellerGoodModel> goodModelArray = getFirstGoodMap(baseSellerList);
        if (goodModelArray != null && goodModelArray.size() > 0) {
            // Uses the good's index in the list as the index of a child view currently attached to
            // the RecyclerView.
            View goodView = recyclerView.getChildAt(goodModelArray.keyAt(0));
            if (goodView != null) {
                LinearLayout skuView = goodView.findViewById(R.id.llSku);
                if (skuView != null) {
                    skuView.getLocationOnScreen(arrayLocation);
                    if (BusinessLanguage.isLanguageNeedRTL()) {
                        // In right-to-left layouts, x becomes the distance from the right edge of
                        // the screen to the view's right edge. For example, a 1080-wide screen
                        // with x 700 and width 300 gives 80.
                        arrayLocation[0] = ScreenManager.getInstance().getScreenWidth() - arrayLocation[0] - skuView.getWidth();
                    }
                }
            }
        }
        return arrayLocation;
    }

    /**
     * 获取第一条商品的model
     */
    private SparseArray<SellerGoodModel> getFirstGoodMap(List<BaseSellerModel> baseSellerList) {
        // Key is the list index and value is the good whose first flag is set. More than one good
        // can be flagged, and callers read only the first key.
        SparseArray<SellerGoodModel> firstGoodMap = new SparseArray<>();
        for (int i = 0; i < ListUtils.size(baseSellerList); i++) {
            if (baseSellerList.get(i) instanceof SellerGoodModel) {
                SellerGoodModel sellerGoodModel = (SellerGoodModel) baseSellerList.get(i);
                if (sellerGoodModel.isFirstOne()) {
                    firstGoodMap.put(i, sellerGoodModel);
                }
            }
        }
        return firstGoodMap;
    }

    /**
     * Joins area ids with commas and then drops the trailing comma. For example, [4, 9] builds
     * "4,9," and returns "4,9". A null model or an empty list returns an empty string.
     */
    public String getAllAreaIdsString(CartContainerModel model) {
        String ids = "";
        for (int i = 0; model != null && i < ListUtils.size(model.getAllAreaIds()); i++) {
            ids += model.getAllAreaIds().get(i) + ",";
        }
        return !TextUtils.isEmpty(ids) ? ids.substring(0, ids.length() - 1) : ids;
    }

    public Map<String, String> buildGoodsParamMap(CartContainerModel model) {
        Map<String, String> requestMap = new HashMap<>();
        StringBuilder goodsSkuIds = new StringBuilder();
        StringBuilder goodsSkuPrices = new StringBuilder();
        StringBuilder goodsSkuQuantities = new StringBuilder();

        BaseSellerModel baseModel;
        ShoppingGoodModel shoppingGoodModel;
        // Rows that are null, not goods, or missing their bag item are skipped for all three
        // strings together. This keeps the SKU, price and quantity at the same pipe-separated
        // position for each item.
        for (int i = 0; model != null && i < ListUtils.size(model.getPopList()); i++) {
            baseModel = model.getPopList().get(i);
            if (baseModel != null && baseModel.isGoodType()) {
                shoppingGoodModel = ((SellerGoodModel) baseModel).getShoppingBag();
                if (shoppingGoodModel == null) {
                    continue;
                }

                goodsSkuIds.append(shoppingGoodModel.getSkuId()).append("|");

                goodsSkuQuantities.append(shoppingGoodModel.getGoodsNumber()).append("|");

                // Uses the promotion price only when DecimalUtils.lessThan reports it below the
                // shop price; otherwise the shop price is used.
                goodsSkuPrices.append(DecimalUtils.lessThan(shoppingGoodModel.getPromotePrice(), shoppingGoodModel.getShopPrice())
                        ? shoppingGoodModel.getPromotePrice() : shoppingGoodModel.getShopPrice()).append("|");
            }
        }
        // Strips the trailing pipe, so SKUs 11 and 12 give "11|12". With no goods, all three
        // values are empty strings.
        requestMap.put("sku", goodsSkuIds.length() > 1 ? goodsSkuIds.substring(0, goodsSkuIds.length() - 1) : goodsSkuIds.toString());
        requestMap.put("prc", goodsSkuPrices.length() > 1 ? goodsSkuPrices.substring(0, goodsSkuPrices.length() - 1) : goodsSkuPrices.toString());
        requestMap.put("qty", goodsSkuQuantities.length() > 1 ? goodsSkuQuantities.substring(0, goodsSkuQuantities.length() - 1) : goodsSkuQuantities.toString());

        return requestMap;
    }

    /**
     * Appends one child per notice according to its kind, checking text, then image, then text
     * with image; notices of no known kind are skipped. Existing children are not removed. Because
     * of the skipping, the child index can differ from the notice's list index, which each view
     * carries in its tag instead.
     */
    public void addNoticeViews(Context context, SellerNoticeInfoModel sellerNoticeInfoModel,
                               ViewFlipper viewFlipper, View.OnClickListener clickListener) {
        CartNoticeInfoModel cartNoticeInfoModel;
        for (int i = 0; i < ListUtils.size(sellerNoticeInfoModel.getNoticeInfoList()); i++) {
            cartNoticeInfoModel = sellerNoticeInfoModel.getNoticeInfoList().get(i);
            if (cartNoticeInfoModel.isOnlyTxt()) {
                viewFlipper.addView(createTextNotice(context, i, cartNoticeInfoModel, clickListener));
            } else if (cartNoticeInfoModel.isOnlyImg()) {
                viewFlipper.addView(createImageNotice(context, i, cartNoticeInfoModel, clickListener));
            } else if (cartNoticeInfoModel.isTxtImg()) {
                viewFlipper.addView(createTextImageNotice(context, i, cartNoticeInfoModel, clickListener));
            }
        }
    }

    /**
     * Creates an image 17dp tall at natural width, centred vertically, with the picture loaded
     * through ImageLoader. All three notice kinds share the same view id and the same tag key
     * holding the list index, so one listener can tell them apart. The listener is attached only
     * when the notice has a URL and a listener was given.
     */
    private ImageView createImageNotice(Context context, int index, CartNoticeInfoModel infoModel,
                                        View.OnClickListener clickListener) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(context, 17));
        params.gravity = Gravity.CENTER_VERTICAL;

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().load(infoModel.getWhoImgLink())
                .with(context).into(imageView);
        imageView.setId(R.id.click_id_cart_notice);
        imageView.setTag(R.id.key_tag_glide_ad_image, index);
        imageView.setOnClickListener(TextUtils.isEmpty(infoModel.getUrl()) || clickListener == null ? null : clickListener);
        return imageView;
    }

    /**
     * Creates a 12sp grey text notice, with its gravity adjusted for right-to-left languages. It
     * uses the same id, index tag and URL rule for the click listener as the image notice.
     */
    private TextView createTextNotice(Context context, int index, CartNoticeInfoModel infoModel,
                                      View.OnClickListener clickListener) {
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        textView.setText(infoModel.getMessage());
        textView.setId(R.id.click_id_cart_notice);
        textView.setTag(R.id.key_tag_glide_ad_image, index);
        textView.setOnClickListener(TextUtils.isEmpty(infoModel.getUrl()) || clickListener == null ? null : clickListener);
        BusinessLanguage.changeGravity4RTL(textView);
        return textView;
    }

    /**
     * The 17dp image comes first and the text follows with a 12dp left margin. Id, tag and click
     * listener are set on the whole row rather than on its children, so the row answers clicks as
     * a single notice.
     */
    private LinearLayout createTextImageNotice(Context context, int index, CartNoticeInfoModel infoModel,
                                               View.OnClickListener clickListener) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        // A horizontal row holding the image and then the text.
        LinearLayout noticeRow = new LinearLayout(context);
        noticeRow.setLayoutParams(params);
        noticeRow.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(context, 17));
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().load(infoModel.getWhoImgLink())
                .with(context).into(imageView);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(DensityUtils.dp2px(context, 12), 0, 0, 0);
        TextView textView = new TextView(context);
        textView.setLayoutParams(textParams);
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        textView.setText(infoModel.getMessage());
        BusinessLanguage.changeGravity4RTL(textView);

        noticeRow.addView(imageView);
        noticeRow.addView(textView);

        noticeRow.setId(R.id.click_id_cart_notice);
        noticeRow.setTag(R.id.key_tag_glide_ad_image, index);
        noticeRow.setOnClickListener(TextUtils.isEmpty(infoModel.getUrl()) || clickListener == null ? null : clickListener);
        return noticeRow;
    }
}
