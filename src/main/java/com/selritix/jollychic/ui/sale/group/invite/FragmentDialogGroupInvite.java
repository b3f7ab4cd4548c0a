/*
 * Dialog that shows a group-buy invite: product name, image and price, with a button to open the
 * group detail and a close icon. newInstance puts the params model into the fragment arguments.
 * onLoadData either dismisses at once, when the params carry no info model, or fills the views
 * through bindInfo and bindPrice. The check button sets checkClicked and closes the dialog with
 * result code 30 and the group link in an intent extra. onDismiss then sends an event reporting
 * whether that button was used.
 */
package com.selritix.jollychic.ui.sale.group.invite;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteDialogParamsModel;
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteInfoModel;

public class FragmentDialogGroupInvite extends BaseDialogFragment<GroupInviteDialogParamsModel, Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    /**
     * Returned by getTagClassName.
     */
    private final static String logTag = "ShopApp:" + FragmentDialogGroupInvite.class.getSimpleName();

    @BindView(R.id.tv_group_invite_name) TextView tvName;
    @BindView(R.id.iv_group_invite_img) ImageView ivGoods;
    @BindView(R.id.tv_group_invite_price) TextView tvPrice;
    @BindView(R.id.btn_group_invite_check) Button btnCheck;
    @BindView(R.id.iv_group_invite_close) ImageView ivClose;

    /**
     * Only the check button sets this to true. onDismiss reads it, so any other way of closing the
     * dialog reports 0.
     */
    private boolean checkClicked;

    public static FragmentDialogGroupInvite newInstance(GroupInviteDialogParamsModel model) {
        FragmentDialogGroupInvite fragment = new FragmentDialogGroupInvite();

        Bundle args = new Bundle();
        // Stored in the fragment arguments, which Android keeps across fragment recreation, under
        // the key the base class supplies through getParamsKey().
        args.putParcelable(fragment.getParamsKey(), model);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_group_invite;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // in onCreate.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the dialog and its window exist.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            // The dialog is the screen width minus 80dp, so it leaves 40dp on each side when
            // centered. For example, a 1080px screen at density 3 gives 1080 - 240 = 840px.
            int width = ScreenManager.getInstance().getScreenWidth() - DensityUtils.dip2px(getActivity(), 80.0F);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.bg_dailog_group_invite);
            window.setGravity(Gravity.CENTER);
        }
    }

    // ==================== 重写父类方法 start ====================

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        setOnClickListeners(ivClose, btnCheck);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        GroupInviteInfoModel infoModel = getParamsModel().getInfoModel();
        // Without an info model there is nothing to show, so the dialog closes instead of binding
        // empty views.
        if (infoModel == null) {
            dismiss();
        } else {
            bindInfo(infoModel);
        }
    }

    // 点击事件
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_invite_check:
                checkClicked = true;
                jumpToGroupDetail();
                break;
            case R.id.iv_group_invite_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The lbl value is "1" when the check button led to the dismissal and "0" otherwise.
        sendCountlyEvent("groupshare_pop_click", new String[]{"lbl"}, new String[]{ checkClicked ? "1" : "0"});
    }

    // ==================== 重写父类方法 end ====================

    private void bindInfo(@NonNull GroupInviteInfoModel infoModel) {
        tvName.setText(infoModel.getGoodsName());
        // The image name is built from the whole-image link and the configured picture suffix. The
        // placeholder drawable shows while the image loads, and the error drawable shows if
        // loading fails.
        ImageLoader.getInstance()
                .load(GoodsHelper.buildImageName(infoModel.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix3()))
                .with(getActivity())
                .placeholder(R.drawable.bg_default_download)
                .error(R.drawable.ic_error)
                .into(ivGoods);
        bindPrice(infoModel);
    }

    // 绑定价格
    private void bindPrice(@NonNull GroupInviteInfoModel infoModel) {
        int colorPrice = ContextCompat.getColor(getActivity(), R.color.grey_font2);
        int colorPromotePrice = ContextCompat.getColor(getActivity(), R.color.red_ff0000);

        double shopPrice = infoModel.getShopPrice();
        double groupPrice = infoModel.getGroupPrice();

        // The promotional layout is used only for a real discount. For shopPrice 20 and groupPrice
        // 15 it shows both prices. With groupPrice 0, or groupPrice 25, only the shop price is
        // shown with its symbol.
        if (shopPrice > groupPrice && groupPrice > 0){
            // groupPrice is drawn in red and shopPrice in grey, both at size 12.
            SpannableString ss = PriceManager.getInstance().getSSPromotePrice(groupPrice,
                    shopPrice, colorPromotePrice, colorPrice, 12, 12, false);
            tvPrice.setText(ss);
        }else {
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    private void jumpToGroupDetail() {
        Intent intent = new Intent();
        // The link is read again from the params model here, not kept from onLoadData.
        intent.putExtra("key_jump_to_group_detail_url", getParamsModel().getInfoModel().getGroupLink());
        dismissWithResult(30, intent);
    }
}
