/*
 * Builds the sort-option popup, a full-width ListView wired to the given adapter and click
 * listener, and works out the horizontal offset used to place it.
 */
package com.selritix.jollychic.ui.sale.search;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

public class SortPopupHelper {

    public PopupWindow createSortPopup(Context context, BaseAdapter adapter, AdapterView.OnItemClickListener listen) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sort, null, false);

        ListView lvSortList = (ListView)view.findViewById(R.id.lv_sort_list);

        lvSortList.setAdapter(adapter);
        lvSortList.setOnItemClickListener(listen);

        PopupWindow pw = new PopupWindow(
            view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background lets a touch outside the
        // popup dismiss it.
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        return pw;
    }

    public void bindRecyclerView(View subScrollContainer, RecyclerView rvView) {}

    public int getRtlOffset(View view, int yOff) {
        // In right-to-left languages this returns the distance from the view's right edge to the
        // screen's right edge; otherwise it returns the given offset unchanged.
        return BusinessLanguage.isLanguageNeedRTL() ? ScreenManager.getInstance().getScreenWidth() - view.getRight() : yOff;
    }

    public int getPlainOffset(View view, int yOff) {
        return yOff;
    }

}
