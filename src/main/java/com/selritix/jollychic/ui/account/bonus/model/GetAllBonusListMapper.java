/*
 * Turns the wallet response bean into an AllBonusListModel: createModel gives a new empty model,
 * and transformSelf fills its coupon list by running the bean's userBonus list through
 * BonusMapper, so each coupon is marked non-virtual.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.bonus.AllBonusListBean;
import com.selritix.jollychic.data.entity.account.bonus.BonusBean;

import java.util.ArrayList;

/**
 * 钱包模块 bean 转 model
 */
public class GetAllBonusListMapper extends BaseServerMapper<AllBonusListBean, AllBonusListModel> {
    @NonNull
    @Override
    protected AllBonusListModel createModel() {
        return new AllBonusListModel();
    }

    @Override
    protected void transformSelf(@NonNull AllBonusListBean source, @NonNull AllBonusListModel model) {
        ArrayList<BonusBean> bonusBeenList = source.getUserBonus();
        model.setUserBonus(new BonusMapper().transform(bonusBeenList));
    }
}
