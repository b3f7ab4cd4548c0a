/*
 * Interface exposing the order id, pay method id and order payment info, a non-null UseCaseBundle
 * from getAdapter, and attachAdapter, which takes a UseCase paired with an int id.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

/**
 * title:收银台主控制器
 *
 */
public interface CashierController {

	int getOrderId();

	int getPayMethodId();

	OrderPaymentInfoModel getOrderInfo();

	@NonNull
	UseCaseBundle getAdapter();

	void attachAdapter(UseCase useCase, int useCaseId);

}
