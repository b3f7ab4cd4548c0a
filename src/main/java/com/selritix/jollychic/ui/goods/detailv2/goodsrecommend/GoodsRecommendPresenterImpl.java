/*
 * Loads pages of recommended goods for one main product and passes each successful page to the
 * recommendation view. setMainGoods must run first to set the product id. loadRecommendGoods then
 * requests the current page, and loadNextPage moves the page on by one before requesting. Results
 * come back through onResultOk, where only the matching use case tag is handled.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.model.RecommendMainGoodsModel;

/**
 * describe: goods recommend presenter impl
 */
public class GoodsRecommendPresenterImpl extends BasePresenter implements GoodsRecommendContract.GoodsRecommendPresenter {

    /**
     * Stays 0 until setMainGoods is called, and a request made before that sends 0.
     */
    private int goodsId;
    /**
     * Starts at 1 and only ever goes up, through loadNextPage.
     */
    private int pageIndex = 1;

    public GoodsRecommendPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public PresenterMarker getSub() {
        return getPresenter();
    }

    public GoodsRecommendContract.GoodsRecommendPresenter getPresenter() {
        return this;
    }


    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean isHandle = true;

        // Tag 197 is consumed here; any other tag returns false, so it is reported as not handled.
        switch (resultOkModel.getUseCaseTag()) {
            case 197:
                handleRecommendResult(((RelRecommendGoodsModel) resultOkModel.getResult()));
                break;
            default:
                isHandle = false;
                break;
        }

        return isHandle;
    }

    private void handleRecommendResult(RelRecommendGoodsModel result) {
        // The page number passed to the view is whatever pageIndex holds when the response
        // arrives. On a server-side failure only the server's message is toasted and the view is
        // not called.
        if (result.isServerDataOk()) {
            ((GoodsRecommendContract.GoodsRecommendView) getView().getSub()).showRecommendGoods(result, pageIndex);
        } else {
            CustomToast.showToast(result.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Every error is reported as handled and no state changes, so pageIndex keeps any step
        // already made by loadNextPage.
        return true;
    }


    @Override
    public void loadRecommendGoods() {
        ReviewApi reviewApi = RepositoryProvider.getReviewApi();
        RelRecommendGoodsRequest.RelRecommendGoodsParams params = new RelRecommendGoodsRequest.RelRecommendGoodsParams(goodsId,
                1, pageIndex, 0);

        params.setHeaders(createExposureMap());

        executeUseCase(new RelRecommendGoodsRequest(createUseCaseBundle(), reviewApi), params);
    }

    @Override
    public void loadNextPage() {
        // Raised before the request, so the first call after the start asks for page 2.
        pageIndex++;
        loadRecommendGoods();
    }

    @Override
    public void setMainGoods(@NonNull RecommendMainGoodsModel recommendMainGoodsModel) {
        this.goodsId = recommendMainGoodsModel.getGoodsId();
    }
}
