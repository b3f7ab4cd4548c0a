/*
 * Screen where the user picks a country area code and enters a mobile number to bind;
 * BindMobilePresenter checks the number and requests an SMS code. Widget events reach the
 * presenter through inputCallback, and the presenter calls back into showAreaCode, setPhoneLimit,
 * showPhoneError, showSmsCode and openVerifyCodePage. The area-code picker returns through request
 * code 2040. The SMS page signals success with result code 1006, after which the login info from
 * the launch parameters is tracked and passed back to the caller.
 */
package com.selritix.jollychic.ui.account.login.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.login.model.AreaCodeParamsModel;
import com.selritix.jollychic.ui.account.login.model.BindMobileParamsModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.login.sms.ActivitySendSms;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.base.component.PageComponent;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

public class ActivityBindMobile extends BaseActivity
		implements BindMobileContract.View2 {

	public static final String TAG = "Jollychic:" + ActivityBindMobile.class.getSimpleName();
	@BindView(R.id.view_input_mobile)
	LayoutInputMobile inputMobileView;

	/**
	 * Only forwards widget events to the presenter, which does all the checking.
	 */
	LayoutInputMobile.InputMobileCallback inputCallback = new LayoutInputMobile.InputMobileCallback() {
		@Override
		public void goToSelectCountry() {
			// The list stays null until the presenter's area code load has returned, so taps
			// before then do nothing.
			AllAreaCodeModel allAreaCodeModel = ((BindMobileContract.Presenter) getPre().getSub()).getAllAreaCodeModel();
			if(allAreaCodeModel!=null){
				// 2040 is the request code that onActivityResultInner checks to pick up the chosen
				// code.
				AreaCodeParamsModel areaCodeParamsModel = LoginViewHelper.buildAreaCodeParams(allAreaCodeModel,getViewTraceModel(),2040);
				startActivity4Result(ActivityAreaCode.class,areaCodeParamsModel);
			}
		}

		@Override
		public void verifyPhoneNum(String nowPhone) {
			((BindMobileContract.Presenter) getPre().getSub()).verifyPhone(nowPhone);
		}

		// Only the phone number is passed on; the presenter runs the existence check and the SMS
		// send from it.
		@Override
		public void doCommitClick(String phone, String verifyCode) {
			((BindMobileContract.Presenter) getPre().getSub()).commitPhone(phone);
		}
	};


	@Override
	public BaseView.ViewMarker getSub() {
		return asView();
	}

	@Override
	protected void showTitleBarView(Bundle savedInstanceState) {
		ToolbarHelper.setLeftClickListener(getWindow().getDecorView(),this);
		ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2, R.string.bind_mobile, null);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		inputMobileView.setCallBack(inputCallback);
	}

	@Override
	public void bindData(Bundle savedInstanceState) {
		// The presenter hides this indicator when the area code result or an error arrives, and a
		// successful result also selects the default code.
		showLoading();
		((BindMobileContract.Presenter) getPre().getSub()).loadAreaCodes();
	}

	public BindMobileContract.View2 asView() {
		return this;
	}

	@Override
	public Presenter<BindMobileContract.Presenter, BindMobileContract.View2> createPresenter() {
		return new BindMobilePresenter(this);
	}

	@Override
	public short getPageCode() {
		// This code is also handed to the SMS page in openVerifyCodePage.
		return 20;
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public String getTagGAScreenName() {
		return "BindPhoneSocialLogin";
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.activity_bind_mobile;
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			// Back hides the keyboard and asks LoginUtils to log out of Facebook if needed, then
			// finishes the page.
			case R.id.rlTitleLeft:
				KeyboardUtils.hideKeyboard(inputMobileView);
				LoginUtils.logOutFacebookIfNeeded();
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
		// A picker result needs both data and request code 2040. The presenter is updated first so
		// the phone length limit is recomputed, then the label is refreshed.
		if (null != data && requestCode == 2040) {
			AreaCodeModel areaCodeModel = data.getParcelableExtra("key_area_code_model");
			if(areaCodeModel!=null){
				((BindMobileContract.Presenter) getPre().getSub()).setSelectedAreaCode(areaCodeModel);
				showAreaCode(areaCodeModel);
			}
		} else if(resultCode == 1006){
			trackLoginSuccess();
			Intent backIntent = new Intent();
			if(((BindMobileParamsModel) getViewParamsModel()).getUserLoginInfoModel()!=null){
				backIntent.putExtra("key_user_login_info", ((BindMobileParamsModel) getViewParamsModel()).getUserLoginInfoModel());
			}
			goBackForResult(1006, backIntent);
		}
	}


	/**
	 * Reports a registration to AppsFlyer with the user id as text, then sends a register-result
	 * trace labelled by seq. Seq 2 is labelled facebook and also stores facebook login state 2;
	 * seq 4 is labelled twitter. Any other seq sends no trace event.
	 */
	private void trackLoginSuccess(){
		UserLoginInfoModel userLoginInfoModel = ((BindMobileParamsModel) getViewParamsModel()).getUserLoginInfoModel();
		if(userLoginInfoModel!=null){
			AppsFlyerTracker.getInstance().trackRegistration(this,userLoginInfoModel.getUserId()+"");
			if (userLoginInfoModel.getSeq() == 2) {
				UserPreferences.getInstance()
						.setUserFacebookLoginState(2)
						.commit();
				LoginUtils.sendTraceEvent("key_register_result", "facebook",
						"success", getViewTraceModel(), userLoginInfoModel.getUserId() + "");
			} else if (userLoginInfoModel.getSeq() == 4) {
				LoginUtils.sendTraceEvent("key_register_result", "twitter",
						"success", getViewTraceModel(), userLoginInfoModel.getUserId() + "");
			}
		}
	}

	@Override
	public void showAreaCode(AreaCodeModel areaCodeModel) {
		inputMobileView.refreshAreaCodeUI(areaCodeModel);
	}

	@Override
	public void setPhoneLimit(int phoneLength) {
	 	inputMobileView.setLimitLength(phoneLength);
	}

	@Override
	public PageComponent getPageComponent() {
		return null;
	}

	@Override
	public void showSmsCode(SmsCodeModel smsCodeModel) {
		// 18 matches the use type the presenter sends with the SMS request.
		LoginUtils.sendSmsResultEvent(this, 1, 18, smsCodeModel);
	}

	@Override
	public void showPhoneError() {
		inputMobileView.showMobileError(getResources().getString(R.string.phone_error_tip));
	}

	@Override
	public void openVerifyCodePage(VerifyCodeParamsModel paramsModel) {
		// The argument is not read; the country code and number are taken from the widget as it
		// stands now.
		KeyboardUtils.hideKeyboard(inputMobileView);
		//输入验证码
		PhoneParamModel phoneParamModel = new PhoneParamModel(getViewTraceModel(), getPageCode());
		phoneParamModel.setCountryNumber(inputMobileView.getCountryCode());
		phoneParamModel.setPhoneNum(inputMobileView.getPhoneNumber());
		phoneParamModel.setUseType(18);
		// The user id falls back to 0 when there are no params or no login info.
		int userId = getViewParamsModel()!=null&&((BindMobileParamsModel) getViewParamsModel()).getUserLoginInfoModel()!=null?((BindMobileParamsModel) getViewParamsModel()).getUserLoginInfoModel().getUserId():0;
		phoneParamModel.setUserId(userId);
		startActivity4Result(ActivitySendSms.class, phoneParamModel);
	}


}
