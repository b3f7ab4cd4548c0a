/*
 * Supplies ViewPager pages for the edition tabs: one page per tab model, or a single page when
 * there are none. Page views come from the ItemViewFactory set with setCallback, and titles come
 * from each tab's catName. With no callback, instantiateItem adds nothing and returns null.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.adapter.ItemViewFactory;
import com.selritix.jollychic.ui.sale.edition.model.EditionTabModel;

import java.util.ArrayList;

public class EditionTabPagerAdapter extends PagerAdapter {
    private ArrayList<EditionTabModel> tabList;
    private ItemViewFactory callback;

    public EditionTabPagerAdapter(ArrayList<EditionTabModel> tabList) {
        this.tabList = tabList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 1 page, and three tabs give 3 pages.
        return ListUtils.size(tabList) > 0 ? tabList.size() : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // destroyItem passes the container and position to fillItemView and does not remove the
        // view from the container.
        if(callback != null){
            callback.fillItemView(container, position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View tabView = null;
        if(callback != null){
            tabView =  callback.createItemView(position);
        }

        if(tabView != null){
            container.addView(tabView);//add page view.
        }

        return tabView;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no tabs, this falls back to PagerAdapter's default title for the position.
        return ListUtils.size(tabList) > 0 ? tabList.get(position).getCatName() : super.getPageTitle(position);
    }

    public void setCallback(ItemViewFactory callback) {
        this.callback = callback;
    }

}
