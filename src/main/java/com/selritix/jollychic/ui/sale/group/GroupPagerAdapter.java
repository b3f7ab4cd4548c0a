/*
 * Serves the container's page list to a FragmentPagerAdapter by position, so the pager shows those
 * same fragments in the same order.
 */
package com.selritix.jollychic.ui.sale.group;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment2;

import java.util.List;

/**
 * 团购模块中ViewPager的Adapter
 */
public class GroupPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment2> fragments;

    /**
     * Keeps the caller's list itself, so later changes to that list show up in getItem and
     * getCount.
     */
    GroupPagerAdapter(FragmentManager fm, List<BaseFragment2> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return ListUtils.size(fragments);
    }
}
