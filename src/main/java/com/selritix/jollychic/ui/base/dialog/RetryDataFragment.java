/*
 * Remembers that binding happened without a network and rebinds when a fragment result arrives
 * while connected.
 */
package com.selritix.jollychic.ui.base.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

public abstract class RetryDataFragment<TSubPresenter extends Presenter.PresenterMarker, TSubView extends BaseView.ViewMarker>
		extends BaseFragment<TSubPresenter, TSubView> {

	/**
	 * Set by bindData4NoNet; cleared by bindData once connected.
	 */
	private boolean noNetPending;

	@Override
	public void bindData4NoNet(@NonNull Bundle bundle) {
		super.bindData4NoNet(bundle);

		noNetPending = true;
	}

	@Override
	public void bindData(@NonNull Bundle bundle) {
		// Does nothing on a normal online load, since the flag is clear.
		if (shouldRebindData()) {
			noNetPending = false;
		}
	}

	@Override
	protected void onFragmentResult(@NonNull FragmentResultParamsModel fartModel) {
		super.onFragmentResult(fartModel);
		// After a code-46 result, onFragmentResultFacade has already called bindData and cleared
		// the flag, so nothing is bound twice.
		if (shouldRebindData()) {
			bindData(getBundle());
		}
	}

	private boolean shouldRebindData() {
		return noNetPending && NetworkUtils.isConnected(getActivity());
	}

}
