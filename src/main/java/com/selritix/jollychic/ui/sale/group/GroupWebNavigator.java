/*
 * Builds URLs for the group-buying checkout, group detail and order detail web pages. Each page is
 * pushed as a titled web view fragment onto the given fragment, which also receives its result.
 * Each page carries its own page code in the WebViewBundle: 130, 132 or 129.
 */
package com.selritix.jollychic.ui.sale.group;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;

/*
 * 描述：团购模块中打开Web页面的辅助类
 */
public class GroupWebNavigator {


    /**
     * Does nothing when the model is null. Otherwise the URL carries the goods, sku, current user
     * and group detail ids.
     */
    public static void openCheckout(BaseFragment baseFragment, SkuAddCallBackParamsModel skuAddCallBackParamsModel) {
        if (skuAddCallBackParamsModel != null) {
            String url = buildCheckoutUrl(skuAddCallBackParamsModel.getGoodsId(), skuAddCallBackParamsModel.getSkuId(),
                    UserSecurityManager.getInstance().getUserId(), skuAddCallBackParamsModel.getGroupDetailId());
            WebViewBundle webViewBundle = new WebViewBundle.Builder(url)
                    .setWebViewTitle(baseFragment.getResources().getString(R.string.check_out))
                    .setPageCode((short) 130)
                    .build();
            baseFragment.addBackFragmentForResult(baseFragment, FragmentWebViewNew.getInstance(webViewBundle));
        }
    }


    /**
     * Starts a new query string after the base URL. For example, goodsId 5, skuId 7, userId u1 and
     * groupDetailId 9 give ?goodsId=5&skuId=7&userId=u1&groupDetailId=9.
     */
    private static String buildCheckoutUrl(int goodsId, int skuId, String userId, int mGroupDetailId) {
        return UrlConstants.URL_GROUP_CHECKOUT + "?goodsId=" + goodsId + "&skuId=" + skuId + "&userId=" + userId + "&groupDetailId=" + mGroupDetailId;
    }



    /**
     * Appends with '&', treating the base URL as already having a query. For example, id 42 shared
     * adds &groupDetailId=42&entrance=invite.
     */
    public static void openGroupDetailPage(BaseFragment baseFragment, int groupDetailId, boolean isShare) {
        String url = UrlConstants.URL_GROUP_DETAIL + "&groupDetailId=" + groupDetailId;
        if (isShare) {
            url = url + "&entrance=invite";
        }

        WebViewBundle webViewBundle = new WebViewBundle.Builder(url)
                .setWebViewTitle(baseFragment.getResources().getString(R.string.group_detail))
                .setPageCode((short) 132)
                .build();
        baseFragment.addBackFragmentForResult(baseFragment, FragmentWebViewNew.getInstance(webViewBundle));
    }

    /**
     * Same pattern as the detail page, with the order id appended after '&' and no share flag.
     */
    public static void openOrderDetailPage(BaseFragment baseFragment, int orderId) {
        String url = UrlConstants.URL_GROUP_ORDER_DETAIL + "&orderId=" + orderId;

        WebViewBundle webViewBundle = new WebViewBundle.Builder(url)
                .setWebViewTitle(baseFragment.getResources().getString(R.string.order_detail_title))
                .setPageCode((short) 129)
                .build();
        baseFragment.addBackFragmentForResult(baseFragment, FragmentWebViewNew.getInstance(webViewBundle));
    }
}
