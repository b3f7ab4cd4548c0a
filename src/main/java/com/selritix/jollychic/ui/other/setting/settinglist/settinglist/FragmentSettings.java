/*
 * Builds the settings screen from five item objects (user info, config, contact, other, about) and
 * a logout button, and routes every event between them and the presenter. Each item receives
 * itemListener, which lets it open pages, ask for login, track events and reach the presenter,
 * while onViewClick sends clicks to the item that owns the clicked view. Results come back through
 * onFragmentResult and onActivityResult, and both re-read the login state first. The items are
 * built in initVariable and must exist before initView, bindData and every presenter callback
 * touch them. On leaving, getBackBundle reports the currency and picture flags to the previous
 * page.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.book.FragmentAddressManage;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.login.password.set.FragmentSetPhonePassword;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.other.reload.FragmentReloadCard;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentChangeEmail;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentChangeMobile;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentMyInfo;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.password.FragmentChangePassword;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.setting.about.StoreNavigator;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingsContract.SettingsPresenter;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingsContract.SettingsView;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item.SettingAboutItem;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item.SettingOtherItem;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item.SettingUserConfigItem;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item.SettingUserContactItem;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item.SettingUserInfoItem;

import java.util.ArrayList;

/**
 * Description：setting
 * Shows the user info, config, contact, other and about items and the logout button.
 */
public class FragmentSettings extends BaseFragment<SettingsPresenter, SettingsView> implements SettingsView {

    //log tag
    private static final String logTag = "Jollychic:" + FragmentSettings.class.getSimpleName();
    /**
     * Currency in effect when the screen was built; later currency results are compared with it
     * and it is never updated.
     */
    private String currency;
    /**
     * Set once a returned currency differs from the snapshot, then stays true and is sent back in
     * getBackBundle.
     */
    private boolean currencyChanged;
    @BindView(R.id.setting_log_out)
    CardView cvLogOut;
    @BindView(R.id.tvLogout)
    TextView tvLogOut;
    /**
     * Restored from a result bundle in restoreState and sent back unchanged under the same key in
     * getBackBundle.
     */
    private boolean pictureItem;

    private SettingUserInfoItem userInfoItem;
    private SettingUserConfigItem userConfigItem;
    private SettingUserContactItem userContactItem;
    private SettingOtherItem otherItem;
    private SettingAboutItem aboutItem;

    /**
     * Shared by all five items, so each action they trigger runs with this fragment as its host
     * and through its presenter.
     */
    private SettingActionListener itemListener = new SettingActionListener() {
        @Override
        public View.OnClickListener getClickListener() {
            return FragmentSettings.this;
        }

        @Override
        public void showFragmentOrLogin(BaseFragment f, int requestCode) {
            // Logged in: the page opens at once. Logged out: requestCode goes to
            // gotoLoginActivity, and onActivityResult later switches on request codes to decide
            // which page to open after an OK result.
            if (UserSecurityManager.getInstance().isLogin()) {
                addBackFragmentForResult(FragmentSettings.this, f);
            } else {
                gotoLoginActivity(requestCode, 10);
            }
        }

        @Override
        public void showFragment(BaseFragment f) {
            addBackFragmentForResult(FragmentSettings.this, f);
        }

        @Override
        public void showAbout() {
            //about Store
            StoreNavigator aboutHelper = new StoreNavigator();
            aboutHelper.openStore(getActivity(), "");
        }

        @Override
        public void confirmClearCache() {
            // The positive button shows the loading indicator and starts clearCache;
            // refreshOtherItem hides it again. The negative button only records a tracking event.
            DialogBuilder dialogBuilder = new DialogBuilder(FragmentSettings.this);
            dialogBuilder.showCustomHint(null, R.string.setting_confirm_clear_cache, R.string.clear, R.string.cancel, (dialog, which) -> {
                showLoading(false);
                ((SettingsPresenter) getPre().getSub()).clearCache();
            }, (dialog, which) -> sendCountlyEvent("setting_clear_cancel_click"));
        }

        @Override
        public void trackEvent(String biEventName, String[] ids, String[] values) {
            sendCountlyEvent(biEventName, ids, values);
        }

        @Override
        public void handleLoginAction() {
            // Logged out, the login uses code 2000, which matches no case in onActivityResult, so
            // an OK result only runs refreshAfterLogin.
            if (UserSecurityManager.getInstance().isLogin()) {
                ((SettingsPresenter) getPre().getSub()).checkLoginStatus();
            } else {
                gotoLoginActivity(2000, 10);
            }
        }

        @Override
        public void updateSetting(String keyName, String sid) {
            ((SettingsPresenter) getPre().getSub()).updateSetting(keyName, sid);
        }
    };

