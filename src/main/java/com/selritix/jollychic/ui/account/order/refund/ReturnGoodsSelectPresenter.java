/*
 * Lets the user pick which goods of an order go into a return: it loads the order's return
 * container, marks and counts selected goods, and hands on a container holding only the selected
 * goods. parseArguments must run first so loadReturnData has the order and record ids, and
 * selectItem and getContainerModel rely on the load having stored goodsList and orderContainer.
 * Selection lives on the goods models as an isSelected value of 1 or 0, and selectedCount mirrors
 * how many carry 1.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.usecase.remote.order.refund.ReturnOrderContainerRequest;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsSelectPresenter extends BasePresenter implements RefundStepTwoContract.Presenter{
    private int orderId,returnRecId;
    /**
     * selectedGoodsId names the goods to preselect and move to the top when the order loads;
     * selectedCount has to match the number of goods flagged 1.
     */
    private int selectedCount,selectedGoodsId;

    private ArrayList<ReturnOrderGoodsModel> goodsList;
    private ReturnOrderContainerModel orderContainer;

    @Override
    public PresenterMarker getSub() {
        return asSub();
    }

    ReturnGoodsSelectPresenter(BaseView view) {
        super(view);
    }

    public RefundStepTwoContract.Presenter asSub() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        boolean isHandled = false;
        switch (resultModel.getUseCaseTag()) {
            case 223:
                isHandled = true;
                // Loading is hidden before the result is applied, whether or not the server data
                // is usable.
                getView().hideLoading();
                onOrderLoaded((ReturnOrderContainerModel) resultModel.getResult());
                break;
            default:
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        boolean isHandled = false;
        switch (resultModel.getUseCaseTag()) {
            case 223:
                isHandled = true;
                getView().hideLoading();
                break;
            default:
                break;
        }
        return isHandled;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        // Missing keys default to 0; an order id of 0 is reported through ToolException.
        orderId = arguments.getInt("key_order_id", 0);
        returnRecId = arguments.getInt("key_return_rec_id", 0);
        selectedGoodsId = arguments.getInt("key_id", 0);
        if (orderId == 0){
            ToolException.throwIllegalStateExceptionError(ReturnGoodsSelectPresenter.class.getSimpleName(),"orderId 为 0!");
        }
    }

    @Override
    public void loadReturnData() {
        ReturnOrderContainerRequest.ReturnOrderContainerParams params = new ReturnOrderContainerRequest.ReturnOrderContainerParams(orderId,returnRecId);
        ReturnOrderContainerRequest request = new ReturnOrderContainerRequest(
                createUseCaseBundle(), RepositoryProvider.getCountryRepository());
        executeUseCase(request,params);
    }

    @Override
    public void selectItem(int position) {
        // Positions outside the loaded list are ignored. The count changes according to the state
        // before the toggle, then the flag flips, and the screen learns whether every item is now
        // selected.
        if (position < 0 || position >= goodsList.size()){
            return;
        }

        ReturnOrderGoodsModel orderGoodsModel = goodsList.get(position);
        if (isGoodsSelected(orderGoodsModel)){
            selectedCount--;
        }else {
            selectedCount++;
        }
        setGoodsSelected(orderGoodsModel,!isGoodsSelected(orderGoodsModel));

        ((RefundStepTwoContract.View2)getView().getSub()).updateGoodsQty(position,selectedCount,selectedCount==goodsList.size());
    }

    @Override
    public void setAgreed(boolean isAgreed) {
        // Selects or clears every item at once and sets the count to match, so with 4 items
        // agreeing gives 4 and disagreeing gives 0.
        if (goodsList == null){
            return;
        }

        for (ReturnOrderGoodsModel returnOrderGoodsModel : goodsList) {
            setGoodsSelected(returnOrderGoodsModel,isAgreed);
        }
        selectedCount = isAgreed?goodsList.size():0;

        ((RefundStepTwoContract.View2)getView().getSub()).updateItemState(isAgreed,selectedCount);
    }

    @Override
    @Nullable
    public ReturnOrderContainerModel getContainerModel() {
        // Returns null when nothing is selected or the filter leaves nothing; otherwise a new
        // container holding the filtered goods plus the order's id, currency, membership,
        // account-binding value and notice.
        if (selectedCount == 0){
            return null;
        }

        ArrayList<ReturnOrderGoodsModel> modelList =
                new ReturnGoodsFilter().filterSelectedGoods(goodsList);

        ReturnOrderContainerModel containerModel = null;
        if (!ListUtils.isEmpty(modelList)){
            containerModel = new ReturnOrderContainerModel();
            containerModel.setOrderGoodsList(modelList);
            containerModel.setIsMembership(orderContainer.getIsMembership());
            containerModel.setOrderId(orderContainer.getOrderId());
            containerModel.setCurrency(orderContainer.getCurrency());
            containerModel.setNeedBindRefundAccount(orderContainer.getNeedBindRefundAccount());
            containerModel.setNotice(orderContainer.getNotice());
        }
        return containerModel;
    }

    @Override
    public int getSelectedCount() {
        return returnRecId;
    }

    private void onOrderLoaded(ReturnOrderContainerModel model) {
        // The container is stored even when the result is unusable; goods are taken only when the
        // result is ok and non-empty.
        orderContainer = model;
        if (model.isServerDataOk() && ListUtils.isNotEmpty(model.getOrderGoodsList())){
            goodsList = model.getOrderGoodsList();

            initSelection(model.getOrderGoodsList());
            RefundStepTwoContract.View2 view = (RefundStepTwoContract.View2)getView().getSub();
            view.showGoods(goodsList,selectedCount,selectedCount == goodsList.size(),model.getCurrency());
        }else {
            getView().showErrorMsg(model.getMessage());
        }
    }

    /*
    * 初始化选择的商品
    * */
    private void initSelection(@NonNull List<ReturnOrderGoodsModel> list) {
        // Marks the goods whose id equals selectedGoodsId and counts every selected item,
        // including ones already flagged in the loaded data, then moves the match to the front:
        // for [A, B, C] with C at index 2, add(0, C) gives [C, A, B, C] and remove(3) gives [C, A,
        // B]. No match or a match at index 0 leaves the order unchanged, and with several matches
        // the last one moves.
        int topSelectedIndex = 0;
        for (int i = 0,size = list.size();i < size;i++){
            ReturnOrderGoodsModel goodsModel = list.get(i);
            if (selectedGoodsId == goodsModel.getId()){
                setGoodsSelected(goodsModel,true);
                topSelectedIndex = i;
            }

            if (isGoodsSelected(goodsModel)){
                selectedCount ++;
            }
        }

        if (topSelectedIndex == 0 || topSelectedIndex >= list.size()){
            return;
        }
        list.add(0,list.get(topSelectedIndex));
        list.remove(topSelectedIndex + 1);
    }

    private void setGoodsSelected(ReturnOrderGoodsModel model,boolean isSelected){
        // Selection is stored on the model itself, so the flags stay in goodsList and are what
        // getContainerModel filters on.
        model.setIsSelected(isSelected?1: 0);
    }

    private boolean isGoodsSelected(ReturnOrderGoodsModel model){
        return model.getIsSelected() == 1;
    }

}
