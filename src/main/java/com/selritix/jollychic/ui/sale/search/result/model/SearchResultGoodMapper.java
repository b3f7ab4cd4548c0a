/*
 * Turns the server search response into the list of goods models shown in the results. The public
 * transForm walks the response's goods list. For each good, transSearchResultGood builds a model:
 * its general goods data comes from GoodsGeneralMapper, and its nested property block is converted
 * by the private transForm overloads, from the property wrapper down to each id and text pair.
 * Java picks the overload from the argument type.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.search.SearchAlternateNavPropBean;
import com.selritix.jollychic.data.entity.sale.search.SearchPropertyBean;
import com.selritix.jollychic.data.entity.sale.search.SearchResultBean;
import com.selritix.jollychic.data.entity.sale.search.SearchResultGoodBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 *     搜索结果商品Ｍapper
 * </Pre>
 */

public class SearchResultGoodMapper {

    @NonNull
    public ArrayList<SearchResultGoodModel> transForm(SearchResultBean searchResultBeen) {
        ArrayList<SearchResultGoodModel> goodsList = new ArrayList<>();
        if (searchResultBeen == null || ListUtils.isEmpty(searchResultBeen.getGoodsList())) {
            return goodsList;
        }

        SearchResultGoodBean searchResultBean;
        for (int i = 0; i < ListUtils.size(searchResultBeen.getGoodsList()); i++) {
            searchResultBean = searchResultBeen.getGoodsList().get(i);
            if (searchResultBean != null) {
                goodsList.add(transSearchResultGood(searchResultBean));
            }
        }

        return goodsList;
    }

    @NonNull
    private SearchResultGoodModel transSearchResultGood(SearchResultGoodBean searchResultBean) {

        SearchResultGoodModel searchResultModel = new SearchResultGoodModel();
        searchResultModel.setType(searchResultBean.getType());
        // The whole good bean goes to GoodsGeneralMapper, which reads the shared goods fields
        // itself.
        searchResultModel.setGoodsGeneralModel(new GoodsGeneralMapper().transform(searchResultBean));
        searchResultModel.setAlternateNavProperty(transForm(searchResultBean.getAlternateNavProperty()));

        return searchResultModel;
    }

    @Nullable
    private SearchAlternateNavPropModel transForm(@Nullable SearchAlternateNavPropBean searchResultBean) {

        SearchAlternateNavPropModel alternateNavPropModel = null;
        if (searchResultBean != null) {
            alternateNavPropModel = new SearchAlternateNavPropModel();
            alternateNavPropModel.setPropertyList(transForm(searchResultBean.getPropertyList()));
        }

        return alternateNavPropModel;
    }

    @NonNull
    private List<SearchPropertyModel> transForm(@Nullable List<SearchPropertyBean> searchPropertyBeanList) {

        List<SearchPropertyModel> searchPropertyModels;
        // Null or empty input takes the ToolListExt empty list instead of a loop. Because this
        // method is declared @NonNull, a present wrapper gets a list rather than null.
        if (ListUtils.isEmpty(searchPropertyBeanList)) {
            searchPropertyModels = ToolListExt.createEmptyArrayList();
        } else {
            searchPropertyModels = new ArrayList<>();
            for (SearchPropertyBean searchPropertyBean : searchPropertyBeanList) {
                searchPropertyModels.add(transForm(searchPropertyBean));
            }
        }

        return searchPropertyModels;
    }

    @NonNull
    private SearchPropertyModel transForm(@NonNull SearchPropertyBean searchPropertyBean) {

        SearchPropertyModel searchPropertyModel = new SearchPropertyModel();
        // Only the id and the text are carried over from each property bean.
        searchPropertyModel.setId(searchPropertyBean.getId());
        searchPropertyModel.setText(searchPropertyBean.getText());

        return searchPropertyModel;
    }

}
