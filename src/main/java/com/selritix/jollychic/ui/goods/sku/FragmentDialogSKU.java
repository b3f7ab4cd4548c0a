/*
 * Bottom-anchored dialog for picking a product's property options and quantity, with the logic
 * held in a SkuDialogPresenter reached through getPresenter().getSub(). View clicks, quantity
 * edits and checkbox changes are forwarded to it, and it pushes prices, the image, stock text and
 * option views back through the SkuContract.SkuView callbacks. The window starts at two thirds of
 * the screen height in onStart. It is resized once llSku and the add-to-bag button have been
 * measured by one-shot layout listeners. Image and size-guide clicks hide the dialog rather than
 * dismiss it and pass an Intent to notifyCallback, and the hidden flag makes onResume hide it
 * again.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.image.glide.transform.RoundedCornersTransform;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品Sku弹出层
 */
public class FragmentDialogSKU extends BaseDialogFragment<SkuParamsBundleModel, SkuContract.ParamsView, SkuContract.SkuView> implements SkuContract.SkuView {

    /**
     * Returned by getTagClassName.
     */
    private static final String TAG = "ShopApp:" + FragmentDialogSKU.class.getSimpleName();

    /**
     * Heights in pixels of llSku and the add-to-bag button; both stay 0 until their layout
     * listeners run, and onResume recomputes the window size only once both are non-zero.
     */
    private int llSkuHeight;
    private int addToBagHeight;
    /**
     * Set when the image or size-guide click hides the dialog; onResume reads it so the dialog
     * stays hidden when the fragment resumes.
     */
    private boolean hidden;

    @BindView(R.id.tv_sku_goods_prices)
    TextView tvShowPrices;

    @BindView(R.id.tv_sku_goods_prices_off)
    TextView tvOff;

    @BindView(R.id.tv_sku_goods_shop_prices)
    TextView tvShopPrices;

    @BindView(R.id.tv_sku_select_tip)
    TextView tvSelectTip;

    @BindView(R.id.iv_sku_goods_img)
    ImageView ivGoodsImg;

    @BindView(R.id.pb_sku_img_loading)
    ProgressBar pbImgLoading;

    @BindView(R.id.tv_sku_add_to_bag)
    TextView tvAddToBag;

    @BindView(R.id.ll_sku_prop_content)
    LinearLayout llPropContent;

    @BindView(R.id.tv_sku_stock_tip)
    TextView tvStockTip;

    @BindView(R.id.iv_sku_num_increase)
    ImageView ivNumIncrease;

    @BindView(R.id.et_sku_num)
    EditText etNum;

    @BindView(R.id.iv_sku_num_decrease)
    ImageView ivNumDecrease;

    @BindView(R.id.cb_sku_local_house)
    AppCompatCheckBox cbLocalHouse;

    @BindView(R.id.v_sku_local_house_line)
    View vLocalLine;

