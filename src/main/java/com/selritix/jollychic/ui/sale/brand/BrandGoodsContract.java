/*
 * Defines the brand goods screen contract: the presenter requests goods pages by brand id, sort
 * type and filter, and the view receives goods, filter and suggestion data. Failures are split
 * into first-visit, refresh and load-more callbacks so the view can react to each case.
 */
package com.selritix.jollychic.ui.sale.brand;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;

public interface BrandGoodsContract {
  /**
   * After a successful page, BrandGoodsPresenterImpl calls onSuggestLoaded, onGoodsLoaded,
   * onFilterInfoUpdated, onFilterLoaded and onSuggestFilterReady in that order; after a failed
   * request it calls one of the three failure callbacks.
   */
  interface BrandGoodsView extends BaseView.ViewMarker {

    /**
     * 是否首次访问网络加载数据
     */
    boolean isFirstVisitNet();

    /**
     * 首次访问网络加载数据异常
     */
    void onFirstVisitNetFailed();

    /**
     * 更新筛选ui数据
     * @param filterInfoList 筛选数据
     */
    void onFilterInfoUpdated(ArrayList<FilterInfoModel> filterInfoList);

    /**
     * 商品加载成功
     * @param goodsRemote 商品远程数据
     * @param pageNum     当前页数
     */
    void onGoodsLoaded(CategoryGoodsRemoteModel goodsRemote, int pageNum);

    /**
     * 刷新商品失败
     */
    void onRefreshFailed();

    /**
     * 加载更多失败
     */
    void onLoadMoreFailed();

    /**
     * 筛选数据加载成功，显示筛选
     * @param filterInfoList 筛选数据
     */
    void onFilterLoaded(ArrayList<FilterInfoModel> filterInfoList);

    /**
     * 联想筛选数据准备完毕
     * @param suggestFilterInfoList 联想筛选数据
     */
    void onSuggestFilterReady(ArrayList<SuggestFilterInfoModel> suggestFilterInfoList);

    /**
     * 加载联想筛选数据
     * @param suggestFilterInfoList 联想筛选数据
     */
    void onSuggestLoaded(ArrayList<SuggestFilterInfoModel> suggestFilterInfoList);
  }

  /**
   * reloadGoods sets the page to 1 and loadMoreGoods advances it before fetching; resetPage only
   * resets and sends nothing.
   */
  interface BrandGoodsPresenter extends Presenter.PresenterMarker {

    /**
     * 网络获取商品数据
     */
    void fetchGoods(int brandId, String sortType, CategoryFilterModel categoryFilterModel);

    /**
     * 重置页数
     */
    void resetPage();

    /**
     * 刷新商品
     */
    void reloadGoods(int brandId, String sortType, CategoryFilterModel categoryFilterModel);

    /**
     * 加载更多商品
     */
    void loadMoreGoods(int brandId, String sortType, CategoryFilterModel categoryFilterModel);

    /**
     * 获取筛选信息Model集合
     */
    ArrayList<FilterInfoModel> getFilterInfoList();
  }
}
