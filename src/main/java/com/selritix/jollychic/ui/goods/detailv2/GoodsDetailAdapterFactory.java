/*
 * Builds the ordered list of section adapters for the goods detail page and gathers the page's
 * helper logic: toolbar, badge and alpha styling, the overflow menu popup, stock and wish display,
 * clipboard copies, link routing and analytics events. Listener fields are filled through the
 * setters and read only when an adapter is created, so they must be set before buildAdapters or
 * the matching create method runs. Each adapter gets a distinct integer third constructor
 * argument, and findAdapterByType later picks an adapter by comparing getViewType. The menu items
 * built by buildMenuItems carry types 1 to 6, the same values handleMoreMenuClick switches on
 * through the clicked view's tag.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.a.m;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.url.WishlistUrl;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishEventModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsBigImg;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsDetailBrand;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsDetailGroup;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsDetailStore;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsDetailStoreEntrance;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsDetailWebView;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsMainInfo;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsSku;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsTag;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterPromotion;
import com.selritix.jollychic.ui.goods.detailv2.adapter.BaseGoodsDetailAdapter;
import com.selritix.jollychic.ui.goods.detailv2.adapter.GoodsDetailAdvertAdapter;
import com.selritix.jollychic.ui.goods.detailv2.adapter.GoodsDetailMenuAdapter;
import com.selritix.jollychic.ui.goods.detailv2.adapter.PromotionEndorsementAdapter;
import com.selritix.jollychic.ui.goods.detailv2.adapter.review.AdapterGoodsDetailReview;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.AdapterRecommendGoods2;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.AdapterGoodsRecommendOutside;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.GoodsRecommendAdapter;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.model.RecommendMainGoodsModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainExtInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMenuModel;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.sale.message.FragmentMessage;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建 商品详情页 的适配器等，和 商品详情页 相关的逻辑与工具类 ，都放在这里
 */
public class GoodsDetailAdapterFactory {

    /**
     * Each listener field is copied into an adapter only at creation time, so replacing one after
     * buildAdapters has run leaves the already built adapters holding the old value, or null if it
     * was never set.
     */
    private View.OnLongClickListener longClickListener;
    private BaseRecyclerAdapter.OnItemClickListener storeCallback;
    private BaseRecyclerAdapter.OnItemClickListener brandCallback;
    private BaseRecyclerAdapter.OnItemClickListener recommendCallback;
    /**
     * Passed to the main info adapter as its item callback; null is passed along as is when no
     * setter was called.
     */
    private ActionCallback sectionListener;

    /**
     * These are final ints initialised with constants, which makes them constant expressions that
     * the switch statements in mapTypeToViewType and getCountForType can use as case labels.
     */
    private final int primaryFlag = 1;
    private final int secondaryFlag = 2;

