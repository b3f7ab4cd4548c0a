/*
 * Finds the list and the progress bar in the fragment's layout, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.selritix.jollychic.ui.other.setting.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentLanguage_ViewBinding implements Unbinder {
  private FragmentLanguage target;

  @UiThread
  public FragmentLanguage_ViewBinding(FragmentLanguage target, View source) {
    this.target = target;

    // The quoted field names are used in the error raised when a view is missing or has the wrong
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_language, "field 'listView'", ListView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLanguage target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.pbLoading = null;
  }
}
