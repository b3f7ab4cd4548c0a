/*
 * Maps an SMS code response bean to its model, copying the can-do-next flag and the send status
 * unchanged.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.SmsCodeBean;

/**
 * 功能描述：手机短信验证响应类
 */

public class SmsCodeMapper extends BaseServerMapper<SmsCodeBean, SmsCodeModel> {

	@NonNull
	@Override
	protected SmsCodeModel createModel() {
		return new SmsCodeModel();
	}

	@Override
	protected void transformSelf(@NonNull SmsCodeBean bean, @NonNull SmsCodeModel model) {
		// Only these two fields are copied, and any other bean data is left out of the model.
		model.setCanDoNext(bean.getCanDoNext());
		model.setSendStatus(bean.getSendStatus());
	}
}
