/*
 * Assigns the six views the text banner holder styles, from its item view to its fields, and
 * clears them on unbind. Each lookup is required. A missing id, or a view of another type, fails
 * binding and puts the quoted field description in the error. The divider is the one view taken as
 * a plain View, without a type check.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class TextEdtionHolder_ViewBinding implements Unbinder {
  private TextEdtionHolder target;

  @UiThread
  public TextEdtionHolder_ViewBinding(TextEdtionHolder target, View source) {
    this.target = target;

    target.tvEdtionName = Utils.findRequiredViewAsType(source, R.id.tv_native_edtion_text_name, "field 'tvEdtionName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.tv_native_edtion_text_line, "field 'vLine'");
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_native_edtion_text_container, "field 'flContainer'", FrameLayoutForImageBg.class);
    target.llTxtIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_native_edtion_text_icon_container, "field 'llTxtIconContainer'", LinearLayout.class);
    target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_native_edtion_text_icon_one, "field 'ivIconOne'", ImageView.class);
    target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_native_edtion_text_icon_two, "field 'ivIconTwo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextEdtionHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdtionName = null;
    target.vLine = null;
    target.flContainer = null;
    target.llTxtIconContainer = null;
    target.ivIconOne = null;
    target.ivIconTwo = null;
  }
}
