/*
 * Shows the coupon dialog as two pager pages, each a RecyclerView driven by a vlayout
 * DelegateAdapter. Page 0 stacks a promotion code input, discount coupons (coupon type 1),
 * shipping coupons (type 2), and then a use-nothing row or an empty message. Page 1 lists invalid
 * bonuses or an empty message. The constructor splits the bonus lists once. Taps, the Enter key
 * and the verify button are forwarded to the CouponSelectListener, and the caller pushes the
 * chosen state back through updateSelection, setUseNothingChecked, onSelectionStateChanged and
 * addBonus.
 */
package com.selritix.jollychic.ui.account.checkout.b;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.a.i;
import com.alibaba.android.vlayout.a.m;
import com.alibaba.android.vlayout.a.n;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCoupon;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCouponEmpty;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterInvalidCoupon;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogDiscount;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.DiscountParamsBundleModel;
import com.selritix.jollychic.ui.sale.store.SingleViewAdapter;
import com.selritix.jollychic.ui.widget.EditText4Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹层内 优惠券列表+等 Pager Adapter
 */

public class DiscountCouponPagerAdapter extends PagerAdapter {


    private final Context context;
    private final CouponSelectListener listener;
    private final DiscountParamsBundleModel paramsModel;
    /**
     * Filled by initBonusLists. addBonus inserts new entries at the front of these lists, and the
     * item click handler resolves positions against them.
     */
    private List<BonusModel> availableBonuses, shippingBonuses, invalidBonuses;
    /**
     * Kept so updateSelection can refresh the coupon rows. Each stays null while its list is
     * empty.
     */
    private AdapterCoupon availableCouponAdapter, shippingCouponAdapter;

    /**
     * Created with the promotion code item, so it is null until page 0 has been built. The
     * listeners check for that or run only after it exists.
     */
    private EditText4Coupon couponEditText;
    /**
     * Set in instantiateItem for page 0 and page 1. addBonus rebuilds through them, so that page
     * must have been instantiated first.
     */
    private DelegateAdapter availableAdapter;
    private DelegateAdapter unavailableAdapter;
    private Button verifyButton;

    private AdapterInvalidCoupon invalidCouponAdapter;
    private String[] tabTitles;

    private View promotionCodeView;


