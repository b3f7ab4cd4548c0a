/*
 * Wires ImgWithTxtFourDivisionHolder's fifteen view fields to the views of its layout. For each of
 * the four slots there is a container, an image and a text view, plus the top line, the content
 * container and the background frame. The constructor finds each view by id in the source view and
 * casts it to the field's type, and unbind sets every field back to null.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class ImgWithTxtFourDivisionHolder_ViewBinding implements Unbinder {
  private ImgWithTxtFourDivisionHolder holder;

  /**
   * Runs on the UI thread. ButterKnife's required lookups throw if an id is absent from the source
   * view or the view has another type, so a layout missing any of the fifteen views fails here
   * rather than at bind time.
   */
  @UiThread
  public ImgWithTxtFourDivisionHolder_ViewBinding(ImgWithTxtFourDivisionHolder holder,
      View source) {
    this.holder = holder;

    // The container, image and text lookups for slots one to four follow the same id pattern and
    // differ only in the one, two, three or four suffix.
    holder.rlDivisionOne = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_one, "field 'rlDivisionOne'", RelativeLayout.class);
    holder.ivDivisionOne = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_one, "field 'ivDivisionOne'", ImageView.class);
    holder.tvDivisionOne = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_one, "field 'tvDivisionOne'", TextView.class);
    holder.rlDivisionTwo = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_two, "field 'rlDivisionTwo'", RelativeLayout.class);
    holder.ivDivisionTwo = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_two, "field 'ivDivisionTwo'", ImageView.class);
    holder.tvDivisionTwo = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_two, "field 'tvDivisionTwo'", TextView.class);
    holder.rlDivisionThree = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_three, "field 'rlDivisionThree'", RelativeLayout.class);
    holder.ivDivisionThree = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_three, "field 'ivDivisionThree'", ImageView.class);
    holder.tvDivisionThree = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_three, "field 'tvDivisionThree'", TextView.class);
    holder.rlDivisionFour = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_four, "field 'rlDivisionFour'", RelativeLayout.class);
    holder.ivDivisionFour = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_four, "field 'ivDivisionFour'", ImageView.class);
    holder.tvDivisionFour = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_four, "field 'tvDivisionFour'", TextView.class);
    // vLine is looked up without a cast, since the field is a plain View.
    holder.vLine = Utils.findRequiredView(source, R.id.v_edtion_four_division_txt_line, "field 'vLine'");
    holder.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_edtion_four_division_container, "field 'llContainer'", LinearLayout.class);
    holder.flBgContainer = Utils.findRequiredViewAsType(source, R.id.fl_edtion_four_division_bg_container, "field 'flBgContainer'", FrameLayoutForImageBg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgWithTxtFourDivisionHolder target = holder;
    // Holding the reference in a local lets the binding clear its own pointer first. A repeated
    // unbind then finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    // After this, the holder's view fields are all null, so any later bindModule call on the
    // holder would dereference null fields.
    target.rlDivisionOne = null;
    target.ivDivisionOne = null;
    target.tvDivisionOne = null;
    target.rlDivisionTwo = null;
    target.ivDivisionTwo = null;
    target.tvDivisionTwo = null;
    target.rlDivisionThree = null;
    target.ivDivisionThree = null;
    target.tvDivisionThree = null;
    target.rlDivisionFour = null;
    target.ivDivisionFour = null;
    target.tvDivisionFour = null;
    target.vLine = null;
    target.llContainer = null;
    target.flBgContainer = null;
  }
}
