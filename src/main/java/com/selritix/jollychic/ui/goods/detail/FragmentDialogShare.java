/*
 * Shows a share sheet anchored to the bottom of the screen, with Facebook, WhatsApp, Instagram,
 * Twitter and copy-link entries, configured from a ShareDialogParamsModel passed in the arguments
 * bundle. The base dialog lifecycle reads the arguments into fields, sets which reward-tip and
 * channel rows are visible, wires click listeners, and then asks the presenter's sub-view to
 * request the share link for the share type and id. A click takes the ShareModel the presenter
 * currently holds and routes it to one channel method, which sends a click event and usually hands
 * off to ShareHelper. Each successful hand-off calls finishWithResult, which dismisses with a
 * channel request code and clears resultPending, so onDestroy does not also report code 15.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.detail.model.share.FaceBookShareContentModel;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.date.ShareHelper;

/**
 * 产品详情页分享Dialog
 */
public class FragmentDialogShare extends BaseDialogFragment<ShareDialogParamsModel, ShareContract.ShareView, ShareContract.ShareDialogView> implements ShareContract.ShareDialogView {

    public static final String TAG = "Jollychic:" + FragmentDialogShare.class.getSimpleName();

    @BindView(R.id.llFacebook) LinearLayout llFaceBook;
    @BindView(R.id.llWhatapp) LinearLayout llWhatsApp;
    @BindView(R.id.llCopy) LinearLayout llCopy;
    @BindView(R.id.llInstagram) LinearLayout llInstagram;
    @BindView(R.id.llTwitter) LinearLayout llTwitter;
    @BindView(R.id.tv_share_gift_tip1) TextView tvTip; //分享获取奖励文字提示
    @BindView(R.id.tv_share_title) TextView tvTitle; //分享获取奖励标题
    @BindView(R.id.rl_share_reward) RelativeLayout rlShareReward;
    @BindView(R.id.rl_title_4_mv) RelativeLayout rlTitle4MV;
    @BindView(R.id.iv_title_4_mv) ImageButton ivTitle4MV;

    /**
     * These fields are copied from the params model in onReadArguments and keep their defaults
     * (null, 0, false) when that model is null.
     */
    private String title; //分享窗标题
    private String content; //分享获取奖励文字提示
    private String featureCode;
    private String id;//分享对象id
    /**
     * shareType decides which rows are hidden, which toast text the copy action shows and which
     * key sendShareEvent sends. It is also passed to the presenter's link request.
     */
    private int shareType;// 分享类型
    private boolean showDescription; //是否显示分享获取奖励文字提示

    /**
     * facebook 回调
     */
    private CallbackManager callbackManager;
    /**
     * 分享结果回调
     */
    private FacebookCallback<Sharer.Result> facebookCallback;

    // 未带结果关闭时，销毁时需通知回调
    private boolean resultPending = true;

    @Override
    public ShareContract.ShareDialogView getSub() {
        return applySkin();
    }

