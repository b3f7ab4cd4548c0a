/*
 * Binds the view fields of a LayoutPhone to the views with the matching ids, found in a source
 * view, and releases them in unbind. The constructor fills every field the layout relies on,
 * including the social-login icons, the agreement text, the error text and the underline. A
 * missing or wrongly typed view makes its lookup fail at once, so the layout must contain every id
 * listed. unbind nulls the same fields and throws if the bindings were already cleared.
 */
package com.selritix.jollychic.ui.widget.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class LayoutPhone_ViewBinding implements Unbinder {
  private LayoutPhone target;

  @UiThread
  public LayoutPhone_ViewBinding(LayoutPhone target) {
    // Uses the target as its own source, which fits LayoutPhone inflating its layout into itself.
    this(target, target);
  }

  @UiThread
  public LayoutPhone_ViewBinding(LayoutPhone target, View source) {
    // Kept so that unbind clears the fields of the object that was bound.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvTitle'", TextView.class);
    target.tvContentTip = Utils.findRequiredViewAsType(source, R.id.tv_content_dip, "field 'tvContentTip'", TextView.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCountryNumber = Utils.findRequiredViewAsType(source, R.id.tv_country_number, "field 'tvCountryNumber'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    target.tvPhoneRegister = Utils.findRequiredViewAsType(source, R.id.tv_phone_register, "field 'tvPhoneRegister'", TextView.class);
    target.ivJCLogin = Utils.findRequiredViewAsType(source, R.id.iv_jc_login, "field 'ivJCLogin'", ImageView.class);
    target.ivGoogleLogin = Utils.findRequiredViewAsType(source, R.id.iv_google_login, "field 'ivGoogleLogin'", ImageView.class);
    target.ivFaceBookLogin = Utils.findRequiredViewAsType(source, R.id.iv_face_book_login, "field 'ivFaceBookLogin'", ImageView.class);
    target.ivTwitterLogin = Utils.findRequiredViewAsType(source, R.id.iv_twitter_login, "field 'ivTwitterLogin'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
    // Bound as a plain View, so its type is not checked; LayoutPhone only changes its layout
    // params and background.
    target.vMobileLine = Utils.findRequiredView(source, R.id.v_mobile_line, "field 'vMobileLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutPhone target = this.target;
    // Guards against a second unbind, which would otherwise clear an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so the binding cannot be reused
    // afterwards.
    this.target = null;

    target.tvTitle = null;
    target.tvContentTip = null;
    target.rlCountry = null;
    target.tvCountry = null;
    target.tvCountryNumber = null;
    target.etPhoneNumber = null;
    target.tvLoginRegister = null;
    target.tvPhoneRegister = null;
    target.ivJCLogin = null;
    target.ivGoogleLogin = null;
    target.ivFaceBookLogin = null;
    target.ivTwitterLogin = null;
    target.tvAgreement = null;
    target.tvMobileError = null;
    target.vMobileLine = null;
  }
}
