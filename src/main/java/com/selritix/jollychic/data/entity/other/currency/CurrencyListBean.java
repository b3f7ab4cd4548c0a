/*
 * Holds a server response carrying a list of exchange-rate entries and lets it travel between
 * Android components as a Parcelable. JSON parsing fills the list through the accessor pair mapped
 * to the "exchangeInfo" key. The superclass state is written first and read first, so
 * writeToParcel and the Parcel constructor must keep the same order.
 */
package com.selritix.jollychic.data.entity.other.currency;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 货币列表
 */
public class CurrencyListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<CurrencyListBean> CREATOR = new Parcelable.Creator<CurrencyListBean>() {
        @Override
        public CurrencyListBean createFromParcel(Parcel source) {
            return new CurrencyListBean(source);
        }

        @Override
        public CurrencyListBean[] newArray(int size) {
            return new CurrencyListBean[size];
        }
    };

    private List<ExchangeRateBean> currencyList;

    public CurrencyListBean() {
    }

    /**
     * Reads the superclass fields before the list because writeToParcel writes them first;
     * swapping the order would misread every value.
     */
    protected CurrencyListBean(Parcel in) {
        super(in);
        currencyList = new ArrayList<>();
        // The list is created before reading, so a list written as null comes back empty rather
        // than null.
        in.readList(currencyList, ExchangeRateBean.class.getClassLoader());
    }

    /**
     * Both the getter and the setter carry the same key, so the JSON field maps to currencyList
     * whether it is parsed or serialized.
     */
    @JSONField(name = "exchangeInfo")
    public List<ExchangeRateBean> getCurrencyList() {
        return currencyList;
    }

    @JSONField(name = "exchangeInfo")
    public void setCurrencyList(List<ExchangeRateBean> currencyList) {
        this.currencyList = currencyList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.currencyList);
    }
}
