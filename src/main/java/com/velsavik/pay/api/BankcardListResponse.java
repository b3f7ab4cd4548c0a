/*
 * Response to the bankcard/queryBankcardList request made by PaymentApi, and its list holds the
 * saved cards and is null until set.
 */
package com.velsavik.pay.api;

import java.util.List;

public class BankcardListResponse extends ApiResponse {

    private List<BankcardInfo> bankcardList;

    public List<BankcardInfo> getBankcardList() {
        return bankcardList;
    }

    public void setBankcardList(List<BankcardInfo> bankcardList) {
        this.bankcardList = bankcardList;
    }
}
