/*
 * Shows and edits the user's profile: avatar, display name, birthday and gender. Data comes from a
 * UserInfoPresenter, reached through getPre().getSub(), which calls back into showUserInfo and
 * showAvatarPath. Row clicks open a display-name screen, a birthday wheel in a popup, a gender
 * choice dialog or an avatar source dialog. Avatar changes go through capture or pick, a crop and
 * an upload, coordinated by onActivityResult and onPermissionsGranted through the tempPhotoFile,
 * avatarFile and pendingIntent fields, while birthDate and birthParts carry the birthday between
 * display and picker.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.calendar.PersianCalendar;
import com.selritix.jollychic.base.widget.CustomPopWindow;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.account.profile.displayname.FragmentChangeDisplayName;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.widget.brith.WheelMain;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FragmentMyInfo extends BaseFragment<UserInfoContract.UserInfoContractPresenter, UserInfoContract.UserInfoContractView> implements UserInfoContract.UserInfoContractView {

    private static final String TAG = "ShopApp:" + FragmentMyInfo.class.getSimpleName();

    private GenderTextFormatter genderFormatter;

    /**
     * Set by createTempPhotoFile before the camera opens and read back when request 3006 returns,
     * so it must still hold that file when the result arrives.
     */
    private File tempPhotoFile;
    @SuppressWarnings("FieldCanBeLocal")
    private File avatarFile;
    /**
     * Result intent of request 3005; onPermissionsGranted with id 2 only uploads once this is
     * non-null.
     */
    private Intent pendingIntent;
    @BindView(R.id.rl_display_name)
    RelativeLayout rlDisPlayName;

    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;

    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.rl_head_portrait)
    RelativeLayout rlHeadPortrait;
    @BindView(R.id.iv_my_info_head_portrait)
    ImageView niMyInfoHeadPortrait;
    @BindView(R.id.tv_display_name_value)
    TextView tvDisPlayName;
    @BindView(R.id.tv_birthday_value)
    TextView tvBirth;
    @BindView(R.id.tv_gender_value)
    TextView tvGender;
    private Resources resources;
    /**
     * Created lazily and shared by the gender dialog and the avatar dialog.
     */
    private DialogBuilder optionDialog;
    /**
     * Birthday as currently shown; for non-Farsi languages showBirthday replaces the server value
     * with its reformatted text.
     */
    private String birthDate;
    /**
     * Raw year, month and day from the last formatBirthday call, used to preset the picker; it
     * stays null until a non-Farsi birthday has been formatted.
     */
    private String[] birthParts;
    private WheelMain datePicker;
    private View pickerView;
    /**
     * Built on the first showBirthPicker call together with pickerView and datePicker, then
     * reused; confirming only hides it.
     */
    private CustomPopWindow popWindow;

    public static FragmentMyInfo newInstance(UserAccountInfoModel userAccountInfoModel) {
        Bundle args = new Bundle();
        // A null model leaves the key absent, so initArguments receives a bundle without it.
        if (userAccountInfoModel != null) {
            args.putParcelable("key_profile_user_info_model", userAccountInfoModel);
        }
        FragmentMyInfo fragment = new FragmentMyInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle arguments) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2, Integer.valueOf(R.string.text_myinfo_title), null);
    }
    
    @Override
    public Presenter<UserInfoContract.UserInfoContractPresenter, UserInfoContract.UserInfoContractView> createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        genderFormatter = new GenderTextFormatter();
        resources = mainActivity.getResources();
        // This file is the crop destination and the upload source for every avatar change.
        avatarFile = ToolSdCardFile.createFile("image", "avatar.jpg");

        ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).initArguments(arguments);
    }

    @Override
    public UserInfoContract.UserInfoContractView getSub() {
        return asView();
    }

    public UserInfoContract.UserInfoContractView asView() {
        return this;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        // This page code is passed back as the result code in popBackForResult.
        return 27;
    }

    @Override
    public void initView(@NonNull Bundle arguments) {

    }

    @Override
    public void initListener(@NonNull Bundle arguments) {
        // The four rows route clicks to onViewClick; the toolbar's left button and the picker's
        // confirm icon are registered separately.
        setViewsOnClickListener(
                rlBirthday, rlGender, rlHeadPortrait,rlDisPlayName
        );
    }

    @Override
    public void initAdapter(@NonNull Bundle arguments) {

    }

    @Override
    public void bindData(@NonNull Bundle arguments) {
        ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).loadOrShowUserInfo();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_myinfo;
    }

    @Override
    public String getTagGAScreenName() {
        return "MyInfo";
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // ivConfirm lives in the popup picker layout and is wired up in showBirthPicker, not
            // in the fragment's own view.
            case R.id.ivConfirm:
                confirmBirthday();
                break;
            case R.id.rlTitleLeft:
                // Both this path and onKeyBack return the avatar-uploaded flag through
                // getBackBundle.
                popBackForResult(getPageCode(), getBackBundle());
                break;
            case R.id.rl_display_name:
                UserAccountInfoModel userAccountInfo =
                        ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).getUserAccountInfo();
                // Nothing happens until the presenter holds account info; the click event is still
                // sent if newInstance returns null.
                if (userAccountInfo!=null){
                    FragmentChangeDisplayName chageDsplayFra = FragmentChangeDisplayName.newInstance(userAccountInfo);
                    if (chageDsplayFra != null) {
                        addBackFragmentForResult(this, chageDsplayFra);
                    }
                    sendCountlyEvent("myinfo_displayname_click");
                }
                break;
            case R.id.rl_birthday:
                showBirthPicker();
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_head_portrait:
                showPortraitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserInfo(UserAccountInfoModel accountInfo) {
        // The stored picture path is relative and is joined to the configured image host.
        showAvatarPath(
                AppConfigPrefs.getInstance().getAppImgHost() + accountInfo.getUserPic()
        );
        tvDisPlayName.setText(
                (accountInfo.getAlias() == null ? "" : "" + accountInfo.getAlias())
        );
        // birthDate is set before showBirthday, which may overwrite it with the formatted form.
        birthDate = accountInfo.getBirth();
        showBirthday(birthDate);

        tvGender.setText(genderFormatter.getGenderText(accountInfo, resources));
    }
    
    @Override
    public void showAvatarPath(String imgPath) {
        // Loads are skipped when the fragment is inactive, the view is unbound or the path is
        // empty, so a blank path keeps the current image.
        if (!isActive() || niMyInfoHeadPortrait == null
                || TextUtils.isEmpty(imgPath)) {
            return;
        }

        // The local avatar.jpg in the external image folder serves as the thumbnail while the
        // remote image loads; memory and disk caching are off for it, so each load reads the file
        // as it is now.
        RequestBuilder<Drawable> thumbnail = Glide.with(getContext())
                .load(new File(getContext().getExternalFilesDir("image"), "avatar.jpg"))
                .apply(new RequestOptions().circleCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));

        // Placeholder and error use the same drawable, so a failed remote load falls back to the
        // default icon.
        Glide.with(getContext())
                .load(imgPath)
                .thumbnail(thumbnail)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.iv_my_account_header_icon)
                        .error(R.drawable.iv_my_account_header_icon)
                        .circleCrop()
                )
                .into(niMyInfoHeadPortrait);

    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> names) {
        // Maps row ids to analytics event names; the display-name row is absent because it sends
        // its own event in onViewClick.
        names.put(R.id.rl_birthday, "myinfo_birthday_select");
        names.put(R.id.rl_gender, "myinfo_gender_select");
        names.put(R.id.rl_head_portrait, "myinfo_myicon_click");
    }

    @Override
    public Bundle getBackBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_picture_item",
                ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).isAvatarUploaded());
        return bundle;
    }

    @Override
    public void onKeyBack() {
        popBackForResult(getPageCode(), getBackBundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopWindow();
    }

    private void dismissPopWindow() {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    private void showBirthday(String birthday) {
        // A Farsi birthday is normalised to yyyy-MM-dd through SimpleDateFormat; a ParseException
        // is logged, leaves the text as it was and never touches birthParts.
        if (BusinessLanguage.isLanguageFa()) {
            SimpleDateFormat sdfChinese2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                String parseChinese2 = sdfChinese2.format(sdfChinese2.parse(birthday));
                tvBirth.setText(TextUtils.isEmpty(parseChinese2) ? "" : parseChinese2);
            } catch (ParseException e) {
                ToolException.printStackTrace(FragmentMyInfo.class, "showBirthView() ParseException", e);
            }
        } else {
            // Other languages reformat a non-empty birthday into birthDate; an empty one is shown
            // as it is.
            if (StringUtils2.isNotEmpty(birthday)) {
                birthDate = formatBirthday(birthday);
            }
            tvBirth.setText(birthDate);
        }
    }

    /**
     * Expects three dash-separated parts, year first, and pads day and month to two digits:
     * 1990-3-7 gives 1990-03-07 in Arabic and 07-03-1990 otherwise. The split parts stay in
     * birthParts for the picker.
     */
    private String formatBirthday(String birthday) {
        birthParts = birthday.split("-");
        String day, mouth;
        if (StringUtils2.isNotEmpty(birthParts[2]) && birthParts[2].length() == 1) {
            day = "0" + birthParts[2];
        } else {
            day = birthParts[2];
        }
        if (StringUtils2.isNotEmpty(birthParts[1]) && birthParts[1].length() == 1) {
            mouth = "0" + birthParts[1];
        } else {
            mouth = birthParts[1];
        }
        return BusinessLanguage.isLanguageArab()
                ? birthParts[0] + "-" + mouth + "-" + day
                : day + "-" + mouth + "-" + birthParts[0];
    }

    /**
     * Sends one profile field and its value to the presenter for saving.
     */
    public void updateField(String updateField, String updateFieldValue) {
        ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).updateUserInfo(updateField, updateFieldValue);
    }


    private void confirmBirthday(){
        // getTime must yield two non-empty strings: the first is saved as the birth field and the
        // second is displayed. Otherwise the popup stays open and nothing is saved.
        String[] birthMain = datePicker.getTime();
        if (birthMain.length != 2 || TextUtils.isEmpty(birthMain[0])
                || TextUtils.isEmpty(birthMain[1])) {
            return;
        }
        updateField("birth", birthMain[0]);
        showBirthday(birthMain[1]);
        popWindow.hide();
    }
    public void showGenderDialog() {
        // Without loaded account info only a loading toast is shown, since the preselected index
        // comes from the presenter.
        if (((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).getUserAccountInfo()==null){
            CustomToast.showToast(mainActivity,R.string.loading);
        }else {
            if (optionDialog==null){
                optionDialog = new DialogBuilder(this);
            }
            // The option order, female then male, must match the index that getGenderIndex returns
            // and getGenderText receives.
            optionDialog.showSingleChoice(
                    Integer.valueOf(R.string.text_myinfo_select_gender),
                    new String[]{
                            resources.getString(R.string.female),
                            resources.getString(R.string.male)},
                    ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).getGenderIndex(),
                    true,
                    new SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onClick(SimpleDialogFragment dialog, int which) {
                            // The click can arrive after the fragment is gone, so an invalid
                            // fragment is ignored before any view is touched.
                            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentMyInfo.this)) {
                                return;
                            }
                            String genderText = ((UserInfoContract.UserInfoContractPresenter) getPre().getSub())
                                    .getGenderText(which, resources);
                            tvGender.setText(genderText);
                        }
                    });
        }


    }



    public void showBirthPicker () {
        Calendar c;
        // Farsi uses a PersianCalendar, so today's year, month and day are in that calendar. They
        // set the wheel's upper year bound and its default selection.
        if (BusinessLanguage.isLanguageFa()){
            c = new PersianCalendar();
        }else{
            c= Calendar.getInstance();
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The popup, its layout and the wheel are built once; WheelMain's year range is static and
        // runs from 1918 to the current year.
        if (popWindow == null || popWindow.getPopWindow() == null) {
            pickerView = LayoutInflater.from(getContext()).inflate(R.layout.pop_timepicker, null);
            ImageView datePickedVertify = (ImageView) pickerView.findViewById(R.id.ivConfirm);
            datePickedVertify.setOnClickListener(this);
            datePicker = new WheelMain(pickerView);
            datePicker.screenHeight = ScreenUtils.getScreenHeight(getContext());
            WheelMain.setEND_YEAR(year);
            WheelMain.setSTART_YEAR(1918);
            popWindow = new CustomPopWindow(getActivity());
        }
        // birthParts is only set once a non-Farsi birthday has been formatted. With a Farsi
        // birthday it may still be null here, so the current date is used instead.
        if (TextUtils.isEmpty(birthDate) || birthParts == null) {
            datePicker.initDateTimePicker(year, month, day);
        } else {
            // birthParts holds a one-based month, so one is subtracted to match the zero-based
            // Calendar month used in the other branch: 1990-03-07 opens at (1990, 2, 7).
            datePicker.initDateTimePicker(
                    NumberUtils.toInt((Object) birthParts[0]), NumberUtils.toInt((Object) birthParts[1]) - 1,
                    NumberUtils.toInt((Object) birthParts[2]));
        }
        popWindow.init(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ).show(
                pickerView,
                1,
                null,
                0,
                0
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled captures, picks or crops are dropped.
        if (resultCode == Activity.RESULT_OK) {
            // Request 3006 crops the file the camera wrote to tempPhotoFile, and 3007 crops the
            // image at the returned intent's URI; both write into avatarFile.
            if (requestCode == 3006) {
                Uri photoUri = GoodsHelper.getFileUri(getContext(), tempPhotoFile);
                AccountCountHelper.startCropActivity(getActivity(),photoUri, avatarFile);
            } else if (requestCode == 3007) {
                if (data != null) {
                    Uri source = AccountCountHelper.resolveImageUri(getContext(), data.getData());
                    AccountCountHelper.startCropActivity(getActivity(),source, avatarFile);
                }
            } else if (requestCode == 3005) {
                // Request 3005 keeps the intent and uploads avatarFile with the presenter's
                // use-case bundle.
                pendingIntent = data;
                AccountCountHelper.uploadAvatar(
                        avatarFile, ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).getUseCaseBundle());
            }
        }
    }

    private void showPortraitDialog() {
        if (optionDialog==null){
            optionDialog = new DialogBuilder(this);
        }
        // Index 0 opens the camera on a new temp file and 1 asks for storage permission; 2,
        // cancel, does nothing here.
        optionDialog.showSingleChoice(
                getString(R.string.profile_select_portrait_dialog_title),
                new String[]{
                        getString(R.string.take_photo),
                        getString(R.string.choose_from_photo),
                        getString(R.string.cancel)
                },
                0, false, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        if (which == 0) {
                            GoodsHelper.openCameraFromFragment(getContext(),
                                    FragmentMyInfo.this, createTempPhotoFile());
                        } else if (which == 1) {
                            GoodsHelper.requestStoragePermission(
                                    getContext(), FragmentMyInfo.this);
                        }
                    }
                }
        );
    }

    private File createTempPhotoFile() {
        // The timestamped name gives each capture its own file, and the reference is kept for the
        // 3006 result.
        tempPhotoFile = ToolSdCardFile.createFile("image",
                System.currentTimeMillis() + ".jpg");
        return tempPhotoFile;
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel result) {
        // Response code 67 from a child screen reloads the account info; other codes are ignored.
        if (result.getResponseCode() == 67){
            ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).loadUserInfo();
        }
    }

    @Override
    public void onPermissionsGranted(int id, List<String> perms) {
        // Permission ids mirror the avatar dialog choices: 0 opens the camera and 1 repeats the
        // storage request. 2 retries the upload only if a 3005 result has already arrived.
        if (id == 0) {
            GoodsHelper.openCameraFromFragment(getActivity(),
                    FragmentMyInfo.this, createTempPhotoFile());
        } else if (id == 1) {
            GoodsHelper.requestStoragePermission(getContext(), FragmentMyInfo.this);
        } else if (id == 2) {
            if (pendingIntent != null) {
                AccountCountHelper.uploadAvatar(avatarFile,
                        ((UserInfoContract.UserInfoContractPresenter) getPre().getSub()).getUseCaseBundle());
            }
        }
    }
}
