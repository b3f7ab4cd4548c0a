/*
 * Shows the screen after a bank card is added, as one two-column grid fed by the items list.
 * initView seeds the list with two title rows, and bindData asks the presenter for bind-card
 * coupons and home ads. The presenter's callbacks insert coupons and a chic coins entry between
 * the titles, and append an ad title plus the ads at the end, each change followed by a matching
 * range notification. A coupon click either opens the bonus page or starts a claim whose outcome
 * comes back through updateCouponStatus. items and couponCount are shared by the insert methods,
 * the span size lookup and the item decoration, which lay coupons out two per row or as a single
 * centered coupon.
 */
package com.selritix.jollychic.ui.pay.onekey.result;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.bonus.FragmentMyBonus;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.pay.onekey.bindcard.FragmentBindCreditCard;
import com.selritix.jollychic.ui.pay.onekey.result.adapter.BindCardResultAdapter;
import com.selritix.jollychic.ui.pay.onekey.result.model.BindCardCouponContainerModel;
import com.selritix.jollychic.ui.pay.onekey.result.model.BindCardTitleModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:   绑卡结果
 */

public class FragmentBindCardResult extends BaseFragment implements BindCardResultContract.BindCardResultView {

    private static final String TAG = "Storefront:" + FragmentBindCardResult.class.getSimpleName();

    @BindView(R.id.rv_bind_card_result)
    RecyclerView rvBindResult;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private BindCardResultAdapter adapter;
    /**
     * Rows in display order, passed to the adapter in initView; every change made here is followed
     * by an adapter notify call.
     */
    private List<Object> items;
    /**
     * Size of the coupon list from the last showBindCardCoupons; it stays 0 when that list is
     * empty. A value of 1 switches the span lookup and the decoration to a single centered coupon.
     */
    private int couponCount;

    public static FragmentBindCardResult newInstance() {
        FragmentBindCardResult fragment = new FragmentBindCardResult();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    @Override
    public Presenter<BindCardResultContract.BindCardResultPresenter, BindCardResultContract.BindCardResultView> createPresenter() {
        return new BindCardResultPresenterImpl(this);
    }

    public BindCardResultContract.BindCardResultView asView() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.initTitleBar(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.added_successfully, this);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        items = new ArrayList<>();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Hides the progress bar and shows the list right away, so the two title rows are visible
        // without waiting for any load.
        hideProcessLoading();
        // Coupon data is later inserted at index 1, so these two titles end up around it;
        // showBindCardCoupons and the decoration's pos-- both rely on the first title staying at
        // index 0.
        items.add(new BindCardTitleModel(1));
        items.add(new BindCardTitleModel(2));

        // Two spans per row; createSpanSizeLookup decides whether a row takes one span or both.
        ExceptionGridLayoutManager layoutManager = new ExceptionGridLayoutManager(getContext(), 2, getTagGAScreenName());
        layoutManager.setSpanSizeLookup(createSpanSizeLookup());
        rvBindResult.setLayoutManager(layoutManager);
        adapter = new BindCardResultAdapter(this, items);
        rvBindResult.setAdapter(adapter);
        rvBindResult.addItemDecoration(createItemDecoration());
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((BindCardResultContract.BindCardResultPresenter) getPre().getSub()).loadBindCardCoupons();
        ((BindCardResultContract.BindCardResultPresenter) getPre().getSub()).loadHomeAd();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_bind_card_result;
    }

    @Override
    public String getTagGAScreenName() {
        return "Bank Card Added Successfully";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 122;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_card_result_chic_coins_check:
                //chic coins
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(new WebViewBundle.Builder(UrlConstants.CHECK_IN_URL)
                        .setWebViewTitle(getString(R.string.check_in))
                        .build()));
                break;
            //open home ad
            case R.id.iv_item_bind_card_result:
                openHomeAd(v);
                break;
            case R.id.tv_bind_credit_result_coupon_click:
                // The coupon view must carry its model as the default tag and its list position
                // under R.id.tvCoupon; both are cast without checks.
                onCouponClick((GoodsCouponModel) v.getTag(), (Integer) v.getTag(R.id.tvCoupon));
                break;
            case R.id.rlTitleLeft:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyBack() {
        closePage();
    }