    /**
     * The adapters are added in a fixed order, and the list order is the order of the sections, so
     * inserting or moving a line here moves that section on screen. The third constructor
     * arguments in this order run 0 to 12, then 14, 15 and 16. Every call builds new adapter
     * instances, so calling it twice yields two independent sets.
     */
    public List<DelegateAdapter.Adapter> buildAdapters(final BaseFragment fragment) {
        List<DelegateAdapter.Adapter> list = new ArrayList<>();

        list.add(createBigImgAdapter(fragment));

        list.add(createMainInfoAdapter(fragment));

        list.add(createTagAdapter(fragment));

        list.add(createStoreEntranceAdapter(fragment));

        list.add(createPromotionAdapter(fragment));

        list.add(createGroupAdapter(fragment));

        list.add(createTypeSixAdapter(fragment));

        list.add(createSkuAdapter(fragment));

        list.add(createReviewAdapter(fragment));

        list.add(createStoreAdapter(fragment));

        list.add(createBrandAdapter(fragment));

        list.add(createRecommendOutsideAdapter(fragment));

        list.add(createTypeTwelveAdapter(fragment));

        list.add(createWebViewAdapter(fragment));

        list.add(createGoodsRecommendAdapter(fragment));

        list.add(createRecommendAdapter(fragment));

        return list;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setStoreCallback(BaseRecyclerAdapter.OnItemClickListener listener) {
        storeCallback = listener;
    }

    public void setBrandCallback(BaseRecyclerAdapter.OnItemClickListener listener) {
        brandCallback = listener;
    }

    public void setSectionListener(ActionCallback listener) {
        sectionListener = listener;
    }

    public void setRecommendCallback(BaseRecyclerAdapter.OnItemClickListener listener) {
        recommendCallback = listener;
    }

    /**
     * The third argument 1 is the value this adapter reports through getViewType for
     * findAdapterByType; it also receives both the section callback and the long click listener,
     * whichever values the fields hold right now.
     */
    public BaseGoodsDetailAdapter createMainInfoAdapter(final BaseFragment fragment) {
        AdapterGoodsMainInfo adapterMainInfo = new AdapterGoodsMainInfo(fragment, null, 1);
        adapterMainInfo.setLayoutHelper(new m());
        adapterMainInfo.setItemCallback(sectionListener);
        adapterMainInfo.setLongClickListener(longClickListener);
        return adapterMainInfo;
    }

    /**
     * Built with 8, the value mapTypeToViewType returns for flag 1, so findAdapterByType can reach
     * this review adapter from that flag.
     */
    public BaseGoodsDetailAdapter createReviewAdapter(final BaseFragment fragment) {
        AdapterGoodsDetailReview adapterGoodsDetailReview = new AdapterGoodsDetailReview(fragment, null, 8);
        adapterGoodsDetailReview.setLayoutHelper(new m());
        return adapterGoodsDetailReview;
    }

    public BaseGoodsDetailAdapter createTagAdapter(final BaseFragment fragment) {
        AdapterGoodsTag adapterGoodsTag = new AdapterGoodsTag(fragment, null, 2);
        adapterGoodsTag.setLayoutHelper(new m());
        return adapterGoodsTag;
    }

    public BaseGoodsDetailAdapter createPromotionAdapter(final BaseFragment fragment) {
        AdapterPromotion adapterPromotion = new AdapterPromotion(fragment, null, 4);
        adapterPromotion.setLayoutHelper(new m());
        return adapterPromotion;
    }

    /**
     * Built with 14, the value mapTypeToViewType returns for flag 2.
     */
    public BaseGoodsDetailAdapter createWebViewAdapter(final BaseFragment fragment) {
        AdapterGoodsDetailWebView adapterGoodsDetailWebView = new AdapterGoodsDetailWebView(fragment, null, 14);
        adapterGoodsDetailWebView.setLayoutHelper(new m());
        return adapterGoodsDetailWebView;
    }

    /**
     * brandCallback is read here, so setBrandCallback must come before this call.
     */
    public BaseGoodsDetailAdapter createBrandAdapter(final BaseFragment fragment) {
        AdapterGoodsDetailBrand adapterGoodsDetailBrand = new AdapterGoodsDetailBrand(fragment, null, 10);
        adapterGoodsDetailBrand.setItemClickListener(brandCallback);
        adapterGoodsDetailBrand.setLayoutHelper(new m());
        return adapterGoodsDetailBrand;
    }

    /**
     * storeCallback is read here, so setStoreCallback must come before this call.
     */
    public BaseGoodsDetailAdapter createStoreAdapter(final BaseFragment fragment) {
        AdapterGoodsDetailStore adapterGoodsDetailStore = new AdapterGoodsDetailStore(fragment, null, 9);
        adapterGoodsDetailStore.setLayoutHelper(new m());
        adapterGoodsDetailStore.setListener(storeCallback);
        return adapterGoodsDetailStore;
    }

    public BaseGoodsDetailAdapter createStoreEntranceAdapter(final BaseFragment fragment) {
        AdapterGoodsDetailStoreEntrance adapterStoreEntrance = new AdapterGoodsDetailStoreEntrance(fragment, null, 3);
        adapterStoreEntrance.setLayoutHelper(new m());
        return adapterStoreEntrance;
    }

    public BaseGoodsDetailAdapter createTypeSixAdapter(final BaseFragment fragment) {
        PromotionEndorsementAdapter promotionEndorsementAdapter = new PromotionEndorsementAdapter(fragment, null, 6);
        promotionEndorsementAdapter.setLayoutHelper(new m());
        return promotionEndorsementAdapter;
    }

    public BaseGoodsDetailAdapter createTypeTwelveAdapter(final BaseFragment fragment) {
        GoodsDetailAdvertAdapter goodsDetailAdvertAdapter = new GoodsDetailAdvertAdapter(fragment, null, 12);
        goodsDetailAdvertAdapter.setLayoutHelper(new m());
        return goodsDetailAdvertAdapter;
    }

    /**
     * The fragment itself is passed as the more click listener, so BaseFragment must implement the
     * listener type that setMoreClickListener expects.
     */
    public BaseGoodsDetailAdapter createRecommendOutsideAdapter(final BaseFragment fragment) {
        AdapterGoodsRecommendOutside adapterRecommendWriteOutside = new AdapterGoodsRecommendOutside(fragment, null, 11);
        adapterRecommendWriteOutside.setLayoutHelper(new m());
        adapterRecommendWriteOutside.setMoreClickListener(fragment);
        return adapterRecommendWriteOutside;
    }

    public BaseGoodsDetailAdapter createSkuAdapter(final BaseFragment fragment) {
        AdapterGoodsSku adapterGoodsSku = new AdapterGoodsSku(fragment, null, 7);
        adapterGoodsSku.setLayoutHelper(new m());
        return adapterGoodsSku;
    }

    public BaseGoodsDetailAdapter createGroupAdapter(final BaseFragment fragment) {
        AdapterGoodsDetailGroup adapterGoodsDetailGroup = new AdapterGoodsDetailGroup(fragment, null, 5);
        adapterGoodsDetailGroup.setLayoutHelper(new m());
        return adapterGoodsDetailGroup;
    }

    public BaseGoodsDetailAdapter createGoodsRecommendAdapter(final BaseFragment fragment) {
        GoodsRecommendAdapter goodsRecommendAdapter = new GoodsRecommendAdapter(fragment, null, 15);
        goodsRecommendAdapter.setLayoutHelper(new m());
        return goodsRecommendAdapter;
    }

    /**
     * This adapter is the only one not given a new m; it uses the layout helper from
     * GoodsHelper.createLayoutHelper with argument 2 and reads recommendCallback at creation time.
     */
    public BaseGoodsDetailAdapter createRecommendAdapter(final BaseFragment fragment) {
        AdapterRecommendGoods2 adapterRecommendGoods2 = new AdapterRecommendGoods2(fragment, null, 16);
        adapterRecommendGoods2.setLayoutHelper(GoodsHelper.createLayoutHelper(fragment.getActivityCtx(), 2));
        adapterRecommendGoods2.setClickListener(recommendCallback);
        return adapterRecommendGoods2;
    }

    /**
     * The background is loaded from a color resource through getDrawable, and the click listener
     * is cleared so the view no longer reacts to taps while it looks out of stock.
     */
    public void setOutOfStockStyle(Context context, TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(context, R.color.flash_grey_bg));
        textView.setTextColor(ContextCompat.getColor(context, R.color.bg_detail_out_stock));
        textView.setOnClickListener(null);
    }

