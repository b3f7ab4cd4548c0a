/*
 * Keeps the order list's goods display in step with its adapter and builds the shipping tracking
 * page bundle for an order. Expanding an order's goods updates both the passed model and the
 * adapter's copy with the same order id, then refreshes that row.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.widget.layout.LayoutOrderWithType;

import java.util.List;

public class OrderListHelper {

    /**
     * The adapter may hold a different object than the one passed in, so both are updated. The
     * search stops at the first item with the same order id.
     */
    public void updateGoodsListDisplay(@NonNull OrderListModel order, @NonNull LayoutOrderWithType orderRcv) {
        order.setShowGoodsList(order.getOrderGoods());

        AdapterMyOrder orderAdapter = orderRcv.getAdapter();
        // Without an adapter only the passed model is changed and no row is refreshed.
        if (orderAdapter == null) return;

        List<OrderListModel> orderList = orderAdapter.getItems();
        int pos = -1;
        for (int i = 0; i < orderList.size(); i++) {
            if (order.getOrderId() == orderList.get(i).getOrderId()) {
                pos = i;
                orderList.get(pos).setShowGoodsList(orderList.get(pos).getOrderGoods());
                break;
            }
        }

        // pos stays -1 when no adapter item has this order id, and that is the value passed on.
        orderRcv.notifyItemChanged(pos);
    }

    public WebViewBundle buildShippingTrackBundle(@NonNull Context context, @NonNull OrderListModel order) {
        return new WebViewBundle.Builder(BusinessWeb.setLoadURL4ShippingTrack(context, order.getOrderId()))
                .setWebViewTitle(context.getString(R.string.order_tracking))
                .build();
    }

}
