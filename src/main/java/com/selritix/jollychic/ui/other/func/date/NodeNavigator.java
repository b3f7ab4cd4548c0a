/*
 * Builds the fragment that an SpNodeModel should open. createFragment picks a builder by nodeType
 * (1, 2, 3, 4, 10 or 11). Each builder reads nodeTarget as the page key and puts traceCode into
 * the bundle, and some builders also use nodeLandPageName as a title. The builders that validate
 * nodeTarget report a bad value through the error helper, giving the node's trace code, type,
 * target and show name. Any path that creates nothing returns null, so callers must handle a null
 * fragment.
 */
package com.selritix.jollychic.ui.other.func.date;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.base.tool.ToolException$$CC;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.sale.category.category.FragmentCategoryGoods;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsBundle;
import com.selritix.jollychic.ui.sale.category.newarrival.FragmentNewArrival;
import com.selritix.jollychic.ui.sale.category.topsale.FragmentTopSale;
import com.selritix.jollychic.ui.sale.edition.FragmentOriginalAd;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;
import com.selritix.jollychic.ui.sale.homecategory.FragmentHomeCategories;
import com.selritix.jollychic.ui.sale.homecategory.model.SpNodeModel;

/**
 * Holds only static factory methods and keeps no state.
 */
public class NodeNavigator {

    /**
     * gaType is used only by the goods detail branch. Any nodeType not listed below returns null.
     */
    public static BaseFragment createFragment(SpNodeModel nodeModel, String gaType) {
        BaseFragment fragment = null;

        switch (nodeModel.getNodeType()) {
            // goods detail page
            case 4:
                fragment = createGoodsDetailFragment(nodeModel, gaType);
                break;

            // category list page
            case 10:
                fragment = createCategoryGoodsFragment(nodeModel);
                break;

            // top sales or new arrivals page
            case 11:
                fragment = createNewArrivalOrTopSaleFragment(nodeModel);
                break;

            // H5 pages
            case 2:
            // Types 2 and 3 share the web view path. That path takes nodeTarget as given, with no
            // validation.
            case 3:
                fragment = createWebViewFragment(nodeModel);
                break;

            // special page
            case 1:
                fragment = createOriginalAdFragment(nodeModel);
                break;

            // An unknown type leaves fragment null, and that null is returned.
            default:
                break;
        }

        return fragment;
    }

    private static BaseFragment createOriginalAdFragment(SpNodeModel nodeModel) {
        BaseFragment fragment = null;

        // The target must pass isNumeric before Integer.parseInt runs. For example, "123" becomes
        // 123 for the OriginalAdBundle builder, while "abc" goes to the error branch.
        if (NumberUtils.isNumeric(nodeModel.getNodeTarget())) {
            fragment = FragmentOriginalAd.newInstance(new OriginalAdBundle
                    .Builder(Integer.parseInt(nodeModel.getNodeTarget()))
                    .setEditionTitle(nodeModel.getNodeLandPageName())
                    .setEditionCode(nodeModel.getTraceCode())
                    .build());
        } else {
            // The report is tagged with the FragmentHomeCategories simple name. If this call
            // returns normally, fragment is still null and null is returned.
            ToolException$$CC.throwIllegalStateExceptionError$$STATIC$$(FragmentHomeCategories.class.getSimpleName(),
                    "gotoPage() -> traceCode: " + nodeModel.getTraceCode() + ", nodeType:" + nodeModel.getNodeType()
                            + ", nodeTarget:" + nodeModel.getNodeTarget() +
                    "nodeName" + nodeModel.getNodeShowName());
        }

        return fragment;
    }

    private static BaseFragment createWebViewFragment(SpNodeModel nodeModel) {
        // Unlike the other builders, this one does no check: nodeTarget goes to the WebViewBundle
        // builder as is, with the trace code and the land page name as the title.
        return FragmentWebViewNew.getInstance(new WebViewBundle
                .Builder(nodeModel.getNodeTarget())
                .setWebViewCode(nodeModel.getTraceCode())
                .setWebViewTitle(nodeModel.getNodeLandPageName())
                .build());
    }

