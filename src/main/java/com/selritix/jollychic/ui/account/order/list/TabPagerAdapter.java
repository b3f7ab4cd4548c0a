/*
 * Serves a fixed list of ready-made views as pager pages, one per position, with tab titles taken
 * from a parallel list by position. Pages are attached and detached, never recreated, so each view
 * keeps its state.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;

import java.util.List;

/**
 * Tab ViewPager Adapter
 */
public class TabPagerAdapter<T extends View> extends PagerAdapter {

    private List<T> views;
    private List<String> titles;

    public TabPagerAdapter(List<T> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the right match.
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view only leaves the container; it stays in the list and is added again when the
        // page comes back.
        container.removeView(views.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives "" for every position; otherwise the list needs at least as
        // many titles as views.
        return ListUtils.isEmpty(titles) ? "" : titles.get(position);
    }
}