    public AdapterGoodsBigImg createBigImgAdapter(final BaseFragment fragment) {
        AdapterGoodsBigImg adapterGoodsBigImg = new AdapterGoodsBigImg(fragment, null, 0);
        adapterGoodsBigImg.setLayoutHelper(new m());
        return adapterGoodsBigImg;
    }

    /**
     * 折叠的菜单
     */
    public PopupWindow createMenuPopup(BaseFragment fragment) {
        // A new popup, adapter and inflated view are made on each call, so the result should be
        // kept rather than rebuilt for each show.
        ArrayList<GoodsDetailMenuModel> list = buildMenuItems();

        GoodsDetailMenuAdapter adapter = new GoodsDetailMenuAdapter(fragment, list);

        LayoutInflater inflater = LayoutInflater.from(fragment.getActivityCtx());
        // Inflated with a null parent, because the view's parent will be the popup window and not
        // an existing view group.
        View contentView = inflater.inflate(R.layout.view_goods_detail_menu, null, false);
        ListView listView = contentView.findViewById(R.id.lv_goods_detail_menu);
        listView.setAdapter(adapter);

        // Width and height -2 are WRAP_CONTENT, and the last argument makes the popup focusable so
        // it takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, -2,-2,true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside touchable so that touches outside the
        // popup can dismiss it, which some platform versions only do when a background exists.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        return popupWindow;
    }

