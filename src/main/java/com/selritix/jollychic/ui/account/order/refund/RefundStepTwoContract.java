/*
 * Declares the view and presenter pair for choosing which goods to return. The presenter parses
 * arguments, loads the return data, tracks the selection and the agreement, and reports through
 * showGoods, updateItemState and updateGoodsQty; it also exposes the raw order container model.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;

import java.util.ArrayList;

/**
 * 选择商品 Contract
 *
 */
public interface RefundStepTwoContract {
    interface View2 extends BaseView.ViewMarker {
        void showGoods(ArrayList<ReturnOrderGoodsModel> returnOrderGoodsModelList,
                                int selectedNum, boolean isAgree, String refundDesc);
        void updateItemState(boolean isSelected, int index);
        void updateGoodsQty(int selectedNum, int qtyOfSelectedAll, boolean isAgree);
    }

    interface Presenter extends PresenterMarker {
        void parseArguments(Bundle savedInstanceState);
        void loadReturnData();
        int getSelectedCount();
        void selectItem(int index);
        void setAgreed(boolean isChecked);
        /**
         * 获取订单-原始数据
         */
        ReturnOrderContainerModel getContainerModel();
    }
}
