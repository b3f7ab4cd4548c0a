/*
 * Drives the bind-mobile flow. It loads area codes, tracks the selected code and the phone length
 * limit, and on commit checks whether the number already has an account; if it does not, it
 * requests an SMS code. Results arrive by use-case tag: 300 for area codes, 296 for the existence
 * check, 256 for the SMS send. isSending is set on commit and cleared when the check fails, when
 * the number exists, when the SMS result arrives, or on an error for either request, so only one
 * commit runs at a time.
 */
package com.selritix.jollychic.ui.account.login.bind;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.account.PhoneIsExistRequest;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;

class BindMobilePresenter extends BasePresenter
		implements BindMobileContract.Presenter {

	/**
	 * Set to the server default when codes load and replaced by the user's choice; while it is
	 * null, commits are blocked.
	 */
	private AreaCodeModel selectedAreaCode;
	private AllAreaCodeModel allAreaCodeModel;
	private boolean isSending;
	/**
	 * Kept so that sendSms, which runs after the existence response, sends the number that was
	 * checked.
	 */
	private String phoneNum;

	BindMobilePresenter(BaseView baseView) {
		super(baseView);
	}

	@Override
	public Presenter.PresenterMarker getSub() {
		return asPresenter();
	}

	public BindMobileContract.Presenter asPresenter() {
		return this;
	}


	@Override
	public boolean onResultOk(@NonNull ResultOkModel okResult) {
		switch (okResult.getUseCaseTag()) {
			case 256:
				// The SMS response always clears sending. The verify page opens only when the
				// server data is ok and allows the next step, while the view receives the model
				// either way.
				resetSending();
				SmsCodeModel smsCodeModel = (SmsCodeModel) okResult.getResult();
				getView().showMsg(smsCodeModel.getMessage());
				if (smsCodeModel.isServerDataOk()) {
					openVerifyCode(smsCodeModel.isCanDoNext());
				}
				((BindMobileContract.View2) getView().getSub()).showSmsCode(smsCodeModel);
				break;
			case 300:
				getView().hideLoading();
				// The model is stored even on a server failure, so getAllAreaCodeModel is non-null
				// and the picker can still open.
				allAreaCodeModel = (AllAreaCodeModel) okResult.getResult();
				applyAllAreaCodes(allAreaCodeModel);
				break;
			case 296:
				PhoneIsExistModel phoneIsExistModel = (PhoneIsExistModel) okResult.getResult();
				if(phoneIsExistModel.isServerDataOk()){
					handlePhoneExist(phoneIsExistModel);
				}else{
					resetSending();
					getView().showErrorMsg(phoneIsExistModel.getMessage());
				}
				break;
		}
		// Every result is reported as handled, including unknown tags.
		return true;
	}

	private void resetSending(){
		getView().hideLoading();
		isSending = false;
	}

	@Override
	public boolean onResultError(@NonNull ResultErrorModel errorResult) {
		getView().hideLoading();
		// Area code errors only hide loading; errors on the check or the send also unlock commits.
		switch (errorResult.getUseCaseTag()) {
			case 256:
			case 296:
				isSending = false;
				break;
		}
		return true;
	}

	@Override
	public void onExtraResult(Bundle intentExtras, int requestCode) {

	}

	@Override
	public boolean canRetry() {
		return false;
	}

	@Override
	public boolean canGoBack() {
		return false;
	}

	@Override
	public AllAreaCodeModel getAllAreaCodeModel() {
		return allAreaCodeModel;
	}

	@Override
	public void loadAreaCodes() {
		AccountService addressRepository = RepositoryProvider.getAddressRepository();
		executeUseCase(new AreaCodeRequest(createUseCaseBundle(), addressRepository),
				new AreaCodeRequest.AreaCodeParams(1));
	}


	@Override
	public void setSelectedAreaCode(AreaCodeModel selectedAreaCode) {
		this.selectedAreaCode = selectedAreaCode;
		updatePhoneLength();
	}

	private void updatePhoneLength() {
		if(selectedAreaCode != null){
			// An empty length list gives a limit of 20; otherwise ToolMathExt.getMaxNumberForList
			// reduces the list to a single limit.
			int phoneLength = ListUtils.isEmpty(selectedAreaCode.getPhoneLength())? 20 :ToolMathExt.getMaxNumberForList(selectedAreaCode.getPhoneLength());
			((BindMobileContract.View2) getView().getSub()).setPhoneLimit(phoneLength);
		}
	}

	private void applyAllAreaCodes(@NonNull AllAreaCodeModel allAreaCodeModel) {
		if (!allAreaCodeModel.isServerDataOk()) {
			getView().showErrorMsg(allAreaCodeModel.getMessage());
		} else {
			// The default becomes the selection without user input. If it is null,
			// updatePhoneLength sets no limit and commits stay blocked.
			selectedAreaCode = allAreaCodeModel.getDefaultAreaCodeModel();
			((BindMobileContract.View2) getView().getSub()).showAreaCode(selectedAreaCode);
			updatePhoneLength();
		}
	}
	@Override
	public void verifyPhone(String nowPhone) {
		// The error shows only when no code is selected or the number is empty; length and format
		// are not checked here.
		boolean canShowError = (selectedAreaCode == null || TextUtils.isEmpty(nowPhone))&&getView()!=null;
		if (canShowError) {
			((BindMobileContract.View2) getView().getSub()).showPhoneError();
		}
	}

	@Override
	public void commitPhone(String phone) {
		// Ignores taps while a check or send is in flight, or before any area code is set.
		if(isSending||selectedAreaCode == null){
			return;
		}
		if(!TextUtils.isEmpty(phone)){
			isSending = true;
			getView().showLoading();
			checkPhoneExists(phone);
		}else{
			((BindMobileContract.View2) getView().getSub()).showPhoneError();
		}
	}

	//校验是不是已经存在账号，如果存在则提示
	private void checkPhoneExists(String phone) {
		phoneNum = phone;
		AccountService addressRepository = RepositoryProvider.getAddressRepository();
		// The country code is sent as text; for example, a code of 44 becomes "44".
		PhoneIsExistRequest.PhoneIsExistParams params = new PhoneIsExistRequest.PhoneIsExistParams(selectedAreaCode.getCountryPhoneCode() + "", phone);
		executeUseCase(new PhoneIsExistRequest(createUseCaseBundle(), addressRepository),params);
	}


	private void handlePhoneExist(PhoneIsExistModel phoneIsExistModel){
		if (phoneIsExistModel.isExists()) {
			// 提示绑定已存在的账号
			resetSending();
			getView().showErrorMsg(phoneIsExistModel.getMessage());
		}else{
			// Loading and isSending stay on through the SMS request and are released when the tag
			// 256 result or error returns.
			sendSms();
		}
	}

	private void sendSms() {
		AccountService accountService = RepositoryProvider.getAddressRepository();
		SendSmsParamModel sendSmsParamModel = new SendSmsParamModel();
		sendSmsParamModel.setContryNumber(selectedAreaCode.getCountryPhoneCode() + "");
		sendSmsParamModel.setPhone(phoneNum);
		// Use type 18 matches the value the activity gives the SMS page and its result event.
		sendSmsParamModel.setUseType(18);
		SmsCodeRequest.SmsCodeParam param = new SmsCodeRequest.SmsCodeParam(sendSmsParamModel);
		executeUseCase(new SmsCodeRequest(createUseCaseBundle(), accountService), param);
	}

	private void openVerifyCode(boolean canNext) {
		// Null is passed because the activity builds the page parameters from its own input
		// widget.
		if (canNext) {
			((BindMobileContract.View2) getView().getSub()).openVerifyCodePage(null);
		}
	}



}