    /**
     * 点击事件处理
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener is shared by the verify button, every coupon row and the use-nothing
            // row, so it branches on the view id.
            switch (v.getId()) {
                case R.id.btn_discount_dialog_coupon_verify:  // 验证优惠券
                    // Hides the keyboard before the code is sent. causedBy 1 marks the button
                    // path, while the Enter key path sends 2.
                    KeyboardUtils.hideKeyboard(couponEditText.getEditText());
                    listener.onCouponApplied(1, couponEditText.getText().toString());
                    break;

                case R.id.rl_bonus_item: // 选择优惠券
                    // Coupon rows carry two tags: the coupon type under key rl_bonus_item and the
                    // list position as the plain tag. Type 1 reads from availableBonuses and any
                    // other type reads from shippingBonuses.
                    int couponType = (int) v.getTag(R.id.rl_bonus_item);
                    int position = (int) v.getTag();
                    BonusModel bonusModel = null;

                    if (couponType == 1 &&
                            position < ListUtils.size(availableBonuses)) {
                        bonusModel = availableBonuses.get(position);

                    } else if (position < ListUtils.size(shippingBonuses)) {
                        bonusModel = shippingBonuses.get(position);
                    }

                    // If neither branch finds the position in range, bonusModel stays null and
                    // null is still passed to the listener.
                    listener.onBonusSelected(bonusModel);
                    break;

                case R.id.ll_discount_dialog_use_nothing:  // 不使用优惠券
                    listener.onUseNothingSelected();
                    break;

                default:
                    break;
            }
        }
    };

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        // Only the key-down half of Enter submits, so one press applies the code once. Returning
        // true consumes the key; every other key returns false and is left to the field.
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //如果用户按下Enter,则提交优惠券
            if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                    (event.getAction() == KeyEvent.ACTION_DOWN) && context != null) {
                listener.onCouponApplied(2, couponEditText.getText().toString());
                return true;
            }
            return false;
        }
    };

    /**
     * view Focus change listener
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Hides the keyboard when the code field loses focus. Gaining focus does nothing here.
            if (!hasFocus && couponEditText != null) {
                KeyboardUtils.hideKeyboard(couponEditText.getEditText());
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit re-enables or disables the verify button and resets the text colour to
            // the valid grey, so a red colour left by setEditTextValid(false) clears as soon as
            // the user types.
            updateVerifyButton();
            //字体颜色置为有效
            setEditTextValid(true);
        }
    };


    public DiscountCouponPagerAdapter(FragmentDialogDiscount fragmentDialog,
                                      DiscountParamsBundleModel model,
                                      CouponSelectListener listener) {
        // The context comes from the dialog fragment and is used for every inflate and string
        // lookup. initBonusLists runs here, so the lists exist before the pager asks for pages.
        // With a null model, the lists and tabTitles stay null.
        this.context = fragmentDialog.getContext();
        this.paramsModel = model;
        this.listener = listener;
        initBonusLists();
    }


    /**
     * 返回当前TAB数量
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // The page count is always two: position 0 is the usable coupons and position 1 is the
        // invalid ones.
        return 2;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the RecyclerView itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }


    /**
     * 初始化TAB中的画面
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each call makes a fresh RecyclerView and DelegateAdapter and overwrites the stored
        // field. Later refreshes therefore reach the most recently built instance of that page.
        RecyclerView recyclerView = new RecyclerView(context);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        //设置适配器
        if (position == 0) {
            availableAdapter = new DelegateAdapter(layoutManager);
            recyclerView.setAdapter(availableAdapter);
            availableAdapter.setAdapters(buildAdapterItems(true));
            availableAdapter.notifyDataSetChanged();

        } else {
            unavailableAdapter = new DelegateAdapter(layoutManager);
            recyclerView.setAdapter(unavailableAdapter);
            unavailableAdapter.setAdapters(buildAdapterItems(false));
            unavailableAdapter.notifyDataSetChanged();
        }

        container.addView(recyclerView);
        return recyclerView;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the two titles built in initBonusLists, matching positions 0 and 1.
        return tabTitles[position];
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view is removed. The stored DelegateAdapter fields keep pointing at the
        // destroyed page's adapter until the page is built again.
        container.removeView((View) object);
    }


    /**
     * 获取数据
     */
    private void initBonusLists() {
        if (paramsModel != null) {
            // Assumes the params model always carries a container model. Bonuses come from one
            // list and are split by coupon type, while invalid bonuses have their own list.
            CheckoutContainerModel containerModel = paramsModel.getCheckoutContainerModel();

            List<BonusModel> bonusList = containerModel.getBonusList();
            //可用discount
            availableBonuses = filterBonusesByType(bonusList, 1);
            //可用优惠券（免邮等）
            shippingBonuses = filterBonusesByType(bonusList, 2);
            //不可用bonus
            invalidBonuses = containerModel.getInvalidBonusList();
            //TAB标题
            tabTitles = new String[]{
                    context.getString(R.string.checkout_available_bonus_tab_title),
                    context.getString(R.string.checkout_unavailable_bonus_tab_title)
            };
        }
    }