    private ArrayList<GoodsDetailMenuModel> buildMenuItems(){
        // titles, imgIds and types are parallel arrays read by the same index, so they must keep
        // the same length and order; index 0 is home with type 1 and index 5 is help center with
        // type 6.
        int[] titles = {R.string.home, R.string.search, R.string.menu_message, R.string.history, R.string.wish_list, R.string.help_center};
        int[] imgIds = {R.drawable.ic_nav_home, R.drawable.ic_nav_search, R.drawable.ic_nav_message,
                R.drawable.ic_nav_history, R.drawable.ic_nav_wishlist, R.drawable.ic_nav_faq};
        int[] types = {1,2,3,4,5,6};

        ArrayList<GoodsDetailMenuModel> list = new ArrayList<>(titles.length);
        for (int i=0; i < titles.length; i++) {
            // Entries with a non-positive title id are skipped, and the image and type at that
            // index are skipped with them, keeping each model's three values matched.
            if (titles[i] > 0) {
                GoodsDetailMenuModel model = new GoodsDetailMenuModel();
                model.setTitleResId(titles[i]);
                model.setImgResId(imgIds[i]);
                model.setType(types[i]);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * 根据距离的百分比设置视图的Alpha
     */
    public void setViewsAlphaByRatio(int distance, int maxDistance, View... views) {
        // The ratio is not clamped: distance 150 with maxDistance 300 gives alpha 0.5, and
        // distance 450 gives 1.5. Since the division is in float, maxDistance 0 gives Infinity, or
        // NaN when distance is also 0, rather than an exception.
        float ratio = 1f * distance / maxDistance;
        for (int i = 0; i < views.length; i++) {
            // Null entries in the varargs array are skipped so callers may pass views that were
            // never found.
            if (views[i] != null) {
                views[i].setAlpha(ratio);
            }
        }
    }

    /**
     * Sets every non-null view back to fully opaque, undoing setViewsAlphaByRatio.
     */
    public void resetViewsAlpha(View... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setAlpha(1.0f);
            }
        }
    }

    /**
     * Chooses between two icon sets for the back button, share item and more item: true picks
     * btn_back_md, ic_menu_share and ic_menu_more_white, false picks the black or gray variants.
     * Each view or menu item is looked up and skipped when absent, so layouts without a share or
     * more item are handled.
     */
    public void updateToolbarIcons(View contentView, boolean showTransitionIcon) {
        Toolbar toolbar = contentView.findViewById(R.id.tb_title_container);

        if (null != toolbar) {
            View tvTitleLeft = toolbar.findViewById(R.id.tvTitleLeft);
            if (null != tvTitleLeft) {
                tvTitleLeft.setBackgroundResource(showTransitionIcon ? R.drawable.btn_back_md : R.drawable.ic_back_black_md);
            }

            MenuItem shareMenu = toolbar.getMenu().findItem(R.id.menu_share);
            if (null != shareMenu) {
                shareMenu.setIcon(showTransitionIcon ? R.drawable.ic_menu_share : R.drawable.ic_menu_share_black);
            }

            MenuItem moreMenu = toolbar.getMenu().findItem(R.id.menu_more);
            if (null != moreMenu) {
                moreMenu.setIcon(showTransitionIcon ? R.drawable.ic_menu_more_white : R.drawable.ic_menu_more_gray);
            }
        }
    }

    /**
     * Flag 1 maps to 8, the review adapter's constructor value, and flag 2 maps to 14, the web
     * view adapter's constructor value; any other flag returns 0, which is the big image adapter's
     * constructor value.
     */
    public int mapTypeToViewType(int type) {
        switch (type) {
            case primaryFlag:{
                return 8;
            }
            case secondaryFlag:{
                return 14;
            }
            default:
                return 0;
        }
    }

    /**
     * For flags 1 and 2 the count is the given adapter's item count; for any other flag it is 0
     * and the adapter is not touched, so a null adapter is only read for those two flags.
     */
    public int getCountForType(int type, BaseGoodsDetailAdapter adapter) {
        switch (type) {
            case primaryFlag:
            case secondaryFlag:
                return adapter.getItemCount();

            default:
                return 0;
        }
    }

    /**
     * Builds the wish event from isLike first and then fills in the goods id and label before
     * handing it to WishListHelper for reporting.
     */
    public void addWishEvent(ViewTraceHelper helper, int gId, boolean isLike, String lbl) {
        WishEventModel wishEventModel = new WishEventModel.Builder(isLike).build();
        wishEventModel.setGid(gId);
        wishEventModel.setLbl(lbl);
        WishListHelper.reportWishEvent(helper, wishEventModel);
    }

    /**
     * The count comes from the stored shopping bag count: 0 or less hides the badge, 5 shows "5"
     * on the normal background, and 120 shows "99+" on the long background. Text and background
     * are set even when the badge is hidden.
     */
    public void updateBagBadge(TextView tvBadge) {
        int badge = UserPreferences.getInstance().getKeySbCount();
        tvBadge.setVisibility(badge > 0 ? View.VISIBLE : View.GONE);
        tvBadge.setText(badge <= 99 ? String.valueOf(badge) : "99+");
        tvBadge.setBackgroundResource(badge <= 99 ? R.drawable.bg_bag_num : R.drawable.bg_bag_long_num);
    }

    /**
     * Returns a new mutable map each time, with the goods id and label 0 as strings and the user
     * id from UserSecurityManager as given.
     */
    public Map<String, String> buildGoodsParams(int goodsId) {
        final Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(goodsId));
        params.put("uid", UserSecurityManager.getInstance().getUserId());
        params.put("lbl", String.valueOf(0));

        return params;
    }

