/*
 * Serves a fixed list of fragments as ViewPager pages, with titles taken from a parallel list.
 * Position n returns fragments[n] and titles[n], and the page count comes from fragments alone, so
 * titles needs at least as many entries.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.List;

public class WishShopPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<BaseFragment> fragments;

    public WishShopPagerAdapter(FragmentManager manager, List<String> titles, List<BaseFragment> fragments) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
