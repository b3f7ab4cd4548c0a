/*
 * Formats order amounts into text views. Whenever the given currency symbol is null or empty, it
 * falls back to the US dollar symbol from the exchange-rate manager. setPriceText delegates to
 * getPriceText for plain prices. The count and payable-amount methods instead place the formatted
 * amount into localized string resources. The helper holds no state, so one instance can serve
 * every row of a list.
 */
package com.selritix.jollychic.ui.account.order;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;

/**
 * 订单价格处理辅助类
 */
public class OrderPriceHelper {
	/**
	 * 设置价格文字
	 */
	public void setPriceText(TextView textView, double value, String priceSymbol) {
		textView.setText(getPriceText(value, priceSymbol));
	}

	/**
	 * 获取价格文字
	 */
	public String getPriceText(double value, String priceSymbol) {
		// TextUtils.isEmpty treats null and "" the same way, so a missing symbol yields a
		// USD-formatted price rather than a price with no symbol.
		return TextUtils.isEmpty(priceSymbol) ? PriceManager.getInstance().getPriceWithSymbol(ExchangeRateManager.getInstance().getUSDSymbol(), value)
                                              : PriceManager.getInstance().getPriceWithSymbol(priceSymbol, value);
	}


	/**
	 * 设置商品个数
	 */
	public void setTotalCountText(Context context, TextView totalCountTxt, OrderListModel orderItem, String priceSymbol) {
		// The item count and the formatted payable amount fill my_order_count_total in that order;
		// the two branches differ only in which currency symbol they use.
		if (TextUtils.isEmpty(priceSymbol)) {
			totalCountTxt.setText(context.getResources()
										 .getString(R.string.my_order_count_total, orderItem.getTotalNum(),
												 PriceManager.getInstance().getPriceStrForResString(ExchangeRateManager.getInstance().getUSDSymbol(),
														 Double.valueOf(orderItem.getOrderPayableAmountFact()))));
		} else {
			totalCountTxt.setText(context.getResources()
										 .getString(R.string.my_order_count_total, orderItem.getTotalNum(),
												 PriceManager.getInstance().getPriceStrForResString(priceSymbol, Double.valueOf(orderItem.getOrderPayableAmountFact()))));
		}
	}

	/**
	 * 设置应付款多语言处理
	 */
	public void setShouldPayText(Resources resources, TextView shoudPayedTxt, double total, String priceSymbol) {
		// Uses the same symbol fallback as getPriceText, but formats with getPriceStrForResString
		// so the amount can be inserted into order_detail_should_pay.
		if (TextUtils.isEmpty(priceSymbol)) {
			shoudPayedTxt.setText(resources.getString(R.string.order_detail_should_pay,
					PriceManager.getInstance().getPriceStrForResString(ExchangeRateManager.getInstance().getUSDSymbol(), total)));
		} else {
			shoudPayedTxt.setText(resources.getString(R.string.order_detail_should_pay, PriceManager.getInstance().getPriceStrForResString(priceSymbol, total)));
		}
	}

}
