/*
 * Fills a SearchResultModel from the server search response. createModel supplies a new model.
 * transformSelf copies the plain values, hands the nested parts to other mappers, and derives the
 * list of selected filters from the mapped filter list. Two small private helpers convert the ad
 * and activity blocks, and they treat null differently: the ad model is always created, the
 * activity model only when the server sent one.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.search.ActiveInfoBean;
import com.selritix.jollychic.data.entity.sale.search.AdInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SearchResultBean;
import com.selritix.jollychic.ui.other.func.model.mapper.PageInfoMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;

/**
 * <Pre>
 *     搜索结果Mapper
 * </Pre>
 */
public class SearchResultMapper extends BaseServerMapper<SearchResultBean, SearchResultModel> {

    @NonNull
    @Override
    protected SearchResultModel createModel() {
        return new SearchResultModel();
    }

    @Override
    protected void transformSelf(@NonNull SearchResultBean searchResultBean, @NonNull SearchResultModel searchResultModel) {

        searchResultModel.setDeepLink(searchResultBean.getDeepLink());
        searchResultModel.setIsLastPage(searchResultBean.getIsLastPage());
        searchResultModel.setPageInfo(new PageInfoMapper().transform(searchResultBean.getPageInfo()));
        // Receives the whole response bean; SearchResultGoodMapper reads the goods list from it
        // and returns an empty list when there is none.
        searchResultModel.setGoodsList(new SearchResultGoodMapper().transForm(searchResultBean));

        // Null or empty filter and suggestion lists never reach the sub-mappers; they become new
        // empty lists instead.
        searchResultModel.setFilterInfoList(
                ListUtils.isEmpty(searchResultBean.getFilterInfoList()) ? new ArrayList<FilterInfoModel>() : new FilterInfoMapper().transForm(searchResultBean.getFilterInfoList()));

        searchResultModel.setSuggestInfoList(
                (ListUtils.isEmpty(searchResultBean.getSuggestInfoList()) ? new ArrayList<SuggestFilterInfoModel>() : new SuggestFilterInfoMapper().transForm(searchResultBean.getSuggestInfoList())));

        // Must run after setFilterInfoList, because it reads the already-mapped filters from the
        // model rather than from the bean.
        searchResultModel.setSelectFilterList(getSelectFilterModels(searchResultModel.getFilterInfoList()));

        searchResultModel.setIsCatViewMore(searchResultBean.getIsCatViewMore());

        searchResultModel.setCatViewMoreNum(searchResultBean.getCatViewMoreNum());

        searchResultModel.setTopRecommendInfoList(new TopRecommendInfoMapper().transform(searchResultBean.getTopRecommendInfos()));

        searchResultModel.setSearchAdInfo(transFormAdInfo(searchResultBean));

        searchResultModel.setImgeShowType(searchResultBean.getImgeShowType());

        searchResultModel.setCorrectedKeyword(searchResultBean.getCorrectedKeyword());

        searchResultModel.setActiveInfo(transformActiveInfo(searchResultBean.getActiveInfo()));

        searchResultModel.setCommonInfo(searchResultBean.getCommonInfo());

    }

    /**
     * Collects every checked sub filter across the filter groups, in group order and then sub
     * order, skipping null groups and null sub filters. Example: group A with [S checked, M
     * unchecked], then a null group, then group B with [red checked], gives [S, red]. The returned
     * entries are the same objects held in filterInfoList.
     */
    private ArrayList<SubFilterInfoModel> getSelectFilterModels(ArrayList<FilterInfoModel> filterInfoList) {

        ArrayList<SubFilterInfoModel> selectFilters = new ArrayList<>();
        FilterInfoModel filterInfoModel;
        SubFilterInfoModel subFilterInfoModel;
        for (int i = 0; i < ListUtils.size(filterInfoList); i++) {
            filterInfoModel = filterInfoList.get(i);
            for (int j = 0; filterInfoModel != null && j < ListUtils.size(filterInfoModel.getSubFilterInfoList()); j++) {
                subFilterInfoModel = filterInfoModel.getSubFilterInfoList().get(j);
                if (subFilterInfoModel != null && subFilterInfoModel.isChecked()) {
                    selectFilters.add(subFilterInfoModel);
                }
            }

        }
        return selectFilters;
    }

    /**
     * Always returns a model. When the response has no ad block, the model's fields keep their
     * defaults, so callers cannot use null to detect a missing ad.
     */
    private AdInfoModel transFormAdInfo(SearchResultBean searchResultBean) {
        AdInfoModel model = new AdInfoModel();
        AdInfoBean infoBean = searchResultBean.getSearchAdInfo();
        if (infoBean != null) {
            model.setAdCode(infoBean.getAdCode());
            model.setAdUrl(infoBean.getAdUrl());
            model.setImgUrl(infoBean.getImgUrl());
            model.setTitle(infoBean.getTitle());
        }
        return model;
    }

    /**
     * Unlike the ad helper, this returns null when the server sent no activity block, so callers
     * must check for it.
     */
    private ActiveInfoModel transformActiveInfo(ActiveInfoBean activeInfo) {

        ActiveInfoModel model = null;
        if (activeInfo != null) {
            model = new ActiveInfoModel();
            model.setChecked(activeInfo.getChecked());
            model.setId(activeInfo.getId());
            model.setName(activeInfo.getName());
            model.setTagImageUrl(activeInfo.getTagImageUrl());
            model.setType(activeInfo.getType());
        }

        return model;
    }
}
