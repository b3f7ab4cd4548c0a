/*
 * Binds the fragment's currency RecyclerView from its layout and clears it again on unbind. unbind
 * nulls the target first, so a second call on the same binding throws.
 */
package com.selritix.jollychic.ui.other.currency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentCurrency_ViewBinding implements Unbinder {
  private FragmentCurrency target;

  @UiThread
  public FragmentCurrency_ViewBinding(FragmentCurrency target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id, or with a view of another type at it,
    // fails here.
    target.rvCurrency = Utils.findRequiredViewAsType(source, R.id.rv_currency, "field 'rvCurrency'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCurrency target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurrency = null;
  }
}