    /**
     * Puts the params model into the arguments under the base class's params key; onReadArguments
     * later takes its values from getParamsModel().
     */
    public static FragmentDialogShare newInstance(ShareDialogParamsModel paramsModel){
        FragmentDialogShare fragment = new FragmentDialogShare();

        Bundle bundle = new Bundle();
        bundle.putParcelable(fragment.getParamsKey(), paramsModel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Presenter<ShareContract.ShareView, ShareContract.ShareDialogView> createPresenter() {
        return new SharePresenter(this);
    }

    public ShareContract.ShareDialogView applySkin() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog uses no frame and the platform dialog theme; onStart then makes the window
        // background transparent and sets its size.
        int style = BaseDialogFragment.STYLE_NO_FRAME, theme = android.R.style.Theme_Dialog;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The animation is set on the same attributes object that lp reads next, so
            // setAttributes below applies the animation together with the dim and gravity.
            window.getAttributes().windowAnimations = R.style.sku_open;  // 添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.8f;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            // The sheet spans the full width, takes its height from its content, sits at the
            // bottom and dims what is behind it by 0.8.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        // The values come from getParamsModel() rather than the passed bundle. If the model is
        // null, every field keeps its default, so id stays null and shareType stays 0.
        ShareDialogParamsModel shareDialogParamsModel = (ShareDialogParamsModel)getParamsModel();
        if(shareDialogParamsModel != null){
            showDescription = shareDialogParamsModel.isShowDes();
            title = shareDialogParamsModel.getTitle();
            content = shareDialogParamsModel.getContent();
            featureCode = shareDialogParamsModel.getFeatureCode();
            id = shareDialogParamsModel.getId();
            shareType = shareDialogParamsModel.getType();
        }
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        // There are three outcomes. With the reward on and showDescription true, the reward block
        // shows the title and content. With the reward on and no description, the block is hidden.
        // With the reward off, the block is hidden and rlTitle4MV is shown; its button dismisses
        // the dialog in onViewClick.
        if(ToolApp.getConfig().isShareRewardEnabled()){
            if(showDescription){
                rlShareReward.setVisibility(View.VISIBLE);
                ViewUtils.setText(tvTitle,title);
                ViewUtils.setText(tvTip,content);
            }else{
                rlShareReward.setVisibility(View.GONE);
            }
        }else {
            //右上角显示 ”X“
            rlShareReward.setVisibility(View.GONE);
            rlTitle4MV.setVisibility(View.VISIBLE);
        }

        //根据分享时的来源控制Instagram、Twitter是否显示
        applyShareTypeVisibility();
    }

    /**
     * Types 4 and 5 hide only Instagram, and type 7 hides both Instagram and Twitter. Every other
     * type leaves the rows as the layout set them.
     */
    private void applyShareTypeVisibility(){
        switch (shareType) {
            case 4:
            case 5:
                llInstagram.setVisibility(View.GONE);
                break;
            case 7:
                ViewUtils.hide(llInstagram,llTwitter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // Clicks from all six views arrive in onViewClick.
        setOnClickListeners(llFaceBook, llWhatsApp, llCopy, llInstagram, llTwitter, ivTitle4MV);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        // The link is requested as soon as the dialog loads. Each channel method returns without
        // acting when the presenter's share model is null.
        getPresenter().getSub().requestShareLink(shareType, id);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_share;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        // Twitter and Instagram first set a byte type on the presenter, 12 and 11, the same values
        // their success paths pass as request codes. The other channels leave it unchanged, and
        // each channel is still given the dialog's own shareType field.
        switch (view.getId()) {
            case R.id.llTwitter:
                getPresenter().getSub().setShareType((byte) 12);
                shareToTwitter(getPresenter().getSub().getShareModel(), shareType, featureCode);
                break;
            case R.id.llFacebook:
                shareToFacebook(getPresenter().getSub().getShareModel(), shareType, featureCode);
                break;
            case R.id.llWhatapp:
                shareToWhatsApp(getPresenter().getSub().getShareModel(), shareType, featureCode);
                break;
            case R.id.llInstagram:
                getPresenter().getSub().setShareType((byte) 11);
                shareToInstagram(getPresenter().getSub().getShareModel(), shareType, featureCode);
                break;
            case R.id.llCopy:
                copyShareLink(getPresenter().getSub().getShareModel(), shareType, featureCode);
                break;
            case R.id.iv_title_4_mv:
                //MV渠道右上角显示 ”X“的处理
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Reached from shareToInstagram when the model has a watermark image URI. If Instagram is
     * installed, it shares that image and dismisses with code 11. Otherwise it shows a toast,
     * sends a result event labeled instagram with res failed, and leaves the dialog open.
     */
    @Override
    public void showShareWithText(ShareModel shareModel, int shareType, String featureCode) {
        if (GoodsHelper.isAppInstalled(getActivityCtx(), "com.instagram.android")) {
            ShareHelper.shareToInstagram(getActivity(), shareModel.getWatermarkImageUri());
            finishWithResult(true, 11, null);
        } else {
            CustomToast.showToast(R.string.goodsDetail_share_no_instagrm);
            sendCountlyEvent(ShareHelper.getShareResultEvent(shareType), new String[]{"lbl",
                    "res", "lcm"}, new String[]{"instagram", "failed", featureCode});
        }
    }

    /**
     * Builds the Twitter text from the model and share type, hands it to ShareHelper and dismisses
     * with code 12; no installed-app check is made here.
     */
    @Override
    public void showShare(ShareModel shareModel, int shareType) {
        ShareHelper.shareToTwitter(getActivity(), ShareHelper.getTwitterShareContent(shareModel, shareType), null);
        finishWithResult(true, 12, null);
    }

    @Override
    public String getParamsModel2() {
        return featureCode;
    }

    /**
     * If no channel finished the dialog, the callback is notified with code 15, so the caller
     * still learns of a close without a result, for example through the close button.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(resultPending){
            super.notifyCallback(15,null);
        }
    }

    /**
     * facebook分享
     */
    public void shareToFacebook(ShareModel shareModel, int shareType,String featureCode) {
        // A host activity is needed for ShareDialog. An existing CallbackManager, such as one
        // supplied through setFacebookCallbacks, is reused; otherwise one is created, and
        // facebookCallback is registered with it.
        if (shareModel!=null&&getActivity()!=null) {
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }
            sendShareEvent(ShareHelper.getShareFacebookClickEvent(shareType), featureCode, shareType);
            ShareDialog shareDialog = new ShareDialog(getActivity());
            shareDialog.registerCallback(callbackManager, facebookCallback);
            String shareQuote = ShareHelper.getFacebookShareText(shareModel, shareType);

            String shortShareUrl = shareModel.getShareUrl();
            FaceBookShareContentModel shareContentModel = new FaceBookShareContentModel(shortShareUrl);
            shareContentModel.setShareQuote(shareQuote);
            ShareHelper.showFacebookShare(shareDialog, shareContentModel);
            // The dialog dismisses with code 8 right after the share is shown, without waiting for
            // the Facebook result.
            finishWithResult(true, 8, null);
        }
    }


    /**
     * WhatsApp(Whatapp)分享
     */
    public void shareToWhatsApp(ShareModel shareModel, int shareType,String featureCode) {
        if (shareModel!=null) {
            // On success it dismisses with code 9. The click event at the end is sent whether or
            // not WhatsApp was found, so a failed attempt sends both the failed result event and
            // the click event.
            if (GoodsHelper.isAppInstalled(getActivity(), "com.whatsapp")) {
                ShareHelper.shareToWhatsapp(getActivity(), ShareHelper.getWhatsappShareContent(shareModel, shareType));
                finishWithResult(true, 9, null);
            } else {
                CustomToast.showToast(R.string.goodsDetail_share_no_whatapp);
                sendCountlyEvent(ShareHelper.getShareResultEvent(shareType), new String[]{"lbl",
                        "res", "lcm"}, new String[]{"whatsapp", "failed", featureCode});
            }
            sendShareEvent(ShareHelper.getShareWhatsappClickEvent(shareType), featureCode,shareType);
        }
    }



    /**
     * 复制链接方法
     */
    public void copyShareLink(ShareModel shareModel, int shareType,String featureCode) {
        if (shareModel!=null) {
            // The default share content is copied to the clipboard, then a toast is shown, the
            // copy event is sent and the dialog dismisses with code 10.
            String content = ShareHelper.getDefaultShareContent(shareModel);
            GoodsDetailNavigator.copyToClipboard(getActivityCtx(), content);
            showCopyToast();
            sendShareEvent(ShareHelper.getShareCopyClickEvent(shareType), featureCode, shareType);
            finishWithResult(true, 10, null);
        }
    }

    /**
     * instagram分享方法
     */
    public void shareToInstagram(ShareModel shareModel, int shareType,String featureCode) {
        if (shareModel!=null) {
            sendShareEvent(ShareHelper.getShareInstagramClickEvent(shareType), featureCode, shareType);
            // Without a watermark image URI, this call only shows loading and keeps the dialog
            // open; nothing is shared from here.
            if (shareModel.getWatermarkImageUri() != null) {
                showShareWithText(shareModel, shareType, featureCode);
            } else {
                showLoading();
            }
        }
    }


    /**
     * 推特分享
     */
    public void shareToTwitter(ShareModel shareModel, int shareType,String featureCode) {
        if (shareModel!=null) {
            sendShareEvent(ShareHelper.getShareTwitterClickEvent(shareType), featureCode, shareType);
            showShare(shareModel, shareType);
        }
    }
    /**
     * Does nothing when the event key is empty. For share type 7, the id sent is the text after
     * the last '@': "a@b" gives "b", and with no '@' lastIndexOf returns -1, so the whole id is
     * kept. Other types send the id unchanged. Type 0 sends it under key gid and all other types
     * under shid, each alongside lcm.
     */
    public void sendShareEvent(String eventType, String featCode, int shareType) {
        String shid = "";
        if (!TextUtils.isEmpty(eventType)) {
            if (7 != shareType) {
                shid = this.id;
            } else {
                shid = this.id.substring(this.id.lastIndexOf("@") + 1);
            }
            switch (shareType) {
                case 0:
                    sendCountlyEvent(eventType, new String[]{"lcm", "gid"}, new String[]{featCode,shid});
                    break;
                default:
                    sendCountlyEvent(eventType, new String[]{"lcm", "shid"}, new String[]{featCode,shid});
                    break;
            }
        }
    }

    /**
     * Supplies the callback that shareToFacebook registers. The manager passed here replaces the
     * current one, and shareToFacebook creates one only when none is set.
     */
    public void setFacebookCallbacks(FacebookCallback<Sharer.Result> shareCallback, CallbackManager callbackManager) {
        this.facebookCallback = shareCallback;
        this.callbackManager = callbackManager;
    }

    /**
     * 提示复制到剪切板
     */
    private void showCopyToast() {
        if (getActivityCtx() == null) {
            return;
        }
        String msg = "";
        // Types 5, 4 and 2 each pick a string resource. Case 2 has no break but only falls into
        // default, which stops. Any other type keeps the initial msg.
        switch (shareType) {
            case 5:
                msg = getActivityCtx().getResources().getString(R.string.share_coupon_link_copy);
                break;
            case 4:
                msg = getActivityCtx().getResources().getString(R.string.have_copied_to_clipboard);
                break;
            case 2:
                msg =  getActivityCtx().getResources().getString(R.string.my_account_invite_copy);
            default:
                break;
        }
        CustomToast.showToast(msg);
    }

    /**
     * With true, the dialog is dismissed with the code and resultPending is cleared, so onDestroy
     * skips its code 15 notice. With false, only the callback is notified, and the dialog stays
     * open with resultPending still set. Every call in this class passes true.
     */
    private void finishWithResult(boolean twoStartCallback, int requestCode, Intent resultData) {
        if (twoStartCallback) {
            super.dismissWithResult(requestCode, resultData);
            resultPending = false;
        } else {
            super.notifyCallback(requestCode, resultData);
        }
    }
}
