/*
 * Declares the contract between the store category screen and its presenter. The view receives a
 * loaded category list to display. The presenter loads categories for a store id, picks the title
 * to use when a child is opened, and pads child lists before display. Both interfaces are
 * package-private.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryChildModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryModel;

import java.util.ArrayList;

public class StoreCategoryContract {

    interface StoreCategoryView extends BaseView.ViewMarker {
        void showCategories(StoreCategoryListModel model);
    }

    interface StoreCategoryPresenter extends Presenter.PresenterMarker {
        void loadCategories(int storeId);

        /**
         * Receives both the child and its group, so the title can fall back to the group's name.
         */
        String getChildTitle(StoreCategoryChildModel childModel, StoreCategoryModel groupModel);

        /**
         * 先插入空数据保证子分类个数为偶数个，适配器中不绘制空的子分类即可
         * @param list      数据集
         */
        void padChildLists(ArrayList<StoreCategoryModel> list);
    }
}
