/*
 * Static helpers for the search screens. Search history is kept as a JSON list in CacheDaoManager
 * under one key: the newest entry is appended at the end, duplicates are removed ignoring case,
 * and reads trim it to 10 and return it newest first. Other helpers build tag-style TextViews for
 * tips and hot words, measure the widest row of a ListAdapter, turn filter models into parameter
 * models, and show a one-time area-filter guide dialog placed over a RecyclerView child.
 */
package com.selritix.jollychic.ui.sale.search;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.model.DialogAreaGuideParamModel;
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchHistoryModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.sale.search.result.FragmentSearchResult;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

public class SearchUtils {

    /**
     * The two arrays are parallel by index, and id must be at least as long as strName. For
     * example, {"Price","New"} with {1,2} gives two models with sort ids 1 and 2.
     */
    public static ArrayList<SortNameModel> buildSortNameList(String[] strName, int[] id) {

        ArrayList<SortNameModel> list = new ArrayList<>();
        for(int i = 0; i < strName.length; i ++){
            SortNameModel sortName = new SortNameModel();
            sortName.setSortId(id[i]);
            sortName.setSortName(strName[i]);
            list.add(sortName);
        }

        return list;
    }

    private static List<SearchHistoryModel> loadSearchHistory() {

        // recordSearchHistory treats a null result as no stored history.
        return CacheDaoManager.getInstance().getEntityList4Json("key_search_history_json" , SearchHistoryModel.class);
    }

    private static void saveSearchHistory(List<SearchHistoryModel> historyList) {

        // Null or empty lists are not written, so the stored value is left as it was.
        if (ListUtils.isEmpty(historyList)) {
            return;
        }

        CacheDaoManager.getInstance().saveValue("key_search_history_json", JSON.toJSONString(historyList));
    }

    /**
     * Recording a term moves it to the end. For example, a stored list ["Shoe","bag"] and the term
     * "shoe" becomes ["bag","shoe"], with the new casing kept.
     */
    public static void recordSearchHistory(String searchHistory) {

        if (TextUtils.isEmpty(searchHistory)) {
            return;
        }

        List<SearchHistoryModel> historyList = loadSearchHistory();
        if (historyList == null) {
            List<SearchHistoryModel> newHistoryList = new ArrayList<>();
            appendHistoryEntry(newHistoryList, searchHistory);
            saveSearchHistory(newHistoryList);
        } else {
            removeHistoryEntry(historyList, searchHistory);
            appendHistoryEntry(historyList, searchHistory);
            saveSearchHistory(historyList);
        }
    }

    private static void removeHistoryEntry(List<SearchHistoryModel> historyList, String searchHistory) {

        // Matches are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<SearchHistoryModel> list = new ArrayList<>();

        for (SearchHistoryModel searchHistoryModel : historyList) {
            if (searchHistory.equalsIgnoreCase(searchHistoryModel.getSearchHistory())) {
                list.add(searchHistoryModel);
            }
        }

        historyList.removeAll(list);
    }

    private static void appendHistoryEntry(List<SearchHistoryModel> historyList, String searchHistory) {

        SearchHistoryModel model = new SearchHistoryModel();
        model.setSearchHistory(searchHistory);
        historyList.add(model);
    }

    /**
     * Returns an empty list when nothing is stored, and otherwise the trimmed list reversed so the
     * most recent term comes first.
     */
    public static ArrayList<String> getSearchHistoryList() {

        ArrayList<String> strList = new ArrayList<>();

        List<SearchHistoryModel> historyList = loadSearchHistory();
        if (ListUtils.isEmpty(historyList)) {
            return strList;
        }

        trimSearchHistory(historyList);

        for (int i = historyList.size() - 1; i > -1; i--) {
            strList.add(historyList.get(i).getSearchHistory());
        }

        return strList;
    }

    private static void trimSearchHistory(List<SearchHistoryModel> historyList) {

        // For example, 13 stored entries lose their first 3. The trimmed list is also saved back,
        // so a read shortens the stored history.
        int maxCount = 10;
        // the oldest entries are at the start, keep only the latest maxCount
        while (historyList.size() > maxCount) {
            historyList.remove(0);
        }

        saveSearchHistory(historyList);
    }

    public static void provideSearchFragment(HomeContainerFragment.ContainerCallback callback) {

        // Each call pushes a fresh container with the default search type.
        callback.pushFragment(SearchContainerFragment.newInstance());
    }