    /**
     * 获取指定类型的Bonus {@link BonusModel#getCouponType()}
     */
    private List<BonusModel> filterBonusesByType(List<BonusModel> bonusList, int couponType) {
        List<BonusModel> result;
        // Always returns a new non-null list, empty for a null or empty input, and keeps the input
        // order. Example: types [1, 2, 1] filtered by 1 give the first and third bonus.
        if (ListUtils.isEmpty(bonusList)) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (BonusModel bonus : bonusList) {
                if (bonus.getCouponType() == couponType) {
                    result.add(bonus);
                }
            }
        }
        return result;
    }


    /**
     * 构建TAB下的列表项
     */
    private List<DelegateAdapter.Adapter> buildAdapterItems(boolean isAvailable) {
        // Builds the complete item list for one page from the current lists. addBonus calls it
        // again to redraw a whole page. Each kind of item gets a fixed view type number from 1 to
        // 8 across this class.
        ArrayList<DelegateAdapter.Adapter> list = new ArrayList<>();
        //可用
        if (isAvailable) {
            // The promotion code row always comes first on page 0, even when there are no coupons.
            list.add(createPromotionCodeItem());
            //discount
            if (ListUtils.isNotEmpty(availableBonuses)) {
                // The discount header passes elevation 0, which createTypeHeader skips. The
                // shipping header below passes 0.1 and does get an elevation.
                list.add(createTypeHeader(context.getString(R.string.discount_coupon) + ":", 0F));
                i layout = new i();
                // The adapter field is replaced on each rebuild so updateSelection reaches the
                // rows now on screen.
                availableCouponAdapter = new AdapterCoupon(context, availableBonuses, clickListener);
                availableCouponAdapter.setForcedViewType(3);
                availableCouponAdapter.setLayoutHelper(layout);
                list.add(availableCouponAdapter);
            }
            //优惠券
            if (ListUtils.isNotEmpty(shippingBonuses)) {
                list.add(createTypeHeader(context.getString(R.string.shipping_coupon) + ":", 0.1F));
                i layout = new i();
                shippingCouponAdapter = new AdapterCoupon(context, shippingBonuses, clickListener);
                shippingCouponAdapter.setForcedViewType(8);
                shippingCouponAdapter.setLayoutHelper(layout);
                list.add(shippingCouponAdapter);
            }
            //不使用优惠券或无可用提示
            if (ListUtils.isNotEmpty(availableBonuses) || ListUtils.isNotEmpty(shippingBonuses)) {
                list.add(createUseNothingItem());

            } else {
                list.add(createEmptyItem(R.string.checkout_coupon_no_available_message));
            }

        } else { //不可用
            // Page 1 shows the invalid list when it has entries, else the no-unavailable message.
            if (ListUtils.isNotEmpty(invalidBonuses)) {
                DelegateAdapter.Adapter adapter = createInvalidCouponItem();
                list.add(adapter);

            } else {
                list.add(createEmptyItem(R.string.checkout_coupon_no_unavailable_message));
            }
        }
        return list;
    }


    @NonNull
    private AdapterCouponEmpty createEmptyItem(@StringRes int resId) {
        AdapterCouponEmpty adapterEmpty;
        adapterEmpty = new AdapterCouponEmpty(context, context.getString(resId));
        // The view type follows the message: the no-available text gets 1 and any other text gets
        // 2.
        boolean availableType = resId == R.string.checkout_coupon_no_available_message;
        adapterEmpty.setForcedViewType(availableType ? 1 : 2);
        m layout = new m();
        adapterEmpty.setLayoutHelper(layout);
        return adapterEmpty;
    }


    @NonNull
    private AdapterInvalidCoupon createInvalidCouponItem() {
        i layout = new i();
        // The invalid adapter is stored in a field and rebuilt whenever page 1's list is built.
        invalidCouponAdapter = new AdapterInvalidCoupon(context, invalidBonuses);
        invalidCouponAdapter.setForcedViewType(4);
        invalidCouponAdapter.setLayoutHelper(layout);
        return invalidCouponAdapter;
    }


    /**
     * 不使用优惠券item
     */
    private RelativeLayout useNothingLayout;
    private ImageView useNothingIcon;
    private View useNothingView;


    /**
     * 创建不使用优惠券item
     */
    @NonNull
    private SingleViewAdapter createUseNothingItem() {
        // The use-nothing view is inflated once and reused across rebuilds. The icon state set by
        // updateUseNothingIcon therefore survives an addBonus refresh.
        if (useNothingView == null) {
            useNothingView = LayoutInflater.from(context).inflate(R.layout.item_use_nothing_discount, null);
            useNothingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            useNothingLayout = useNothingView.findViewById(R.id.ll_discount_dialog_use_nothing);
            useNothingIcon = useNothingView.findViewById(R.id.iv_use_nothing);
            // The click goes to the inner layout, whose id matches the use-nothing case in
            // clickListener.
            ViewUtils.setOnClickListener(clickListener, new View[]{useNothingLayout});
        }

        return new SingleViewAdapter(useNothingView) {

            @Override
            public int getItemViewType(int viewType) {
                return 6;
            }
        };
    }


    /**
     * 创建TAB下的标题
     */
    @NonNull
    private SingleViewAdapter createTypeHeader(String title, float elevation) {
        // Unlike the promotion and use-nothing rows, a header view is inflated anew on every call,
        // so rebuilding a page makes new headers.
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_discount, null);
        // Only a positive elevation is applied, so the 0F passed for the discount header leaves
        // its default.
        if (elevation > 0) {
            ViewCompat.setElevation(view, elevation);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView typeText = view.findViewById(R.id.tv_type_discount);
        typeText.setText(title);

        return new SingleViewAdapter(view) {

            @Override
            public LayoutHelper onCreateLayoutHelper() {
                // The layout helper depends on the API level: Lollipop and above get n, older
                // versions get i.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        new n() : new i();
            }

            @Override
            public int getItemViewType(int viewType) {
                return 7;
            }
        };
    }


    private DelegateAdapter.Adapter createPromotionCodeItem() {
        // The promotion code view and its listeners are set up only once, so text typed into the
        // field is kept when page 0 is rebuilt.
        if (promotionCodeView == null) {
            promotionCodeView = LayoutInflater.from(context).inflate(R.layout.item_promotion_code, null);

            verifyButton = promotionCodeView.findViewById(R.id.btn_discount_dialog_coupon_verify);
            couponEditText = promotionCodeView.findViewById(R.id.et_discount_dialog_coupon);
            couponEditText.setOnKeyListener(keyListener);
            couponEditText.setFocusableInTouchMode(true);
            couponEditText.setEditOnFocusChangeListener(focusListener);
            couponEditText.setEditTextWatcher(textWatcher);

            ViewUtils.setOnClickListener(clickListener, new View[]{verifyButton});
            BusinessLanguage.changeGravity4RTL(couponEditText.getEditText());//Layout Direction
        }

        // The button is disabled every time the item is built, even if text remains in the field.
        // The text watcher enables it again on the next edit.
        verifyButton.setEnabled(false);
        return new SingleViewAdapter(promotionCodeView) {

            @Override
            public int getItemViewType(int viewType) {
                return 5;
            }
        };
    }


    /**
     * 设置输入框有效/无效颜色
     *
     * @param isValid 是否有效
     */
    public void setEditTextValid(boolean isValid) {
        // Valid text uses grey_font3 and invalid text uses red. This does nothing before the
        // promotion code row has been built.
        if (couponEditText != null) {
            couponEditText.getEditText().setTextColor(ContextCompat.getColor(context, isValid ?
                    R.color.grey_font3 : R.color.red));
        }
    }


    /**
     * 清空优惠券文本框
     */
    public void clearCouponText() {
        if (couponEditText != null) {
            couponEditText.clearText();
        }
    }


    /**
     * 更新验证按钮状态
     */
    private void updateVerifyButton() {
        if (verifyButton != null && couponEditText != null) {
            // The button is enabled exactly when the field holds at least one character.
            boolean bEmpty = TextUtils.isEmpty(couponEditText.getText());
            verifyButton.setEnabled(!bEmpty);
        }
    }


    /**
     * 设置不使用优惠券的选中状态
     *
     * @param selectionState 为1时选中
     */
    public void setUseNothingChecked(byte selectionState) {
        // Only the value 1 shows the checked icon; every other value shows the unchecked one.
        updateUseNothingIcon(selectionState == 1);
    }

    /**
     * 更新checkbox图标状态
     *
     * @param checked 是否选中
     */
    private void updateUseNothingIcon(boolean checked) {
        // The icon exists only after the use-nothing row has been built, so earlier calls change
        // nothing.
        if (useNothingIcon != null) {
            useNothingIcon.setImageResource(checked ? R.drawable.ic_single_select : R.drawable.ic_single_un_select);
        }
    }


    /**
     * 更新优惠券选中状态
     *
     * @param selectionState 选中状态
     */
    public void updateSelection(byte selectionState, BonusModel selectedBonus, BonusModel selectedBalance) {
        // Pushes the same selection to both coupon adapters and redraws them. An adapter that was
        // never built, because its list was empty or page 0 was not shown, is skipped.
        if (availableCouponAdapter != null) {
            availableCouponAdapter.setSelection(selectionState, selectedBonus, selectedBalance);
            availableCouponAdapter.notifyDataSetChanged();
        }

        if (shippingCouponAdapter != null) {
            shippingCouponAdapter.setSelection(selectionState, selectedBonus, selectedBalance);
            shippingCouponAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 选中状态发生变化时，更新不使用优惠券的checkbox
     *
     * @param selectionState 选中状态
     */
    public void onSelectionStateChanged(byte selectionState) {
        //use nothing
        updateUseNothingIcon(CheckoutHelper.isBalancePayment(selectionState));
    }


    /**
     * 添加优惠券，刷新界面
     *
     * @param bonus       优惠券
     * @param isAvailable isAvailable:true-可用；false-不可用
     */
    public void addBonus(BonusModel bonus, boolean isAvailable) {
        // A null bonus is ignored and no page is rebuilt.
        if (bonus == null) {
            return;
        }
        if (isAvailable) {
            //可用bonus
            if (bonus.getCouponType() == 1) {
                if (availableBonuses == null) {
                    availableBonuses = new ArrayList<>();
                }
                availableBonuses.add(0, bonus);

            } else if (bonus.getCouponType() == 2) {
                if (shippingBonuses == null) {
                    shippingBonuses = new ArrayList<>();
                }
                shippingBonuses.add(0, bonus);
            }
            // Rebuilding the whole page lets headers and the use-nothing row appear with the first
            // coupon. Example: with both lists empty, page 0 shows the promotion row and the empty
            // message; adding one type 1 bonus gives the promotion row, the discount header, the
            // coupon and the use-nothing row.
            availableAdapter.setAdapters(buildAdapterItems(true));
            availableAdapter.notifyDataSetChanged();

        } else {
            //无效bonus
            if (invalidBonuses == null) {
                invalidBonuses = new ArrayList<>();
            }
            // An invalid bonus is placed first on page 1, and that page is rebuilt through
            // unavailableAdapter, which needs page 1 to have been instantiated.
            invalidBonuses.add(0, bonus);
            unavailableAdapter.setAdapters(buildAdapterItems(false));
            unavailableAdapter.notifyDataSetChanged();
        }
    }


}
