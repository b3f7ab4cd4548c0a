/*
 * Assigns the fragment's view fields from the inflated layout by id and, on unbind, sets them all
 * back to null. Each lookup in the constructor requires the view to exist and have the named type,
 * otherwise binding fails with the field name in the error. unbind clears its own target reference
 * first, so a second call throws instead of touching a fragment that has already let go of its
 * views; the target must therefore be unbound exactly once after its views are no longer needed.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.WordsNavigation;

public class FragmentHomeCategories_ViewBinding implements Unbinder {
  private FragmentHomeCategories target;

  @UiThread
  public FragmentHomeCategories_ViewBinding(FragmentHomeCategories target, View source) {
    this.target = target;

    target.tvSearchValue = Utils.findRequiredViewAsType(source, R.id.tvMenuSearch, "field 'tvSearchValue'", TextView.class);
    target.llMenuSearch = Utils.findRequiredViewAsType(source, R.id.cvMenuSearch, "field 'llMenuSearch'", LinearLayout.class);
    target.rvLeftCategory = Utils.findRequiredViewAsType(source, R.id.rvCategoriesFirstClassify, "field 'rvLeftCategory'", RecyclerView.class);
    target.rvRightCategory = Utils.findRequiredViewAsType(source, R.id.rvCategoriesSecondClassify, "field 'rvRightCategory'", RecyclerView.class);
    target.llCateContainer = Utils.findRequiredViewAsType(source, R.id.ll_home_categories_container, "field 'llCateContainer'", LinearLayout.class);
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
    target.flBrand = Utils.findRequiredViewAsType(source, R.id.fl_brand, "field 'flBrand'", FrameLayout.class);
    target.wnBrand = Utils.findRequiredViewAsType(source, R.id.wn_brand, "field 'wnBrand'", WordsNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeCategories target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchValue = null;
    target.llMenuSearch = null;
    target.rvLeftCategory = null;
    target.rvRightCategory = null;
    target.llCateContainer = null;
    target.rlSearchBar = null;
    target.flBrand = null;
    target.wnBrand = null;
  }
}