    /**
     * Every adapter in the list is cast to BaseGoodsDetailAdapter, so the list must hold only such
     * adapters or the cast throws ClassCastException. The first adapter whose getViewType equals
     * viewType is returned, and null comes back when none matches or the list is empty.
     */
    public BaseGoodsDetailAdapter findAdapterByType(int viewType, List<DelegateAdapter.Adapter> adapters) {
        if (ListUtils.size(adapters) > 0) {
            for (DelegateAdapter.Adapter adapter : adapters) {
                BaseGoodsDetailAdapter baseAdapter = (BaseGoodsDetailAdapter) adapter;
                if (viewType == baseAdapter.getViewType()) {
                    return baseAdapter;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing for a null model, but once the model is present both the goods info and the
     * extended info are used without null checks, so a model missing either part throws
     * NullPointerException.
     */
    public void bindWishButton(View clickView, BaseFragment fragment, GoodsDetailMainRemoteModel model) {
        if (null != model) {
            GoodsDetailMainGoodsDetailInfoModel goodsInfoModel = model.getGoodsDetailInfo();
            GoodsDetailMainExtInfoModel extInfoModel = model.getGoodsDetailExtInfo();

            TextView tvWishNum = clickView.findViewById(R.id.tv_goods_wish_num);
            ImageView ivWhish = clickView.findViewById(R.id.iv_goods_wish);
            // The like count is shown as plain text, so 1200 is displayed as "1200" with no short
            // form.
            String likeCount = String.valueOf(goodsInfoModel.getLikeCount());
            ViewUtils.setText(tvWishNum, likeCount);

            // An isLike value of 1 shows the red wish icon; every other value shows the plain
            // icon.
            int drawableRes = extInfoModel.getIsLike() == 1 ? R.drawable.ic_detail_red_wish : R.drawable.ic_detail_wish;
            ivWhish.setImageResource(drawableRes);

            // The zoom animation and the wish event below run on every call, so this method is
            // meant to run once per wish toggle and not on each rebind.
            WishListHelper.startZoomAnimation(fragment.getActivityCtx(), ivWhish);

            this.addWishEvent(fragment.getCountlyHelperOrCreateIfNull(), model.getGoodsDetailInfo().getGoodsId(),
                    extInfoModel.getIsLike() == 1, String.valueOf(0));
        }
    }

    /**
     * Nothing happens for a null fragment, and no event is tracked in that case.
     */
    public void handleMoreMenuClick(View view, GoodsDetailHomeFragment fragment, BiEventReporter biEventReporter, int goodsId) {
        if (null != fragment) {
            // The more menu trace code is set before the switch; the search branch then replaces
            // it with its own code.
            SpmUtils.setNonhereditarySpm2(fragment.getViewTraceModel(), SpmUtils.buildSpm("DET", "MORE", null));
            String counEvent;
            // The tag is unboxed from Integer, so a view with no tag throws NullPointerException
            // and a tag of another type throws ClassCastException. Values 1 to 6 match the types
            // made in buildMenuItems.
            switch ((Integer)view.getTag()) {
                case 1: {
                    fragment.returnToHome();
                    counEvent = "goodsdetail_tabs_more_home_click";
                    break;
                }
                case 2: {
                    SpmUtils.setNonhereditarySpm2(fragment.getViewTraceModel(), "SRCH.DET.X");
                    fragment.addFragment(SearchContainerFragment.newInstance());
                    counEvent = "goodsdetail_tabs_more_search_click";
                    break;
                }
                case 3: {
                    fragment.addFragment(FragmentMessage.newInstance());
                    counEvent = "goodsdetail_tabs_more_message_click";
                    break;
                }
                case 4: {
                    // A logged out user is sent to login with request code 2000 and argument 10
                    // instead of opening history, but the history event is still tracked.
                    if (UserSecurityManager.getInstance().isLogin()) {
                        fragment.addFragment(FragmentHistory.newInstance());
                    }else {
                        fragment.loginForResult(2000, 10);
                    }
                    counEvent = "goodsdetail_tabs_more_history_click";
                    break;
                }
                case 5: {
                    fragment.openDeepLink(WishlistUrl.url);
                    counEvent = "goodsdetail_tabs_more_wishlist_click";
                    break;
                }
                case 6: {
                    fragment.addFragment(FragmentWebViewNew.getInstance(new WebViewBundle.Builder(UrlConstants.FAQ_URL).build()));
                    counEvent = "goodsdetail_tabs_more_faq_click";
                    break;
                }

                // An unknown tag performs no action but is still tracked under the home click
                // event.
                default:
                    counEvent = "goodsdetail_tabs_more_home_click";
                    break;
            }

            GoodsDetailNavigator.trackEvent(biEventReporter, counEvent, goodsId);
        }
    }

    /**
     * Tabs are added in the order goods, comments, detail, which gives positions 0, 1 and 2 that
     * trackTabClick expects.
     */
    public void addGoodsTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.goods));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.text_detail_comment));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.detail));
    }

    /**
     * The goods model is wrapped in a GoodsDetailBundle with source "GoodsDetail", its goods id
     * and its tracking code, and passed under the key "key_goods_detail_params" to open a new
     * detail page.
     */
    public void openGoodsDetail(GoodsDetailHomeFragment fragment, GoodsGeneralModel goodsGeneralModel) {
        if (null != fragment) {
            Bundle bundle = new Bundle();
            GoodsDetailBundle goodsDetailBundle = buildGoodsDetailBundle(goodsGeneralModel);
            bundle.putSerializable("key_goods_detail_params", goodsDetailBundle);
            fragment.addReformPage(bundle);
        }
    }

    private GoodsDetailBundle buildGoodsDetailBundle(GoodsGeneralModel goodsGeneralModel) {
        return new GoodsDetailBundle.Builder("GoodsDetail")
                .setGoodsId(goodsGeneralModel.getGoodsId())
                .setTracingCode(goodsGeneralModel.getBiTrackingCode()).build();
    }

    /**
     * 缺货及库存预警的提示信息
     */
    public void bindStockInfo(Context context, GoodsDetailMainRemoteModel model, TextView tvOutOfStock, TextView tvStockTips) {
        // The model itself is not null-checked, only its goods detail info.
        GoodsDetailMainGoodsDetailInfoModel detailInfoModel = model.getGoodsDetailInfo();
        if (null != detailInfoModel) {
            /** 0：在库；1：缺货；*/
            boolean inStock = (1 == detailInfoModel.getInStock());
            // Out of stock sets the text and the grey style and removes the click handler, and the
            // stock tip view is left untouched.
            if (inStock) {
                tvOutOfStock.setText(R.string.out_of_stock);
                setOutOfStockStyle(context, tvOutOfStock);
            }else {
                int warnStockNum = detailInfoModel.getWarnStockNum();
                // A warning number of 3 shows the tip with "3" put into the string's format slot;
                // when it is 0 or less, the tip's visibility is left as it was and not hidden
                // here.
                if (warnStockNum > 0) {
                    tvStockTips.setVisibility(View.VISIBLE);
                    String tips = context.getResources().getString(R.string.shopbag_in_stock_tip);
                    tvStockTips.setText(String.format(tips, String.valueOf(warnStockNum)));
                }
            }
        }
    }

    /**
     * Position 1 reports the review tab and position 2 the detail tab, matching the order from
     * addGoodsTabs; position 0 and any other value report the goods tab.
     */
    public void trackTabClick(int position, BiEventReporter biEventReporter, int goodsId) {
        String counEvent;
        switch (position) {
            case 1: {
                counEvent = "goodsdetail_tabs_review_click";
                break;
            }
            case 2: {
                counEvent = "goodsdetail_tabs_detail_click";
                break;
            }
            default:
                counEvent = "goodsdetail_tabs_goods_click";
                break;
        }

        GoodsDetailNavigator.trackEvent(biEventReporter, counEvent, goodsId);
    }

    /**
     * Requires both the model and its goods detail info; otherwise no copy, toast or event
     * happens. The goods name is copied as is.
     */
    public void copyGoodsTitle(BaseFragment fragment, GoodsDetailMainRemoteModel model) {
        if ((null != model) && (null != model.getGoodsDetailInfo())) {
            String copyText = model.getGoodsDetailInfo().getGoodsName();
            int goodsId = model.getGoodsDetailInfo().getGoodsId();

            GoodsDetailNavigator.copyToClipboard(fragment.getActivityCtx(), copyText);
            CustomToast.showToast(R.string.goodsDetail_copy_title_tip);
            GoodsDetailNavigator.trackEvent(fragment, "goodsdetail_title_click", goodsId);
        }
    }

    /**
     * Same guard and steps as copyGoodsTitle, but copies the share link and reports the link click
     * event.
     */
    public void copyGoodsLink(BaseFragment fragment, GoodsDetailMainRemoteModel model) {
        if ((null != model) && (null != model.getGoodsDetailInfo())) {
            int goodsId = model.getGoodsDetailInfo().getGoodsId();
            String copyText = model.getGoodsDetailInfo().getShareLink();

            GoodsDetailNavigator.copyToClipboard(fragment.getActivityCtx(), copyText);
            CustomToast.showToast(R.string.goodsDetail_copy_link_tip);
            GoodsDetailNavigator.trackEvent(fragment, "goodsdetail_link_click", goodsId);
        }
    }

    /**
     * Reads the link from the promotion dialog result extra and opens it in a new web view
     * fragment; a null intent, a null fragment or an empty link does nothing.
     */
    public void handlePromoteWebResult(BaseFragment fragment, Intent data) {
        if ((null != data) && null != fragment) {
            String link = data.getStringExtra("key_dialog_promote_tag_link");
            if (!TextUtils.isEmpty(link)) {
                fragment.addBackFragmentForResult(fragment, FragmentWebViewNew.getInstance(new WebViewBundle.Builder(link).build()));
            }
        }
    }

    /**
     * Reads the same result extra as handlePromoteWebResult but routes the link through the in-app
     * deep link handling instead of a web view.
     */
    public void handlePromoteDeepLink(BaseFragment fragment, Intent data) {
        if ((null != data) && null != fragment) {
            String link = data.getStringExtra("key_dialog_promote_tag_link");
            if (!TextUtils.isEmpty(link)) {
                DeepLinkManager.getInstance().processDeepLink4AppInner(fragment, link);
            }
        }
    }

    public void openLink(BaseFragment fragment, String link) {
        if ((null != fragment) && StringUtils2.isNotEmpty(link)) {
            // Links that start with the current environment's home URL are routed to in-app deep
            // link handling; any other non-empty link, for example one on another site, is opened
            // in a web view fragment.
            if (link.startsWith(ToolApp.getEnvHome().getHomeUrl())) {
                DeepLinkManager.getInstance().processDeepLink4AppInner(fragment, link);
            }else {
                fragment.addBackFragmentForResult(fragment, FragmentWebViewNew.getInstance(new WebViewBundle.Builder(link).build()));
            }
        }
    }

    /**
     * Always returns a new model; when the goods detail info is null it comes back with no fields
     * set. The image is the whole image link of the first gallery entry, and it stays unset when
     * the gallery list is empty. Prices use the minimum shop and promote prices.
     */
    public RecommendMainGoodsModel toRecommendModel(@NonNull GoodsDetailMainRemoteModel model) {
        RecommendMainGoodsModel recommendMainGoodsModel = new RecommendMainGoodsModel();
        GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo = model.getGoodsDetailInfo();
        if (null != goodsDetailInfo) {
            recommendMainGoodsModel.setGoodsId(goodsDetailInfo.getGoodsId());
            recommendMainGoodsModel.setGoodsName(goodsDetailInfo.getGoodsName());
            if (ListUtils.isNotEmpty(model.getGalleryList())) {
                recommendMainGoodsModel.setGoodsImage(model.getGalleryList().get(0).getWholeImgLink());
            }
            recommendMainGoodsModel.setGoodsPrice(goodsDetailInfo.getShopPriceMin());
            recommendMainGoodsModel.setPromotePrice(goodsDetailInfo.getPromotePriceMin());
        }
        return recommendMainGoodsModel;
    }

    /**
     * The key and value arrays are matched by index, so gid, prc, pos and alt must stay in the
     * same order as their values. The price is a range built from the shop and promote prices, and
     * position is sent as given.
     */
    public void sendGoodsClickEvent(@NonNull BiEventReporter biEventReporter, GoodsGeneralModel goodsInfoModel, int position) {
        biEventReporter.sendCountlyEvent("goods_click",
                new String[]{"gid", "prc", "pos", "alt"},
                new String[]{String.valueOf(goodsInfoModel.getGoodsId()), GoodsHelper.formatPriceRange(goodsInfoModel.getShopPrice(), goodsInfoModel.getPromotePrice()),
                        String.valueOf(position), goodsInfoModel.getBiTrackingCode()});
    }
}
