/*
 * Turns the server's cart container bean into the CartContainerModel used by the shopping bag
 * list. transformContainer fills the header rows, seller goods rows and invalid goods rows through
 * the helper mappers, then flattens them into one ordered list of BaseSellerModel rows. The
 * discounted goods positions are indices into that flat list, so they are found only after it is
 * built. It also derives, from the bean's seller data, the per-seller selected area ids, a
 * select-all flag and the full list of area ids.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartPopDataListBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartProviderAreaSetBean;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerCutInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerEmptyModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerWholePromoteModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 * Shopping cart container data processing
 * </Pre>
 */
public class CartContainerMapper extends BaseServerMapper {

    /**
     * Returns the model from the protected factory, so a subclass can change the model type by
     * overriding createContainerModel.
     */
    @Override
    @NonNull
    protected BaseRemoteModel createModel() {
        return createContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        // Both casts assume a cart container bean and model; any other type throws
        // ClassCastException.
        final CartContainerBean containerBean = (CartContainerBean) remoteBean;
        final CartContainerModel containerModel = (CartContainerModel) remoteModel;

        transformContainer(containerBean, containerModel);
    }

    @NonNull
    protected CartContainerModel createContainerModel() {
        return new CartContainerModel();
    }

    protected void transformContainer(@NonNull CartContainerBean containerBean, @NonNull CartContainerModel containerModel) {
        //Merchandise discount information
        SellerCutInfoModel cutInfoModel = new SellerCutInfoModel(7);
        // The cut count is not known yet; it is filled in near the end, once the flat list exists
        // and the discounted positions have been found.
        containerModel.setCutInfoModel(cutInfoModel);

        //Shopping cart notification
        containerModel.setNoticeInfoModel(new NoticeInfoMapper().mapNoticeInfo(containerBean));

        //Full promotion information
        SellerWholePromoteModel wholePromoteModel = new SellerWholePromoteModel(12);
        wholePromoteModel.setPromoteNotice(containerBean.getPromoteNotice());
        containerModel.setWholePromoteModel(wholePromoteModel);

        //Member information
        containerModel.setMemberModel(new SellerMemberMapper().toModel(containerBean));

        containerModel.setPopList(new PopListMapper().mapPopList(containerBean));

        containerModel.setInvalidList(new InvalidListMapper().mapInvalidList(containerBean));

        //shopping bag has no data, the prompt message
        containerModel.setShoppingMessage(containerBean.getShoppingMessage());
        // Message and url must be on the model before buildSellerList runs, since the empty-cart
        // row copies them from the model.
        containerModel.setShoppingUrl(containerBean.getShoppingUrl());

        //All seller information data
        containerModel.setAllCartInfo(buildSellerList(containerModel));

        //Record the merchandise reduced purchase position
        containerModel.setCutGoodPosList(findCutGoodPositions(containerModel.getAllCartInfo()));

        // Counts the flagged positions: two flagged goods rows give 2, and no flagged rows give 0.
        cutInfoModel.setCutNum(ListUtils.size(containerModel.getCutGoodPosList()));

        //Total field information
        containerModel.setCartTotalAmountInfoModel(new CartTotalAmountMapper().mapTotalAmount(containerBean));

        containerModel.setGoodsIdList(containerBean.getGoodsIdList());

        //Not Registered status
        containerModel.setIsAvoidRegistration(containerBean.getIsAvoidRegistration());

        //Save the selected areas of each seller
        containerModel.setSelectAreaIdList(buildSelectAreaIds(containerBean));

        //Determines if you have a check-all
        containerModel.setSelectAll(isSelectAll(containerBean));

        //Collect the ID values of all the warehouses of the current shopping cart
        containerModel.setAllAreaIds(collectAllAreaIds(containerBean));

        //Whether you can use the coupon code
        containerModel.setShowCouponFlag(containerBean.getShowCouponFlag());
    }

    /**
     * Adds rows in a fixed order: cut info, notice, whole promotion and member rows, then the
     * seller rows, then one empty-cart row only when the seller list is empty, then the invalid
     * goods. With a non-empty seller list, the first seller row therefore sits at index 4.
     */
    private List<BaseSellerModel> buildSellerList(CartContainerModel model) {
        List<BaseSellerModel> sellerList = new ArrayList<>();
        //Merchandise discount information
        sellerList.add(model.getCutInfoModel());
        //Shopping cart notification
        sellerList.add(model.getNoticeInfoModel());
        //Full promotion information
        sellerList.add(model.getWholePromoteModel());
        //Member information
        sellerList.add(model.getMemberModel());
        sellerList.addAll(model.getPopList());

        //Empty cart hint when there are no goods
        if (ListUtils.isEmpty(model.getPopList())) {
            SellerEmptyModel emptyModel = new SellerEmptyModel(0);
            emptyModel.setShoppingUrl(model.getShoppingUrl());
            emptyModel.setShoppingMessage(model.getShoppingMessage());
            sellerList.add(emptyModel);
        }

        sellerList.addAll(model.getInvalidList());

        return sellerList;
    }

