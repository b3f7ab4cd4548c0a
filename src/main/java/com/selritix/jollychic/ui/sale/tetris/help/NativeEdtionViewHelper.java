/*
 * Helps build the edition page UI and route its taps. It picks the RecyclerView layout for the
 * page's item type and column setting, and renders module titles that may carry an "html$" prefix.
 * It opens flash sale screens from either a flash-sale goods item or a flash-sale module, and
 * builds the parameter map for advert requests.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.flashsale.FragmentFlashSale;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleBundle;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class NativeEdtionViewHelper {

    /**
     * Item type 3 always gets a two-column vertical staggered grid and ignores columnNum; every
     * other type goes through applyLayoutManager.
     */
    public void setupLayoutManager(Context context, final RecyclerViewLoadMore recyclerMain,
          int columnNum, int itemType) {
        if (itemType == 3) {
            StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2,
                                               StaggeredGridLayoutManager.VERTICAL);
            recyclerMain.setLayoutManager(layoutManager);
            return;
        }

        applyLayoutManager(context, recyclerMain, columnNum);
    }

    private void applyLayoutManager(Context context, final RecyclerViewLoadMore recyclerMain, final int columnNum) {
        // A columnNum of -1 means a plain vertical list; any other value means a two-span grid.
        if (columnNum == -1) {
            recyclerMain.setLayoutManager(new LinearLayoutManager(context));
        } else {
            ExceptionGridLayoutManager layoutManager = new ExceptionGridLayoutManager(context,
                2,
                "NativeEdtionVHelper");
            // The load-more footer and the first columnNum items take the full row
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter is read on each lookup, so the full-width footer follows the
                    // current item count. Example: with columnNum 2 and 10 items with load-more
                    // on, positions 0, 1 and 9 span two columns and 2 to 8 span one.
                    if (recyclerMain.getAdapter() != null &&
                        position == recyclerMain.getAdapter().getItemCount() - 1 &&
                        recyclerMain.isLoadMoreEnable()) {
                        return 2;
                    }

                    return position < columnNum ? 2 : 1;
                }
            });
            recyclerMain.setLayoutManager(layoutManager);
        }
    }

    /**
     * Returns false only when plain text was set; it returns true both for an empty name, where
     * the view is left untouched, and for HTML that was rendered.
     */
    public boolean setTextWithHtmlPrefix(TextView tvContent, String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return true;
        }

        if (!moduleName.startsWith("html$")) {
            tvContent.setText(moduleName);
            return false;
        }

        // Strips the "html$" marker and renders the rest as HTML. For example, "html$<b>Sale</b>"
        // shows "Sale" in bold.
        String htmlContent =
            moduleName.substring("html$".length(), moduleName.length());
        tvContent.setText(Html.fromHtml(htmlContent));
        return true;
    }

    /**
     * A goods item opens a FragmentFlashSale built from its tab time, goods id, tracking code and
     * group id. A module goes through HomeAdJumper. Any non-null data, even of neither type, then
     * clears the first-visit-from-home preference; null data returns before that.
     */
    public void showFlashSaleTarget(Object data, HomeContainerFragment.ContainerCallback callback) {
        if (data == null) {
            return;
        }
        if (data instanceof EdtionFlashSaleGoodsModel) {
            EdtionFlashSaleGoodsModel goodsModel = (EdtionFlashSaleGoodsModel)data;
            FlashSaleBundle bundle = new FlashSaleBundle.Builder()
                .setTabTime(goodsModel.getNotBeginTabTime())
                .setGoodsId(goodsModel.getGoodsId())
                .setTraceCode(goodsModel.getTrackingCode())
                .setGroupId(goodsModel.getGroupId())
                .build();

            callback.pushFragment(FragmentFlashSale.newInstance(bundle));
        } else if (data instanceof FlashSaleEdtionModule) {
            HomeAdJumper.gotoFlashSaleInPage(callback, (FlashSaleEdtionModule)data);
        }
        UserPreferences.getInstance().setFirstVisitFlashFromHome(false).commit();
    }

    /**
     * Same routing as showFlashSaleTarget, but it opens the screen from the given fragment for a
     * result and leaves the first-visit preference alone.
     */
    public void showFlashSaleInPage(Object data, BaseFragment fragment) {
        if (data == null) {
            return;
        }
        if (data instanceof EdtionFlashSaleGoodsModel) {
            EdtionFlashSaleGoodsModel goodsModel = (EdtionFlashSaleGoodsModel)data;

            FlashSaleBundle bundle = new FlashSaleBundle.Builder()
                .setTabTime(goodsModel.getNotBeginTabTime())
                .setGoodsId(goodsModel.getGoodsId())
                .setTraceCode(goodsModel.getTrackingCode())
                .setGroupId(goodsModel.getGroupId())
                .build();

            fragment.addBackFragmentForResult(fragment, FragmentFlashSale.newInstance(bundle));
        } else if (data instanceof FlashSaleEdtionModule) {
            HomeAdJumper.gotoFlashSaleFragment(fragment, (FlashSaleEdtionModule)data);
        }
    }

    public void loadWebPImage(Context context, ImageView imageView, String moduleUrl) {
        if (imageView == null) {
            return;
        }

        // A null or empty url becomes "" before the WebP conversion, so ToolViewExt never receives
        // null.
        moduleUrl = TextUtils.isEmpty(moduleUrl) ? "" : moduleUrl;
        ImageLoader.getInstance()
            .load(ToolViewExt.changeUrlToWebP(moduleUrl))
            .with(context)
            .into(imageView);
    }

    /**
     * "lcm" carries the advert code, or an empty string when no advert model is given; "lbl" is
     * "0" for the first page and "1" for any later page.
     */
    public Map<String, String> buildAdvertParams(HomeAdvertModel adModel, boolean isFirstPage) {
        Map<String, String> params = new HashMap<>();
        params.put("lcm", adModel != null ? adModel.getAdCode() : "");
        params.put("lbl", isFirstPage ? "0" : "1");
        return params;
    }

}
