/*
 * Butter Knife binding for the share dialog. The constructor looks up ten views by id in the given
 * root and assigns them to the dialog's fields, failing if an id is missing or the view has the
 * wrong type; unbind nulls the same ten fields. Each binding can be unbound only once, because
 * unbind clears target and a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogShare_ViewBinding implements Unbinder {
    private FragmentDialogShare target;

    /**
     * Runs on the UI thread after the dialog's layout is inflated, since each id is searched for
     * under source.
     */
    @UiThread
    public FragmentDialogShare_ViewBinding(FragmentDialogShare target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when a required view is
        // missing or has the wrong class.
        target.llFaceBook = Utils.findRequiredViewAsType(source, R.id.llFacebook, "field 'llFaceBook'", LinearLayout.class);
        target.llWhatsApp = Utils.findRequiredViewAsType(source, R.id.llWhatapp, "field 'llWhatsApp'", LinearLayout.class);
        target.llCopy = Utils.findRequiredViewAsType(source, R.id.llCopy, "field 'llCopy'", LinearLayout.class);
        target.llInstagram = Utils.findRequiredViewAsType(source, R.id.llInstagram, "field 'llInstagram'", LinearLayout.class);
        target.llTwitter = Utils.findRequiredViewAsType(source, R.id.llTwitter, "field 'llTwitter'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_share_gift_tip1, "field 'tvTip'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvTitle'", TextView.class);
        target.rlShareReward = Utils.findRequiredViewAsType(source, R.id.rl_share_reward, "field 'rlShareReward'", RelativeLayout.class);
        target.rlTitle4MV = Utils.findRequiredViewAsType(source, R.id.rl_title_4_mv, "field 'rlTitle4MV'", RelativeLayout.class);
        target.ivTitle4MV = Utils.findRequiredViewAsType(source, R.id.iv_title_4_mv, "field 'ivTitle4MV'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogShare target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so a repeat call fails at the check
        // above instead of touching the dialog again.
        this.target = null;

        target.llFaceBook = null;
        target.llWhatsApp = null;
        target.llCopy = null;
        target.llInstagram = null;
        target.llTwitter = null;
        target.tvTip = null;
        target.tvTitle = null;
        target.rlShareReward = null;
        target.rlTitle4MV = null;
        target.ivTitle4MV = null;
    }
}
