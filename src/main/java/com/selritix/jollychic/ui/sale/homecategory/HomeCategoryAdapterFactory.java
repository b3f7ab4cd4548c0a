/*
 * Turns one first-level menu's child data into the ordered list of vlayout adapters for the
 * category page. buildAdapters walks each section and adds a title adapter when the section has a
 * show name. addChildAdapters then adds one division adapter per non-empty child container.
 * buildDivisionAdapter chooses the adapter class and layout helper from the container style. Top
 * and bottom spacing flags flow from buildAdapters through addChildAdapters into the builders as
 * margins. Each section's index becomes the impression "area".
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.vlayout.a.i;
import com.alibaba.android.vlayout.a.m;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterBrandOneDivision;
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterOneDivision;
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterSubCategoryTitle;
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterThreeDivision;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuContainerModel;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel;
import com.selritix.jollychic.ui.widget.vlayout.GridLayoutHelperSupportRTL;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapterFactory {

    /**
     * Adapters are appended in display order. area grows once per section, even for sections with
     * no containers, so it always equals the section position.
     */
    public List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> buildAdapters(BaseFragment fragment, NavMenuListModel childNavMenu) {
        //Result...
        List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters = new ArrayList<>();
            //Menu...
        List<NavMenuModel> navMenuList = childNavMenu.getNavMenuList();
            //Parent ID...
        int parentId = childNavMenu.getParentId();
        //Area...
        int area = 0;
        //Traverse the child nav menu...
        for (int position = 0; position < navMenuList.size(); position ++) {

            NavMenuModel navMenuModel = navMenuList.get(position);
            // When a title adapter comes first, the section's first division gets no top margin
            // and sits directly under the title. Untitled sections keep the top margin.
            boolean usesSpace = true;
            if (!TextUtils.isEmpty(navMenuModel.getShowName())) {
                adapters.add(buildTitleAdapter(fragment, navMenuModel));
                usesSpace = false;
            }

            // Only the last section can give its final container the bottom margin.
            boolean isLastMenu = position == navMenuList.size() - 1;
            addChildAdapters(adapters, navMenuModel, usesSpace, isLastMenu, fragment, parentId, area);
            area ++;
        }
        return adapters;
    }

    /**
     * The top-margin flag is forced true only after a non-empty container has been handled, so
     * only the first non-empty container can start without a top margin. The bottom margin is tied
     * to the last container index; if that container's list is empty it is skipped, and no
     * division gets the bottom margin.
     */
    private void addChildAdapters(List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters, NavMenuModel navMenuModel, boolean areaUsesSpace, boolean isLastMenu, BaseFragment fragment, int parentId, int area) {
        List<ChildNavMenuContainerModel> childNavMenus = navMenuModel.getChildNavMenuList();
        for (int containerPosition = 0; containerPosition < childNavMenus.size(); containerPosition ++) {
            ChildNavMenuContainerModel childContainer = childNavMenus.get(containerPosition);
            List<ChildNavMenuModel> navList = childContainer.getChildNavMenuList();
            if (ListUtils.isEmpty(navList)) {
                continue;
            }
            boolean usesBottomSpace = false;
            if (isLastMenu && containerPosition == childNavMenus.size() - 1) {
                usesBottomSpace = true;
            }
            BaseDelegateAdapter adapter = buildDivisionAdapter(fragment, navList,
                    childContainer.getStyle(), parentId, navMenuModel.getId(), area, areaUsesSpace, usesBottomSpace);
            // A null adapter comes from an unknown style and is left out of the list.
            if (adapter != null) {
                adapters.add(adapter);
            }
            areaUsesSpace = true;
        }
    }

    @NonNull
    private BaseDelegateAdapter buildTitleAdapter(BaseFragment fragment, NavMenuModel navMenuModel) {
        BaseDelegateAdapter adapter = new AdapterSubCategoryTitle(fragment.getContext(), navMenuModel, fragment);
        // Forced view types 0 to 3 keep titles and the three division styles in separate view
        // types.
        adapter.setForcedViewType(0);
        m helper = new m();
        adapter.setLayoutHelper(helper);
        return adapter;
    }

    @Nullable
    private BaseDelegateAdapter buildDivisionAdapter(BaseFragment fragment, List<ChildNavMenuModel> navList, int style,
                                                     int parentId, int navMenuId, int area, boolean usesForTopSpace, boolean usesForBottomSpace) {

        BaseDelegateAdapter adapter = null;
        // The margin is 0 unless requested; otherwise the dim_dp12 dimension is used, truncated to
        // whole pixels by the int cast.
        int topSpaceSize = 0;//dp12
        if (usesForTopSpace) {
            topSpaceSize = (int)fragment.getContext().getResources().getDimension(R.dimen.dim_dp12);
        }
        int bottomSpaceSize = 0;//dp12
        if (usesForBottomSpace) {
            bottomSpaceSize = (int)fragment.getContext().getResources().getDimension(R.dimen.dim_dp12);
        }
        // Each division gets its own ImpressParamsModel, carrying the section area and the parent
        // id as label.
        ImpressParamsModel impressParams = buildImpressParams(area, parentId);
        switch (style) {
            case 1:
                adapter = buildOneDivision(fragment, navList, impressParams, parentId, navMenuId, topSpaceSize, bottomSpaceSize);
                adapter.setForcedViewType(1);
                break;
            case 2:
                adapter = buildBrandDivision(fragment, navList, impressParams, parentId, navMenuId, topSpaceSize, bottomSpaceSize);
                adapter.setForcedViewType(2);
                break;
            case 3:
                adapter = buildThreeDivision(fragment, navList, impressParams, parentId, navMenuId, topSpaceSize, bottomSpaceSize);
                adapter.setForcedViewType(3);
                break;
            // Styles other than 1, 2 and 3 return null, and the caller drops them.
            default:
                break;
        }
        return adapter;
    }

    private BaseDelegateAdapter buildBrandDivision(BaseFragment fragment, List<ChildNavMenuModel> navList,
                                                   ImpressParamsModel impressParams, int parentId, int navMenuId, int topSpaceSize, int bottomSpaceSize) {
        BaseDelegateAdapter adapter = new AdapterBrandOneDivision(fragment.getContext(),
                navList, fragment, impressParams, fragment, fragment, parentId, navMenuId);
        i helper = new i();
        helper.setMarginTop(topSpaceSize);
        helper.setMarginBottom(bottomSpaceSize);
        adapter.setLayoutHelper(helper);
        return adapter;
    }

    private BaseDelegateAdapter buildThreeDivision(BaseFragment fragment,
          List<ChildNavMenuModel> navList, ImpressParamsModel impressParams, int parentId, int navMenuId, int topSpaceSize, int bottomSpaceSize) {
        BaseDelegateAdapter adapter = new AdapterThreeDivision(fragment, navList, impressParams, parentId, navMenuId);
        // Three columns with dp12 horizontal and dp8 vertical gaps. Auto expand is off.
        GridLayoutHelperSupportRTL helper3 = new GridLayoutHelperSupportRTL(3);
        helper3.setMarginTop(topSpaceSize);//dp12
        helper3.setMarginBottom(bottomSpaceSize);//dp12
        helper3.setHGap((int)fragment.getContext().getResources().getDimension(R.dimen.dim_dp12));
        helper3.setVGap((int)fragment.getContext().getResources().getDimension(R.dimen.dim_dp8));
        helper3.setAutoExpand(false);
        adapter.setLayoutHelper(helper3);
        return adapter;
    }

    private AdapterOneDivision buildOneDivision(BaseFragment fragment,
                    List<ChildNavMenuModel> navList, ImpressParamsModel impressParams, int parentId, int navMenuId, int topSpaceSize, int bottomSpaceSize) {
        AdapterOneDivision adapter = new AdapterOneDivision(fragment, navList, impressParams, parentId, navMenuId);
        i helper = new i();
        helper.setMarginTop(topSpaceSize);
        helper.setMarginBottom(bottomSpaceSize);
        helper.a((int)fragment.getContext().getResources().getDimension(R.dimen.dim_dp12));
        adapter.setLayoutHelper(helper);
        return adapter;
    }

    /**
     * Both values are stored as decimal strings; area 2 and parent 15 become "2" and "15".
     */
    private ImpressParamsModel buildImpressParams(int area, int parentId) {
        ImpressParamsModel impressParams = new ImpressParamsModel();
        impressParams.setArea(area + "");
        impressParams.setLabel(parentId + "");
        return impressParams;
    }


}
