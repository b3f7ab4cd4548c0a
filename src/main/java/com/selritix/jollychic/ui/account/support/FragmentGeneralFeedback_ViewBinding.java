/*
 * Connects FragmentGeneralFeedback's eight view fields to the tab buttons, text fields, error
 * hint, screenshot grid and count tip in the inflated layout, and clears them all on unbind.
 * Utils.findRequiredViewAsType throws when a view is absent or not of the requested type. Any
 * layout change must therefore keep every id and type here in step with the fragment's fields.
 */
package com.selritix.jollychic.ui.account.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.GridViewHeight;

public class FragmentGeneralFeedback_ViewBinding implements Unbinder {
  private FragmentGeneralFeedback target;

  @UiThread
  public FragmentGeneralFeedback_ViewBinding(FragmentGeneralFeedback target, View source) {
    this.target = target;

    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.tv_feedback_function, "field 'btnFunction'", TextView.class);
    target.btnOperation = Utils.findRequiredViewAsType(source, R.id.tv_feedback_operation, "field 'btnOperation'", TextView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.tv_feedback_other, "field 'btnOther'", TextView.class);
    target.etWhatHappen = Utils.findRequiredViewAsType(source, R.id.et_feedback_what_happen, "field 'etWhatHappen'", EditText.class);
    // The contact field is bound as a TextView, matching the type declared for that field in the
    // fragment.
    target.etMobileOrEmail = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'etMobileOrEmail'", TextView.class);
    target.tvEmailHint = Utils.findRequiredViewAsType(source, R.id.tvAddressHint, "field 'tvEmailHint'", TextView.class);
    target.gvHeightGoodsImg = Utils.findRequiredViewAsType(source, R.id.gvh_feedback_screenshots, "field 'gvHeightGoodsImg'", GridViewHeight.class);
    target.tvScreenShotsNumTip = Utils.findRequiredViewAsType(source, R.id.tv_feedback_screenshots_num, "field 'tvScreenShotsNumTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGeneralFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw. The fields are then cleared so the
    // fragment holds no views after unbinding.
    this.target = null;

    target.btnFunction = null;
    target.btnOperation = null;
    target.btnOther = null;
    target.etWhatHappen = null;
    target.etMobileOrEmail = null;
    target.tvEmailHint = null;
    target.gvHeightGoodsImg = null;
    target.tvScreenShotsNumTip = null;
  }
}