    /**
     * Returns the flat-list indices of goods rows whose add price is above 0 and above the promote
     * price rounded to two places. For example, an add price of 20.0 against a promote price of
     * 15.5 is flagged, while an add price of 0 never is. Non-goods rows are skipped but still
     * advance the index.
     */
    private ArrayList<Integer> findCutGoodPositions(List<BaseSellerModel> models) {
        ArrayList<Integer> positions = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(models); i++) {
            if (!(models.get(i) instanceof SellerGoodModel)) {
                continue;
            }

            ShoppingGoodModel goodModel = ((SellerGoodModel) models.get(i)).getShoppingBag();
            double promotePrice = DecimalUtils.round(goodModel.getPromotePrice(), 2);

            //Price when added is above the current promote price
            if (DecimalUtils.greaterThan(goodModel.getAddPrice(), 0.0) && DecimalUtils.greaterThan(goodModel.getAddPrice(), promotePrice)) {
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Makes one entry per non-null seller that has at least one selected area id; a seller with
     * nothing selected gets no entry rather than an empty one.
     */
    private List<SelectAreaIdsParamModel> buildSelectAreaIds(CartContainerBean bean) {
        List<SelectAreaIdsParamModel> list = new ArrayList<>();

        for (int i = 0; i < ListUtils.size(bean.getPopDataList()); i++) {
            CartPopDataListBean popDataBean = bean.getPopDataList().get(i);
            if (popDataBean != null && ListUtils.isNotEmpty(popDataBean.getSelectAreaIds())) {
                SelectAreaIdsParamModel model = new SelectAreaIdsParamModel();
                model.setPopId(popDataBean.getPopId());
                model.getSelectAreaIds().addAll(popDataBean.getSelectAreaIds());
                list.add(model);
            }
        }

        return list;
    }

    /**
     * Lists each non-null area id of every seller as a string, in seller then area order, keeping
     * duplicates; areas 3 and 7 give "3" and "7". A null bean or empty seller list gives an empty
     * list.
     */
    private List<String> collectAllAreaIds(CartContainerBean bean) {
        List<String> list = new ArrayList<>();
        for (int i = 0; bean != null && i < ListUtils.size(bean.getPopDataList()); i++) {
            CartPopDataListBean popDataBean = bean.getPopDataList().get(i);
            for (int j = 0; popDataBean != null && j < ListUtils.size(popDataBean.getProviderAreaSet()); j++) {
                CartProviderAreaSetBean areaSetBean = popDataBean.getProviderAreaSet().get(j);
                if (areaSetBean != null) {
                    list.add(String.valueOf(areaSetBean.getProviderAreaId()));
                }
            }
        }
        return list;
    }

    /**
     * True only when the seller list is non-empty and every non-null seller has selected ids that
     * contain each of its non-null area ids. For instance, selected ids [3] with areas 3 and 7
     * gives false, because 7 is missing.
     */
    private boolean isSelectAll(CartContainerBean bean) {
        boolean isSelectAll = true;
        if (ListUtils.isNotEmpty(bean.getPopDataList())) {
            outer:
            for (int i = 0; i < ListUtils.size(bean.getPopDataList()); i++) {
                CartPopDataListBean popDataBean = bean.getPopDataList().get(i);
                if (popDataBean == null) {
                    continue;
                }

                if (ListUtils.isEmpty(popDataBean.getSelectAreaIds())) {
                    isSelectAll = false;
                    // One seller with nothing selected is enough to make the result false, so
                    // scanning stops here.
                    break;
                }

                for (int j = 0; j < ListUtils.size(popDataBean.getProviderAreaSet()); j++) {
                    CartProviderAreaSetBean areaSetBean = popDataBean.getProviderAreaSet().get(j);
                    if (areaSetBean == null) {
                        continue;
                    }

                    if (!popDataBean.getSelectAreaIds().contains(areaSetBean.getProviderAreaId())) {
                        isSelectAll = false;
                        // The labelled break leaves both loops at once; a plain break would only
                        // end the area loop and go on to the next seller.
                        break outer;
                    }
                }
            }
        } else {
            // An empty or null seller list counts as not all selected.
            isSelectAll = false;
        }
        return isSelectAll;
    }
}
