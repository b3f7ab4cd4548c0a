/*
 * Drives a product's SKU picker: it loads the SKU container for one goods id, builds one row of
 * selectable values per property, and records the chosen value of each property in an array
 * indexed by that property's position. Once every slot is filled, the selection is matched against
 * the active SKU list to find the current SKU, which then drives the shown price, stock tip and
 * quantity limits. Submitting either returns the choice locally, adds to the bag, edits an
 * existing cart line or starts a group checkout; remote results come back through onResultOk by
 * use-case tag. A local-warehouse flag swaps the SKU list and stock figure used throughout.
 * restoreState must run before confirm, which reads the params bundle it sets.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.android.libs.common.core.Optional;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.cart.request.EditCartGoodRequest;
import com.selritix.jollychic.request.sku.AddOrEditCartRequest;
import com.selritix.jollychic.request.sku.SkuContainerRequest;
import com.selritix.jollychic.request.group.GroupRemoteRequest;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.CountrySizeTypeModel;
import com.selritix.jollychic.ui.goods.sku.model.PropertyModel;
import com.selritix.jollychic.ui.goods.sku.model.PropertySizeModel;
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuContainerModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.CpsCodeCache;
import com.selritix.jollychic.ui.widget.FlowPropLinearLayout;
import com.selritix.jollychic.ui.widget.SKUPropTextView;
import com.ll.lib.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the SKU selection dialog.
 */