    @Override
    public SettingsView getSub() {
        // The fragment is its own view in the MVP pair, so the view and the fragment are the same
        // object.
        return getSettingsView();
    }

    /**
     * @return SettingsView
     */
    public SettingsView getSettingsView() {
        return this;
    }

    /**
     * For MVP
     *
     * @return Presenter：SettingListPresenter
     */
    @Override
    public Presenter<SettingsPresenter, SettingsView> createPresenter() {
        // Pairs this fragment, as the view, with a new SettingListPresenter.
        return new SettingListPresenter(this);
    }

    /**
     * newInstance
     *
     * @param accountInfo accountInfo
     * @return FragmentSettings
     */
    public static FragmentSettings newInstance(UserAccountInfoModel accountInfo) {
        Bundle bundle = new Bundle();
        // The bundle is always attached; with a null account the key is simply absent.
        if (accountInfo != null) {
            bundle.putParcelable("key_profile_user_info_model", accountInfo);
        }

        FragmentSettings fragment = new FragmentSettings();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The left toolbar button is handled by onViewClick as R.id.rlTitleLeft.
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.account_setting, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        //findView
        View userInfoView = mFragmentView.findViewById(R.id.setting_user_info_item);
        View userConfigView = mFragmentView.findViewById(R.id.setting_user_config_item);
        View userContactView = mFragmentView.findViewById(R.id.setting_user_contact_item);
        View otherView = mFragmentView.findViewById(R.id.setting_other_item);
        View aboutView = mFragmentView.findViewById(R.id.setting_about_item);

        //init item object
        userInfoItem = new SettingUserInfoItem(getContext(), userInfoView, itemListener);
        userContactItem = new SettingUserContactItem(userContactView, itemListener);
        // Only the config item gets the host activity, and onDestroy closes its popup.
        userConfigItem = new SettingUserConfigItem(mainActivity, userConfigView, itemListener);
        otherItem = new SettingOtherItem(otherView, itemListener);
        aboutItem = new SettingAboutItem(aboutView, itemListener);

        // Needs cvLogOut to be bound already, because the button is shown or hidden right away
        // from the login state.
        updateLogoutVisibility();

        // Snapshot taken before loadCurrency, so case 16 in onFragmentResult can tell whether a
        // later page changed the currency.
        currency = ExchangeRateManager.getInstance().getCurrentCurrency();
        ((SettingsPresenter) getPre().getSub()).loadCurrency();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        //init view, the number is the tag used to dispatch clicks in onViewClick
        userInfoItem.initView(0);
        userConfigItem.refresh(1);
        userContactItem.refresh(2);
        otherItem.refresh(3);
        aboutItem.refresh(4);

        //register click listener
        ViewUtils.setOnClickListener(this, new View[]{tvLogOut});
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((SettingsPresenter) getPre().getSub()).loadProfile(UserSecurityManager.getInstance().isLogin(), savedInstanceState);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getTagGAScreenName() {
        return "Settings";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 40;
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultParamsModel) {
        // Run before the switch on every result, so the logout button follows whatever login state
        // the returned page left.
        updateLogoutVisibility();
        switch (fragmentResultParamsModel.getResponseCode()) {
            case 11:
                ((SettingsPresenter) getPre().getSub()).handleRequestCode(0);
                break;
            case 27:
                // The result bundle carries the picture flag, and restoreState also asks the
                // presenter to handle this page's own code.
                restoreState(fragmentResultParamsModel.getResult());
                break;
            case 63:
            case 123:
                // For these two response codes the presenter is called only if the user is still
                // logged in after the returned page.
                if (UserSecurityManager.getInstance().isLogin()) {
                    ((SettingsPresenter) getPre().getSub()).handleRequestCode(fragmentResultParamsModel.getRequestCode());
                }
                break;
            case 68:
                ((SettingsPresenter) getPre().getSub()).handleRequestCode(fragmentResultParamsModel.getRequestCode());
                break;
            case 133:
                ((SettingsPresenter) getPre().getSub()).handleRequestCode(fragmentResultParamsModel.getRequestCode());
                break;
            case 16: //currency change on setting
                // For example, if the snapshot is "USD" and the manager now reports another code,
                // the flag becomes true and the balance is redrawn. Returning to "USD" after a
                // change leaves the flag set.
                if (!ExchangeRateManager.getInstance().getCurrentCurrency().equals(currency)) {
                    currencyChanged = true;
                    userInfoItem.refreshBalance();
                }
                break;
            default:
                if (fragmentResultParamsModel.getResult() != null) {
                    // The flag picks which bound value came back: 2034 reads the phone key and
                    // 2035 the email key. Any other flag, or a null result, is ignored.
                    if (fragmentResultParamsModel.getFlag() == 2034) {
                        String phoneNumber = fragmentResultParamsModel.getResult().getString("key_bind_phone");
                        userContactItem.setPhoneNumber(phoneNumber);
                    } else if (fragmentResultParamsModel.getFlag() == 2035) {
                        String email = fragmentResultParamsModel.getResult().getString("key_bind_email");
                        userContactItem.setEmail(email);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; login state and user data refresh only after an
        // OK result.
        if (resultCode == Activity.RESULT_OK) {
            // Runs before opening the follow-up page, so the presenter and the logout button see
            // the new login state first.
            refreshAfterLogin(requestCode);
            switch (requestCode) {
                case 2034:
                    addBackFragmentForResult(this, FragmentAddressManage.newInstance(true));
                    break;
                case 2018:
                    addBackFragmentForResult(FragmentSettings.this, FragmentReloadCard.newInstance());
                    break;
                case 2035:
                    addBackFragmentForResult(FragmentSettings.this, FragmentChangeMobile.newInstance());
                    break;

                case 2036:
                    addBackFragmentForResult(FragmentSettings.this, FragmentChangeEmail.newInstance());
                    break;

                case 2037:
                    showLoading();

                    // Member info is cleared before the reload so the stale member data is not
                    // shown while the profile reloads with the member data included.
                    userInfoItem.setMemberInfo((ShowMemberModel) null);
                    ((SettingsPresenter) getPre().getSub()).reloadProfile(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is closed before the items are released, while the config item still exists.
        userConfigItem.dismissPopup();
        userInfoItem = null;
        userConfigItem = null;
        userContactItem = null;
        otherItem = null;
        aboutItem = null;
    }

    @Override
    public Bundle getBackBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_currency_change_form_setting", currencyChanged);
        bundle.putBoolean("key_picture_item", pictureItem);
        return bundle;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlTitleLeft:
                // The back button returns to the previous page with the page code 40 and the
                // currency and picture flags.
                popBackForResult(getPageCode(), getBackBundle());
                break;

            case R.id.tvLogout:
                showLogoutDialog();
                break;

            default: //other
                // Any other clicked view must carry an Integer tag, since it is cast and unboxed
                // here; tags outside 0 to 4 are ignored.
                switch ((int) view.getTag()) {
                    case 0:
                        userInfoItem.handleClick(view);
                        break;
                    case 1:
                        userConfigItem.onViewClick(view);
                        break;
                    case 2:
                        userContactItem.onViewClick(view);
                        break;
                    case 3:
                        otherItem.onViewClick(view);
                        break;
                    case 4:
                        aboutItem.onViewClick(view);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void refreshOtherItem(boolean rebuild) {
        // Ends the loading state started by the clear-cache confirmation; rebuild is passed on to
        // the other item unchanged.
        hideLoading();
        otherItem.onCacheCleared(rebuild);
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventNames) {
        // Maps view ids to tracking event names for clicks across the item views. Add an entry
        // here when a new tracked row is added.
        eventNames.put(R.id.tv_my_info, "setting_myinfo_click");
        eventNames.put(R.id.tv_shipping_address, "setting_shippingaddress_click");

        eventNames.put(R.id.rl_balance, "setting_balance_click");
        eventNames.put(R.id.rl_settings_payment_cards, "setting_paymentcard_click");
        eventNames.put(R.id.tv_integral, "setting_chiccoin_click");
        eventNames.put(R.id.tv_extreme, "setting_extreme_click");

        eventNames.put(R.id.tv_currency, "setting_currency_click");
        eventNames.put(R.id.tv_country, "setting_country_click");

        eventNames.put(R.id.rl_phone, "setting_phone_click");
        eventNames.put(R.id.rl_email, "setting_email_click");
        eventNames.put(R.id.tv_change_password, "setting_changepassword_click");

        eventNames.put(R.id.tv_notification, "setting_pushnotifications_click");
        eventNames.put(R.id.tv_about, "setting_aboutjollychic_click");
        eventNames.put(R.id.tv_rate_us, "setting_rateus_click");
    }

    @Override
    public void setOtherItemText(String size) {
        otherItem.setCacheSize(size); //update view
    }

    @Override
    public void refreshUserInfo(UserAccountInfoModel model) {
        userContactItem.bindAccountInfo(model); //update view
        userInfoItem.setAccountInfo(model); //update view
        userConfigItem.bindAccountInfo(model); //update view
    }

    @Override
    public void setRegions(ArrayList<RegionModel> regionModels) {
        // The region list arrives from the presenter and is shown as the config item's country
        // popup.
        userConfigItem.showCountryPopup(regionModels);
    }

    @Override
    public void navigateAccountItem(int accountIndex, UserAccountInfoModel model) {
        // 2033 opens the profile page. 2032 opens the change-password page when no password needs
        // to be set. Otherwise it opens the set-password page only if both the country number and
        // the phone are non-empty, and does nothing if either is missing.
        if (accountIndex == 2033) {
            addBackFragmentForResult(this, FragmentMyInfo.newInstance(model));
        } else if (accountIndex == 2032) { //Change Password or Create Password
            if (!model.isShowSetPassword()) {
                addBackFragmentForResult(this, FragmentChangePassword.newInstance());
            } else {
                if (!TextUtils.isEmpty(model.getCountryNumber()) && !TextUtils.isEmpty(model.getPhone())) {
                    addBackFragmentForResult(this,
                            FragmentSetPhonePassword.newInstance(AccountCountHelper.createSetPasswordModel(model)));
                }
            }
        }
    }

    @Override
    public void updateMember(ShowMemberModel model) {
        userInfoItem.setMemberInfo(model); //update view
    }

    @Override
    public void refreshMember(ShowMemberModel model) {
        // Opens payment cards only when this fragment is the current one, so a late member result
        // cannot push a page over another screen.
        if (getCurrFragment() != this) return;
        if (userInfoItem != null) userInfoItem.openPaymentCards(model);
    }

    @Override
    public void handleWebViewLink(@NonNull WebViewBundle bundle) {
        //check deep link
        String url = bundle.getWebViewUrl();
        // URLs under the environment home URL are handled as in-app deep links on the dialog
        // manager's fragment, and are dropped if there is none. Empty or external URLs open in the
        // web view page.
        if (StringUtils2.isNotEmpty(url) && (url.startsWith(ToolApp.getEnvHome().getHomeUrl()))) {
            if (DialogManager.getInstance().getBaseFragment() == null) return;
            DeepLinkManager.getInstance().processDeepLink4AppInner(DialogManager.getInstance()
                    .getBaseFragment(), url);
        } else {
            addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
        }
    }

    private void restoreState(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A missing key reads as false; the presenter then handles this page's own code, 40.
            pictureItem = bundle.getBoolean("key_picture_item");
            ((SettingsPresenter) getPre().getSub()).handleRequestCode(getPageCode());
        }
    }

    private void refreshAfterLogin(int reqCode) {
        updateLogoutVisibility();
        // User data reloads only when the result left the user logged in; the logout button is
        // updated either way.
        if (UserSecurityManager.getInstance().isLogin()) {
            ((SettingsPresenter) getPre().getSub()).handleRequestCode(reqCode);
            ((SettingsPresenter) getPre().getSub()).refreshUserData();
        }
    }

    private void showLogoutDialog() {
        new DialogBuilder(this).showCustomHint(R.string.wishlist_dialog_title, R.string.my_inform_logout_tip, R.string.log_out,
                R.string.cancel, (dialog, which) -> {
                    // Returns without logging out if the fragment is no longer valid when the
                    // dialog button is pressed.
                    if (FragmentUtils.isFragmentInvalid((Fragment) FragmentSettings.this)) return;
                    ((SettingsPresenter) getPre().getSub()).logout(getTagGAScreenName());
                    sendCountlyEvent("logout_yes");
                }, (dialog, which) -> sendCountlyEvent("logout_no"));
    }

    private void updateLogoutVisibility() {
        cvLogOut.setVisibility(UserSecurityManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLogoutSuccess() {
        // Skips the work if the fragment is no longer active. Otherwise it logs out through the
        // activity and leaves with code 2030 and no bundle, so no currency or picture flags go
        // back.
        if (!isActive()) return;

        mainActivity.logoutByType();
        popBackForResult((short) 2030, null);
    }

}
