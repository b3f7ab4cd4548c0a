/*
 * Drives the header of the account screen: the login or alias text, the avatar, the bonus count,
 * the message badge and the top bar that fades in on scroll. The constructor binds the header
 * views and also looks up top-bar views in the separate parent layout, then sizes them around the
 * status bar. refreshView tags each clickable with the account position, attaches the navigator's
 * shared click listener and applies the festival theme. Clicks come back through onClick, which
 * maps view ids to navigator calls. Login state is applied by updateLoginState and then by
 * bindUserInfo, whose stored model is passed to the settings page.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.bonus.FragmentMyBonus;
import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.wishlist.FragmentWishContainer;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.FragmentSettings;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.message.FragmentMessage;

import java.io.File;
import java.net.URI;

/**
 * 我的账户ViewHolder
 */
public class AccountHeadItem {

    @BindView(R.id.rl_my_account_header_top)
    RelativeLayout rlHeaderTopContainer;
    @BindView(R.id.tv_my_account_login_register)
    TextView tvLoginOrRegister;
    @BindView(R.id.rl_account_login)
    RelativeLayout rlAccountLogin;
    @BindView(R.id.iv_my_account_login_header_icon)
    ImageView sdvUserIcon;
    @BindView(R.id.iv_my_account_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_my_account_wish_list)
    TextView tvWishList;
    @BindView(R.id.tv_my_account_history)
    TextView tvHistory;
    @BindView(R.id.ll_my_account_bonus)
    LinearLayout llBonus;
    @BindView(R.id.tv_my_account_bonus_num)
    TextView tvBonusNum;

    private View rootView;
    private Context context;
    private View statusBarView;
    private TextView titleView;
    private RelativeLayout topBar;
    private ImageView messageTipView;
    private ImageView messageIcon;
    private TextView leftTitleView;
    private RelativeLayout rightTitleView;
    private LinearLayout topContainer;
    private ImageView shadowView;
    /**
     * Glide target used for the remote avatar when no local avatar file exists; it also forwards
     * the bitmap to the navigator.
     */
    private BitmapImageViewTarget avatarTarget;
    private AccountItemNavigator callback;
    /**
     * Last non-null model given to bindUserInfo; it stays null until then and is passed to
     * FragmentSettings.
     */
    private UserAccountInfoModel userInfo;

    public AccountHeadItem(Context context, View rootView, View parentLayout, AccountItemNavigator callback) {
        this.context = context;
        this.callback = callback;
        this.rootView = rootView;
        ButterKnife.bind(this, this.rootView);

        // These views come from parentLayout, not rootView, so they cannot be ButterKnife-bound
        // and are looked up by hand.
        topBar = (RelativeLayout) parentLayout.findViewById(R.id.rl_account_top);
        titleView = (TextView) parentLayout.findViewById(R.id.tv_my_account_title);
        messageTipView = (ImageView) parentLayout.findViewById(R.id.iv_home_message_tip);
        messageIcon = (ImageView) parentLayout.findViewById(R.id.iv_account_message);
        leftTitleView = (TextView) parentLayout.findViewById(R.id.tvTitleLeft);
        rightTitleView = (RelativeLayout) parentLayout.findViewById(R.id.rlTitleRight);
        topContainer = (LinearLayout) parentLayout.findViewById(R.id.ll_account_top_container);
        shadowView = (ImageView) parentLayout.findViewById(R.id.iv_account_top_shadow);
        statusBarView = parentLayout.findViewById(R.id.v_home_status_bar);

        // From KitKat on, the placeholder view is sized to the status bar height and the top
        // container is pushed down by the same amount, so the bar content starts below the status
        // bar area; on older versions the placeholder is removed.
        if (ToolApp.isKitKatOrLater()) {
            RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
            statusBarParams.height = ScreenManager.getInstance().getStatusBarHeight();
            statusBarView.setLayoutParams(statusBarParams);

            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
            containerParams.topMargin = ScreenManager.getInstance().getStatusBarHeight();
            topContainer.setLayoutParams(containerParams);
        } else {
            statusBarView.setVisibility(View.GONE);
        }

        //Set up target of user avatar
        avatarTarget = new BitmapImageViewTarget(sdvUserIcon) {
            @Override
            protected void setResource(Bitmap resource) {
                // When there is no callback, the bitmap is neither forwarded nor set on the image
                // view.
                if (callback != null) {
                    callback.showImage(resource);
                    super.setResource(resource);
                }
            }
        };
    }

