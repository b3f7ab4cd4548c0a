/*
 * Connects FlashSaleEdtionHolder's seven view fields to the views of its row layout. Each view is
 * looked up by id in the given source view and type-checked, and unbind later sets all seven
 * fields back to null. ButterKnife's required lookups throw when an id is missing, so a layout
 * without one of these views fails at construction.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class FlashSaleEdtionHolder_ViewBinding implements Unbinder {
  private FlashSaleEdtionHolder holder;

  @UiThread
  public FlashSaleEdtionHolder_ViewBinding(FlashSaleEdtionHolder holder, View source) {
    this.holder = holder;

    holder.llFsContainer = Utils.findRequiredViewAsType(source, R.id.ll_edtion_flash_sale_container, "field 'llFsContainer'", LinearLayout.class);
    holder.tvEndIn = Utils.findRequiredViewAsType(source, R.id.tv_edtion_flash_end_in, "field 'tvEndIn'", TextView.class);
    holder.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_edtion_flash_time, "field 'tvtTime'", TextViewTime.class);
    holder.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_edtion_flash_data, "field 'rvGoods'", RecyclerView.class);
    holder.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_edtion_flash_sale_default_img, "field 'ivDefault'", ImageView.class);
    // vLine is a plain View, so its lookup needs no type check.
    holder.vLine = Utils.findRequiredView(source, R.id.v_edtion_flash_sale_line, "field 'vLine'");
    holder.flFsContainer = Utils.findRequiredViewAsType(source, R.id.fl_edtion_flash_sale_container, "field 'flFsContainer'", FrameLayoutForImageBg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleEdtionHolder target = holder;
    // A second unbind throws, because the first one already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.llFsContainer = null;
    target.tvEndIn = null;
    target.tvtTime = null;
    target.rvGoods = null;
    target.ivDefault = null;
    target.vLine = null;
    target.flFsContainer = null;
  }
}
