/*
 * Loads the currency list, filters it and passes it to the view together with the index of the
 * stored currency; it also saves a picked currency. Results return through onResultOk and
 * onResultError, which react only to use-case tag 156. On a good server result, the filtered list
 * is shown and the full list is handed to a second request for caching. On a server-side failure,
 * the server's message is shown; on an error result, only the loading indicator is hidden.
 */
package com.selritix.jollychic.ui.other.currency;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.task.currency.CurrencyListTask;
import com.selritix.jollychic.ui.other.currency.model.CurrencyListModel;

import java.util.ArrayList;
import java.util.List;

public class CurrencyPresenter  extends BasePresenter
        implements  CurrencyContract.CurrencyPresenterContract {

    /**
     * @param view View
     */
    public CurrencyPresenter(BaseView view) {
        super(view);
    }

    /**
     * @return Marker
     */
    @Override
    public Presenter.PresenterMarker getSub() {
        return asContract();
    }

    /**
     * @return Presenter
     */
    public CurrencyContract.CurrencyPresenterContract asContract() {
        return this;
    }

    /**
     * @param result result
     *
     * @return 是否成功处理
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // handled stays true only for tag 156; any other tag makes the method return false.
        boolean handled = true;
        switch (result.getUseCaseTag()){
            case 156:

                // Loading is hidden before the server status is checked, so it goes away whether
                // or not the data is usable.
                getView().hideLoading();
                CurrencyListModel currencyData = (CurrencyListModel) result.getResult();
                if(currencyData.isServerDataOk()){
                    //显示货币列表
                    displayCurrencies(currencyData);
                    //缓存货币列表
                    cacheCurrencies(currencyData);
                }else{
                    // The server reported a failure. Its message goes to the view, and nothing is
                    // shown or cached.
                    getView().showErrorMsg(currencyData.getMessage());
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * @param result result
     *
     * @return 是否成功处理
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        boolean handled = true;
        switch (result.getUseCaseTag()){
            case 156:
                // Only the loading state is cleared here, and no error text is shown for this tag.
                getView().hideLoading();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * 功能描述：加载货币列表
     */
    @Override
    public void loadCurrencies() {
        UploadApi languageRepository = RepositoryProvider.getLanguageRepository();
        executeUseCase(new CurrencyListTask(createUseCaseBundle(), languageRepository));
    }

    /**
     * 功能描述：保存货币到本地
     *
     * @param currency 选择的货币
     */
    @Override
    public void saveCurrency(@NonNull ExchangeRateModel currency) {
        //保存货币到本地
        ExchangeRateManager.getInstance().changeAndSaveCurrency(currency, true);
    }

    /**
     * 功能描述：显示货币列表
     */
    private void displayCurrencies(CurrencyListModel result){
        // The selected index is searched in the filtered list, so it matches the row positions the
        // adapter will draw.
        List<ExchangeRateModel> currencyList = filterCurrencies(result);
        int selectedIndex = findSelectedIndex(currencyList);
        //交给UI展示货币列表
        ((CurrencyContract.CurrencyViewContract) getView().getSub()).showCurrencies(currencyList, selectedIndex);
    }

    /**
     * 功能描述：缓存到本地
     *
     * @param model 接口数据对象
     */
    private void cacheCurrencies(CurrencyListModel model){
        // The unfiltered server list is cached, so entries removed for display are still included
        // in this request.
        executeUseCase(RequestFactory.createExchangeRateRequest(model.getCurrencyList()));
    }

    /**
     * 功能描述：获取当前选择的货币在列表中的索引
     */
    private int findSelectedIndex(List<ExchangeRateModel> currencies){
        // Example: if the stored symbol matches the entry at index 3, ignoring case, the result is
        // 3. An empty symbol or a symbol with no match gives 0, so the first row is marked.
        String symbol = ExchangeRateManager.getInstance().getCurrentSymbol();

        if(TextUtils.isEmpty(symbol)){
            return 0;
        }
        for(int i = 0; i < currencies.size(); i++){
            if(symbol.equalsIgnoreCase(currencies.get(i).getSymbol())){
                return i;
            }
        }
        return 0;
    }

    /**
     * 功能描述：
     *      过滤货币（去掉IRR）
     *
     * @param result 货币数据对象
     *
     * @return 修改后的货币列表
     */
    @NonNull
    private List<ExchangeRateModel> filterCurrencies(CurrencyListModel result){
        // A new list is built, so the server model's own list keeps every entry. Entries whose
        // code equals IRR in any case are dropped, which shifts the indexes of the entries that
        // came after them.
        List<ExchangeRateModel> modifiedCurrencies = new ArrayList<>();
        for(ExchangeRateModel currency : result.getCurrencyList()){
            if(!currency.getCurrency().equalsIgnoreCase("IRR")){
                modifiedCurrencies.add(currency);
            }
        }
        return modifiedCurrencies;
    }

}