    public void refreshView(boolean isLogin, int accountPosition) {
        // Every clickable gets the account position as its plain tag; the avatar uses a keyed tag
        // instead.
        ToolViewExt.setViewsTag(accountPosition,
                leftTitleView,
                rightTitleView,
                tvLoginOrRegister,
                ivEdit,
                messageTipView,
                tvWishList,
                tvHistory,
                llBonus);
        sdvUserIcon.setTag(R.id.iv_tag_icon, accountPosition);

        // One listener from the navigator serves all these views; it is expected to route clicks
        // back to onClick.
        ViewUtils.setOnClickListener(callback.getClickListener(), leftTitleView, rightTitleView, tvLoginOrRegister, ivEdit, tvWishList, tvHistory, llBonus, sdvUserIcon);
        FestivalThemeManager.getInstance().applyLayoutBackground(context, rlHeaderTopContainer, rlAccountLogin);
        messageIcon.setBackgroundResource(FestivalThemeManager.getInstance().getMessageIconId());
        // rootView must contain tvEnvironment, because the lookup result goes straight into
        // showEnvironment.
        AccountHeadItem.showEnvironment((TextView) rootView.findViewById(R.id.tvEnvironment));
        // Login-dependent views are reset here on each refresh, which replaces any alias or avatar
        // set earlier by bindUserInfo.
        updateLoginState(isLogin);
        SpmUtils.setSpmItemValue(tvWishList, "ACC.Wishlist");
        SpmUtils.setSpmItemValue(tvHistory, "ACC.History");
        SpmUtils.setSpmItemValue(llBonus, "ACC.bonus");
        // The festival theme switches both the title colour and the settings icon between white
        // and dark variants.
        titleView.setTextColor(ContextCompat.getColor(context, FestivalThemeManager.getInstance().isFestivalActive() ? R.color.white : R.color.grey_font3));
        leftTitleView.setBackgroundResource(FestivalThemeManager.getInstance().isFestivalActive() ? R.drawable.iv_my_account_title_set_white : R.drawable.iv_my_account_title_set_black);
    }

    /**
     * Shows a build label outside the release environment, for example name "3.0", code 12,
     * environment "dev" and host "h" give "3.0_12_dev(h)". The release check ignores case.
     */
    public static void showEnvironment(TextView textView) {
        String envWeb = ToolApp.getEnvHome().getEnvName();
        if("release".equalsIgnoreCase(envWeb)){
            ViewUtils.hide(textView);
            return;
        }

        String versionStr = ToolApp.getCurrentVerName(textView.getContext()) + "_" + ToolApp.getCurrentVerCode(textView.getContext());
        // The host is parsed from the configured base URL; a malformed URL makes URI.create throw.
        versionStr += ("_" + envWeb + "(" + URI.create(ToolApp.getConfig().getServerConfig().getBaseUrl()).getHost() + ")");
        textView.setText(versionStr);
    }