    @BindView(R.id.ll_sku)
    LinearLayout llSku;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.ll_sku_num_container)
    LinearLayout llSkuNumContainer;

    @BindView(R.id.tv_sku_qty)
    TextView tvQty;

    @BindView(R.id.tv_sku_max_count_tip)
    TextView tvMaxCountTip;

    @BindView(R.id.v_sku_qty_line)
    View vQtyLine;


    /**
     * Stores the params model in the arguments Bundle under the key from getParamsKey(), so it
     * survives fragment re-creation.
     */
    public static FragmentDialogSKU newInstance(SkuParamsBundleModel paramsBundleModel) {
        FragmentDialogSKU dialog = new FragmentDialogSKU();
        Bundle args = new Bundle();
        args.putParcelable(dialog.getParamsKey(), paramsBundleModel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No-frame style over the platform dialog theme; size, gravity and the transparent
        // background are set on the window in onStart.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // getAttributes returns the same params object twice, so the animation set here is applied
        // by the setAttributes call below together with the 0.8 dim amount.
        window.getAttributes().windowAnimations = R.style.sku_open;
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.8f;
        window.setAttributes(windowParams);
        // Multiplies before dividing: a 1920 px screen gives 3840 / 3 = 1280 px. calcDialogHeight
        // replaces this value once the content is measured.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenManager.getInstance().getScreenHeight() * 2 /3);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    @Override
    public void onResume() {
        super.onResume();

        // DialogFragment shows its dialog again in onStart, so a dialog hidden for the image or
        // size-guide flow is hidden again here.
        if (hidden) {
            getDialog().hide();
        }

        // Re-applies the measured height because onStart has just reset it to two thirds of the
        // screen; skipped until both heights are known.
        if (llSkuHeight != 0 && addToBagHeight != 0 && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, calcDialogHeight());
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the quantity watcher registered in onBindData.
        etNum.removeTextChangedListener(numWatcher);
        super.onDestroy();

        // Reports result code 6 with no data through notifyCallback on every destruction, whether
        // or not an earlier result was sent.
        onActivityResultHandled(false, 6, null);
    }

    @Override
    public void onReadArguments(@NonNull Bundle bundle) {
        getPresenter().getSub().restoreState(bundle);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        FestivalThemeManager.getInstance().applyViewBackground(getContext(), tvAddToBag);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // One-shot listener that records the add-to-bag button height after its first layout, for
        // use by calcDialogHeight.
        tvAddToBag.getViewTreeObserver().addOnGlobalLayoutListener(new SkuDialogOnGlobalLayoutListener(tvAddToBag));
        cbLocalHouse.setOnCheckedChangeListener(localHouseListener);
        setOnClickListeners(tvAddToBag, ivNumDecrease, ivNumIncrease, ivGoodsImg);
        etNum.addTextChangedListener(numWatcher);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        getPresenter().getSub().confirm();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_sku;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // Dispatches by view id; any unmatched id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.iv_sku_num_increase:
                // The increase button passes true and the decrease button passes false to the
                // presenter's setEnabled.
                getPresenter().getSub().setEnabled(true);
                break;

            case R.id.iv_sku_num_decrease:
                getPresenter().getSub().setEnabled(false);
                break;

            case R.id.iv_sku_goods_img:
                onGoodsImgClick();
                break;

            case R.id.skuptvValue:
                // The instanceof check keeps a view with this id but of another class from being
                // cast.
                if (v instanceof SKUPropTextView) {
                    getPresenter().getSub().markSelectedProp((SKUPropTextView) v);
                }
                break;

            case R.id.tv_sku_size_type_value:
                // The tag must hold an Integer: a null tag fails on unboxing and any other type
                // throws ClassCastException.
                getPresenter().getSub().setCount((Integer) v.getTag());
                break;

            case R.id.tv_sku_add_to_bag:
                // finishView clears this button's listener when the item is out of stock, so this
                // case no longer fires then.
                getPresenter().getSub().dismiss();
                break;

            case R.id.btnSizeGuide:
                onSizeGuideClick();
                break;

            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventNames) {
        // Maps the size-guide button id to its analytics event name; putBiEventNameFixParams keys
        // its extra parameters by the same name.
        eventNames.put(R.id.btnSizeGuide, "addtobag_sizeguide_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> eventFixParamsList) {
        Map<String, String> fixParams = new HashMap<String, String>();
        fixParams.put("", String.valueOf(getPresenter().getSub().getMinCount()));
        fixParams.put("", "0");
        eventFixParamsList.put("addtobag_sizeguide_click", fixParams);
    }

    @Override
    public Presenter<SkuContract.ParamsView, SkuContract.SkuView> createPresenter() {
        // The fragment is passed twice, as both the params view and the SKU view.
        return new SkuDialogPresenter(this, this);
    }

    @Override
    public SkuContract.SkuView getSub() {
        return this;
    }

    /**
     * Forwards every checked change to the presenter's setLoading, including the one
     * getPromoteModel2 causes when the box was unchecked.
     */
    private CompoundButton.OnCheckedChangeListener localHouseListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            getPresenter().getSub().setLoading(isChecked);
        }
    };

    @Override
    public void onActivityResultHandled(boolean isSuccess, int resultCode, Intent data) {
        // Success dismisses the dialog with the result; failure only notifies the callback and
        // leaves the dialog in place, which the hide-and-report flows depend on.
        if (isSuccess) {
            super.dismissWithResult(resultCode, data);
        } else {
            super.notifyCallback(resultCode, data);
        }
    }

    @Override
    public SkuParamsBundleModel getParamsBundle() {
        return (SkuParamsBundleModel) getParamsModel();
    }

    @Override
    public void showText(@NonNull String url) {
        // The progress bar stays visible until Glide reports the image ready; returning false from
        // both callbacks leaves Glide's normal handling of the target unchanged.
        ViewUtils.show(pbImgLoading);

        // Corner radius is 2 dp converted to pixels for the current display density.
        ImageLoader.getInstance().load(url)
                .with(this)
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(getActivityCtx(), 2.0f), 0))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ViewUtils.hide(pbImgLoading);
                        return false;
                    }
                })
                .into(ivGoodsImg);
    }

    @Override
    public void showMessageWithColor(@NonNull CharSequence message, int color) {
        tvShowPrices.setText(message);
        // color is a color resource id; 0 keeps the current text color.
        if (color != 0 ) {
            tvShowPrices.setTextColor(ContextCompat.getColor(getActivityCtx(), color));
        }
    }

    @Override
    public void showMessageWithFlag(@Nullable CharSequence message, boolean isShow) {
        // Shown only for non-null, non-empty text, otherwise hidden.
        if (message != null && !TextUtils.isEmpty(String.valueOf(message))) {
            ViewUtils.show(tvOff);
            tvOff.setText(message);
        } else {
            ViewUtils.hide(tvOff);
        }
    }

    @Override
    public void showMessage(@Nullable CharSequence message) {
        if (message != null && !TextUtils.isEmpty(String.valueOf(message))) {
            ViewUtils.show(tvShopPrices);
            tvShopPrices.setText(message);
        } else {
            ViewUtils.hide(tvShopPrices);
        }
    }

    @Override
    public void showView(@NonNull View view) {
        ViewUtils.show(llPropContent);
        // Appends, so each call adds another child to llPropContent.
        llPropContent.addView(view);
    }

    @Override
    public void showToast(@NonNull String message) {
        ViewUtils.setText(tvSelectTip, message);
    }

    @Override
    public void showToastRes(int resId) {
        ViewUtils.setText(tvAddToBag, resId);
    }

    @Override
    public void showTextWithFlag(String text, boolean flag) {
        // Null or empty text becomes an empty label; the checkbox is shown either way and is
        // enabled only when flag is true.
        cbLocalHouse.setText(TextUtils.isEmpty(text) ? "" : text);
        ViewUtils.show(cbLocalHouse);
        cbLocalHouse.setEnabled(flag);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hide(pbLoading);
    }

    @Override
    public void getParamsModel2() {
        // Registers a one-shot listener that measures llSku after its next layout and resizes the
        // window.
        llSku.getViewTreeObserver().addOnGlobalLayoutListener(new SkuDialogOnGlobalLayoutListener(llSku));
    }

    @Override
    public void getPromoteModel2() {
        // If the box was unchecked, this fires localHouseListener, which calls setLoading(true).
        cbLocalHouse.setChecked(true);
    }

    @Override
    public String showNoCoupon() {
        // Returns the current text of the selection tip.
        return tvSelectTip.getText().toString();
    }

    @Override
    public String showReceiveSuccess() {
        // Returns the raw quantity field text, which may be empty or non-numeric.
        return etNum.getText().toString();
    }

    @Override
    public void showData(Object object) {//显示商品数量
        ViewUtils.setText(etNum, object);
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void showErrorRes(int visibility) {
        // Applies one of the View visibility constants to the stock tip.
        ViewUtils.setVisibility(visibility, tvStockTip);
    }

    @Override
    public void showImage(@NonNull String url) {//显示库存提示文案
        tvStockTip.setText(url);
    }

    @Override
    public void setButtonState(boolean reduceEnable, boolean addEnable) {//是增加还是减少按钮处于不可点击状态
        // The first flag picks the increase icon and the second picks the decrease icon; true
        // selects the drawable without the _enable suffix.
        ivNumIncrease.setImageResource(reduceEnable ? R.drawable.btn_dialog_size_color_add : R.drawable.btn_dialog_size_color_add_enable);
        ivNumDecrease.setImageResource(addEnable ? R.drawable.btn_dialog_size_color_reduce : R.drawable.btn_dialog_size_color_reduce_enable);
    }

    @Override
    public void showLink(String url) {
        // Shows the string as a snackbar on the root view.
        CustomSnackBar.showSnack(rootView, url);
    }

    @Override
    public void finishView() {//显示缺货状态
        // Replaces the button's label and colors and clears its click listener, so taps on it no
        // longer trigger the add-to-bag action.
        tvAddToBag.setText(getResources().getString(R.string.out_of_stock));
        tvAddToBag.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.bg_out_of_stock));
        tvAddToBag.setTextColor(ContextCompat.getColor(getActivity(),R.color.tv_out_of_stock_color));
        tvAddToBag.setOnClickListener(null);
    }

    @Override
    public void showOptions(String state, String[] key, String[] value) {
        // Forwards the event name and the parallel key and value arrays to sendCountlyEvent.
        sendCountlyEvent(state, key, value);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void showSizeGuideLink(@Nullable String url) {
        // Only non-empty text shows the tip; an empty value leaves its current visibility and text
        // unchanged.
        if (!TextUtils.isEmpty(url)) {
            ViewUtils.show(tvMaxCountTip);
            ViewUtils.setText(tvMaxCountTip, url);
        }
    }

    private TextWatcher numWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit of the quantity field is passed to the presenter's setQuantityText.
            getPresenter().getSub().setQuantityText(s);
        }
    };

    private int calcDialogHeight() {
        // Caps the height below the screen, e.g. if the screen is 1920 px and dim_dp70 resolves to
        // 210 px, the cap is 1710; with a 300 px top, 900 px llSku and 150 px button the normal
        // height is 1350, which is returned.
        int maxHeight = ScreenManager.getInstance().getScreenHeight() - DensityUtils.dimenToPx(getActivityCtx(), R.dimen.dim_dp70);
        int normalHeight = (int) getResources().getDimension(R.dimen.sku_dialog_top_height) + llSkuHeight + addToBagHeight;
        return (normalHeight <= maxHeight) ? normalHeight : maxHeight;
    }

    private void onSizeGuideClick() {
        //隐藏SKU弹框，并回传尺码指导数据
        Dialog dialog = getDialog();
        // getDialog() can be null; the result is reported even then.
        if (dialog != null) {
            setHidden(true);
            dialog.hide();
        }
        // Result code 8 and the presenter's result Intent go through notifyCallback, so the dialog
        // stays alive while hidden.
        onActivityResultHandled(false, 8, getPresenter().getSub().getResultIntent());
    }

    private void onGoodsImgClick() {
        //隐藏SKU弹框，并回传图片列表及选中位置
        ArrayList<String> picList = getPresenter().getSub().getSelectedPics();
        // With no pictures nothing happens and the dialog stays visible.
        if (ListUtils.isEmpty(picList)) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            setHidden(true);
            dialog.hide();
        }

        // The presenter's getMaxCount value is sent as the selected picture position.
        int picSelectedPos = getPresenter().getSub().getMaxCount();
        Intent intent = new Intent();
        intent.putStringArrayListExtra("key_sku_goods_pic_gallery_url", picList);
        intent.putExtra("key_sku_goods_pic_selected_pos", picSelectedPos);

        // Result code 5 goes through notifyCallback, keeping the hidden dialog alive.
        onActivityResultHandled(false, 5, intent);
    }

    /**
     * Measures one anchor view after its first global layout, then unregisters itself so later
     * layouts do not repeat the work.
     */
    private class SkuDialogOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View anchorView;

        SkuDialogOnGlobalLayoutListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onGlobalLayout() {
            if (anchorView == tvAddToBag) {
                // Only stored here; the window is resized later, when llSku is measured or in
                // onResume.
                addToBagHeight = tvAddToBag.getHeight();
            } else if (anchorView == llSku && getDialog() != null) {
                llSkuHeight = llSku.getHeight();
                getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, calcDialogHeight());
            }
            // Removal happens in every branch, so when getDialog() is null the llSku height is
            // never recorded.
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }


}
