/*
 * Shows one ready-made view per page, and the view itself also serves as the page key.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * PagerAdapter over a fixed list of ready-made views, one page each.
 */
public class LayoutPagerAdapter extends PagerAdapter {

    private final List<? extends View> views;

    public LayoutPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent; removing it from an earlier container first avoids the
        // IllegalStateException that addView throws for a view that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
