/*
 * Starts device profiling with the TrustDefender SDK for a payment, using an org id and a session
 * id taken from the request's MaSaParamsModel. process first checks that both ids are present. If
 * the model is null or either id is empty, it skips profiling. Otherwise startProfiling configures
 * the SDK singleton, starts a profile request that does not block, and sets up language through a
 * CreditCardHelper. ProfileEndListener uses that same helper again when the SDK reports
 * completion. The Integer result is 0 on both paths, so a caller cannot tell from it whether
 * profiling ran.
 */
package com.selritix.jollychic.pay.request.payment;

import android.content.Context;
import android.text.TextUtils;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;
import com.selritix.jollychic.ui.pay.credit.CreditCardHelper;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;
import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.EndNotifier;
import com.dalsalio.TrustDefender.Profile;
import com.dalsalio.TrustDefender.ProfilingOptions;
import com.dalsalio.TrustDefender.TrustDefender;

public class MaSaFingerprintTask extends IntegerUseCase<MaSaFingerprintTask.MaSaParam> {

	/**
	 * A new helper is created on each startProfiling call and kept here so that ProfileEndListener
	 * can reach it after the SDK finishes.
	 */
	private CreditCardHelper payDialog;

	private final String fingerprintHost= "h-sdk.online-metrix.net";

	@Override
	protected Integer process(MaSaParam request) {
		// A null model, an empty fingerprint id or an empty org id ends the task here, and the SDK
		// is not touched.
		if(isParamsMissing(request.getMaSaParams())){
			return 0;
		}
		startProfiling(request);
		return 0;
	}

	private boolean isParamsMissing(MaSaParamsModel maSaParams) {
		if(maSaParams == null
				|| TextUtils.isEmpty(maSaParams.getMasaFingerprintId())
				|| TextUtils.isEmpty(maSaParams.getMasaOrgId())
				){
			return true;
		}
		return false;
	}

	private void startProfiling(MaSaParam request) {
		payDialog = new CreditCardHelper();
		MaSaParamsModel maSaParamsModel = request.getMaSaParams();
		Config config = new Config()
				.setOrgId(maSaParamsModel.getMasaOrgId())
				.setFPServer(fingerprintHost)
				.setContext(request.getContext());
		// The singleton gets the org id, server host and context before the profile request is
		// issued on it.
		TrustDefender.getInstance().init(config);
		ProfilingOptions myProfilingOptions = new ProfilingOptions().setSessionID(maSaParamsModel.getMasaFingerprintId());
		// The call returns without waiting for the profile. The setupLanguage call below therefore
		// runs before profiling ends, and the listener repeats it afterwards.
		TrustDefender.getInstance().doProfileRequest(myProfilingOptions, new ProfileEndListener());

		payDialog.setupLanguage(request.getContext());
	}

	// Re-applies the language setup once device profiling has finished
	private class ProfileEndListener implements EndNotifier {
		@Override
		public void complete(Profile.Result result) {
			// Language is reapplied only when the current request still has a context.
			if(getRequest().getContext() != null){
				payDialog.setupLanguage(getRequest().getContext());
			}
		}
	}

	public static class MaSaParam implements UseCase.Request2 {

		private Context context;

		private MaSaParamsModel maSaParams;

		public MaSaParam(Context context, MaSaParamsModel maSaParams) {
			this.context = context;
			this.maSaParams = maSaParams;
		}

		public Context getContext() {
			return context;
		}

		public MaSaParamsModel getMaSaParams() {
			return maSaParams;
		}
	}

}
