/*
 * Loads a store's categories and hands the result back to the category view. loadCategories runs a
 * request use case, and its outcome returns through onResultOk or onResultError, both of which
 * hide the loading indicator. A successful response with valid server data is passed to
 * showCategories, and otherwise its message is shown as an error. Two helpers support the view:
 * one pads odd-length child lists to even length, and one chooses a child's display title.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.sale.store.request.StoreCategoryRequest;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryChildModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryModel;

import java.util.ArrayList;

public class StoreCategoryPresenterImpl extends BasePresenter implements StoreCategoryContract.StoreCategoryPresenter {

    public StoreCategoryPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSubPresenter();
    }

    public StoreCategoryContract.StoreCategoryPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // The loader is hidden before the tag is checked, so even a result this presenter does not
        // handle clears it.
        getView().hideLoading();
        boolean isHandle = true;
        switch (okModel.getUseCaseTag()) {
            case 129:
                StoreCategoryListModel model = (StoreCategoryListModel)okModel.getResult();
                // A transport success can still carry a server-side failure. In that case only the
                // message is shown, and the list stays empty.
                if (model.isServerDataOk()) {
                    ((StoreCategoryContract.StoreCategoryView) getView().getSub()).showCategories(model);
                } else {
                    getView().showErrorMsg(model.getMessage());
                }
                break;
            default:
                // Returning false reports that this presenter did not consume the result.
                isHandle = false;
                break;
        }
        return isHandle;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Errors only clear the loader, with no message, and count as handled.
        getView().hideLoading();
        return true;
    }

    @Override
    public void loadCategories(int storeId) {
        GoodsService sessionRepo = RepositoryProvider.getSessionRepository();
        StoreCategoryRequest.StoreCategoryParams params = new StoreCategoryRequest.StoreCategoryParams(storeId);
        // The request is built with a fresh use-case bundle and the session repository. Its result
        // comes back through onResultOk.
        executeUseCase(new StoreCategoryRequest(createUseCaseBundle(), sessionRepo), params);
    }

    @Override
    public String getChildTitle(StoreCategoryChildModel childModel, StoreCategoryModel groupModel) {
        // A child id containing a comma takes the group's name as its title; for example, id
        // "12,13" under group "Dresses" gives "Dresses". Any other id uses the child's own name.
        return childModel.getCatId().contains(",") ? groupModel.getCatName() : childModel.getCatName();
    }

    @Override
    public void padChildLists(ArrayList<StoreCategoryModel> list) {
        for (StoreCategoryModel model: list) {
            // Null groups and groups without children are skipped, so they stay childless.
            if (model == null || !ListUtils.isNotEmpty(model.getChildrenList())) {
                continue;
            }
            padChildList(model.getChildrenList());
        }
    }

    private void padChildList(ArrayList<StoreCategoryChildModel> list) {
        // An odd list gains one entry, so 3 children become 4, while 4 stay 4. The adapter hides
        // any child whose id is empty.
        if (list.size() % 2 != 0) {
            list.add(new StoreCategoryChildModel());
        }
    }
}
