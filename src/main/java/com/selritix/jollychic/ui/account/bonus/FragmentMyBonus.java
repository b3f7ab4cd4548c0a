/*
 * Shows the user's bonuses on three pages, unused, used and expired, and lets the user redeem a
 * coupon code. The presenter loads the full list, and showBonusList splits it by status into
 * bonusGroups. The index in bonusGroups, bonusLayouts, tabViews and the ViewPager position all
 * follow the same order: 0 unused, 1 used, 2 expired. When data arrives only the visible page is
 * filled, and the others are filled when selectTab runs on a page change. Redeeming also goes
 * through the presenter, and a successful coupon is put at the top of the unused page once the
 * user confirms the dialog.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.bonus.model.CouponModel;
import com.selritix.jollychic.ui.account.bonus.model.DiffTypeBonusModel;
import com.selritix.jollychic.ui.account.order.list.TabPagerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.widget.EditText4Coupon;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutBonusWithType;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyBonus extends BaseFragment implements MyBonusContract.BonusView {

    private final static String TAG = "Jollychic:" + FragmentMyBonus.class.getSimpleName();

    /**
     * Per-tab groups built by showBonusList, with index equal to tab position. The list stays
     * empty until the first successful load.
     */
    private List<DiffTypeBonusModel> bonusGroups;

    /**
     * Position of the visible page, updated only by selectTab from the page listener. It starts at
     * 0.
     */
    private int currentTab;

    /**
     * Set by the pull-to-refresh listener and cleared by stopRefreshing or a refresh error. This
     * lets showLoadError tell a refresh failure from a first-load failure.
     */
    private boolean refreshing;

    /**
     * 1 when redemption was started from the verify button, 2 when it was started from the Enter
     * key.
     */
    private int redeemType;

    /**
     * Page layouts in tab order (0 unused, 1 used, 2 expired), filled by initTabLayouts.
     */
    private ArrayList<LayoutBonusWithType> bonusLayouts;

    @BindView(R.id.btn_discount_dialog_coupon_verify)
    Button btnVerify;

    @BindView(R.id.edit_coupon)
    EditText4Coupon editText4Coupon;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.tv_unused)
    TextView tvUnused;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.vpMyCoupon)
    RtlViewPager vpMyCoupon;
    /**
     * Tab labels in the same order as bonusLayouts. highlightTab compares their ids with the
     * clicked view.
     */
    private List<TextView> tabViews;

    public static FragmentMyBonus newInstance() {
        return new FragmentMyBonus();
    }

    public static FragmentMyBonus newInstance(String traceCode, int pageResId) {
        FragmentMyBonus instance = new FragmentMyBonus();
        Bundle bundle = new Bundle();
        // Only the trace code is stored in the arguments, under "key_trace_code".
        bundle.putString("key_trace_code", traceCode);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2,
                R.string.text_my_bonus_title,
                null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_help, menuListener);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        bonusLayouts = new ArrayList<>();
        bonusGroups = new ArrayList<>();
        tabViews = new ArrayList<>();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        vpMyCoupon.setScanScroll(false);
        initTabLayouts();
    }

    private void initTabLayouts() {
        // The type passed to each layout differs from its add order: expired gets 2 and used gets
        // 1. They are added as unused, used, expired so that list position matches tab position.
        LayoutBonusWithType unused = new LayoutBonusWithType(mainActivity, 0, this, refreshListener);
        LayoutBonusWithType expired = new LayoutBonusWithType(mainActivity, 2, this, refreshListener);
        LayoutBonusWithType used = new LayoutBonusWithType(mainActivity, 1, this, refreshListener);
        bonusLayouts.add(unused);
        bonusLayouts.add(used);
        bonusLayouts.add(expired);
        vpMyCoupon.setAdapter(new TabPagerAdapter<>(bonusLayouts, null));
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(tvExpired, tvUnused, tvUsed);
        vpMyCoupon.addOnPageChangeListener(pageListener);
        ViewUtils.setOnClickListeners(this, btnVerify);
        editText4Coupon.setEditTextWatcher(couponTextWatcher);
        editText4Coupon.setOnKeyListener(couponKeyListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The order must match bonusLayouts and the ViewPager positions. The first load starts
        // right after.
        tabViews.add(tvUnused);
        tabViews.add(tvUsed);
        tabViews.add(tvExpired);
        ((MyBonusContract.BonusPresenter) getPre().getSub()).loadBonusList();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    public Presenter<MyBonusContract.BonusPresenter, MyBonusContract.BonusView> createPresenter() {
        return new MyBonusPresenter(this);
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    public MyBonusContract.BonusView asView() {
        return this;
    }

    @Override
    public void onViewClick(View v) {
        // Tab labels move the pager and highlight themselves. The verify button hides the keyboard
        // and redeems with type 1. action_request puts all three pages into loading before
        // reloading.
        switch (v.getId()) {
            case R.id.tv_unused:
                vpMyCoupon.setCurrentItem(0);
                highlightTab(v);
                break;
            case R.id.tv_used:
                vpMyCoupon.setCurrentItem(1);
                highlightTab(v);
                break;
            case R.id.tv_expired:
                vpMyCoupon.setCurrentItem(2);
                highlightTab(v);
                break;
            case R.id.btn_discount_dialog_coupon_verify:
                KeyboardUtils.hideKeyboard(editText4Coupon.getEditText());
                redeemCoupon(1, editText4Coupon.getText().toString());
                break;
            case R.id.coupon_expend:
                // The cast unboxes the tag, so a coupon_expend view without an Integer tag throws
                // here.
                int position = (int) v.getTag();
                toggleExpand(position, bonusLayouts.get(currentTab).getAdapter());
                break;
            case R.id.action_refresh:
                bonusLayouts.get(currentTab).showRefreshAgainView();
                break;
            case R.id.action_request:
                // All three pages show loading because one load refills every group.
                bonusLayouts.get(0).showLoadingView();
                bonusLayouts.get(1).showLoadingView();
                bonusLayouts.get(2).showLoadingView();
                ((MyBonusContract.BonusPresenter) getPre().getSub()).loadBonusList();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "MyBonus";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 26;
    }

    @Override
    public void showBonusList(List<BonusModel> allList) {
        ArrayList<BonusModel> unused = new ArrayList<>();
        ArrayList<BonusModel> used = new ArrayList<>();
        ArrayList<BonusModel> expired = new ArrayList<>();
        for (int i = 0; i < ListUtils.getSize(allList); i++) {
            BonusModel item = allList.get(i);
            // Null entries are skipped before sorting, so they never reach sortByStatus.
            if (item != null) {
                BonusHelper.sortByStatus(item, unused, used, expired);
            }
        }
        // one group per tab, indexed by tab position
        bonusGroups.clear();
        // Groups are built in tab order, so bonusGroups.get(i) always belongs to
        // bonusLayouts.get(i).
        bonusGroups.add(createBonusGroup(0, unused, used, expired));
        bonusGroups.add(createBonusGroup(1, unused, used, expired));
        bonusGroups.add(createBonusGroup(2, unused, used, expired));
        // Only the visible page gets the new data now. For example, with currentTab 2 the unused
        // and used pages keep their old content until they are selected.
        DiffTypeBonusModel bonusModel = ListUtils.getSize(bonusGroups) > currentTab ? bonusGroups.get(currentTab) : null;
        if (bonusModel != null) {
            bonusLayouts.get(currentTab).showData(bonusModel.getBonusModelList());
        }
    }

    @Override
    public void stopRefreshing() {
        refreshing = false;
    }

    @Override
    public void showLoadError() {
        // A failed pull-to-refresh clears the flag here as well, because the presenter calls
        // stopRefreshing only for successful results.
        if (refreshing) {
            refreshing = false;
            bonusLayouts.get(currentTab).showRefreshErrorView();
        } else {
            bonusLayouts.get(currentTab).showLoadedErrorView();
        }
    }

    @Override
    public void showEmptyViews() {
        // Called when the server returns no bonuses, so every page shows its empty state, not only
        // the visible one.
        for (LayoutBonusWithType bonusLayout : bonusLayouts) {
            bonusLayout.setEmptyView();
        }
    }

    @Override
    public void onCouponRedeemed(final CouponModel model) {
        // A null result is ignored, so no dialog is shown and no result event is sent.
        if (model != null) {
            new DialogBuilder(this)
                    .showHintWithListener(R.string.coupon_redeem_success_title,
                            R.string.coupon_redeem_success_message, R.string.ok, (dialog, which) -> {
                        // Insertion waits until the user presses OK on the success dialog, while
                        // the result event below is sent right away.
                        insertRedeemedCoupon(model);
                    });
            sendRedeemResult(true);
        }
    }

    @Override
    public void showRedeemError(String message) {
        CustomToast.showToast(message);
        setInputTextColor(false);
        sendRedeemResult(false);
    }

    private void sendRedeemResult(boolean isSuccess) {
        // The event value is inverted from the boolean: success reports "0" and failure "1".
        int success = isSuccess ? 0 : 1;
        sendCountlyEvent("mycoupon_code_redeem_result",
                new String[]{"res"},
                new String[]{String.valueOf(success)});
    }

    private void insertRedeemedCoupon(@NonNull CouponModel model) {
        // The pager switches to page 0 first so the new coupon is seen on the unused page.
        vpMyCoupon.setCurrentItem(0);
        highlightTab(tvUnused);
        DiffTypeBonusModel unusedGroup = ListUtils.getSize(bonusGroups) > 0 ? bonusGroups.get(this.currentTab) : null;
        if (unusedGroup != null) {
            List<BonusModel> unusedBonusModels = unusedGroup.getBonusModelList();
            if (unusedBonusModels == null) {
                unusedBonusModels = new ArrayList<>();
            }
            // The coupon goes in at index 0 so it appears at the top. When the group exists, its
            // own list is changed in place.
            unusedBonusModels.add(0, model.getCoupon());
            bonusLayouts.get(0).showData(unusedBonusModels);
        } else {
            // With no groups loaded yet, a new group is created at index 0 to stand for the unused
            // tab.
            unusedGroup = new DiffTypeBonusModel();
            bonusGroups.add(0, unusedGroup);
            unusedGroup.setBonusModelList(new ArrayList<>());
            unusedGroup.getBonusModelList().add(0, model.getCoupon());
            bonusLayouts.get(0).showData(unusedGroup.getBonusModelList());
        }
        // The input is cleared only after a successful, confirmed redemption.
        editText4Coupon.clearText();
    }

    /**
     * Highlighting matches by view id, so v must have the id of one of the three tab labels. Every
     * other tab is reset to grey.
     */
    public void highlightTab(View v) {
        for (TextView textView : tabViews) {
            if (v.getId() == textView.getId()) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gold_bea474));
                textView.setBackgroundResource(R.drawable.bg_rect_gold_stroke_corner_5dp);
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font3));
                textView.setBackgroundResource(R.drawable.bg_btn_grey_solid);
            }
        }
    }

    /**
     * Each case checks that bonusGroups is long enough before reading it, so a page selected
     * before the first load is left as it is. The analytics event is sent either way.
     */
    private void selectTab(int position) {
        currentTab = position;
        switch (position) {
            case 0:
                DiffTypeBonusModel group0 = ListUtils.getSize(bonusGroups) > 0 ? bonusGroups.get(currentTab) : null;
                if (group0 != null) {
                    bonusLayouts.get(0).showData(group0.getBonusModelList());
                }
                sendCountlyEvent("mybonus_unused_click");
                break;
            case 1:
                DiffTypeBonusModel group1 = ListUtils.getSize(bonusGroups) > 1 ? bonusGroups.get(currentTab) : null;
                if (group1 != null) {
                    bonusLayouts.get(1).showData(group1.getBonusModelList());
                }
                sendCountlyEvent("mybonus_history_click");
                break;
            case 2:
                DiffTypeBonusModel group2 = ListUtils.getSize(bonusGroups) > 2 ? bonusGroups.get(currentTab) : null;
                if (group2 != null) {
                    bonusLayouts.get(2).showData(group2.getBonusModelList());
                }
                sendCountlyEvent("mybonus_expired_click");
                break;
            default:
                break;
        }
    }

    /**
     * Returns a group holding the list for type 0, 1 or 2. Any other type gives a group whose list
     * was never set.
     */
    public static DiffTypeBonusModel createBonusGroup(int type, List<BonusModel> unused, List<BonusModel> used, List<BonusModel> expired) {
        DiffTypeBonusModel bonusModel = new DiffTypeBonusModel();
        switch (type) {
            case 0:
                bonusModel.setBonusModelList(unused);
                break;
            case 1:
                bonusModel.setBonusModelList(used);
                break;
            case 2:
                bonusModel.setBonusModelList(expired);
                break;
            default:
                break;
        }
        return bonusModel;
    }

    /**
     * Flips the expanded flag on the item at position and redraws only that row. A null adapter or
     * an out-of-range position is ignored.
     */
    public void toggleExpand(int position, AdapterBonusList adapter) {
        List<BonusModel> list;
        if (adapter != null && ListUtils.getSize(list = adapter.getItems()) > position) {
            BonusModel model = list.get(position);
            model.setExpend(!model.isExpend());
            adapter.notifyItemChanged(position);
        }
    }
    /**
     * The help item opens the bonus rules page in a web view fragment. Returning false leaves the
     * click unconsumed.
     */
    private Toolbar.OnMenuItemClickListener menuListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_help:
                WebViewBundle bundle = new WebViewBundle.Builder(BusinessWeb.setLoadURL(getContext(), UrlConstants.BONUS_RULES_URL)).setWebViewTitle(getResources().getString(R.string.my_bonus_rules_title)).build();
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
                sendCountlyEvent("mybonus_help_click");
                break;
        }
        return false;
    };
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {
        // Pull-to-refresh is ignored when FragmentUtils reports the fragment invalid, so no load
        // starts in that state.
        if (!FragmentUtils.isFragmentInvalid((Fragment) this)) {
            refreshing = true;
            ((MyBonusContract.BonusPresenter) getPre().getSub()).loadBonusList();
        }
    };
    private TextWatcher couponTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // After every edit the verify button is enabled or disabled again, and the text colour
            // is reset from the error red.
            updateVerifyButton();
            setInputTextColor(true);
        }
    };

    private void updateVerifyButton() {
        // btnVerify is null-checked because unbind sets it to null.
        if (btnVerify != null) {
            btnVerify.setEnabled(!TextUtils.isEmpty(editText4Coupon.getText()));
        }
    }

    private View.OnKeyListener couponKeyListener = (v, keyCode, event) -> {
        // Only the key-down of Enter triggers redemption, so one press does not send two requests.
        // A null context stops redemption from starting.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && getContext() != null) {
            redeemCoupon(2, editText4Coupon.getText().toString());
            return true;
        }
        return false;
    };

    private void redeemCoupon(int redeemType, String code) {
        // Empty codes are ignored without any message. Otherwise loading is shown before the
        // request, and the source type is remembered.
        if (!TextUtils.isEmpty(code)) {
            showLoading();
            ((MyBonusContract.BonusPresenter) getPre().getSub()).redeemCoupon(code);
            this.redeemType = redeemType;
            sendCountlyEvent("mycoupon_code_redeem_click");
        }
    }

    public void setInputTextColor(boolean isOk) {
        if (editText4Coupon != null) {
            // isOk true gives the normal grey text, and false turns the code red after a failed
            // redemption.
            editText4Coupon.getEditText().setTextColor(ContextCompat.getColor(getContext(), isOk ? R.color.grey_font3 : R.color.red));
        }
    }
}
