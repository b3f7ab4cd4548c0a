/*
 * Links the currency screen's view and presenter. The presenter loads the list and saves a chosen
 * entry, and it hands the list, with the index to mark, back to the view through showCurrencies.
 */
package com.selritix.jollychic.ui.other.currency;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;

import java.util.List;

public interface CurrencyContract {

    interface CurrencyViewContract extends BaseView.ViewMarker {

        //显示货币列表
        void showCurrencies(@NonNull List<ExchangeRateModel> currencyList, int selectedIndex);
    }

    interface CurrencyPresenterContract extends Presenter.PresenterMarker {

        //加载货币列表
        void loadCurrencies();

        //保存货币
        void saveCurrency(@NonNull ExchangeRateModel currency);
    }
}
