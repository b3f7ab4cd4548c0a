/*
 * Presenter for the select-offer screen. It holds the promotion read from saved state and a
 * step-to-goods map, sends gift-list page and group add-to-bag requests, and routes their results
 * to the view's sub contract. restoreState must run first, because it creates the map and loads
 * the promotion that the other methods read. Each gift-list page marks invalid steps, fills
 * first-of-step goods and is then handed to showPromotion, while refresh empties the map so the
 * next load starts over.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.R;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.cart.request.GroupAddToBagRequest;
import com.selritix.jollychic.cart.request.PromoteGiftListRequest;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.cart.contract.GoodsContract;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;

import java.util.HashMap;
import java.util.List;

/**
 * @desc: 选择活动presenter
 */

public class SelectOfferPresenter extends BasePresenter implements GoodsContract.GoodsPresenter {

    /**
     * Created on first use by getHelper().
     */
    private SelectOfferHelper helper;

    private SellerPromotionModel sellerPromotion;

    /**
     * Maps a step number to the first goods id found for it, or "" while none is picked; it is
     * shared across pages until refresh.
     */
    private HashMap<Integer, String> selectedStepMap;

    public SelectOfferPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // The result counts as handled unless its tag matches no case below.
        boolean isConsume = true;
        ((GoodsContract.GoodsView)getView().getSub()).showEmptyView();
        // The view's showEmptyView is called for every successful result before the tag is
        // checked.
        switch (okModel.getUseCaseTag()) {
            case 291: //商品加车成功
                GroupAddGoodsModel addGoodsModel = (GroupAddGoodsModel) okModel.getResult();
                ((GoodsContract.GoodsView)getView().getSub()).
                        showGroupAdd(addGoodsModel);
                break;
            case 292: //加载更多活动数据
                PromoteGiftListModel giftListModel = (PromoteGiftListModel) okModel.getResult();
                // A response whose server data is not OK shows its message rather than updating
                // the list.
                if (giftListModel.isServerDataOk()) {
                    handleGiftList(giftListModel);
                } else {
                    getView().showErrorMsg(giftListModel.getMessage());
                }
                break;
            default:
                // Unknown tags return false so the result is left to other handling.
                isConsume = false;
                break;
        }

        return isConsume;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Errors are never consumed here.
        return false;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // A fresh map is made on each restore, so previously filled steps are not carried over; a
        // null bundle throws.
        selectedStepMap = new HashMap<>();
        sellerPromotion = savedInstanceState.getParcelable("key_select_offer_promote_info");
    }

    @Nullable
    @Override
    public Object getState() {
        // Returns the title string resource id for the offer type, or null when it is neither free
        // nor special.
        return getOfferTitleRes();
    }

    @Override
    public PresenterMarker getSub() {
        return getContract();
    }

    public GoodsContract.GoodsPresenter getContract() {
        return this;
    }

    @Override
    public void removeGood(int pageNum) {
        // Despite its name, this loads the gift list page pageNum for the current promotion;
        // sellerPromotion must be set.
        CartApi repository = RepositoryProvider.getSettingRepository();
        PromoteGiftListRequest useCase =new PromoteGiftListRequest(createUseCaseBundle(), repository);
        GetPromoteGiftListParamModel paramModel = getHelper().createGiftListParam(sellerPromotion, pageNum);
        executeUseCase(useCase, new PromoteGiftListRequest.PromoteGiftListParams(paramModel));
    }

    @Override
    public void showGoods(List<ShoppingGoodModel> goodModels) {
        CartApi repository = RepositoryProvider.getSettingRepository();
        // Sends the chosen goods as a group add-to-bag request with the constant 2 and the
        // promotion's promote sn, or "" when there is no promotion.
        executeUseCase(
                new GroupAddToBagRequest(createUseCaseBundle(), repository),
                new GroupAddToBagRequest.GroupAddToBagParam(
                        ShoppingBagUtils.buildGroupAddToBagParam(goodModels, 2,
                                sellerPromotion != null ? sellerPromotion.getPromoteSn() : ""))
        );
    }

    @Override
    public void refresh() {
        // Clearing drops all step keys, so the next page handled rebuilds them from invalid steps
        // and flags first-of-step goods again.
        if (selectedStepMap != null && selectedStepMap.size() > 0) {
            selectedStepMap.clear();
        }
    }

    @Override
    public boolean isEmpty() {
        // Reports whether the promotion is the free-offer type; it throws if restoreState has not
        // loaded a promotion.
        return sellerPromotion.isFreeOfferType();
    }

    private SelectOfferHelper getHelper() {
        if (helper == null) {
            helper = new SelectOfferHelper();
        }
        return helper;
    }
    /**
     * 处理活动数据
     * */
    private void handleGiftList(PromoteGiftListModel giftListModel) {
        // Step marking and stopping the loading indicator only happen while the view is attached,
        // but goods ids are filled and the promotion is shown either way.
        if (((GoodsContract.GoodsView)getView().getSub()).isAttached()) {
            getHelper().markInvalidSteps(giftListModel, selectedStepMap);
            ((GoodsContract.GoodsView)getView().getSub()).setLoading(false);
        }
        List<PromoteGiftGoodModel> goodModels = giftListModel.getGoodList();
        getHelper().fillStepGoodIds(goodModels, selectedStepMap);
        ((GoodsContract.GoodsView)getView().getSub()).showPromotion(giftListModel, sellerPromotion);
    }

    @Nullable
    public Integer getOfferTitleRes() {
        // Free type is checked before special, so a promotion matching both gets the free title.
        return  sellerPromotion.isFreeOfferType() ? Integer.valueOf(R.string.offer_free_select_title) :
                sellerPromotion.isSpecialOfferType() ? Integer.valueOf(R.string.offer_special_select_title) :
                        null;
    }




}
