/*
 * Saves a given list of exchange rates through ExchangeRateManager as an IntegerUseCase. process
 * casts the request to ExchangeRateParams, and saveExchangeRates reports the outcome as an
 * Integer. It returns 0 when the list went to saveExchangeRateList, and 1 when
 * ListUtils.isNotEmpty rejected it, e.g. an empty list, in which case nothing is saved.
 */
package com.selritix.jollychic.task.currency;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;

import java.util.List;

public class ExchangeRateSaveTask extends IntegerUseCase {

    public static final class ExchangeRateParams implements UseCase.Request2 {
        private List<ExchangeRateModel> rates;

        public ExchangeRateParams(List<ExchangeRateModel> rates) {
            this.rates = rates;
        }

        /**
         * The getter is package-private and returns the caller's list reference exactly as the
         * constructor stored it.
         */
        List<ExchangeRateModel> getRates() {
            return rates;
        }
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return saveExchangeRates((ExchangeRateParams) request);
    }

    protected Integer saveExchangeRates(ExchangeRateParams exchangeRateParams) {
        if (ListUtils.isNotEmpty(exchangeRateParams.getRates())) {
            ExchangeRateManager.getInstance().saveExchangeRateList(exchangeRateParams.getRates());
            return 0;
        }
        return 1;
    }

}
