/*
 * Loads top-sale goods page by page and drives FragmentTopSale through View2. currentPage is its
 * only state: loadNextPage increments it and refreshData resets it to 1, and then loadData
 * requests that page. Results come back by use-case tag through onResultOk or onResultError. A
 * success clears the first-visit flag and hands a non-empty list to showGoodsList. An error takes
 * the first-visit, refresh or load-more failure path, chosen from the flag and currentPage.
 */
package com.selritix.jollychic.ui.sale.category.topsale;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.topsale.request.SpecialGoodsListTask;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.category.topsale.model.SpecialGoodsListModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;

import java.util.List;

public class TopSalePresenter extends BasePresenter implements TopSaleContract.Presenter {
    /**
     * The page requested by the latest loadData. It starts at 1 and is passed to the view, which
     * uses it to tell a replacing first page from an appended one.
     */
    private int currentPage = 1;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    TopSalePresenter(BaseView view) {
        super(view);
    }

    public TopSaleContract.Presenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel bean) {
        ((TopSaleContract.View2) getView().getSub()).setFirstVisitNet(false);
        getView().hideLoading();
        boolean handled;
        // setFirstVisitNet(false) has already run for every OK result, whatever its tag, so later
        // errors skip the first-visit path. Only tag 128 is handled; other tags return false.
        switch (bean.getUseCaseTag()) {
            case 128:
                handleGoodsResult((SpecialGoodsListModel) bean.getResult());
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel bean) {
        getView().hideLoading();
        boolean handled;
        switch (bean.getUseCaseTag()) {
            case 128:
                // The first-visit check comes before the page check, so an error before any
                // success shows the first-visit failure whatever the page.
                if (((TopSaleContract.View2) getView().getSub()).isFirstVisitNet()) {
                    //网络没请求成功之前弹出去掉请求网络失败的页面
                    ((TopSaleContract.View2) getView().getSub()).showFirstVisitNetFailed();
                    handled = true;
                } else if (currentPage == 1) {
                    ((TopSaleContract.View2) getView().getSub()).setRefreshing(false);
                    ((TopSaleContract.View2) getView().getSub()).showRefreshFailed();
                    handled = true;
                } else {
                    ((TopSaleContract.View2) getView().getSub()).markLoadMoreFailed();
                    // The page is rolled back so the next loadNextPage asks for it again. For
                    // example, a failure on page 3 leaves currentPage at 2, and the retry raises
                    // it back to 3.
                    currentPage--;
                    ((TopSaleContract.View2) getView().getSub()).showLoadMoreFailed();
                    handled = true;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void loadData() {
        //请求商品列表
        ReviewApi goodsApi = RepositoryProvider.getCartRepository();
        SpecialGoodsListTask.SpecialGoodsParams params = new SpecialGoodsListTask.SpecialGoodsParams
                (2, currentPage);
        SpecialGoodsListTask task = new SpecialGoodsListTask(createUseCaseBundle(), goodsApi);
        executeUseCase(task, params);
    }

    @Override
    public void loadNextPage() {
        // The page is raised before the request, with no upper bound here. Loading stops only
        // because the fragment ends load-more when the last-page flag is 1.
        currentPage++;
        loadData();
    }

    @Override
    public void refreshData() {
        currentPage = 1;
        loadData();
    }

    private void handleGoodsResult(SpecialGoodsListModel model) {
        // When the server data is not OK, only its message is shown; neither the list nor the
        // empty page is touched.
        if (model.isServerDataOk()) {
            List<GoodsGeneralModel> list = model.getGoodsList();
            // An empty page goes to showEmptyPage with the current page number. Wished goods are
            // marked in a non-empty list before it reaches the view.
            if (ListUtils.size(list) > 0) {
                HomeAdJumper.markWishedGoods(list);
                ((TopSaleContract.View2) getView().getSub()).showGoodsList(model, currentPage);
            } else {
                ((TopSaleContract.View2) getView().getSub()).showEmptyPage(currentPage);
            }
        } else {
            getView().showErrorMsg(model.getMessage());
        }
    }

}
