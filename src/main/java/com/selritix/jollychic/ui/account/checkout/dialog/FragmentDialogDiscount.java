/*
 * Bottom dialog for choosing the checkout discount: a promotion code, one order-level bonus or
 * coupon, and separately one shipping coupon, shown on a two-tab pager of available and
 * unavailable coupons. onReadArguments restores the current choice from the CheckoutContainerModel
 * in the DiscountParamsBundleModel argument. The choice is held in checkedBonusModel,
 * shippingCouponModel and the byte couponMode, and each change is pushed into
 * DiscountCouponPagerAdapter. Redeeming a code goes through CouponRedeemPresenter and returns via
 * onRedeemSuccess or onRedeemResult. Closing returns code 12; confirming returns 13 in mode 3,
 * otherwise 14 with a RecordDiscountModel. Every result carries the pop id and any bonuses
 * redeemed successfully.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.contract.BonusContract;
import com.selritix.jollychic.ui.account.checkout.b.BonusSelectionHelper;
import com.selritix.jollychic.ui.account.checkout.b.CouponSelectListener;
import com.selritix.jollychic.ui.account.checkout.b.DiscountCouponPagerAdapter;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.DiscountParamsBundleModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.RecordDiscountModel;
import com.selritix.jollychic.ui.account.checkout.presenter.CouponRedeemPresenter;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择订单优惠券
 */
public class FragmentDialogDiscount extends BaseDialogFragment implements BonusContract.BonusPresenter {

    public static final String TAG = "Jollychic:" + FragmentDialogDiscount.class.getSimpleName();

    @BindView(R.id.iv_close)    ImageView ivClose;
    @BindView(R.id.tv_submit)   TextView tvSubmit;
    @BindView(R.id.vp_checkout_coupon)      RtlViewPager viewPager;
    @BindView(R.id.tab_checkout_coupon)      TabLayout tabLayout;

    /**
     * Created in onCreate on the main thread; it fills the pager 500 ms after onLoadData by
     * handling MESSAGE_FINISH.
     */
    private Handler handler;
    /**
     * 1 means the promotion code is used, 2 means checkedBonusModel is used, 3 is set by
     * toggleCouponMode from onUseNothingSelected, and 0 means nothing is selected. It starts at 0.
     */
    private byte couponMode;
    private String promotionCode;
    private int popId;

    private DiscountCouponPagerAdapter pagerAdapter;

    private BonusSelectionHelper couponStatistics;
    /**
     * Bonuses redeemed through onRedeemSuccess, split by availability. Both lists are created
     * lazily, so they stay null, and stay out of the result Intent, until a redeem succeeds.
     */
    private ArrayList<BonusModel> availableBonuses;
    private ArrayList <BonusModel> unavailableBonuses;

    /**
     * bonusId and couponIds come from the container. checkedBonusId and shippingCouponId keep the
     * selection found by showNoCoupon at start-up and are not changed later, so tracking can
     * compare them with the current choice.
     */
    private int bonusId, shippingCouponId, checkedBonusId;
    private int[] couponIds;

    private BonusModel shippingCouponModel;
    private BonusModel checkedBonusModel;
    private List<BonusModel> bonusList;

    private CheckoutContainerModel checkoutContainerModel;

    private static final int MESSAGE_FINISH     = 111;

    @Override
    public BaseView.ViewMarker getSub() {
        return getParamsModel2();
    }

