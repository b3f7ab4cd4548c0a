/*
 * Attaches the cover image, name and count views of one album row to its view holder and releases
 * them in unbind. A repeat unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAlbum$AlbumViewHolder_ViewBinding implements Unbinder {
  private AdapterAlbum.AlbumViewHolder target;

  @UiThread
  public AdapterAlbum$AlbumViewHolder_ViewBinding(AdapterAlbum.AlbumViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view passed in lacks the id or holds a view of a different
    // type.
    target.ivAlbumImage = Utils.findRequiredViewAsType(source, R.id.iv_album_image, "field 'ivAlbumImage'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvAlbumNum = Utils.findRequiredViewAsType(source, R.id.tv_album_num, "field 'tvAlbumNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAlbum.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what lets any later unbind reach the null check
    // above.
    this.target = null;

    target.ivAlbumImage = null;
    target.tvAlbumName = null;
    target.tvAlbumNum = null;
  }
}
