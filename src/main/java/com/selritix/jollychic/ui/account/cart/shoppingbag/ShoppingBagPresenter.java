/*
 * Runs the shopping bag screen's server calls and routes their results back to the cart view. Each
 * action builds a request on the cart API and runs it as a use case, and results come back through
 * onResultOk keyed by use-case tag. A stored list of selected areas leads to a cart container
 * request, and a good cart container leads to a recommendation request for its goods ids. Only
 * after the recommendation result does the view get showCart with both models. cartContainer,
 * recommendGoods, serverDataOk and pendingRefresh carry state between these asynchronous steps,
 * and loadCoupons and loadRecommend do nothing until a cart container has arrived.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.cart.request.CartContainerRequest;
import com.selritix.jollychic.cart.request.CartRecommendGoodsRequest;
import com.selritix.jollychic.cart.request.CheckoutRequest;
import com.selritix.jollychic.cart.request.DeleteGoodsRequest;
import com.selritix.jollychic.cart.request.EditCartGoodRequest;
import com.selritix.jollychic.cart.request.MoveToWishRequest;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;
import com.selritix.jollychic.ui.account.cart.contract.ShoppingCartContract.ShoppingCartPresenter;
import com.selritix.jollychic.ui.account.cart.contract.ShoppingCartContract.ShoppingCartView;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

import java.util.List;

/**
 * describe: 购物车 presenter
 */
public class ShoppingBagPresenter extends BasePresenter implements ShoppingCartPresenter {

    /**
     * Latest cart result, replaced on each cart container response; null until the first one
     * arrives.
     */
    private CartContainerModel cartContainer;
    private CartRecommendGoodsModel recommendGoods;
    /**
     * Set by clearCart and consumed by resetPendingRefresh the next time the cart is shown.
     */
    private boolean pendingRefresh;
    /**
     * Whether the last cart container response was good; read later when the recommendation result
     * comes back.
     */
    private boolean serverDataOk;

    public ShoppingBagPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public PresenterMarker getSub() {
        return asCartView();
    }

    public ShoppingCartPresenter asCartView() {
        return this;
    }

    /**
     * Loading is switched off for every result before the switch, and a tag not listed here
     * returns false so the result counts as not handled.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean isHandled = true;

        ((ShoppingCartView)getView().getSub()).setLoading(false);
        switch (resultOkModel.getUseCaseTag()) {
            case 146:
                // Builds the cart query from the stored area list this result carries and sends it
                // through applyCoupon.
                List<SelectAreaIdsParamModel> areaList = (List<SelectAreaIdsParamModel>)resultOkModel.getResult();
                // 1 when the size is not greater than 0, else 0
                int mode = !DecimalUtils.greaterThan(ListUtils.size(areaList), 0.0) ? 1 : 0;
                CartContainerRequest.CartContainerParam containerParam = new CartContainerRequest.CartContainerParam(mode, areaList);
                applyCoupon(containerParam);
                break;
            case 287:
                handleEditGood((EditGoodFromCartModel)resultOkModel.getResult());
                break;
            case 290:
                // The two operation tags share one handler and differ only in the edit-mode flag
                // passed to the view.
                handleOperationResult((DefaultRemoteModel)resultOkModel.getResult(), true);
                break;
            case 295:
                handleOperationResult((DefaultRemoteModel)resultOkModel.getResult(), false);
                break;
            case 293:
                getView().hideLoading();
                CheckoutContainerModel checkout = (CheckoutContainerModel)resultOkModel.getResult();
                // showPlaceOrder is called even when the checkout data failed and the cart is
                // being reloaded.
                handleCheckoutData(checkout);
                ((ShoppingCartView)getView().getSub()).showPlaceOrder(checkout);
                break;
            case 294:
                cartContainer = (CartContainerModel)resultOkModel.getResult();
                //保存服务器请求结果
                serverDataOk = cartContainer.isServerDataOk();
                handleCartData(cartContainer);
                break;
            case 285:
                ((ShoppingCartView)getView().getSub()).dismissLoading2();
                recommendGoods = (CartRecommendGoodsModel)resultOkModel.getResult();
                handleRecommendGoods(recommendGoods);
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel mResultErrorModel) {
        getView().hideLoading();
        ((ShoppingCartView)getView().getSub()).showError(mResultErrorModel);
        return true;
    }

    /**
     * Reloads the cart using the areas the current cart reported as selected, so the query matches
     * what is on screen.
     */
    @Override
    public void loadCoupons() {
        if (cartContainer == null) {
            return;
        }
        CartApi cartApi = RepositoryProvider.getSettingRepository();
        CartContainerRequest request = new CartContainerRequest(createUseCaseBundle(), cartApi);
        List<SelectAreaIdsParamModel> areaList = cartContainer.getSelectAreaIdList();

        // Three selected areas give mode 0; an empty list gives mode 1.
        int mode = !DecimalUtils.greaterThan(ListUtils.size(areaList), 0.0) ? 1 : 0;
        CartContainerRequest.CartContainerParam containerParam = new CartContainerRequest.CartContainerParam(mode, areaList);
        executeUseCase(request, containerParam);
    }

