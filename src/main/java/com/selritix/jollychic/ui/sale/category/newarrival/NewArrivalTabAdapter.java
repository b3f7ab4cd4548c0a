/*
 * Pager adapter for the new-arrival tabs that takes its page count and titles from the tab models
 * and hands the creation and removal of page views to an ItemViewFactory callback.
 */
package com.selritix.jollychic.ui.sale.category.newarrival;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.ItemViewFactory;
import com.selritix.jollychic.ui.sale.category.newarrival.model.NewInTabModel;

import java.util.List;

public class NewArrivalTabAdapter extends PagerAdapter {

    private List<NewInTabModel> tabs;
    private ItemViewFactory callback;

    NewArrivalTabAdapter(List<NewInTabModel> tabModels) {
        tabs = tabModels;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Passes the position to the callback, which detaches the page's view.
        if (callback != null) {
            callback.fillItemView(container, position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If there is no callback, or it returns null, nothing is added and null is returned as
        // the page key.
        View view = null;
        if (callback != null) {
            view = callback.createItemView(position);
        }
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    public void setCallback(ItemViewFactory callback) {
        this.callback = callback;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }

}