    public static FragmentDialogDiscount newInstance(DiscountParamsBundleModel bundleModel) {
        FragmentDialogDiscount dialog = new FragmentDialogDiscount();

        Bundle bundle = new Bundle();
        bundle.putParcelable(dialog.getParamsKey(), bundleModel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case MESSAGE_FINISH:
                        // Performs the first fill of the pager once the delay has passed.
                        getPromoteModel2();

                        break;

                    default:
                        break;
                }
            }
        };

        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        setupWindow();
    }

    @Override
    public void onDestroy() {
        // Clears any loading indicator that redeemCouponCode started before the dialog is torn
        // down.
        hideLoading();

        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_discount;
    }

    @Override
    public Presenter<BonusContract.BonusView, BonusContract.BonusPresenter> createPresenter() {
        // The presenter receives this dialog as its BonusPresenter, which it uses for the cart
        // ids, the selected ids and the redeem callbacks.
        return new CouponRedeemPresenter(this);
    }

    public BonusContract.BonusPresenter getParamsModel2() {
        return this;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onReadArguments(@NonNull Bundle savedInstanceState) {
        // Without arguments nothing is read: the problem is reported through ToolException and, if
        // that call returns, checkoutContainerModel stays null.
        if (null == getParamsModel()) {
            ToolException.throwIllegalAccessError(TAG, "initVariable() -> getDialogParams() == null ");
            return;
        }

        checkoutContainerModel = ((DiscountParamsBundleModel)getParamsModel()).getCheckoutContainerModel();
        bonusList = checkoutContainerModel.getBonusList();
        bonusId = checkoutContainerModel.getBonusId();
        couponIds = checkoutContainerModel.getCouponIds();
        promotionCode = ((DiscountParamsBundleModel)getParamsModel()).getPromotionCode();

        // showNoCoupon must run first, because the conflict check and showReceiveSuccess both
        // depend on the checkedBonusModel it sets.
        showNoCoupon();
        // Having both a promotion code and a pre-checked bonus is reported as an error;
        // showReceiveSuccess then gives the code priority, setting mode 1.
        if (isCouponSelectable(promotionCode, checkedBonusModel))
            ToolException.throwIllegalAccessError(TAG, "initVariable() -> mCheckedCouponCode, mCheckedBonusId值都有, 选中哪个?");

        showReceiveSuccess();
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        // Gravity is set here, while setupWindow sets the size and dim later, in onStart.
        setWindowGravity();
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        setOnClickListeners(ivClose, tvSubmit);
    }

    @Override
    public void onInitListener(@NonNull Bundle savedInstanceState) {
        super.onInitListener(savedInstanceState);

        // updateAdapterMode and updateAdapterState use pagerAdapter without a null check, so
        // nothing that calls them may run before this line; only updatePagerData tolerates a null
        // adapter.
        pagerAdapter = new DiscountCouponPagerAdapter(this, (DiscountParamsBundleModel) getParamsModel(), couponListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Page 0 is tracked as the available-coupon tab and any other page as the
                // unavailable tab.
                sendCountlyEvent(position == 0 ? "checkout_discount_availablecoupon_click"
                        : "checkout_discount_unavailablecoupon_click");
            }
        });

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        // The pager is filled by the delayed MESSAGE_FINISH rather than right away.
        handler.sendEmptyMessageDelayed(MESSAGE_FINISH, 500L);
    }

    /**
     * Routes pager events: a coupon tap goes to onCouponClicked, the use-nothing option goes to
     * toggleCouponMode, and an applied code goes to redeemCouponCode.
     */
    private CouponSelectListener couponListener = new CouponSelectListener() {
        @Override
        public void onBonusSelected(BonusModel bonus) {
            onCouponClicked(bonus);
        }

        @Override
        public void onUseNothingSelected() {
            toggleCouponMode();
        }

        @Override
        public void onCouponApplied(int cartId, String couponCode) {
            redeemCouponCode(couponCode);
        }
    };

    /**
     * Pushes state, then mode, then the current selection into the pager adapter.
     */
    private void getPromoteModel2(){
        updateAdapterState();
        updateAdapterMode();
        updatePagerData();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                trackCloseClick();

                // Code 12 returns only the base extras, so any selection made in the dialog is
                // discarded.
                dismissWithResult(12, createBaseIntent());
                break;

            case R.id.tv_submit:
                trackConfirmClick();

                // Mode 3 confirms with code 13 and no discount record; any other mode returns code
                // 14 with the record built from the current choice.
                if (couponMode == 3){
                    dismissWithResult(13, createBaseIntent());
                }else {
                    dismissWithResult(14, buildResultIntent());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRedeemSuccess(BonusModel bonus, boolean isAvailable){
        // On success the bonus goes into the matching tab, is auto-selected when it applies, the
        // matching tab is shown, the input is cleared, and the bonus is kept for the result
        // Intent.
        pagerAdapter.addBonus(bonus, isAvailable);

        applyRedeemedCoupon(bonus, isAvailable);

        viewPager.setCurrentItem(isAvailable ? 0 : 1);

        pagerAdapter.clearCouponText();

        CustomToast.showToast(isAvailable ? R.string.checkout_coupon_redeem_success_available :
                R.string.checkout_coupon_redeem_success_unavailable);

        addToBonusList(bonus, isAvailable);
    }

    @Override
    public void onRedeemResult(BonusModel bonus, String message) {
        // A non-null bonus here is only shown on the available tab; it is neither selected nor
        // added to availableBonuses. A null bonus marks the input invalid and shows the server
        // message.
        if (bonus != null) {
            pagerAdapter.addBonus(bonus, true);

            viewPager.setCurrentItem(0);

            pagerAdapter.clearCouponText();
        }else {
            pagerAdapter.setEditTextValid(false);

            CustomToast.showToast(message);
        }
    }

    @Override
    public List<Long> getBonusIds() {
        return CheckoutHelper.getCartIds(checkoutContainerModel);
    }

    @Override
    public int getCheckoutValue() {
        return CheckoutHelper.getAddressId2(checkoutContainerModel);
    }

    @Override
    public List<Integer> getSelectedBonusIds() {
        // Returns at most two ids, the order-level one first and then the shipping coupon; the
        // list is empty when neither is selected.
        List<Integer> idList = new ArrayList<>();
        if (null != checkedBonusModel)
            idList.add(checkedBonusModel.getBonusId());

        if (null != shippingCouponModel)
            idList.add(shippingCouponModel.getBonusId());

        return idList;
    }

    @Override
    public void sendCouponEvent(String eventKey, int count) {
        // Sends the count as the string value of the "res" attribute.
        sendCountlyEvent(eventKey, new String[]{"res"}, new String[]{String.valueOf(count)});
    }

    /**
     * Restores the selection already applied to the order. A type-1 bonus whose id equals bonusId
     * becomes the checked bonus. A type-2 bonus listed in couponIds becomes the checked bonus for
     * couponType 1, or the shipping coupon for couponType 2. A later match overwrites an earlier
     * one. Example: bonusId 5, couponIds [9], list [A(type 1, id 5), B(type 2, id 9, couponType
     * 2)] gives checked A and shipping B.
     */
    private void showNoCoupon(){
        for (int i = 0; i < ListUtils.size(bonusList); i++) {
            BonusModel bonusModel = bonusList.get(i);
            if (bonusModel.getBonusType() == 1){
                if (bonusModel.getBonusId() == bonusId){
                    checkedBonusModel = bonusModel;
                    checkedBonusId = bonusModel.getBonusId();
                }
            }else if ((bonusModel.getBonusType() == 2) && (couponIds != null)){
                for (int j = 0; j < couponIds.length; j++) {
                    if (couponIds[j] == bonusModel.getBonusId()){
                        if (bonusModel.getCouponType() == 1){
                            checkedBonusModel = bonusModel;
                            checkedBonusId = bonusModel.getBonusId();
                        }else if (bonusModel.getCouponType() == 2){
                            shippingCouponModel = bonusModel;
                            shippingCouponId = bonusModel.getBonusId();
                        }
                    }
                }
            }
        }
    }

    private void showReceiveSuccess(){
        // The promotion code wins over a restored bonus; with neither present, the mode stays 0.
        if (!TextUtils.isEmpty(promotionCode)){
            couponMode = 1;
        }else if (checkedBonusModel != null){
           couponMode = 2;
        }
    }

    /**
     * Flips between 3 and 0 and clears both selections either way, so turning mode 3 off does not
     * bring back the earlier choice. Example: mode 2 with a bonus goes to mode 3 with nothing
     * selected, and a second toggle goes to mode 0, still with nothing selected.
     */
    private void toggleCouponMode(){
        if (couponMode == 3){
            couponMode = 0;
        }else{
            couponMode = 3;
        }

        checkedBonusModel = null;
        shippingCouponModel = null;

        updateAdapterMode();
        updatePagerData();
        updateAdapterState();
    }

    /**
     * Only an available redeemed bonus is applied. An order-level bonus becomes the checked one in
     * mode 2, and a couponType-2 bonus becomes the shipping coupon, lifting mode 3 to 2. One bonus
     * can meet both conditions.
     */
    private void applyRedeemedCoupon(BonusModel bonus, boolean isAvailable){
        if (isAvailable){
            boolean refreshRequired = false;
            if (isAvailableBonus(bonus)){
                checkedBonusModel = bonus;
                couponMode = 2;

                refreshRequired = true;
            }

            if (bonus.getCouponType() == 2){
                shippingCouponModel = bonus;
                if (couponMode == 3)
                    couponMode = 2;
                refreshRequired = true;
            }

            // The pager is refreshed only when one of the two selections actually changed.
            if (refreshRequired){
                updatePagerData();
                updateAdapterState();
            }
        }
    }

    /**
     * Tapping the already checked order-level bonus clears it and sets mode 0, which also drops
     * the promotion code mode. Tapping another one selects it in mode 2. A shipping coupon toggles
     * by reference, so tapping the current one clears it, and mode 3 becomes 0. Any other bonus
     * leaves the state unchanged but still refreshes the pager.
     */
    private void onCouponClicked(BonusModel bonus){
        if (bonus == null) {
            return;
        }

        if (isAvailableBonus(bonus)){
            if ((checkedBonusModel != null && (checkedBonusModel.getBonusId() == bonus.getBonusId()))){
                couponMode = 0;
                checkedBonusModel = null;
            }else{
                checkedBonusModel = bonus;
                couponMode = 2;
            }
        } else if (bonus.getCouponType() == 2){
            shippingCouponModel = (bonus == shippingCouponModel) ? null : bonus;
            if (couponMode == 3)
                couponMode = 0;
        }

        updateAdapterMode();
        updatePagerData();
        updateAdapterState();
    }

    private void redeemCouponCode(String couponCode){
        // An empty code is ignored. Otherwise a loading indicator is shown and the presenter's
        // view redeems the code, with the reply arriving in onRedeemSuccess or onRedeemResult.
        if (!TextUtils.isEmpty(couponCode)){
            showLoading();

            ((BonusContract.BonusView) getPresenter().getSub()).redeemCode(couponCode, 0);

            sendCountlyEvent("checkout_code_redeem_click");
        }
    }

    private void updateAdapterMode(){
        pagerAdapter.setUseNothingChecked(couponMode);
    }

    private void setupWindow(){
        Window window = getDialog().getWindow();
        if (window != null) {
            // The attributes are edited in place, then written back with a 0.8 dim amount.
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;

            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.8f;
            window.setAttributes(params);

            // The window gets full width and a height of 520dp converted to pixels, over a
            // transparent background.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(getContext(), 520f));
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    private void setWindowGravity(){
        Window window = getDialog().getWindow();
        if (window != null) {
            // Pins the window to the bottom and stretches it horizontally.
            window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        }
    }

    private void addToBonusList(BonusModel bonus, boolean isAvailable) {
        if (isAvailable) {
            getAvailableBonuses().add(bonus);
        } else {
            getUnavailableBonuses().add(bonus);
        }
    }

    private List<BonusModel> getAvailableBonuses() {
        if (availableBonuses == null) {
            availableBonuses = new ArrayList<>();
        }
        return availableBonuses;
    }

    private List<BonusModel> getUnavailableBonuses() {
        if (unavailableBonuses == null) {
            unavailableBonuses = new ArrayList<>();
        }
        return unavailableBonuses;
    }

    /**
     * Mode 1 records the promotion code, mode 2 records the checked bonus, and mode 0 records
     * neither; the shipping coupon is always set and may be null.
     */
    private Intent buildResultIntent(){
        Intent intent = createBaseIntent();

        RecordDiscountModel record = new RecordDiscountModel();
        if (couponMode == 1) {
            record.setCoupon(promotionCode);
        } else if (couponMode == 2) {
            record.setCouponModel(checkedBonusModel);
        }
        record.setShippingCouponModel(shippingCouponModel);
        intent.putExtra("key_checkout_discount_coupon_data", record);
        return intent;
    }

    @NonNull
    private Intent createBaseIntent(){
        Intent intent = new Intent();
        intent.putExtra("key_checkout_pop_id", popId);

        // The redeemed lists are added only if they were ever created, so a caller may find these
        // extras absent.
        if (availableBonuses != null) {
            intent.putParcelableArrayListExtra("key_checkout_bonus_available", availableBonuses);
        }

        if (unavailableBonuses != null) {
            intent.putParcelableArrayListExtra("key_checkout_bonus_unavailable", unavailableBonuses);
        }

        return intent;
    }

    /**
     * True only when a promotion code and a bonus are both present, which onReadArguments treats
     * as a conflict.
     */
    private boolean isCouponSelectable(String coupon, BonusModel bonusModel){
        return !TextUtils.isEmpty(coupon) && bonusModel != null;
    }

    private void updatePagerData(){
        if (pagerAdapter != null) {
            pagerAdapter.updateSelection(couponMode, checkedBonusModel, shippingCouponModel);
        }
    }

    private void updateAdapterState() {
        pagerAdapter.onSelectionStateChanged(couponMode);
    }

    private void trackCloseClick(){
        // The "res" value tells whether the current choice differs from the selection ids restored
        // at start-up.
        sendCountlyEvent("checkout_discount_close_click", new String[]{"res"},
                new String[]{String.valueOf(getCouponHelper().hasSelectionChanged(couponMode, checkedBonusId,
                        shippingCouponId, checkedBonusModel, shippingCouponModel))});
    }

    private void trackConfirmClick(){
        sendCouponEvent("checkout_discount_confirm_click",
                getCouponHelper().getSelectionState(couponMode, checkedBonusId, shippingCouponId, checkedBonusModel, shippingCouponModel));
    }

    private BonusSelectionHelper getCouponHelper() {
        if (couponStatistics == null) {
            couponStatistics = new BonusSelectionHelper();
        }
        return couponStatistics;
    }

    /**
     * Decides whether a bonus fills the order-level slot: type 1, or type 2 with couponType 1. A
     * type 2 bonus with couponType 2 instead goes to the shipping slot.
     */
    private boolean isAvailableBonus(BonusModel bonusModel){
        return bonusModel.getBonusType() == 1 ||
                (bonusModel.getBonusType() == 2 && bonusModel.getCouponType() == 1);
    }

}
