/*
 * Shows search-linked property values as text chips inside a RecyclerView and reports their
 * impressions. Each bind sets the chip text and tags the view with its model. When the layout
 * params are flexbox ones, the bind also sizes the chip from the screen width. fillImpressParams
 * fills the base class's impression record with the event name, the property id, the position and
 * the keyword fixed at construction.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.adapter.BaseImpressRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;

import java.util.List;

/**
 * <b>Function:</b> 搜索结果页 搜索联动属性 adapter
 */

public class SearchPropertyAdapter extends BaseImpressRecyclerAdapter<SearchPropertyAdapter.PropertyViewHolder, SearchPropertyModel> {

    /**
     * Set once in the constructor and never changed here, so a new keyword needs a new adapter.
     */
    private String keyword;

    SearchPropertyAdapter(Context context, List<SearchPropertyModel> propertyList,
            @NonNull BiEventReporter eventReporter, @NonNull ImpressParamsModel impressParamsModel, String keyword) {
        super(context, propertyList, eventReporter, impressParamsModel);
        this.keyword = keyword;
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_recycler_search_result_nav_prop, parent, false);
        return new PropertyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder itemHolder, int position) {
        super.onBindViewHolder(itemHolder, position);
        itemHolder.valueText.setText(getItems().get(position).getText());
        // The model rides on the view under key_tag_search_result_prop_model, so code that
        // receives the view can recover which property it shows.
        itemHolder.valueText.setTag(R.id.key_tag_search_result_prop_model, getItems().get(position));
        ViewGroup.LayoutParams lp = itemHolder.valueText.getLayoutParams();
        // Only flexbox layout params get a() and b(); under any other layout manager the chip
        // keeps its inflated size.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flp = (FlexboxLayoutManager.LayoutParams) lp;
            flp.a(1.0F);
            int space = (int) getContext().getResources().getDimension(R.dimen.goods_list_item_spaces);
            int padding = (int) getContext().getResources().getDimension(R.dimen.search_result_prop_item_padding);
            // 单个商品 item 的宽
            int itemWidth = (ScreenManager.getInstance().getScreenWidth() - (space * 3)) / 2;
            // For a screen 1080 wide with spacing 24 and padding 16, itemWidth is (1080 - 72) / 2
            // = 504, and b receives (504 - 16) / 2 = 244.
            flp.b((itemWidth - padding) / 2);
        }
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position,
            @NonNull SearchPropertyModel impressModel) {
        impressParamsModel.setEventName("recommendword_impression");
        impressParamsModel.setLabel(String.valueOf(impressModel.getId()));
        impressParamsModel.setPosition(position);
        impressParamsModel.setKeyword(keyword);
    }

    class PropertyViewHolder extends ItemViewHolder implements ViewHolderMarker {

        TextView valueText;

        PropertyViewHolder(View itemView) {
            super(itemView);
            valueText = (TextView) itemView.findViewById(R.id.tv_item_nav_prop_value);
        }
    }
}
