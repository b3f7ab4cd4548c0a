/*
 * Feeds a ViewPager a caller-built list of store fragments, with titles from a parallel list of
 * tabs. Both lists are kept by reference, not copied, and tab i labels fragment i.
 */
package com.selritix.jollychic.ui.sale.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreTabModel;

import java.util.List;

public class StorePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseStoreFragment> fragments;
    private List<StoreTabModel> tabs;

    public StorePagerAdapter(FragmentManager fm,
                             List<BaseStoreFragment> fList,
                             List<StoreTabModel> tList) {
        super(fm);
        fragments = fList;
        tabs = tList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone; the tabs list does not affect it.
        return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its place, so
        // notifyDataSetChanged rebuilds every page from getItem.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabs must be at least as long as fragments. An empty tabs list gives blank titles
        // instead.
        return ListUtils.isEmpty(tabs) ? "" : tabs.get(position).getTabName();
    }
}
