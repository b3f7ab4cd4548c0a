/*
 * Screen that lists currencies and lets the user pick one. bindData shows loading and asks the
 * presenter for the list. The presenter answers through showCurrencies, which builds a new adapter
 * from the list and the index to mark. A row click looks up the entry, moves the mark, has the
 * presenter save the entry and sends an analytics event carrying its code.
 */
package com.selritix.jollychic.ui.other.currency;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.LinearDecoration;

import java.util.List;

/**
 * Description：切换货币
 */
public class FragmentCurrency extends BaseFragment
        implements  CurrencyContract.CurrencyViewContract{

    private static final String TAG = "Storefront:" + FragmentCurrency.class.getSimpleName();

    @BindView(R.id.rv_currency)
    RecyclerView rvCurrency;

    private AdapterCurrency adapter;//适配器

    /**
     * Clicks that arrive before an adapter exists, or that fall outside the list, get a null model
     * and do nothing.
     */
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (view, position) -> {
        ExchangeRateModel model = getCurrencyAt(position);
        if(model != null){
            // The mark moves before the save, so the row updates even though saving happens
            // through the presenter.
            selectCurrency(position);
            //缓存货币
            ((CurrencyContract.CurrencyPresenterContract) getPre().getSub()).saveCurrency(model);
            // The event label is the currency code of the chosen entry.
            sendCountlyEvent("setting_currency_select_click",
                    new String[]{"lbl"}, new String[]{model.getCurrency()});
        }
    };

    public static FragmentCurrency newInstance() {
        return new FragmentCurrency();
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getCurrencyView();
    }

    //初始化标题
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.currency, null);
    }

    //显示数据
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The presenter hides this loading state when the list request comes back, whether it
        // succeeded or failed.
        showLoading();
        ((CurrencyContract.CurrencyPresenterContract) getPre().getSub()).loadCurrencies();
    }

    //显示布局
    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_currency;
    }

    //点击事件
    @Override
    public void onViewClick(View view) {
        // Only the title bar's left button is handled here, and it goes back.
        switch (view.getId()){
            case R.id.rlTitleLeft:
                processBack();
                break;
        }
    }

    //获取Title
    @Override
    public String getTagGAScreenName() {
        return "Currency";
    }

    //TAG
    @Override
    public String getTagClassName() {
        return TAG;
    }

    //页面Code
    @Override
    public short getPageCode() {
        return 16;
    }

    //显示货币列表
    @Override
    public void showCurrencies(@NonNull List<ExchangeRateModel> currencyList, int selectedIndex) {
        // Each call replaces the previous adapter, so getCurrencyAt and selectCurrency always work
        // on the list from the latest call.
        adapter =  new AdapterCurrency(getActivity(), currencyList, selectedIndex);
        rvCurrency.setAdapter(adapter);
        rvCurrency.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName()));
        rvCurrency.addItemDecoration(new LinearDecoration(getContext(), LinearLayout.VERTICAL));
        // The same listener field is attached to every adapter built here, after the adapter is
        // set on the view.
        adapter.setClickListener(itemClickListener);
    }

    /**
     * @return Presenter
     */
    @Override
    public Presenter<CurrencyContract.CurrencyPresenterContract, CurrencyContract.CurrencyViewContract> createPresenter() {
        return new CurrencyPresenter(this);
    }

    /**
     * @return View
     */
    public CurrencyContract.CurrencyViewContract getCurrencyView() {
        return this;
    }

    /**
     * 功能描述：选择货币
     *
     * @param position 索引
     */
    private void selectCurrency(int position) {
        // The adapter is non-null here, because the click path only gets this far when
        // getCurrencyAt found an entry. notifyDataSetChanged rebinds every row, which clears the
        // old mark and draws the new one.
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 功能描述：获取指定的一种货币对象
     *
     * @param position 索引
     *
     * @return 货币对象
     */
    @Nullable
    private ExchangeRateModel getCurrencyAt(int position){
        // Example: with 5 items, any position of 5 or more returns null. The count comes from
        // ListUtils.size rather than from the list directly.
        if((adapter == null) || (ListUtils.size(adapter.getItems()) <= position)){
            return null;
        }
        return (ExchangeRateModel) adapter.getItems().get(position);
    }
}
