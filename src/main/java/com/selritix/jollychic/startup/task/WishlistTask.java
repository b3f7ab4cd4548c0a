/*
 * Queues wishlist and country-code work at startup, each with a bundle that names this task as
 * listener. The three tasks are an optional GoodsCollectRequest for the wish goods in
 * WishlistValues, a DefaultRemoteFetchRequest and a CountryCodeRequest. BaseTask submits them in
 * that order. Only a result tagged 297 is acted on, and it stores the returned country code in
 * AppConfigPrefs. Other results and all errors are ignored.
 */
package com.selritix.jollychic.startup.task;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.api.account.CountryCodeRequest;
import com.selritix.jollychic.api.account.DefaultRemoteFetchRequest;
import com.selritix.jollychic.domain.usecase.account.wishlist.GoodsCollectRequest;
import com.selritix.jollychic.startup.task.base.BaseTask;
import com.selritix.jollychic.ui.account.login.model.CountryCodeModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;

/**
 * Description：收藏夹
 */
public class WishlistTask extends BaseTask<WishlistTask.WishlistValues> implements ResultListener {

    @Override
    protected void addTasks(@NonNull List<UseCase> taskList) {
        UseCase request = createWishCollectTask((WishlistValues) getRequest());
        // With an empty wish list no collect request is built, so only the other two tasks are
        // queued.
        if (request != null) {
            taskList.add(request);
        }
        taskList.add(checkSlowJob());
        taskList.add(doAfterUseCase2());
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel model) {
        // Tags other than 297 match no case and are ignored.
        switch (model.getUseCaseTag()) {
            case 297:
                CountryCodeModel countryCodeModel = (CountryCodeModel) model.getResult();
                // A result whose server data is not OK leaves the previously stored country code
                // in place.
                if (countryCodeModel.isServerDataOk()) {
                    AppConfigPrefs.getInstance().setCountryCode(countryCodeModel.getCountryCode()).commit();
                }
                break;
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel model) {
    }

    @Nullable
    private GoodsCollectRequest createWishCollectTask(WishlistValues request) {
        GoodsCollectRequest requestWishCollect = null;

        if (!ListUtils.isEmpty(request.getWishGoods())) {
            // Uses the same cache key and listener pairing as the other two requests.
            requestWishCollect = new GoodsCollectRequest(new UseCaseBundle(
                    RequestFactory.buildCacheKey(getClass()), this),
                    RepositoryProvider.getCurrencyRepository());
            requestWishCollect.setRequest(new GoodsCollectRequest.GoodsCollectParams(request.getWishGoods()));
        }

        return requestWishCollect;
    }

    /**
     * Built against the setting repository; its result reaches this listener but matches no
     * handled tag unless it carries 297.
     */
    private DefaultRemoteFetchRequest checkSlowJob() {
        UseCaseBundle bundle = new UseCaseBundle(RequestFactory.buildCacheKey(getClass()), this);
        return new DefaultRemoteFetchRequest(bundle, RepositoryProvider.getSettingRepository());
    }

    @NonNull
    private CountryCodeRequest doAfterUseCase2() {
        // Built against the language repository with this task as listener, so its result comes
        // back through onResultOkFacade.
        return new CountryCodeRequest(new UseCaseBundle(
                RequestFactory.buildCacheKey(getClass()), this), RepositoryProvider.getLanguageRepository());
    }

    /**
     * Request values for this task; an empty list here means no collect request is queued.
     */
    public static final class WishlistValues implements UseCase.Request2 {

        private List<WishGoodsCollectParamModel> wishGoods;

        public WishlistValues(List<WishGoodsCollectParamModel> wishGoods) {
            this.wishGoods = wishGoods;
        }

        public List<WishGoodsCollectParamModel> getWishGoods() {
            return wishGoods;
        }
    }
}
