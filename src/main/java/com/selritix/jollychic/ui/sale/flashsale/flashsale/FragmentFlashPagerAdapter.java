/*
 * Supplies the ViewPager with one FragmentFlashGoods per tab from a list that setPages can swap
 * out.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentFlashPagerAdapter extends FragmentStatePagerAdapter {

    private List<FragmentFlashGoods> pages;

    public FragmentFlashPagerAdapter(FragmentManager fm, List<FragmentFlashGoods> pages) {
        super(fm);
        this.pages = pages;
    }

    public void setPages(List<FragmentFlashGoods> pages) {
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return pages == null? 0:pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page on
        // notifyDataSetChanged, so a list swapped in by setPages takes effect.
        return POSITION_NONE;
    }

}
