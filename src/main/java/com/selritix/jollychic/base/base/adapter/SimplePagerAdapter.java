/*
 * PagerAdapter base that keeps its data in the protected items list and uses each page View itself
 * as the key object. Subclasses' instantiateItem must therefore add the view to the container and
 * return that same view.
 */
package com.selritix.jollychic.base.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;

import java.util.List;

/**
 * Description:给 List<DataType> items 的固定化存在形式的 viewPager base adapter
 * <br> 思路是只需自己调用 List<DataType> items 就可以使用来构建界面logic, 不用再管点
 *  view的事情
 *
 */

public class SimplePagerAdapter<DataType> extends PagerAdapter {

    protected List<DataType> items;

    @Override
    public int getCount() {
        // A null list gives 0 pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity match, which relies on instantiateItem returning the view it added.
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    /**
     * The cast requires the container to be the ViewPager itself.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /** <br> tip:清空数据  */
    public void clearItems(){
        // Clears the list in place, so a list the caller passed in is emptied too; a null list
        // stays null.
        if (!ListUtils.isEmpty(items)) {
            items.clear();
        }
    }

}