    private static BaseFragment createCategoryGoodsFragment(SpNodeModel nodeModel) {
        BaseFragment fragment = null;

        // The same numeric guard as the other builders applies, but the id is converted with
        // NumberUtils.toInt instead of Integer.parseInt.
        if (NumberUtils.isNumeric(nodeModel.getNodeTarget())) {
            fragment = FragmentCategoryGoods.newInstance(new CategoryGoodsBundle
                    .Builder(NumberUtils.toInt(nodeModel.getNodeTarget()))
                    .setCategoryName(nodeModel.getNodeLandPageName())
                    .setTraceCode(nodeModel.getTraceCode())
                    .build());
        } else {
            ToolException$$CC.throwIllegalStateExceptionError$$STATIC$$(FragmentHomeCategories.class.getSimpleName(),
                    "gotoPage() -> traceCode: " + nodeModel.getTraceCode() + ", nodeType:" + nodeModel.getNodeType()
                            + ", nodeTarget:" + nodeModel.getNodeTarget() +
                    "nodeName" + nodeModel.getNodeShowName());
        }

        return fragment;
    }

    private static BaseFragment createNewArrivalOrTopSaleFragment(SpNodeModel nodeModel) {
        BaseFragment fragment = null;

        if(nodeModel.getNodeTarget().contains("A_")) {
            // The list type is the text after the first two characters. For example, "A_10002"
            // gives "10002" and then 10002, which opens the new arrival list. "A_10001" gives
            // 10001, which takes the top sale branch.
            short arrayType = NumberUtils.toShort(nodeModel.getNodeTarget().substring(2, nodeModel.getNodeTarget().length()));

            // 10002 marks the new arrival list
            if(arrayType == 10002) {
                fragment = FragmentNewArrival.newInstance(nodeModel.getTraceCode());
            } else {
                // Any list type other than 10002 opens the top sale list.
                fragment = FragmentTopSale.newInstance(nodeModel.getTraceCode());
            }
        } else {
            // A target without "A_" is reported to the error helper, and fragment stays null.
            ToolException$$CC.throwIllegalStateExceptionError$$STATIC$$(FragmentHomeCategories.class.getSimpleName(),
                    "gotoPage() -> traceCode: " + nodeModel.getTraceCode() + ", nodeType:" + nodeModel.getNodeType()
                            + ", nodeTarget:" + nodeModel.getNodeTarget() +
                            "nodeName" + nodeModel.getNodeShowName());
        }

        return fragment;
    }

    /**
     * gaType is the builder's required argument, and traceCode is stored as the bundle's lcId. The
     * fragment itself is created by GoodsDetailNavigator.
     */
    private static BaseFragment createGoodsDetailFragment(SpNodeModel nodeModel, String gaType) {
        BaseFragment fragment = null;

        if (NumberUtils.isNumeric(nodeModel.getNodeTarget())) {
            fragment = GoodsDetailNavigator.createFragment(new GoodsDetailBundle
                    .Builder(gaType)
                    .setGoodsId(Integer.parseInt(nodeModel.getNodeTarget()))
                    .setLcId(nodeModel.getTraceCode())
                    .build());
        } else {
            // Unlike the other builders, this message starts with gotoGoodsDetail(), and it
            // carries the same node fields.
            ToolException$$CC.throwIllegalStateExceptionError$$STATIC$$(FragmentHomeCategories.class.getSimpleName(),
                    "gotoGoodsDetail() -> traceCode: " + nodeModel.getTraceCode() + ", nodeType:" + nodeModel.getNodeType()
                            + ", nodeTarget:" + nodeModel.getNodeTarget() +
                            "nodeName" + nodeModel.getNodeShowName());
        }

        return fragment;
    }

}
