/*
 * Fills the eighteen view fields of a LayoutEmail by looking up each id under a source view, and
 * clears them on unbind. A lookup throws when a required view is missing or has the wrong type,
 * and the quoted field description names the field in that error.
 */
package com.selritix.jollychic.ui.widget.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class LayoutEmail_ViewBinding implements Unbinder {
  /**
   * Bound target until unbind; null means the bindings are already released.
   */
  private LayoutEmail target;

  /**
   * Uses the target itself as the search root, so every view must be a descendant of the
   * LayoutEmail.
   */
  @UiThread
  public LayoutEmail_ViewBinding(LayoutEmail target) {
    this(target, target);
  }

  @UiThread
  public LayoutEmail_ViewBinding(LayoutEmail target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvTitle'", TextView.class);
    target.tvContentTip = Utils.findRequiredViewAsType(source, R.id.tv_content_dip, "field 'tvContentTip'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivClearEmail = Utils.findRequiredViewAsType(source, R.id.iv_clear_email, "field 'ivClearEmail'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvHideShow = Utils.findRequiredViewAsType(source, R.id.tv_hide_show, "field 'tvHideShow'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivClearPassword = Utils.findRequiredViewAsType(source, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    target.tvPhoneRegister = Utils.findRequiredViewAsType(source, R.id.tv_phone_register, "field 'tvPhoneRegister'", TextView.class);
    target.tvLoginViaPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_via_phone, "field 'tvLoginViaPhone'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.ivJCLogin = Utils.findRequiredViewAsType(source, R.id.iv_jc_login, "field 'ivJCLogin'", ImageView.class);
    target.ivGoogleLogin = Utils.findRequiredViewAsType(source, R.id.iv_google_login, "field 'ivGoogleLogin'", ImageView.class);
    target.ivFaceBookLogin = Utils.findRequiredViewAsType(source, R.id.iv_face_book_login, "field 'ivFaceBookLogin'", ImageView.class);
    target.ivTwitterLogin = Utils.findRequiredViewAsType(source, R.id.iv_twitter_login, "field 'ivTwitterLogin'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  /**
   * Works once: it drops its own reference first, so a second call throws IllegalStateException,
   * then nulls all eighteen fields so the target no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LayoutEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContentTip = null;
    target.etEmail = null;
    target.ivClearEmail = null;
    target.tvEmail = null;
    target.tvHideShow = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.tvPassword = null;
    target.tvLoginRegister = null;
    target.tvPhoneRegister = null;
    target.tvLoginViaPhone = null;
    target.tvForget = null;
    target.ivJCLogin = null;
    target.ivGoogleLogin = null;
    target.ivFaceBookLogin = null;
    target.ivTwitterLogin = null;
    target.tvAgreement = null;
  }
}
