/*
 * Connects the goods view holder to its layout. The constructor looks up the goods image and the
 * background view by id and stores them in the holder, failing if either is missing. unbind clears
 * both so the holder no longer refers to those views.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterScoreStoreGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterScoreStoreGoods.ViewHolder target;

  @UiThread
  public AdapterScoreStoreGoods$ViewHolder_ViewBinding(AdapterScoreStoreGoods.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_store_goods, "field 'ivGoods'", ImageView.class);
    target.vBackGround = Utils.findRequiredView(source, R.id.v_background, "field 'vBackGround'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterScoreStoreGoods.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.vBackGround = null;
  }
}
