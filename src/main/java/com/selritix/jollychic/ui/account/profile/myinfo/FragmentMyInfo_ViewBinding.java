/*
 * Binds FragmentMyInfo's eight annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup throws an exception naming the field if the id is
 * missing or the view has a different type.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentMyInfo_ViewBinding implements Unbinder {
  private FragmentMyInfo target;

  @UiThread
  public FragmentMyInfo_ViewBinding(FragmentMyInfo target, View source) {
    this.target = target;

    // The fields are assigned directly, so they cannot be private in FragmentMyInfo.
    target.tvDisPlayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name_value, "field 'tvDisPlayName'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'tvBirth'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender_value, "field 'tvGender'", TextView.class);
    target.rlHeadPortrait = Utils.findRequiredViewAsType(source, R.id.rl_head_portrait, "field 'rlHeadPortrait'", RelativeLayout.class);
    target.rlDisPlayName = Utils.findRequiredViewAsType(source, R.id.rl_display_name, "field 'rlDisPlayName'", RelativeLayout.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    target.niMyInfoHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_my_info_head_portrait, "field 'niMyInfoHeadPortrait'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyInfo target = this.target;
    // A second unbind throws, because the first one clears target. After unbinding the fragment's
    // view fields are null, which showAvatarPath checks for the avatar view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisPlayName = null;
    target.tvBirth = null;
    target.tvGender = null;
    target.rlHeadPortrait = null;
    target.rlDisPlayName = null;
    target.rlBirthday = null;
    target.rlGender = null;
    target.niMyInfoHeadPortrait = null;
  }
}
