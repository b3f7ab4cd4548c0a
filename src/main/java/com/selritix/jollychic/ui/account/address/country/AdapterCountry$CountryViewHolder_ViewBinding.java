/*
 * Connects a country row holder's fields to the views in its inflated row layout when the holder
 * binds itself, and detaches them again on unbind. The constructor fails at once, naming the
 * quoted field, if a required id is missing from the row. Unbind may run only once per binding; a
 * second call throws because the target has already been cleared.
 */
package com.selritix.jollychic.ui.account.address.country;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCountry$CountryViewHolder_ViewBinding implements Unbinder {
	private AdapterCountry.CountryViewHolder target;

	@UiThread
	public AdapterCountry$CountryViewHolder_ViewBinding(AdapterCountry.CountryViewHolder target, View source) {
		this.target = target;

		target.vLine = Utils.findRequiredView(source, R.id.v_item_country_line, "field 'vLine'");
		target.tvInitial = Utils.findRequiredViewAsType(source, R.id.tv_item_country_initial, "field 'tvInitial'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_country_name, "field 'tvName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdapterCountry.CountryViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vLine = null;
		target.tvInitial = null;
		target.tvName = null;
	}
}
