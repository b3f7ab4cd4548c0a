/*
 * Connects each @BindView field of ImgWithTxtTwoDivisionHolder to its view in the item layout and
 * clears those fields again. The constructor looks up all thirteen ids in the source view and
 * assigns them to the target. unbind drops the target reference first and then nulls every field,
 * so it can run only once per binding object.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class ImgWithTxtTwoDivisionHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set by the constructor and nulled by unbind, which uses it to reject a
   * second call.
   */
  private ImgWithTxtTwoDivisionHolder target;

  @UiThread
  public ImgWithTxtTwoDivisionHolder_ViewBinding(ImgWithTxtTwoDivisionHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the given field, when an id is absent
    // from source; the typed variants below also require the view to be of the class passed.
    target.vEditionTwoDivisionInternalLine = Utils.findRequiredView(source, R.id.v_edition_two_division_internal_line, "field 'vEditionTwoDivisionInternalLine'");
    target.vEditionTwoDivisionExternalLine = Utils.findRequiredView(source, R.id.v_edition_two_division_external_line, "field 'vEditionTwoDivisionExternalLine'");
    target.tvStartMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_main_title, "field 'tvStartMainTitle'", TextView.class);
    target.tvStartSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_sub_title, "field 'tvStartSubTitle'", TextView.class);
    target.ivStartFirst = Utils.findRequiredViewAsType(source, R.id.iv_start_first, "field 'ivStartFirst'", ImageView.class);
    target.ivStartSecond = Utils.findRequiredViewAsType(source, R.id.iv_start_second, "field 'ivStartSecond'", ImageView.class);
    target.tvEndMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_main_title, "field 'tvEndMainTitle'", TextView.class);
    target.tvEndSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_sub_title, "field 'tvEndSubTitle'", TextView.class);
    target.ivEndFirst = Utils.findRequiredViewAsType(source, R.id.iv_end_first, "field 'ivEndFirst'", ImageView.class);
    target.ivEndSecond = Utils.findRequiredViewAsType(source, R.id.iv_end_second, "field 'ivEndSecond'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.flStartView = Utils.findRequiredViewAsType(source, R.id.fl_start_view, "field 'flStartView'", FrameLayoutForImageBg.class);
    target.flEndView = Utils.findRequiredViewAsType(source, R.id.fl_end_view, "field 'flEndView'", FrameLayoutForImageBg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgWithTxtTwoDivisionHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the views.
    target.vEditionTwoDivisionInternalLine = null;
    target.vEditionTwoDivisionExternalLine = null;
    target.tvStartMainTitle = null;
    target.tvStartSubTitle = null;
    target.ivStartFirst = null;
    target.ivStartSecond = null;
    target.tvEndMainTitle = null;
    target.tvEndSubTitle = null;
    target.ivEndFirst = null;
    target.ivEndSecond = null;
    target.rlContainer = null;
    target.flStartView = null;
    target.flEndView = null;
  }
}