class SkuDialogPresenter extends BasePresenter
        implements SkuContract.ParamsView {

    private static final String TAG = "Jollychic:" + SkuDialogPresenter.class.getSimpleName();

    /**
     * Comes from the cart line when editing one, otherwise from the params bundle; sent with every
     * request and tracking event.
     */
    private int goodsId;
    /**
     * Upper bound for the quantity field; first the container's limit, then re-clamped against
     * stock whenever a SKU matches.
     */
    private int maxCount;
    /**
     * Stock of the current SKU, local or general; zero when the SKU is not sold from stock and no
     * local warehouse is chosen, which hides the stock tip.
     */
    private int stockNum;
    /**
     * Quantity read from the view at submit time and reused by the request builders and all result
     * handlers.
     */
    private int buyNumber;
    /**
     * Copied from the bundle; when nonzero, quantity-button events use the shopping-bag names, and
     * the edit-one event reports it.
     */
    private int editState;

    /**
     * Subset of the container's SKUs kept by the helper's local-stock filter; used for matching
     * while localWarehouse is true.
     */
    private List<SkuModel> localSkuList;
    /**
     * One inflated row per property, in the same order as propList, so index i here matches slot i
     * of selectedValues.
     */
    private List<ViewGroup> propViews;
    private List<PropertyModel> propList;

    /**
     * Bundle flag that forces the local warehouse on at load time and suppresses the tracking
     * event of the first warehouse toggle; setLoading clears it.
     */
    private boolean selectLocal;
    /**
     * Chooses between localSkuList and the full SKU list, local and general stock, and whether the
     * depot coverage area id is sent.
     */
    private boolean localWarehouse;

    /**
     * Last non-empty image link shown; changed only through updateWholeImg and copied into the
     * cart line.
     */
    private String wholeImgLink;
    /**
     * Null until every property has a value and those values match a SKU key; submit is refused
     * while null.
     */
    private SkuModel currentSku;
    /**
     * Snapshot of currentSku taken at submit, so the result handlers read the SKU that was
     * actually sent even if the selection changes afterwards.
     */
    private SkuModel addedSku;
    /**
     * Non-null means an existing cart line is being edited; also the model filled from addedSku
     * and returned in result intents.
     */
    private ShoppingGoodModel cartGoods;
    private SkuContainerModel skuContainer;
    /**
     * One slot per property position; a null slot means that property is unselected. Sized by
     * resizeSelectedValues before rows are built.
     */
    private PropertyValueModel[] selectedValues;
    /**
     * Built from propList on the first getSelectedPics call and cached; getMaxCount searches it
     * for the current image link.
     */
    private ArrayList<String> propNames;
    /**
     * Tab row of country size standards, created only for a property flagged to show a size guide
     * and only when its first value has size types.
     */
    private LinearLayout sizeTypeContainer;
    /**
     * Key of the active size standard; chooses which country value is shown and is sent with add
     * and edit requests.
     */
    private String sizeType;
    /**
     * Value layout of the size-guide property; when several are flagged, the last one built wins.
     */
    private FlowPropLinearLayout propLayout;

    private GoodsSkuHelper helper = new GoodsSkuHelper();
    private SkuParamsBundleModel paramsBundle;

    /**
     * The size-tip views below are set only by initSizeTipView, so updateSizeGuide returns early
     * while sizeTipRecycler is still null.
     */
    private RecyclerView sizeTipRecycler;
    private AdapterSkuSizeTip sizeTipAdapter;
    private TextView sizeTipUnit;
    private ImageView sizeGuideIcon;
    /**
     * Shared click listener set on the size-guide button, the size-type tabs and every property
     * value view.
     */
    private View.OnClickListener sizeGuideClickListener;

    /**
     * Hands the base class this presenter as its params-view side.
     */
    @Override
    public PresenterMarker getSub() {
        return asSkuView();
    }

    SkuDialogPresenter(BaseView<SkuContract.ParamsView, SkuContract.SkuView> baseView, View.OnClickListener sizeGuideClickListener) {
        super(baseView);
        this.sizeGuideClickListener = sizeGuideClickListener;
    }

    public SkuContract.ParamsView asSkuView() {
        return this;
    }

    /**
     * Dispatches remote results by use-case tag. The container tag hides loading and binds the
     * dialog; the three submit tags dismiss the progress dialog and pass their result on. Unknown
     * tags are ignored, and every path returns true.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        switch (resultModel.getUseCaseTag()) {
            case 211:
                getView().hideLoading();
                skuContainer = (SkuContainerModel) resultModel.getResult();
                // When the server flags the data as not ok, only its message is toasted and no
                // rows are built.
                if (skuContainer.isServerDataOk()) {
                    maxCount = skuContainer.getMaxCount();
                    // The local-stock list is filtered before the marking call, which is given
                    // that filtered list to mark property values.
                    localSkuList = helper.filterLocalStockSkus(skuContainer.getSkuList());
                    helper.markLocalWarehouseValues(skuContainer, localSkuList);
                    propList = skuContainer.getPropList();
                    // A container with no properties is treated as out of stock and sends the
                    // goods id back to the view.
                    if (ListUtils.isNotEmpty(propList)) {
                        bindSkuData();
                    } else {
                        Logger.d(TAG, goodsId + "");
                        showOutOfStock();
                    }
                } else {
                    CustomToast.showToast(skuContainer.getMessage());
                }
                break;
            case 213:
                getView().getCustomProgressDialog().dismissLoading();
                onAddResult((DefaultRemoteModel) resultModel.getResult());
                break;
            case 287:
                getView().getCustomProgressDialog().dismissLoading();
                onEditResultOk(((EditGoodFromCartModel) resultModel.getResult()));
                break;
            case 109:
                getView().getCustomProgressDialog().dismissLoading();
                onGroupCheckoutResult((DefaultRemoteModel) resultModel.getResult());
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Errors get no handling here beyond returning true.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        return true;
    }

    /**
     * State comes from the view's params bundle, not from savedInstanceState. The submit button
     * text is the ok string when a cart line is being edited and the submit string otherwise.
     */
    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        paramsBundle = ((SkuContract.SkuView) getView().getSub()).getParamsBundle();
        if (paramsBundle != null) {
            cartGoods = paramsBundle.getShoppingBag();
            editState = paramsBundle.getEditState();
            // When editing, the cart line's goods id takes precedence over the bundle's.
            goodsId = cartGoods == null ? paramsBundle.getGoodsId() : cartGoods.getGoodsId();
            selectLocal = paramsBundle.isSelectLocal();
        }
        ((SkuContract.SkuView) getView().getSub()).showToastRes(cartGoods == null ? R.string.submit : R.string.ok);
    }

    /**
     * Requests the SKU container for this goods id with the bundle's goods type, promote price,
     * module id and extra info; the answer arrives in onResultOk.
     */
    @Override
    public void confirm() {
        ReviewApi repository = RepositoryProvider.getCartRepository();
        SkuContainerRequest.SkuContainerParams params = new SkuContainerRequest.SkuContainerParams(goodsId, paramsBundle.getGoodsType(),
                paramsBundle.getPromotePrice(), paramsBundle.getModuleId(), paramsBundle.getGoodsOtherInfo());
        executeUseCase(new SkuContainerRequest(createUseCaseBundle(), repository), params);
    }

    /**
     * Order matters: the toggle updates selectedValues first, the other rows are then restyled
     * against that new selection, and only then is the SKU re-matched to refresh price and stock.
     */
    @Override
    public void markSelectedProp(@NonNull SKUPropTextView selProp) {
        selectPropValue(selProp);
        updatePropStates(selProp);
        refreshSkuState();
    }

    /**
     * The flag passed in switches the local warehouse. It is stored before resetSelectedValues so
     * the re-match uses the new SKU list; if the old SKU no longer matches there, every selection
     * is wiped before the value rows are updated.
     */
    @Override
    public void setLoading(boolean isLoading) {
        localWarehouse = isLoading;
        resetSelectedValues();
        for (ViewGroup propItem : propViews) {
            for (int i = 0; i < propItem.getChildCount(); i++) {
                View childView = propItem.getChildAt(i);
                if (childView instanceof FlowPropLinearLayout) {
                    updateLocalState((FlowPropLinearLayout) childView, isLoading);
                }
            }
        }
        updateTipText();
        refreshSkuState();
        // The event is skipped for the toggle triggered by a preset local selection; clearing
        // selectLocal afterwards lets later toggles report.
        if (!selectLocal) {
            ((SkuContract.SkuView) getView().getSub()).showOptions("addtobag_warehouse_click", new String[] { "", "" },
                    new String[] { String.valueOf(goodsId), isLoading ? "1" : "0" });
        }
        selectLocal = false;
    }

    /**
     * Submits only when a SKU matched. Interactive-local bundles return the choice without a
     * request; with no cart line, goods type 11 starts a group checkout and anything else adds to
     * the bag; with a cart line, that line is edited.
     */
    @Override
    public void dismiss() {
        if (checkSkuSelected()) {
            addedSku = currentSku;
            buyNumber = helper.parseQuantity(((SkuContract.SkuView) getView().getSub()).showReceiveSuccess());
            if (paramsBundle.isInteractiveLocal()) {
                returnLocalResult();
            } else {
                if (cartGoods == null) {
                    getView().getCustomProgressDialog().showLoading();
                    if (paramsBundle.getGoodsType() == 11) {
                        ((SkuContract.SkuView) getView().getSub()).showOptions("groupcheckout_submit_click", new String[] { "", "", "" },
                                new String[] { String.valueOf(goodsId), String.valueOf(buyNumber), currentSku.getRecId() });
                        submitGroupCheckout();
                    } else {
                        ((SkuContract.SkuView) getView().getSub()).showOptions("addtobag_submit_click", new String[] { "", "", "" },
                                new String[] { String.valueOf(goodsId), String.valueOf(buyNumber), currentSku.getRecId() });
                        addToBag();
                    }
                } else {
                    editSingleCartItem();
                }
            }
        }
    }
    
    //region Sub Events

    @Override
    public void setQuantityText(Editable text) {
        // Empty text is ignored. Text with a leading zero is replaced by the trimmed form.
        // Otherwise non-numeric text counts as 0, which resets the field to the default quantity.
        // For example, with maxCount 99, typing 150 writes 99 back, while the stock tip and button
        // checks still receive 150, which updateNumberState clamps to 99.
        if (TextUtils.isEmpty(text.toString())) {
            return;
        }
        if (text.toString().startsWith("0")) {
            ((SkuContract.SkuView) getView().getSub()).showData(helper.trimLeadingZeros(text.toString()));
        } else {
            String valText = text.toString();
            int buyNum = NumberUtils.isNumeric(valText) ? Integer.valueOf(valText)
                    : 0;//0 is invalid Number.
            checkBuyNumber(buyNum);
            updateStockTip(buyNum);
            updateNumberState(buyNum);
        }
    }

    /**
     * Empty text is reset to the default quantity; otherwise the helper steps the quantity up or
     * down, and the event name depends on whether editState is set.
     */
    @Override
    public void setEnabled(boolean isPlus) {
        String receiveText = ((SkuContract.SkuView) getView().getSub()).showReceiveSuccess();
        if (TextUtils.isEmpty(receiveText)) {
            ((SkuContract.SkuView) getView().getSub()).showData(getActivityCtx().getString(R.string.text_def_goodsnum));
        } else {
            ((SkuContract.SkuView) getView().getSub()).showData(helper.adjustQuantity(receiveText, isPlus));
            if (editState != 0) {
                ((SkuContract.SkuView) getView().getSub()).showOptions(isPlus ? "shoppingbag_sku_plus_click" : "shoppingbag_sku_minus_click",
                        new String[] { "" }, new String[] { String.valueOf(goodsId) });
            } else {
                ((SkuContract.SkuView) getView().getSub()).showOptions(isPlus ? "addtobag_qty_plus_click" : "addtobag_qty_minus_click",
                        new String[] { "", "" }, new String[] { String.valueOf(goodsId), String.valueOf(1) });
            }
        }
    }

    /**
     * Computed once from propList and cached; later calls return the same list even if propList
     * changes.
     */
    @Override
    public ArrayList<String> getSelectedPics() {
        if (propNames == null) {
            propNames = helper.collectGalleryImageUrls(propList);
        }
        return propNames;
    }

    /**
     * Returns the goods id.
     */
    @Override
    public int getMinCount() {
        return goodsId;
    }

    /**
     * Index that the helper finds for the current image link in the cached list, searched together
     * with propList.
     */
    @Override
    public int getMaxCount() {
        return helper.findGalleryImageIndex(propList, propNames, wholeImgLink);
    }

    /**
     * Needs built size tabs and a size-guide layout, else it returns. It switches the tab,
     * relabels the values to the new standard, refreshes the size tip for the selected value, and
     * rebuilds the prompt text with the new labels.
     */
    @Override
    public void setCount(int tabType) {
        if (sizeTypeContainer == null || sizeTypeContainer.getChildCount() == 0 || propLayout == null) {
            return;
        }
        sizeType = helper.updateSizeTypeTabs(getActivityCtx(), sizeTypeContainer, tabType);
        ((SkuContract.SkuView) getView().getSub()).showOptions("goodsdetail_sizestandard_click", new String[] { "", "" },
                new String[] { sizeType, String.valueOf(goodsId) });
        propLayout.changeChildTextValueByKey(sizeType);
        Optional.ofNullable(propLayout.getSelPropValueModel()).ifPresent(selPropValueModel -> updateSizeGuide(selPropValueModel, true));
        updateTipText();
    }

    /**
     * Relies on the container having loaded; it builds the intent from the container's size-guide
     * link.
     */
    @Override
    public Intent getResultIntent() {
        return helper.buildSizeGuideIntent(skuContainer.getSizeGuideLink());
    }

    //endregion

    private void fillCartGoods(@Nullable EditGoodFromCartModel editCartModel) {
        // Copies the submitted SKU into the cart line, creating one if none exists. The server's
        // brief SKU list wins when the edit result carries a non-empty one, and the flash-sale
        // price replaces the promote price when above 0. The SKU rec id must be numeric text, or
        // Integer.valueOf throws.
        if (cartGoods == null) {
            cartGoods = new ShoppingGoodModel();
        }
        cartGoods.setGoodsNumber(buyNumber);
        cartGoods.setSkuId(Integer.valueOf(addedSku.getRecId()));
        cartGoods.setIsStock(addedSku.getIsStock());
        cartGoods.setStockNum(addedSku.getStockNum());
        cartGoods.setSkuValueId(addedSku.getSkuKey());
        cartGoods.setBriefSkuList(editCartModel != null && ListUtils.isNotEmpty(editCartModel.getSkuList()) ? editCartModel.getSkuList() : addedSku
                .getSkuList());
        cartGoods.setWholeImgLink(wholeImgLink);
        cartGoods.setShopPrice(addedSku.getShopPrice());
        cartGoods.setSkuValue(addedSku.getSkuValue());
        cartGoods.setPromotePrice(DecimalUtils.greaterThan(addedSku.getFlashSalePrice(), 0) ? addedSku.getFlashSalePrice() : addedSku.getPromotePrice());
        cartGoods.setGoodsId(goodsId);
        cartGoods.setSizeType(sizeType);
    }

    /**
     * Only writes a corrected value back: the default text for 0, or maxCount when the number is
     * above it; values in range are left as typed.
     */
    private void checkBuyNumber(int num) {
        if (num == 0) {
            ((SkuContract.SkuView) getView().getSub()).showData(getActivityCtx().getString(R.string.text_def_goodsnum));
        } else if (num > maxCount) {
            ((SkuContract.SkuView) getView().getSub()).showData(String.valueOf(maxCount));
        }
    }

    /**
     * With stock 0 the tip is hidden. Otherwise it shows when stock is 3 or less, or when the
     * quantity reaches stock: stock 5 with quantity 5 shows it, quantity 2 hides it, and stock 3
     * always shows it. The text names local or general stock.
     */
    private void updateStockTip(int num) {
        if (stockNum == 0) {
            ((SkuContract.SkuView) getView().getSub()).showErrorRes(View.INVISIBLE);
        } else {
            ((SkuContract.SkuView) getView().getSub()).showErrorRes(stockNum <= 3 || num >= stockNum ? View.VISIBLE : View.INVISIBLE);
            ((SkuContract.SkuView) getView().getSub()).showImage(helper.getFormattedString(getActivityCtx(), localWarehouse ?
                    R.string.dialogSku_tip_local_ware_house_stock : R.string.shopbag_in_stock_tip, String.valueOf(stockNum)));
        }
    }

    /**
     * Clamps to the range 1 to maxCount before setting button state: the first flag is true at the
     * maximum, the second at 1.
     */
    private void updateNumberState(int buyNum) {
        if (buyNum == 0) {
            buyNum = 1;
        }
        if (buyNum >= maxCount) {
            buyNum = maxCount;
        }
        ((SkuContract.SkuView) getView().getSub()).setButtonState(buyNum == maxCount, buyNum == 1);
    }

    /**
     * Does nothing without a matched SKU; the bundle's group detail id is sent in the params'
     * page-index field.
     */
    private void submitGroupCheckout() {
        if (currentSku != null) {
            GroupRemoteRequest.GroupRemoteParams params = new GroupRemoteRequest.GroupRemoteParams(goodsId, NumberUtils.toInt(currentSku.getRecId()));
            params.setPageIndex(paramsBundle.getGroupDetailId());
            executeUseCase(new GroupRemoteRequest(createUseCaseBundle(), RepositoryProvider.getSearchRepository()), params);
        }
    }

    /**
     * Does nothing without a matched SKU. The depot coverage area id is sent only for the local
     * warehouse and is 0 otherwise; an empty bundle track number falls back to the code held by
     * CpsCodeCache.
     */
    private void addToBag() {
        if (currentSku != null) {
            String spm = SpmUtils.getRootSpm(getView().getViewTraceModel());
            AddOrEditCartRequestParams addCartParams = new AddOrEditCartRequestParams(NumberUtils.toInt(currentSku.getRecId()), buyNumber, goodsId, spm);
            addCartParams.setAction(paramsBundle.getAction());
            addCartParams.setDepotCoverageAreaId(localWarehouse ? skuContainer.getDepotCoverageAreaId() : 0);
            addCartParams.setSourceId(paramsBundle.getSourceId());
            addCartParams.setSourceType(paramsBundle.getSourceType());
            addCartParams.setTrackNo(TextUtils.isEmpty(paramsBundle.getTrackNo()) ? new CpsCodeCache().getCpsCode() : paramsBundle.getTrackNo());
            addCartParams.setModuleId(paramsBundle.getModuleId());
            addCartParams.setGoodsOtherInfo(paramsBundle.getGoodsOtherInfo());
            addCartParams.setSizeType(sizeType);
            addCartParams.setSrid(paramsBundle.getSrid());
            CartApi repository = RepositoryProvider.getSettingRepository();
            AddOrEditCartRequest.AddOrEditCartParams params = new AddOrEditCartRequest.AddOrEditCartParams(addCartParams);
            executeUseCase(new AddOrEditCartRequest(createUseCaseBundle(), repository), params);
        }
    }

    /**
     * Needs both a matched SKU and an existing cart line; the line's cart id tells the server
     * which entry to replace.
     */
    private void updateCartItem() {
        if (currentSku != null && cartGoods != null) {
            String spm = SpmUtils.getRootSpm(getView().getViewTraceModel());
            AddOrEditCartRequestParams editCartParams = new AddOrEditCartRequestParams(NumberUtils.toInt(currentSku.getRecId()), buyNumber, goodsId,
                    spm);
            editCartParams.setSkuValue(currentSku.getSkuValue());
            editCartParams.setCartId(cartGoods.getCartId());
            editCartParams.setSizeType(sizeType);
            editCartParams.setDepotCoverageAreaId(localWarehouse ? skuContainer.getDepotCoverageAreaId() : 0);

            CartApi repository = RepositoryProvider.getSettingRepository();
            EditCartGoodRequest.EditCartGoodParams params = new EditCartGoodRequest.EditCartGoodParams(editCartParams);
            executeUseCase(new EditCartGoodRequest(createUseCaseBundle(), repository), params);
        }
    }

    /**
     * The event reports the cart line's old SKU id, because cartGoods is refreshed only when the
     * edit result comes back.
     */
    private void editSingleCartItem() {
        getView().getCustomProgressDialog().showLoading();
        updateCartItem();
        ((SkuContract.SkuView) getView().getSub()).showOptions("shoppingbag_editone_ok_click", new String[] { "", "", "", "" },
                new String[] { String.valueOf(goodsId), String.valueOf(buyNumber), String.valueOf(cartGoods.getSkuId()), String.valueOf(editState) });
    }

    /**
     * No request is made: cartGoods is filled from addedSku and returned with code 0 and an empty
     * message.
     */
    private void returnLocalResult() {
        fillCartGoods(null);
        Intent intent = helper.buildResultIntent(0, "", cartGoods);
        ((SkuContract.SkuView) getView().getSub()).onActivityResultHandled(true, 3, intent);
    }

    /**
     * Skips empty or unchanged links, so the view reloads the image only on a real change.
     */
    private void updateWholeImg(String newWholeImg) {
        if (!TextUtils.isEmpty(newWholeImg) && !newWholeImg.equals(wholeImgLink)) {
            wholeImgLink = newWholeImg;
            ((SkuContract.SkuView) getView().getSub()).showText(newWholeImg);
        }
    }

    /**
     * Stored selections are restored before the rows are built so restoreSelectedState can
     * preselect them. The quantity starts at the cart line's count or 1. A container that is not
     * in stock triggers finishView, yet the rows are still built afterwards.
     */
    private void bindSkuData() {
        if (cartGoods != null) {
            restoreSelectedValues();
        }
        ((SkuContract.SkuView) getView().getSub()).showData(String.valueOf(cartGoods == null ? 1 : cartGoods.getGoodsNumber()));

        updateWholeImg(skuContainer.getWholeImgLink());
        bindPriceInfo();
        if (!skuContainer.isInStock()) {
            ((SkuContract.SkuView) getView().getSub()).finishView();
        }
        buildPropViews();
        showLocalWarehouse();
        checkLocalWarehouseSelected();
        ((SkuContract.SkuView) getView().getSub()).showSizeGuideLink(skuContainer.getMaxSaleNumPerIdText());
    }

    /**
     * Uses the flash-sale range whenever its minimum is above 0, otherwise the promote range.
     */
    private void bindPriceInfo() {
        if (skuContainer.getFlashSalePriceMin() > 0) {
            bindPriceRange(skuContainer.getShopPriceMin(), skuContainer.getShopPriceMax(), skuContainer.getDiscountShow(),
                    skuContainer.getFlashSalePriceMin(), skuContainer.getFlashSalePriceMax());
        } else {
            bindPriceRange(skuContainer.getShopPriceMin(), skuContainer.getShopPriceMax(), skuContainer.getDiscountShow(),
                    skuContainer.getPromotePriceMin(), skuContainer.getPromotePriceMax());
        }
    }

    /**
     * When the cart line has no SKU value key, the key is looked up by its SKU id in the
     * container's list; with no key found, no slot is restored.
     */
    private void restoreSelectedValues() {
        String skuValueId = cartGoods.getSkuValueId();
        if (TextUtils.isEmpty(skuValueId)) {
            skuValueId = helper.findSkuKeyByRecId(cartGoods.getSkuId(), skuContainer.getSkuList());
        }
        if (!TextUtils.isEmpty(skuValueId)) {
            selectedValues = helper.matchPropValues(skuValueId, propList);
        }
    }

    /**
     * The flag passed with the warehouse name comes from the container's allowed-local-warehouse
     * value.
     */
    private void showLocalWarehouse() {
        if (skuContainer.isShowLocalWareHouse()) {
            ((SkuContract.SkuView) getView().getSub()).showTextWithFlag(skuContainer.getLocalWarehouseName(), skuContainer.isAllowedLocalWarehouse());
        }
    }

    /**
     * The local warehouse turns on when the container shows it and either the container or the
     * bundle preselects it.
     */
    private void checkLocalWarehouseSelected() {
        if (skuContainer.isShowLocalWareHouse() && (skuContainer.isSelectLocalWareHouse() || selectLocal)) {
            localWarehouse = true;
            ((SkuContract.SkuView) getView().getSub()).getPromoteModel2();
        }
    }

    /**
     * A zero promote price overrides everything. If either formatted range is empty, only the shop
     * range is shown. A range containing "-", or a missing context, shows a combined span.
     * Otherwise one promote price, a discount text and a struck-through shop price are shown; for
     * example, shop 20 and promote 15 with cut price on give a discount of "-" plus 5 with the
     * currency symbol.
     */
    private void bindPriceRange(double shopMin, double shopMax, @Nullable String disCountShow, double promoteMin, double promoteMax) {
        if (bindZeroPromotePrice(disCountShow)) {
            return;
        }
        String promotePrice = helper.formatPriceRange(promoteMin, promoteMax, true);
        String shopPrice = helper.formatPriceRange(shopMin, shopMax, false);
        if (TextUtils.isEmpty(promotePrice) || TextUtils.isEmpty(shopPrice)) {
            setPriceViews(helper.formatPriceRange(shopMin, shopMax, true), R.color.tv_sku_shop_show_price, null, null);
        } else if (shopPrice.contains("-") || promotePrice.contains("-") || getActivityCtx() == null) {
            setPriceViews(helper.buildPriceSpan(getActivityCtx(), promotePrice, shopPrice), 0, null, null);
        } else {
            String disCountText = skuContainer.isShowCutPrice() ? "-" + PriceManager.getInstance().getPriceUpWithSymbol((shopMin - promoteMin))
                    : PriceManager.getInstance().getDiscountShowStr(promoteMin, shopMin, disCountShow);
            setPriceViews(PriceManager.getInstance().getPriceUpWithSymbol(promoteMin), R.color.cart_promote_price_color, disCountText,
                    helper.buildStrikethroughPrice(shopMin));
        }
    }

    /**
     * All three price views are always written, so nulls here clear the discount and shop price
     * lines.
     */
    private void setPriceViews(CharSequence promotePrice, int colorResId, CharSequence disCountText, CharSequence shopPrice) {
        ((SkuContract.SkuView) getView().getSub()).showMessageWithColor(promotePrice, colorResId);
        ((SkuContract.SkuView) getView().getSub()).showMessageWithFlag(disCountText, skuContainer.isShowCutPrice());
        ((SkuContract.SkuView) getView().getSub()).showMessage(shopPrice);
    }

    /**
     * Returns true once the zero price, the discount against the minimum shop price and the
     * struck-through shop price are shown, so the caller stops.
     */
    private boolean bindZeroPromotePrice(@Nullable String disCountShow) {
        if (getActivityCtx() != null && skuContainer.isShowZeroPromotePrice()) {
            setPriceViews(PriceManager.getInstance().getPriceUpWithSymbol(0), R.color.cart_promote_price_color,
                    PriceManager.getInstance().getDiscountShowStr(0, skuContainer.getShopPriceMin(), disCountShow),
                    helper.buildStrikethroughPrice(skuContainer.getShopPriceMin()));
            return true;
        } else {
            return false;
        }
    }

    /**
     * The quantity text must be empty or numeric, or Integer.valueOf throws. Stock comes from the
     * local figure when the local warehouse is on, from general stock when the SKU is sold from
     * stock, and is 0 otherwise; maxCount is then re-clamped and the shown quantity capped to it.
     */
    private void updateStockNum() {
        String takeBuyNumText = ((SkuContract.SkuView) getView().getSub()).showReceiveSuccess();
        int takeBuyNum = TextUtils.isEmpty(takeBuyNumText) ? 1 : Integer.valueOf(takeBuyNumText);
        if (currentSku.isSoldStock() || localWarehouse) {
            stockNum = localWarehouse ? currentSku.getLocalStockNum() : currentSku.getStockNum();
            maxCount = helper.clampToLimit(skuContainer.getMaxCount(), stockNum);
            ((SkuContract.SkuView) getView().getSub()).showData(String.valueOf(takeBuyNum > maxCount ? maxCount : takeBuyNum));
        } else {
            stockNum = 0;
            maxCount = helper.clampToLimit(skuContainer.getMaxCount(), stockNum);
            ((SkuContract.SkuView) getView().getSub()).showData(String.valueOf(takeBuyNum > maxCount ? maxCount : takeBuyNum));
        }
    }

    /**
     * Grows the array to the property count while keeping existing selections; it never shrinks
     * it.
     */
    private void resizeSelectedValues() {
        if (selectedValues == null) {
            selectedValues = new PropertyValueModel[propList.size()];
        } else if (selectedValues.length < propList.size()) {
            PropertyValueModel[] oldSelectedProps = selectedValues;
            selectedValues = new PropertyValueModel[propList.size()];
            System.arraycopy(oldSelectedProps, 0, selectedValues, 0, oldSelectedProps.length);
        }
    }

    /**
     * Builds one row per property and hands it to the view. Each row gets its label, optional size
     * tabs and size tip, and value views stamped with the row index. The prompt text and SKU state
     * are refreshed once all rows exist.
     */
    private void buildPropViews() {
        if (ListUtils.isEmpty(propList)) {
            return;
        }
        resizeSelectedValues();

        propViews = new ArrayList<>();
        for (int propViewPosition = 0; propViewPosition < propList.size(); propViewPosition++) {
            PropertyModel propItem = propList.get(propViewPosition);
            RelativeLayout propView = (RelativeLayout) LayoutInflater.from(getActivityCtx()).inflate(R.layout.sku_dialog_prop_item, null, false);
            TextView propName = (TextView) propView.findViewById(R.id.tvSkuLabel);
            TextView sizeGuideBtn = (TextView) propView.findViewById(R.id.btnSizeGuide);
            FlowPropLinearLayout propValueView = (FlowPropLinearLayout) propView.findViewById(R.id.fpllPropContent);

            propName.setText(propItem.getPropName());
            propName.setTag(propItem.getPropId());

            if (propItem.isNeedShowSizeGuide()) {
                // The size tabs start on the cart line's size standard when editing one.
                addSizeTypeView(propView, propValueView, propItem.getPropValueList(), cartGoods == null ? null : cartGoods.getSizeType());
                propLayout = propValueView;
                if (skuContainer.hasSizeGuideInfo()) {
                    initSizeTipView(propView);
                    ViewUtils.show(sizeGuideBtn);
                    sizeGuideBtn.setOnClickListener(sizeGuideClickListener);
                }
            }

            // The separator of the first row is hidden.
            new SkuItemSeparatorHelper().hideFirstSeparator(propView, propViewPosition);

            addPropValueViews(propValueView, propItem.getPropValueList(), propViewPosition);
            propViews.add(propView);

            // Runs for every row with whatever size-guide layout has been found so far.
            helper.applySizeType(cartGoods, propLayout);
            ((SkuContract.SkuView) getView().getSub()).showView(propView);
        }
        ((SkuContract.SkuView) getView().getSub()).getParamsModel2();

        updateTipText();
        refreshSkuState();
    }

    /**
     * The size tip scrolls horizontally and starts with no items; updateSizeGuide fills it.
     */
    private void initSizeTipView(@NonNull RelativeLayout propView) {
        sizeTipRecycler = (RecyclerView) propView.findViewById(R.id.rv_sku_prop_item_size_tip);
        sizeTipUnit = (TextView) propView.findViewById(R.id.tv_sku_prop_item_size_tip_unit);
        sizeGuideIcon = (ImageView) propView.findViewById(R.id.iv_sku_prop_item_size_guide);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.HORIZONTAL, false);
        sizeTipRecycler.setLayoutManager(layoutManager);
        sizeTipAdapter = new AdapterSkuSizeTip(getActivityCtx(), null);
        sizeTipRecycler.setAdapter(sizeTipAdapter);
    }

    /**
     * Tabs come from the first value's size-type list; the first key becomes the default when no
     * standard is given. The tabs sit below the label at 11 dp left and 14 dp top, and the value
     * layout is moved 3 dp below the tabs.
     */
    private void addSizeTypeView(RelativeLayout popUpView, FlowPropLinearLayout propValueView, List<PropertyValueModel> propValueList,
            @Nullable String sizeType) {
        if (ListUtils.isEmpty(propValueList)) {
            return;
        }
        sizeTypeContainer = helper.createSizeTypeContainer(getActivityCtx(), propValueList.get(0).getCountrySizeTypeList(), sizeGuideClickListener,
                sizeType);
        if (sizeTypeContainer == null) {
            return;
        }
        this.sizeType = TextUtils.isEmpty(sizeType) ? propValueList.get(0).getCountrySizeTypeList().get(0).getKey() : sizeType;
        RelativeLayout.LayoutParams sizeTypeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sizeTypeLayoutParams.leftMargin = DensityUtils.dp2px(getApplicationCtx(), 11);
        sizeTypeLayoutParams.topMargin = DensityUtils.dp2px(getApplicationCtx(), 14);
        sizeTypeLayoutParams.addRule(RelativeLayout.BELOW, R.id.tvSkuLabel);
        popUpView.addView(sizeTypeContainer, sizeTypeLayoutParams);

        sizeTypeLayoutParams = (RelativeLayout.LayoutParams) propValueView.getLayoutParams();
        sizeTypeLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_sku_size_type_container);
        sizeTypeLayoutParams.topMargin = DensityUtils.dp2px(getApplicationCtx(), 3);
        propValueView.setLayoutParams(sizeTypeLayoutParams);
    }

    /**
     * Each value model is stamped with its row index, which selectPropValue uses to find its slot
     * in selectedValues; the view's tag carries the model.
     */
    private void addPropValueViews(FlowPropLinearLayout propLayout, List<PropertyValueModel> propValueList, int currentPropViewPosition) {
        if (propLayout == null || ListUtils.isEmpty(propValueList)) {
            return;
        }
        for (PropertyValueModel propValItem : propValueList) {
            SKUPropTextView propTextView = new SKUPropTextView(getActivityCtx(), propValItem);
            propValItem.setPosition(currentPropViewPosition);

            propTextView.setOnClickListener(sizeGuideClickListener);
            propTextView.setTag(propValItem);
            propTextView.setEnableLocal(propValItem.isEnableLocal());
            restoreSelectedState(propTextView, propValueList.size() == 1, propValItem, currentPropViewPosition);
            propLayout.addView(propTextView);
        }
    }

    /**
     * A row with one value is selected at once. Otherwise a value is preselected only when editing
     * a cart line and its id equals the restored slot's id.
     */
    private void restoreSelectedState(SKUPropTextView propTextView, boolean isOnlyOne, PropertyValueModel propValModel, int position) {
        if (isOnlyOne) {//A single value is selected right away.
            selectPropValue(propTextView);
        } else if (cartGoods != null && selectedValues[position] != null && propValModel.getPropValueId() == selectedValues[position].getPropValueId()
                ) {
            selectPropValue(propTextView);
        }
    }

    /**
     * While any property is unselected, the prompt lists the names of the missing properties with
     * the split string and trims the trailing split; with Color chosen and Size missing, only Size
     * is listed, and the stock tip is hidden. When all are chosen, the chosen labels are formatted
     * with the select-prop string, trimming the trailing separator left by the last loop pass.
     */
    private void updateTipText() {
        StringBuilder stringBuilder = new StringBuilder(helper.getStringRes(getActivityCtx(), R.string.please_select));
        StringBuilder contentBuilder = new StringBuilder();
        boolean isSelectedAll = true;
        String selectTip = "";
        for (int i = 0; i < propList.size(); i++) {
            if (selectedValues[i] == null) {
                selectTip = helper.getStringRes(getActivityCtx(), R.string.dialogSku_tip_split);
                stringBuilder.append(propList.get(i).getPropName()).append(selectTip);
                isSelectedAll = false;
            } else {
                selectTip = helper.getStringRes(getActivityCtx(), R.string.dialogSku_tip_selected_over_split);
                contentBuilder.append(getSizeTypeValue(selectedValues[i])).append(selectTip);
            }
        }
        String showStr;
        if (!isSelectedAll) {
            String tip = helper.getStringRes(getActivityCtx(), R.string.dialogSku_tip_split);
            showStr = stringBuilder.delete(stringBuilder.length() - tip.length(), stringBuilder.length()).toString();
            ((SkuContract.SkuView) getView().getSub()).showErrorRes(View.INVISIBLE);
        } else {
            showStr = helper.getFormattedString(getActivityCtx(), R.string.dialogSku_select_prop,
                    contentBuilder.delete(contentBuilder.length() - selectTip.length(), contentBuilder.length()).toString());
        }
        ((SkuContract.SkuView) getView().getSub()).showToast(showStr);
    }

    /**
     * Shows the label for the active size standard when the value has size types; if none matches
     * the key, it returns an empty string.
     */
    private String getSizeTypeValue(PropertyValueModel propVal) {
        List<CountrySizeTypeModel> sizeTypeList = propVal.getCountrySizeTypeList();
        if (ListUtils.isEmpty(sizeTypeList) || TextUtils.isEmpty(sizeType)) {
            return propVal.getPropValueName();
        } else {
            for (CountrySizeTypeModel countrySizeTypeItem : sizeTypeList) {
                if (sizeType.equalsIgnoreCase(countrySizeTypeItem.getKey())) {
                    return countrySizeTypeItem.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Toggles a value: deselecting clears its slot, while selecting stores it and may switch the
     * image. The size tip shows for a new selection and hides on deselect. Views without a model
     * tag still refresh the prompt.
     */
    private void selectPropValue(SKUPropTextView propText) {
        boolean isSelected = propText.isSelected();
        PropertyValueModel propVal = (PropertyValueModel) propText.getTag();
        if (propVal != null) {
            int index = propVal.getPosition();
            if (isSelected) {
                propText.setIsSelected(false);
                propText.initParentChildViewEnableStyle(false);
                selectedValues[index] = null;
            } else {
                propText.initParentChildViewEnableStyle(false);
                propText.setIsSelected(true);
                propText.changeCheckedStyle();

                selectedValues[index] = propVal;
                updateWholeImg(propVal.getWholeImgLink());
            }
            updateSizeGuide(propVal, !isSelected);
            ((SkuContract.SkuView) getView().getSub()).showOptions("addtobag_property_select", new String[] { "", "", "" },
                    new String[] { propVal.getPropName(), propVal.getPropValueName(), String.valueOf(goodsId) });
        }
        updateTipText();
    }

    /**
     * Runs only when the container has size-guide info, the value shows a size guide and the tip
     * views exist. The scroll-hint icon is decided 100 ms later, once the list has laid out its
     * items.
     */
    private void updateSizeGuide(@NonNull PropertyValueModel selSkuProp, boolean isSelected) {
        if (!skuContainer.hasSizeGuideInfo() || !selSkuProp.isShowSizeGuide()) {
            return;
        }
        if (sizeTipRecycler == null) {
            return;
        }
        if (isSelected && !ListUtils.isEmpty(selSkuProp.getPropertyList())) {
            ViewUtils.show(sizeTipRecycler, sizeTipUnit);
            addSizeTipItem(selSkuProp.getPropertyList(), selSkuProp.getPropName(), getSizeTypeValue(selSkuProp));
            sizeTipAdapter.setItems(selSkuProp.getPropertyList());
            sizeTipAdapter.notifyDataSetChanged();
            sizeTipRecycler.scrollToPosition(0);
            MainThreadHandler.getInstance().runDelayed(() -> {
                int visibility = isSizeTipScrollable() ? View.VISIBLE : View.GONE;
                ViewUtils.setVisibility(visibility, sizeGuideIcon);
            }, 100);
        } else {
            ViewUtils.hide(sizeTipRecycler, sizeTipUnit, sizeGuideIcon);
        }
    }

    /**
     * True when the list starts past the first item or ends before the last: with 8 items and
     * items 0 to 4 fully visible, 4 is below 7, so it is scrollable.
     */
    private boolean isSizeTipScrollable() {
        if (sizeTipRecycler != null && sizeTipAdapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) sizeTipRecycler.getLayoutManager();
            return layoutManager.findFirstCompletelyVisibleItemPosition() > 0 || layoutManager.findLastCompletelyVisibleItemPosition() >= 0
                    && layoutManager.findLastCompletelyVisibleItemPosition() < sizeTipAdapter.getItemCount() - 1;
        }
        return false;
    }

    /**
     * Edits the value's own list in place: the first entry is keyed by the property name and holds
     * the current size label, so repeated calls update that entry rather than adding another.
     */
    private void addSizeTipItem(@NonNull List<PropertySizeModel> propertyList, @NonNull String propName, @NonNull String sizeType) {
        PropertySizeModel firstItem = propertyList.get(0);
        if (StringUtils2.equalsIgnoreCase(firstItem.getKey(), propName)) {
            firstItem.setValue(sizeType);
        } else {
            firstItem = new PropertySizeModel();
            firstItem.setKey(propName);
            firstItem.setValue(sizeType);
            propertyList.add(0, firstItem);
        }
    }

    /**
     * Leaves the changed property's own row alone. A deselect resets the other rows' styles; a
     * select lets the helper restyle each other row against the active SKU list and current
     * selections.
     */
    private void updatePropStates(SKUPropTextView selPropTextView) {
        PropertyValueModel selPropValue = (PropertyValueModel) selPropTextView.getTag();
        if (selPropValue == null) {
            return;
        }
        for (int i = 0; i < propViews.size(); i++) {
            if (i == selPropValue.getPosition()) {
                continue;
            }
            if (!selPropTextView.isSelected()) {
                helper.initFlowLayoutStyles(propViews.get(i));
            } else {
                helper.updatePropValueStyles(goodsId, i, selPropValue, getCurrentSkuList(), propViews.get(i), selectedValues);
            }
        }
        updateTipText();
    }

    /**
     * With no match, the container-wide price range is shown; with a match, a single price is
     * shown, flash-sale preferred, and stock and limits are updated.
     */
    private void refreshSkuState() {
        currentSku = findMatchedSku();
        if (currentSku == null) {
            bindPriceInfo();
        } else {
            double promotePrice = currentSku.getFlashSalePrice() > 0 ? currentSku.getFlashSalePrice() : currentSku.getPromotePrice();
            bindPriceRange(currentSku.getShopPrice(), 0, currentSku.getDiscountShow(), promotePrice, 0);
            updateStockNum();
        }
    }

    /**
     * Needs every slot filled; the joined selection and each SKU key are parsed the same way, and
     * the first SKU in the active list whose parsed key matches is returned.
     */
    @Nullable
    private SkuModel findMatchedSku() {
        if (!helper.isAllPropsSelected(selectedValues)) {
            return null;
        }

        String selectedSku = helper.joinPropSelection(selectedValues);
        if (TextUtils.isEmpty(selectedSku)) {
            return null;
        }
        for (SkuModel skuItem : getCurrentSkuList()) {
            String[][] selectedSkuKeys = helper.parseSkuKey(selectedSku);
            String[][] skuItemKeys = helper.parseSkuKey(skuItem.getSkuKey());

            if (helper.isSameSkuKeyArray(selectedSkuKeys, skuItemKeys)) {
                return skuItem;
            }
        }

        return null;
    }

    /**
     * With no matched SKU, the current prompt is toasted. If it starts with the all-selected text,
     * every property was chosen but no SKU matched, so the invalid-data message is shown instead.
     */
    private boolean checkSkuSelected() {
        boolean selectState = true;
        if (currentSku == null) {
            String tip = ((SkuContract.SkuView) getView().getSub()).showNoCoupon();
            if (tip.startsWith(helper.getFormattedString(getActivityCtx(), R.string.dialogSku_select_prop, ""))) {
                tip = helper.getStringRes(getActivityCtx(), R.string.text_tip_invalid_data);
                Logger.d(TAG, "Can't Add to Shopping bag, there is not mRecId ! goodsId : " + goodsId + " skuValue : " + tip);
            }
            CustomToast.showToast(tip);
            selectState = false;
        }
        return selectState;
    }

    /**
     * Builds the callback parcel from addedSku and the bundle. Code 0 toasts the message, sends
     * tracking events and caches the goods id; code 1 hands the message to the view; toasts are
     * skipped for free-gift bundles. The view always receives the server-ok flag, code 1 and the
     * intent.
     */
    private void onAddResult(DefaultRemoteModel result) {
        boolean isServerDateOk = result.isServerDataOk();
        int resultCode = result.getResult();
        String message = result.getMessage();
        Intent intent = new Intent();
        SkuAddCallBackParamsModel callBackParams = new SkuAddCallBackParamsModel.Builder(goodsId, buyNumber,
                addedSku == null ? 0 : Integer.valueOf(addedSku.getRecId()))
                .setAction(paramsBundle.getAction())
                .setMessage(message)
                .setResultCode(resultCode)
                .setSpm(SpmUtils.getRootSpm(getView().getViewTraceModel()))
                .setAlgorithm(paramsBundle.getAlgorithm())
                .setShopPrice(addedSku.getShopPrice())
                .setPromotePrice(addedSku.getFlashSalePrice() > 0 ? addedSku.getFlashSalePrice() : addedSku.getPromotePrice())
                .setZeroGoodsGoods(skuContainer.isShowZeroPromotePrice())
                .setFeatureCode(paramsBundle.getFeatureCode())
                .setMessageCode(result.getMessageCode())
                .build();
        intent.putExtra("key_sku_add_call_back", callBackParams);
        switch (resultCode) {
            case 0:
                if (!paramsBundle.isFreeGift2H5()) {
                    CustomToast.showToast(message);
                }
                GoodsHelper.registerEventHandler();
                helper.sendAddCartEvent(skuContainer.getGoodsSn(), skuContainer.getGoodsName(), buyNumber, skuContainer.getShopPriceMin(),
                        addedSku == null ? "" : addedSku.getSkuValue());
                AppsFlyerTracker.getInstance().trackAddToCart(getActivityCtx(), buyNumber, skuContainer.getShopPriceMin(), goodsId);
                ShoppingBagUtils.cacheGoodsId(getActivityCtx(), SkuDialogPresenter.class.getSimpleName());
                break;
            case 1:
                if (!paramsBundle.isFreeGift2H5()) {
                    ((SkuContract.SkuView) getView().getSub()).showLink(message);
                }
                break;
            default:
                break;
        }
        ((SkuContract.SkuView) getView().getSub()).onActivityResultHandled(isServerDateOk, 1, intent);
    }

    /**
     * The cart line is refreshed only on success; on failure the server message goes to the view
     * and the unchanged line is returned.
     */
    private void onEditResultOk(@NonNull EditGoodFromCartModel result) {
        if (result.isServerDataOk()) {
            fillCartGoods(result);
        } else {
            ((SkuContract.SkuView) getView().getSub()).showLink(result.getMessage());
        }
        int resultCode = result.getResult();
        Intent intent = helper.buildResultIntent(resultCode, result.getMessage(), cartGoods);
        ((SkuContract.SkuView) getView().getSub()).onActivityResultHandled(result.isServerDataOk(), 3, intent);
    }

    /**
     * The result is tracked with the group checkout outcome, and the view always gets true with
     * code 29, leaving the outcome to the callback parcel.
     */
    private void onGroupCheckoutResult(DefaultRemoteModel result) {
        ((SkuContract.SkuView) getView().getSub()).showOptions("groupcheckout_result", new String[] { "", "", "", "", "" },
                new String[] { paramsBundle.getFeatureCode(), String.valueOf(goodsId), String.valueOf(buyNumber),
                        addedSku == null ? "0" : addedSku.getRecId(), String.valueOf(result.getResult()) });
        SkuAddCallBackParamsModel callBackParams = new SkuAddCallBackParamsModel.Builder(goodsId, buyNumber,
                addedSku == null ? 0 : Integer.valueOf(addedSku.getRecId()))
                .setMessageCode(result.getMessageCode())
                .setMessage(result.getMessage())
                .setResultCode(result.getResult())
                .setGroupDetailId(paramsBundle.getGroupDetailId())
                .build();
        Intent intent = new Intent();
        intent.putExtra("key_sku_add_call_back", callBackParams);
        ((SkuContract.SkuView) getView().getSub()).onActivityResultHandled(true, 29, intent);
    }

    /**
     * Called after the warehouse flag changes: when a matched SKU is not in the new list, every
     * slot is cleared; with no prior match, nothing changes.
     */
    private void resetSelectedValues() {
        if (currentSku != null) {
            currentSku = findMatchedSku();
            if (currentSku == null) {
                selectedValues = new PropertyValueModel[propList.size()];
            }
        }
    }

    /**
     * Flags each value view with the new local state, syncs its slot and restyles it. When turning
     * local on, the values available locally are collected; if exactly one remains, it is cleared
     * and then toggled so it becomes selected.
     */
    private void updateLocalState(FlowPropLinearLayout parentLayout, boolean isPreSale) {
        int count = parentLayout.getChildCount();
        SparseArray<SKUPropTextView> array = new SparseArray<>();
        for (int i = 0; i < count; i++) {
            if (parentLayout.getChildAt(i) instanceof SKUPropTextView) {
                SKUPropTextView child = (SKUPropTextView) parentLayout.getChildAt(i);
                child.setStartLocal(isPreSale);
                updateSelectedValue(child, isPreSale);
                if (child.isEnableLocal() && isPreSale) {
                    array.put(i, child);
                }
                child.setUnSelected(false);
                child.changeStyle();
            }
        }
        if (array.size() == 1) {
            SKUPropTextView textView = array.get(array.keyAt(0));
            textView.setIsSelected(false);
            selectPropValue(textView);
        }
    }

    /**
     * Shows the out-of-stock message and returns the goods id to the view with code 7.
     */
    private void showOutOfStock() {
        getView().showMsg(getApplicationCtx().getString(R.string.out_of_stock));
        Intent intent = new Intent();
        intent.putExtra("key_goods_id", goodsId);
        ((SkuContract.SkuView) getView().getSub()).onActivityResultHandled(true, 7, intent);
    }

    /**
     * The SKU list that matching and restyling use, switched by the local-warehouse flag.
     */
    private List<SkuModel> getCurrentSkuList() {
        return localWarehouse ? localSkuList : skuContainer.getSkuList();
    }

    /**
     * Turning local on drops a selected value that is not available locally; a selected local
     * value whose slot was already cleared loses its selected state, else it keeps its slot. With
     * local off, any selected value is written back to its slot.
     */
    private void updateSelectedValue(SKUPropTextView child, boolean isLocal) {
        PropertyValueModel model = (PropertyValueModel) child.getTag();
        if (!child.isEnableLocal() && isLocal) {
            PropertyValueModel value = selectedValues[model.getPosition()];
            if (value != null && model.getPropValueId() == value.getPropValueId()) {
                selectedValues[model.getPosition()] = null;
            }
        } else if (child.isEnableLocal() && isLocal) {
            if (child.isSelected() && selectedValues[model.getPosition()] == null) {
                child.setIsSelected(false);
            } else if (child.isSelected()) {
                selectedValues[model.getPosition()] = model;
            }
        } else if (child.isSelected()) {
            selectedValues[model.getPosition()] = model;
        }
    }
}