    @Override
    public void applyCoupon(CartContainerRequest.CartContainerParam containerParam) {
        CartApi cartApi = RepositoryProvider.getSettingRepository();
        CartContainerRequest request = new CartContainerRequest(createUseCaseBundle(), cartApi);
        executeUseCase(request, containerParam);
    }

    @Override
    public void loadRecommend() {
        if (cartContainer == null) {
            return;
        }
        //保存选中区域用于刷新购物车
        executeUseCase(RequestFactory.createCacheWriter("cart_selected_area_ids", cartContainer.getSelectAreaIdList()));
    }

    @Override
    public void refreshCart() {
        executeUseCase(RequestFactory.createCacheListReader(createUseCaseBundle(), "cart_selected_area_ids", SelectAreaIdsParamModel.class));
    }

    @Override
    public void clearCart() {
        pendingRefresh = true;
    }

    @Override
    public void checkout(CartCheckoutParamModel param) {
        CartApi cartApi = RepositoryProvider.getSettingRepository();
        CheckoutRequest request = new CheckoutRequest(createUseCaseBundle(), cartApi);
        executeUseCase(request, new CheckoutRequest.CheckoutParams(param));
    }

    @Override
    public void deleteGoods(DeleteGoodsParamModel param) {
        CartApi cartApi = RepositoryProvider.getSettingRepository();
        DeleteGoodsRequest request = new DeleteGoodsRequest(createUseCaseBundle(), cartApi);
        executeUseCase(request, new DeleteGoodsRequest.DeleteGoodsParam(param));
    }

    @Override
    public void moveToWish(MoveToWishParamModel param) {
        CartApi cartApi = RepositoryProvider.getSettingRepository();
        MoveToWishRequest request = new MoveToWishRequest(createUseCaseBundle(), cartApi);
        executeUseCase(request, new MoveToWishRequest.MoveToWishParam(param));
    }

    @Override
    public void editGood(AddOrEditCartRequestParams params) {
        CartApi cartApi = RepositoryProvider.getSettingRepository();
        EditCartGoodRequest request = new EditCartGoodRequest(createUseCaseBundle(), cartApi);
        executeUseCase(request, new EditCartGoodRequest.EditCartGoodParams(params));
    }

    @Override
    public double getTotalPrice() {
        return cartContainer == null || cartContainer.getCartTotalAmountInfoModel() == null ?
                0 : cartContainer.getCartTotalAmountInfoModel().getOrderTotal();
    }

    /**
     * Joins the cart's goods ids, for example 12, 34 and 56 into "12,34,56", and requests
     * recommendations for them.
     */
    private void saveGoodsIds(List<Integer> goodsIdList) {
        ReviewApi reviewApi = RepositoryProvider.getCartRepository();
        CartRecommendGoodsRequest request = new CartRecommendGoodsRequest(createUseCaseBundle(), reviewApi);

        String goodsIds = joinWithSeparator(goodsIdList, ",");
        executeUseCase(request, new CartRecommendGoodsRequest.CartRecommendParams(goodsIds));
    }