    @Override
    public void hideProcessLoading() {
        pbLoading.setVisibility(View.GONE);
        rvBindResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBindCardCoupons(BindCardCouponContainerModel result) {
        // The coins entry goes in at index 1 first, then the coupons are inserted at index 1 ahead
        // of it. With 3 coupons and nonzero coins the list becomes title 1, three coupons, coins
        // entry, title 2, and one range insert of 4 rows starts at 1. A result with zero coins and
        // no coupons changes nothing.
        int size = 0;
        if (result.getChicCoins() != 0) {
            items.add(1, result);
            size = 1;
        }
        if (ListUtils.isNotEmpty(result.getCouponList())) {
            couponCount = result.getCouponList().size();
            items.addAll(1, result.getCouponList());
            size += ListUtils.size(result.getCouponList());
        }

        if (size > 0) {
            adapter.notifyItemRangeInserted(1, size);
        }
    }

    @Override
    public void showHomeAd(HomeAdContainerModel result) {
        if (ListUtils.isNotEmpty(result.getHomeAdList())) {
            // The insert position is the adapter's count taken before appending, and the range
            // covers the new title plus every ad. With 2 rows and 3 ads, the insert starts at 2
            // and covers 4 rows.
            int size = adapter.getItemCount();
            items.add(new BindCardTitleModel(3));
            items.addAll(result.getHomeAdList());

            adapter.notifyItemRangeInserted(size, result.getHomeAdList().size() + 1);
        }
    }

    @Override
    public void updateCouponStatus(int position, int leftTimes) {
        // position is the index recorded when the coupon was clicked; an out-of-range index is
        // ignored, and nothing changes unless that row is still a coupon.
        if (position < 0 || position >= items.size()) {
            return;
        }

        Object item = items.get(position);
        if (item instanceof GoodsCouponModel) {
            ((GoodsCouponModel) item).setStatus(leftTimes > 0 ? 1 : 0);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showNetError() {
        showErrorMsg(getContext().getString(R.string.net_error_tip));
    }

    private void closePage() {
        // Both the back key and the title bar's left button end up here, so they share one exit
        // path.
        popBackJumpForResult((short) 2033, null, new String[]{FragmentBindCreditCard.TAG});
    }

    private void openHomeAd(View v) {
        // Ad views carry their HomeAdvertModel under R.id.key_tag_glide_ad_image; any other tag
        // value makes the click do nothing.
        Object tag = v.getTag(R.id.key_tag_glide_ad_image);
        if (tag instanceof HomeAdvertModel) {
            HomeAdvertModel homeAdvertModel = (HomeAdvertModel) tag;
            HomeAdJumper.gotoHomeAdvertAndTrack(getActivity(), this, homeAdvertModel);
        }
    }

    private void onCouponClick(GoodsCouponModel item, int position) {
        if (item.getStatus() == 0) {
            // Coupon type 1 opens tab 0 of the bonus page, and any other type opens tab 1.
            int tab = item.getCouponType() == 1 ? 0 : 1;
            addBackFragmentForResult(this, FragmentMyBonus.newInstance(null, tab));

        } else {
            // The presenter hides this loading when the claim result or its error arrives.
            showLoading();
            ((BindCardResultContract.BindCardResultPresenter) getPre().getSub()).getCoupon(item, position);
            sendCountlyEvent("getcoupon_click");
        }
    }

    @NonNull
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Only coupon rows get offsets; titles, the coins entry and ads keep zero insets.
                if (pos < 0 || pos >= items.size() || !(items.get(pos) instanceof GoodsCouponModel)) {
                    return;
                }

                if (couponCount == 1) {
                    // A single coupon spans both columns and is centered by equal side insets. For
                    // example, a 1080px screen at density 3 makes 60dp equal 180px, so width is
                    // (1080 + 180) / 2 = 630, each side gets 315px, and the coupon is 450px wide.
                    int width = (ScreenUtils.getScreenWidth(getContext()) + DensityUtils.dp2px(getContext(), 60)) / 2;
                    outRect.left = width / 2;
                    outRect.right = width / 2;
                    return;
                }

                // coupons start after the first title row
                pos--;
                int marginBig = DensityUtils.dp2px(getContext(), 16);
                int marginLess = DensityUtils.dp2px(getContext(), 14);
                // After the shift the first coupon is index 0, so even indexes are the start
                // column and odd ones the end column. The outer edge gets 16dp and the inner edge
                // 14dp, with left and right swapped in right-to-left languages because the columns
                // are mirrored. At density 3, an even coupon in left-to-right layout gets 48px
                // left and 42px right.
                if (pos % 2 == 0) {
                    outRect.left = BusinessLanguage.isLanguageNeedRTL() ? marginLess : marginBig;
                    outRect.right = BusinessLanguage.isLanguageNeedRTL() ? marginBig : marginLess;
                } else {
                    outRect.left = BusinessLanguage.isLanguageNeedRTL() ? marginBig : marginLess;
                    outRect.right = BusinessLanguage.isLanguageNeedRTL() ? marginLess : marginBig;
                }
            }
        };
    }

    @NonNull
    private GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Anything that can't be resolved yet, including a position outside items, takes a
                // full row of 2 spans.
                if (rvBindResult == null || rvBindResult.getAdapter() == null || position < 0 || position >= items.size()) {
                    return 2;
                }
                // Coupons share a row two at a time unless there is exactly one; titles, the coins
                // entry and ads always take the whole row.
                if (items.get(position) instanceof GoodsCouponModel && couponCount != 1) {
                    return 1;
                }
                return 2;
            }
        };
    }
}
