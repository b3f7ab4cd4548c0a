/*
 * Stateless helper for the search result screen. It keeps lists of selected filter parameters up
 * to date and builds removable tag TextViews inside a LinearLayout. It reads the tag texts back
 * and trims a good's alternate navigation properties to what fits in a card's height. It also
 * reports tag deletions as a "search_del" event. No fields are shared, so each method works only
 * on the objects passed in.
 */
package com.selritix.jollychic.ui.sale.search;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;
import com.selritix.jollychic.ui.sale.search.result.FragmentSearchResult;
import com.selritix.jollychic.ui.sale.search.result.model.SearchAlternateNavPropModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchResultHelper {

    //构造滤镜选项 判断选中的过滤器
    public void addCheckedFilter(ArrayList<FilterInfoParamModel> filters, SuggestFilterInfoModel filterInfo) {
        // Unchecked filters are ignored, so calling this for every option yields only the selected
        // ones.
        if (filterInfo.isChecked()) {
            filters.add(SearchUtils.toFilterParam(filterInfo));
        }
    }

    //移除过滤器
    public void removeFilter(ArrayList<FilterInfoParamModel> filters, BaseFilterInfoModel filterInfo) {
        // The iterator's own remove is used so entries can be dropped while looping, and every
        // entry with a matching id is removed, not only the first.
        Iterator<FilterInfoParamModel> iterator = filters.iterator();
        while (iterator.hasNext()) {
            FilterInfoParamModel curFilter = iterator.next();
            if (curFilter.getId() == filterInfo.getId()) {
                iterator.remove();
            }
        }
    }
    //是否包含 deport 筛选器
    public boolean hasDeportFilter(final ArrayList<FilterInfoParamModel> selected) {
        boolean hasDeportFilter = false;
        // The loop does not stop early; the result is true as soon as any one entry is a deport
        // filter.
        for (int i = 0; i < ListUtils.size(selected); i++) {
            FilterInfoParamModel curFilterInfo = selected.get(i);
            if (curFilterInfo.ifDeportFilter()) {
                hasDeportFilter = true;
            }
        }
        return hasDeportFilter;
    }

    public void addTagView(Context context, LinearLayout controller, String tagTxt, View.OnClickListener listen) {
        TextView newTagView = createTagView(context, tagTxt, listen);
        // Each tag is 21dp tall and as wide as its text, with a 4dp gap to its right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 21));
        params.rightMargin = DensityUtils.dp2px(context, 4);

        controller.addView(newTagView, params);

    }

    // 获取控制器下标签的文本
    public String joinTagTexts(LinearLayout controller) {
        String result;

        int count = controller.getChildCount();
        if (count == 0) {
            result = "";
        } else {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < count; i++) {
                View child = controller.getChildAt(i);
                // Children that are not TextViews are skipped rather than failing.
                if (!(child instanceof TextView)) {
                    continue;
                }
                buffer.append(((TextView)child).getText()).append(" ");
            }
            // Texts are joined with trailing spaces and then trimmed, so tags "red" and "dress"
            // give "red dress"; when no child is a TextView the result is "".
            result = buffer.length() == 0 ? "" : StringUtils2.trimToNull(buffer.toString());
        }

        return result;
    }
    //对subProp列表进行转换
    public void layoutAlternateProps(Context context, @Nullable List<SearchResultGoodModel> list, int viewType) {
        if (ListUtils.isEmpty(list)) {
            return;
        }

        for (SearchResultGoodModel goodModel : list) {
            SearchAlternateNavPropModel alternateNavProperty = goodModel.getAlternateNavProperty();
            // Only the first good that is a nav-prop item with a non-null alternate property is
            // rewrapped; the method returns right after it.
            if (goodModel.isSearchNavProp() && alternateNavProperty != null) {
                List<SearchPropertyModel> propertyList = alternateNavProperty.getPropertyList();
                alternateNavProperty.setPropertyList(wrapPropertyList(context, propertyList, viewType));
                return;
            }
        }

    }

    public List<SearchPropertyModel> wrapPropertyList(Context context, @NonNull List<SearchPropertyModel> propertyList, int viewType) {
        // 保证中文字体大小是 12sp。
        Paint tempPaint = new Paint();
        // Text is measured at 12sp, so the widths computed below match that size.
        tempPaint.setTextSize(DensityUtils.sp2px(context, 12));

        Rect tempRect = new Rect();
        int columnSpace = (int) context.getResources().getDimension(R.dimen.goods_list_item_spaces);
        float itemPadding = context.getResources().getDimension(R.dimen.search_result_prop_item_padding);
        int oneHeight = DensityUtils.dp2px(context, 20 * 2);
        // Screen width minus three column spaces, halved, gives one of two columns; for viewType 1
        // the usable height becomes 4/3 of that.
        int imageHeight = ScreenManager.getInstance().getScreenWidth() - (columnSpace * 3);
        imageHeight = imageHeight / 2;
        int pureImageHeight = imageHeight;
        if (viewType == 1) {
            pureImageHeight = imageHeight * 4 / 3;
        }
        int allHeight =
                (int) ((int) (pureImageHeight + context.getResources().getDimension(R.dimen.search_result_list_text_container_height)) -
                        context.getResources().getDimension(R.dimen.search_result_prop_top));
        // 当前高度
        int currentHeight = 0;

        // From here imageHeight is half of the column minus item padding, the widest text that
        // still fits two to a row.
        imageHeight = (int) ((imageHeight - itemPadding) / 2f);

        int nextPosition = 0;
        List<SearchPropertyModel> resultList = new ArrayList<>();

        for (SearchPropertyModel propertyModel : propertyList) {
            String textPrimary = propertyModel.getText();
            tempPaint.getTextBounds(textPrimary, 0, textPrimary.length(), tempRect);
            // A text wider than half a row, counting 16dp of padding, takes a full row. If a
            // half-row item is still open it adds 80dp, one row for that item and one for this;
            // otherwise it adds 40dp.
            if (tempRect.width() + DensityUtils.dp2px(context, 16) > imageHeight) {
                // 不在一行，单独占一行或者两行
                currentHeight += (nextPosition == 1 ? 2 * oneHeight : oneHeight);
                nextPosition = 0;
                propertyModel.setRowFirst(true);
            } else {
                // 在一行内
                currentHeight = (nextPosition == 1 ? DensityUtils.dp2px(context, 40) + currentHeight : currentHeight);
                propertyModel.setRowFirst(nextPosition == 0);
                nextPosition = (nextPosition == 0 ? 1 : 0);
            }
            resultList.add(propertyModel);

            // Example with 40px rows and 150px available: short A adds 0, short B makes 40, long C
            // makes 80, long D makes 120. Only 30px remain, so the loop stops, and D is kept
            // because 120 does not exceed 150.
            if (allHeight - currentHeight <= oneHeight) {
                // 剩余高度不足一行，超出时移除最后一个
                if (currentHeight > allHeight) {
                    resultList.remove(propertyModel);
                }
                break;
            }

        }

        return resultList;
    }

    private TextView createTagView(Context context, String tagTxt, View.OnClickListener listen) {
        // This one dimension is used both as the horizontal padding and as the gap before the
        // delete icon drawn at the right.
        int padding = (int)context.getResources().getDimension(R.dimen.search_result_title_txt_padding);
        TextView textView = new TextView(context);

        textView.setText(tagTxt);
        textView.setBackgroundResource(R.drawable.bg_search_result_title_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_search_title_txt_del, 0);
        textView.setCompoundDrawablePadding(padding);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Every tag gets this same id, so it cannot tell tags apart.
        textView.setId(R.id.tv_search_result_title_text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setOnClickListener(listen);

        return textView;
    }

    public boolean hasDeepLink(SearchResultModel searchResult) {
        // A null result counts as having no deep link.
        return searchResult != null && !TextUtils.isEmpty(searchResult.getDeepLink());
    }

    //删除Tag时发送事件到countly
    public void sendDeleteEvent(FragmentSearchResult fragment, TextView target, LinearLayout controller) {
        // The event carries the tag's position in the controller and its text.
        fragment.sendCountlyEvent("search_del", new String[]{"pos", "key"}, new String[]{String.valueOf(indexOfTag(target, controller)), target.getText().toString()});
    }

    private int indexOfTag(TextView target, LinearLayout controller) {
        int index = 0;
        int count = controller.getChildCount();

        // With exactly one child the index is 0 without a search. Otherwise the first child with
        // equal text wins, so duplicates report the earliest position. No match also gives 0, and
        // every child is cast to TextView.
        if (count != 1) {
            for (int i = 0; i < count; i++) {
                TextView tagController = (TextView)controller.getChildAt(i);
                if (tagController.getText().toString().equals(target.getText().toString())) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

}
