/*
 * Connects the country page's fields to its list, progress bar and side letter bar. It finds each
 * one by id in the page's inflated view and fails with the quoted field name if one is missing.
 * Unbind nulls the same fields, after which the page's letter listener ignores touches because
 * rvCountry is null; a second unbind throws.
 */
package com.selritix.jollychic.ui.account.address.country;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.RegionViewSideBar;

public class FragmentCountry_ViewBinding implements Unbinder {
	private FragmentCountry target;

	@UiThread
	public FragmentCountry_ViewBinding(FragmentCountry target, View source) {
		this.target = target;

		target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
		target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
		target.cvsItem = Utils.findRequiredViewAsType(source, R.id.sb_country, "field 'cvsItem'", RegionViewSideBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragmentCountry target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvCountry = null;
		target.pbLoading = null;
		target.cvsItem = null;
	}
}