    @Override
    public CartContainerModel getCartContainer() {
        return cartContainer;
    }

    /**
     * On a failed cart, the second loader is dismissed because no recommendation request will
     * follow. On a good cart, the old recommendations are cleared and the first-in-cart preference
     * is set from whether the pop list is empty. The goods ids are then sent on, so the cart is
     * not shown until that result returns.
     */
    private void handleCartData(CartContainerModel cartContainer) {
        if (!cartContainer.isServerDataOk()) {
            ((ShoppingCartView)getView().getSub()).dismissLoading2();
            getView().showErrorMsg(cartContainer.getMessage());
        } else {
            recommendGoods = null;
            //设置首次进入购物车
            UserPreferences.getInstance().setFirstInCart(ListUtils.isEmpty(cartContainer.getPopList())).commit();
            saveGoodsIds(cartContainer.getGoodsIdList());
        }
    }

    /**
     * A failed recommendation still shows the cart when the cart itself loaded well, passing the
     * failed model along, and then shows its message.
     */
    private void handleRecommendGoods(CartRecommendGoodsModel recommendGoods) {
        if (recommendGoods.isServerDataOk()) {
            ((ShoppingCartView)getView().getSub()).showCart(cartContainer, recommendGoods);
            resetPendingRefresh();
        } else {
            // still show the cart when the cart data itself was loaded successfully
            if (serverDataOk) {
                ((ShoppingCartView)getView().getSub()).showCart(cartContainer, recommendGoods);
                resetPendingRefresh();
            }
            ((ShoppingCartView)getView().getSub()).showErrorMsg(recommendGoods.getMessage());
        }
    }

    /**
     * Runs only after showCart, so the coupon view is reset with null once per clearCart call.
     */
    private void resetPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
            ((ShoppingCartView)getView().getSub()).showCoupons(null);
        }
    }

    /**
     * A failed checkout shows its message and reloads the cart.
     */
    private void handleCheckoutData(CheckoutContainerModel checkout) {
        if (checkout.isServerDataOk()) {
            ((ShoppingCartView)getView().getSub()).showCheckout(checkout);
        } else {
            getView().showErrorMsg(checkout.getMessage());
            loadCoupons();
        }
    }

    /**
     * On a failed edit the loading is hidden and the message shown, yet the result is still passed
     * to showEditGood. The cart is reloaded in both branches, and loading is hidden again when
     * there is no seller record or it is in edit mode.
     */
    private void handleEditGood(EditGoodFromCartModel result) {
        if (!result.isServerDataOk()) {
            getView().hideLoading();
            ((ShoppingCartView)getView().getSub()).showErrorMsg(result.getMessage());
        }

        ((ShoppingCartView)getView().getSub()).showEditGood(result);
        SellerRecordModel record = ((ShoppingCartView)getView().getSub()).getSellerRecord();

        if (record != null && !record.isEdit()) {
            loadCoupons();
        } else {
            loadCoupons();
            getView().hideLoading();
        }
    }

    /**
     * On success the view's edit mode is set from isEdit and the cart is reloaded; on failure only
     * the message is shown.
     */
    private void handleOperationResult(DefaultRemoteModel result, boolean isEdit) {
        if (result.isServerDataOk()) {
            ((ShoppingCartView)getView().getSub()).setEditMode(isEdit);
            loadCoupons();
        } else {
            ((ShoppingCartView)getView().getSub()).showMessage(result.getMessage());
        }
    }

    /**
     * Adds the separator after every item but the last, so an empty list gives "" and [7] gives
     * "7".
     */
    private String joinWithSeparator(List cartIds, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0 ; i < ListUtils.size(cartIds) ; i++) {
            if (i == cartIds.size() - 1) {
                sb.append(cartIds.get(i));
            } else {
                sb.append(cartIds.get(i));
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