    /**
     * Dispatches clicks by view id; ids that have no case are ignored.
     */
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_my_account_login_header_icon:
            case R.id.tv_my_account_login_register:
                // A logged-in user goes to settings with userInfo, which is null if bindUserInfo
                // has not run; otherwise the navigator is asked to show page 10 with code 2000.
                if (UserSecurityManager.getInstance().isLogin()) {
                    callback.addFragment(FragmentSettings.newInstance(userInfo));
                } else {
                    callback.showPage(10, 2000);
                }
                break;
            case R.id.iv_my_account_edit:
            case R.id.tvTitleLeft:
                callback.addFragment(FragmentSettings.newInstance(userInfo));
                break;
            case R.id.rlTitleRight:
                callback.addFragment(FragmentMessage.newInstance());
                callback.trackEvent("message_click");
                break;
            case R.id.rl_extreme:
                WebViewBundle bundle = new WebViewBundle.Builder(UrlConstants.URL_EXTREME).setWebViewTitle(callback.getContext().getString(R.string.extreme_title)).build();
                callback.addFragment(FragmentWebViewNew.getInstance(bundle));
                callback.trackEvent("myaccount_extreme_click");
                break;
            case R.id.tv_my_account_wish_list:
                callback.addFragment(FragmentWishContainer.newInstance());
                break;
            case R.id.tv_my_account_history:
                // History and bonus open through startFragment with page 10 and their own codes,
                // not through addFragment.
                callback.startFragment(10, 2005, FragmentHistory.newInstance());
                break;
            case R.id.ll_my_account_bonus:
                callback.startFragment(10, 2002, FragmentMyBonus.newInstance());
                break;

        }
    }

    /**
     * Logged in: the bonus number and edit icon are shown and the default name and icon are set
     * until bindUserInfo supplies real data. Logged out: the bonus number is hidden and the edit
     * icon is made INVISIBLE, so it keeps its layout space.
     */
    public void updateLoginState(boolean isLogin) {
        if (isLogin) {
            ViewUtils.show(tvBonusNum, ivEdit);
            showDefaultUserInfo();
        } else {
            ViewUtils.hide(tvBonusNum);
            ViewUtils.setVisibility(View.INVISIBLE, ivEdit);
            tvLoginOrRegister.setText(context.getString(R.string.style_me_txt_login_register));
        }
    }

    public void showDefaultUserInfo() {
        tvLoginOrRegister.setText(context.getString(R.string.style_me_txt_login_register));
        // Loads the bundled default icon with a circle crop, replacing any avatar shown before.
        Glide.with(context).load(R.drawable.iv_my_account_header_icon).apply(new RequestOptions().circleCrop()).into(sdvUserIcon);
    }

    public void bindUserInfo(UserAccountInfoModel userInfo) {
        // A null model is ignored, leaving the stored userInfo and the current views unchanged.
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        ViewUtils.show(tvBonusNum);
        tvLoginOrRegister.setText(userInfo.getAlias());
        // avatar.jpg under the external "image" files directory is the locally saved avatar.
        File file = new File(context.getExternalFilesDir("image"), "avatar.jpg");
        if (file.exists()) {
            // With a local file, it is decoded with both caches skipped, so a rewritten file is
            // read fresh, and shown as the thumbnail while the remote picture loads over it.
            RequestBuilder thumbnail = Glide.with(context).asBitmap()
                    .load(file)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE));
            Glide.with(context).asBitmap()
                    //加载并覆盖显示用户头像
                    .load(callback.getPresenter().getImageHost() + userInfo.getUserPic())
                    .thumbnail(thumbnail)
                    .apply(new RequestOptions().placeholder(R.drawable.iv_my_account_header_icon).circleCrop())
                    .into(sdvUserIcon);
        } else {
            // Without a local file, the remote avatar goes through avatarTarget, so only this
            // branch passes the bitmap to callback.showImage.
            Glide.with(context).asBitmap()
                    .load(callback.getPresenter().getImageHost() + userInfo.getUserPic())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.iv_my_account_header_icon)
                            .circleCrop())
                    .into(avatarTarget);
        }

    }

    /**
     * A null model leaves the current bonus count untouched.
     */
    public void showBonusCount(MyAccountInfoModel infoModel) {
        if (infoModel == null) {
            return;
        }
        AccountCountHelper.setCount(tvBonusNum, infoModel.getBonusCount());
    }

    /**
     * notice of message
     */
    public void showMessageTip(int messageCount, boolean hasNewCouponGiftStatus) {
        HomeAdJumper.updateViewVisibility(messageTipView, messageCount, hasNewCouponGiftStatus);
    }

    public void onVisibilityChanged(boolean isBeyondScrollRange) {

    }

    public void setHeaderVisible(boolean visible) {
        ViewUtils.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onResume() {

    }

    public UserAccountInfoModel getUserInfo() {
        return userInfo;
    }

    /**
     * alpha runs from 0 to 1 and is scaled to 0 to 255 with truncation, so 0.5 gives 127. mutate()
     * keeps the alpha change from spreading to other users of the shared drawable state.
     */
    public void applyScrollAlpha(float alpha) {
        Drawable cloneDrawable = FestivalThemeManager.getInstance().getTitleBarDrawable(context).mutate();
        cloneDrawable.setAlpha((int) (alpha * 255));
        topBar.setBackground(cloneDrawable);
        titleView.setAlpha(alpha);

        if (ToolApp.isKitKatOrLater()) {
            Drawable statusBarBackground = ContextCompat.getDrawable(callback.getContext(), FestivalThemeManager.getInstance().getTertiaryTextColorId()).mutate();
            statusBarBackground.setAlpha((int) (alpha * 255));
            statusBarView.setBackground(statusBarBackground);
        }

        // At exactly zero the shadow is made INVISIBLE, and the status bar background set above is
        // overridden with transparent, so a fully scrolled-back header shows no bar colour.
        if (alpha > 0) {
            ViewUtils.show(shadowView);
        } else {
            ViewUtils.setVisibility(View.INVISIBLE, shadowView);
            statusBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    public void loadLocalAvatar() {
        // The same avatar.jpg file is reloaded with caches skipped so a just-saved avatar appears
        // at once; the placeholder covers a missing file.
        File file = new File(context.getExternalFilesDir("image"), "avatar.jpg");
        Glide.with(context).load(file).apply(new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.iv_my_account_header_icon)
                .circleCrop())
                .into(sdvUserIcon);
    }

}
