/*
 * Converts a server account-info bean into the parcelable account model by filling the base
 * mapper's two hooks. createModel gives a new empty model, and transformSelf copies nine counters
 * across one by one.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.MyAccountInfoBean;

/**
 * 功能描述：个人信息类
 */
public class MyAccountInfoMapper extends BaseServerMapper<MyAccountInfoBean, MyAccountInfoModel> {
	@NonNull
	@Override
	protected MyAccountInfoModel createModel() {
		return new MyAccountInfoModel();
	}

	@Override
	protected void transformSelf(@NonNull MyAccountInfoBean bean, @NonNull MyAccountInfoModel model) {
		// Every count is copied unchanged with no checks. A counter added to both bean and model
		// needs its own line here, or it stays 0 in the model.
		model.setBonusCount(bean.getBonusCount());
		model.setChicCoins(bean.getChicCoins());
		model.setDeliveredCount(bean.getDeliveredCount());
		model.setWillLapsedCount(bean.getWillLapsedCount());
		model.setUnpaidCount(bean.getUnpaidCount());
		model.setUnshippedcount(bean.getUnshippedcount());
		model.setShippedCount(bean.getShippedCount());
		model.setUnCommentCount(bean.getUnCommentCount());
		model.setReturnedCount(bean.getReturnedCount());
	}
}
