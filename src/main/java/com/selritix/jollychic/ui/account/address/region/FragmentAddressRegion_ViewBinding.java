/*
 * Connects FragmentAddressRegion's view fields to the inflated layout. The constructor looks up
 * each of the eight views by id in source, checks its type and stores it in the fragment, so the
 * fragment can use those fields only after the constructor has run. unbind sets every field to
 * null and drops the fragment. It works once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.RegionViewSideBar;

public class FragmentAddressRegion_ViewBinding implements Unbinder {
  private FragmentAddressRegion target;

  @UiThread
  public FragmentAddressRegion_ViewBinding(FragmentAddressRegion target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // class, naming the field in the message.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_region_no_data, "field 'tvNoData'", TextView.class);
    target.cvRegion = Utils.findRequiredViewAsType(source, R.id.cv_region, "field 'cvRegion'", RecyclerView.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cv_address_region_bottom, "field 'cvBottom'", CardView.class);
    target.eibInput = Utils.findRequiredViewAsType(source, R.id.eib_address_region_edit, "field 'eibInput'", CustomEditInputBox.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_address_region_edit_add, "field 'btnAdd'", Button.class);
    target.ivEditClear = Utils.findRequiredViewAsType(source, R.id.iv_address_region_edit_clear, "field 'ivEditClear'", ImageView.class);
    target.cvsItem = Utils.findRequiredViewAsType(source, R.id.sb_region, "field 'cvsItem'", RegionViewSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddressRegion target = this.target;
    // Copying target into a local first lets the fields be cleared after this.target has been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.tvNoData = null;
    target.cvRegion = null;
    target.cvBottom = null;
    target.eibInput = null;
    target.btnAdd = null;
    target.ivEditClear = null;
    target.cvsItem = null;
  }
}