    /**
     * The index goes into the view tag so that a click handler can map the view back to its entry.
     * Width is capped at 280dp and text is ellipsized on one line.
     */
    public static TextView createSearchTipView(Context context, String title, int index) {

        int padding = (int) context.getResources().getDimension(R.dimen.dim_dp11);

        TextView tvItem = new TextView(context);
        tvItem.setMaxWidth(Float.valueOf(DensityUtils.dpToPx(context,280)).intValue());
        tvItem.setText(title);
        tvItem.setTextSize(12);
        tvItem.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        tvItem.setGravity(Gravity.CENTER);
        tvItem.setPadding(padding, padding, padding, padding);
        tvItem.setEllipsize(TextUtils.TruncateAt.END);
        tvItem.setMaxLines(1);
        tvItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_hot_search));
        tvItem.setTag(index);

        return tvItem;
    }

    /**
     * Unlike tip views, no padding is set here. Marked words get their own text color, and the tag
     * holds the given id.
     */
    public static TextView createHotWordView(Context context, HotWordsModel hotwords, int id) {

        TextView tvItem = new TextView(context);
        tvItem.setMaxWidth(Float.valueOf(DensityUtils.dpToPx(context, 280)).intValue());
        tvItem.setText(hotwords.getText());
        tvItem.setTextSize(12);
        tvItem.setTextColor(hotwords.isMark() ? ContextCompat.getColor(context, R.color.search_mark_words) :
                ContextCompat.getColor(context, R.color.grey_font3));
        tvItem.setGravity(Gravity.CENTER);
        tvItem.setEllipsize(TextUtils.TruncateAt.END);
        tvItem.setMaxLines(1);
        tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_hot_search));
        tvItem.setTag(id);

        return tvItem;
    }

    /**
     * Measures each row with unspecified width and height and returns the widest, or 0 for an
     * empty adapter. A row view is reused as the convert view while the item view type stays the
     * same and is discarded when the type changes, starting from type 0. A single FrameLayout is
     * created lazily as the parent.
     */
    public static int measureAdapterWidth(Context context, ListAdapter adapter) {

        int maxWidth = 0;
        View view = null;
        FrameLayout fakeParent = null;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int adapterCount = adapter.getCount();
        int type = 0;
        for (int i = 0; i < adapterCount; i++) {
            int positionType = adapter.getItemViewType(i);
            if (positionType != type) {
                type = positionType;
                view = null;
            }

            if (fakeParent == null) {
                fakeParent = new FrameLayout(context);
            }

            view = adapter.getView(i, view, fakeParent);
            view.measure(widthMeasureSpec, heightMeasureSpec);

            int itemWidth = view.getMeasuredWidth();
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    /**
     * Each id is followed by a comma, so ids 3 and 7 give "3,7,". A null or empty list gives an
     * empty result.
     */
    public static String joinFilterIds(List<FilterInfoParamModel> paramList) {

        String ids = "";
        if (!ListUtils.isEmpty(paramList)) {
            for (FilterInfoParamModel model : paramList) {
                ids += model.getId() + ",";
            }
        }

        return ids;
    }

    /**
     * The parent id is copied only for the two sub filter types. Other models leave it unset.
     */
    public static FilterInfoParamModel toFilterParam(BaseFilterInfoModel model) {

        FilterInfoParamModel paramModel = new FilterInfoParamModel();
        paramModel.setId(model.getId());
        paramModel.setType(model.getType());
        paramModel.setName(model.getName());
        if (model instanceof SubFilterInfoModel) {
            paramModel.setParentId(((SubFilterInfoModel) model).getParentId());
        } else if (model instanceof SubSuggestFilterInfoModel) {
            paramModel.setParentId(((SubSuggestFilterInfoModel) model).getParentId());
        }

        return paramModel;
    }

    /**
     * The dialog appears only while the first-entry flag is set and the list is non-empty.
     * Clearing the flag after showing it makes it a one-time guide.
     */
    public static void showAreaGuide(FragmentActivity activity, ViewTraceModel viewTraceModel,
                                     ArrayList<SuggestFilterInfoModel> filterList, RecyclerView recyclerView) {

        UserPreferences userPreferences = UserPreferences.getInstance();
        if (!userPreferences.isFirstEnterAreaFilterPage() || !ListUtils.isNotEmpty(filterList)) {
            return;
        }

        int[] positionResult = computeGuidePosition(filterList, recyclerView);
        // A zero x or y offset means no target child was found, or it sits at offset 0, and
        // nothing is shown.
        if (positionResult.length != 3 || positionResult[0] == 0 || positionResult[1] == 0) {
            return;
        }

        DialogAreaGuideParamModel paramModel = new DialogAreaGuideParamModel(viewTraceModel);
        paramModel.setMarginLeft(positionResult[0]);
        paramModel.setMarginTop(positionResult[1]);
        paramModel.setPos(positionResult[2]);

        FragmentDialogAreaGuide.newInstance(paramModel).show(activity.getSupportFragmentManager(),
                FragmentSearchResult.TAG);
        userPreferences.setFirstEnterAreaFilterPage(false).commit();
    }

    /**
     * The list index is used as a RecyclerView child index. getChildAt returns null for -1 or for
     * an index past the laid-out children, which leaves all three slots 0.
     */
    private static int[] computeGuidePosition(ArrayList<SuggestFilterInfoModel> filterList, RecyclerView recyclerView) {

        SortPopupHelper sortPopupHelper = new SortPopupHelper();

        int position;

        int[] positionResult = new int[3];
        int pos = findGuideIndex(filterList);
        View view = recyclerView.getChildAt(pos);
        if (pos != -1 && view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // Slot 0 gets the horizontal offset from the screen x through getRtlOffset, and slot 1
            // gets the vertical offset from the screen y through getPlainOffset. Slot 2 is the
            // matched index.
            position = sortPopupHelper.getRtlOffset(view, location[0]);
            positionResult[0] = position;

            position = sortPopupHelper.getPlainOffset(view, location[1]);
            positionResult[1] = position;
            positionResult[2] = pos;
        }

        return positionResult;
    }

    /**
     * Returns the first entry with type 0 and id 10, skipping null entries, or -1 when none
     * matches.
     */
    private static int findGuideIndex(ArrayList<SuggestFilterInfoModel> filterList) {

        int pos = -1;
        for (int i = 0; i < ListUtils.size(filterList); i++) {
            SuggestFilterInfoModel model = filterList.get(i);
            if (model == null || model.getType() != 0 || model.getId() != 10) {
                continue;
            }

            pos = i;
            break;
        }

        return pos;
    }

    /**
     * Type 0 is the value newInstance in SearchContainerFragment uses for a plain search.
     */
    static boolean isDefaultType(SearchTypeModel searchTypeModel) {

        return searchTypeModel.getSearchType() == 0;
    }
}
