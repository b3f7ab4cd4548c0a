/*
 * The cashier offers each result to a method's item, which reports through the return value
 * whether it took it. PayMethodPresenter is the implementation that sends the requests these
 * results answer.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

/**
 * The request side of one pay method in the cashier: the cashier presenter hands it the results of
 * the use cases this method sent, found by the method's index in the list.
 */
public interface PayMethodItem {

    /**
     * @return true when the result belonged to this method and was handled
     */
    boolean handleResultOk(@NonNull ResultOkModel resultOk);

    /**
     * Same contract as handleResultOk: true only when the error belonged to this method and was
     * handled.
     */
    boolean handleResultError(@NonNull ResultErrorModel resultError);
}
