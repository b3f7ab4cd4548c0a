/*
 * Presents the user profile screen: it shows an account model passed in the arguments or loads one
 * from the server, sends single-field updates, and records avatar upload replies. Results come
 * back through onResultOk keyed by use-case tag, while every failure shows one generic network
 * error. The gender field holds the current code, seeded from the model and changed by picker
 * selections. getGenderText turns a selection into an immediate server update, and getGenderIndex
 * maps the code back to a picker position.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.network.account.DefaultRemoteDataRequest;
import com.selritix.jollychic.network.account.GetUserInfoRequest;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UploadUserAvatarModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoContractPresenter, UserInfoContract.UserInfoContractView>
        implements UserInfoContract.UserInfoContractPresenter {

    private UserAccountInfoModel userAccountInfoModel;
    private final byte maleCode = 1;
    private final byte femaleCode = 2;
    /**
     * Either the model's code or one set by getGenderText; it is 0 when initArguments finds no
     * model.
     */
    private int gender;
    /**
     * Set only after an upload reply succeeds and never cleared.
     */
    private boolean avatarUploaded;

    @Override
    public UserInfoContract.UserInfoContractPresenter getSub() {
        return asPresenter();
    }

    public UserInfoPresenter(BaseView baseView) {
        super(baseView);
    }

    public UserInfoContract.UserInfoContractPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel successModel) {

        boolean handResult = true;

        final int useCaseTag = successModel.getUseCaseTag();

        switch (useCaseTag) {

            // user info loaded
            case 243:
                // The cached model is replaced even when the server reports failure, so a later
                // loadOrShowUserInfo shows that model instead of reloading.
                userAccountInfoModel = (UserAccountInfoModel) successModel.getResult();
                if (userAccountInfoModel.isServerDataOk()) {
                    gender = userAccountInfoModel.getGender();
                    getView().getSub().showUserInfo(userAccountInfoModel);
                } else {
                    getView().showErrorMsg(userAccountInfoModel.getMessage());
                }
                break;

            // user info updated
            case 247:
                DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) successModel.getResult();
                // A successful update needs no UI change; only a server rejection is shown.
                if (!defaultRemoteModel.isServerDataOk()) {
                    getView().showErrorMsg(defaultRemoteModel.getMessage());
                }
                break;

            // avatar uploaded
            case 258:
                UploadUserAvatarModel data = (UploadUserAvatarModel) successModel.getResult();
                if (data.isServerDataOk()) {
                    avatarUploaded = true;
                    //显示上传成功图片
                    getView().getSub().showAvatarPath(data.getUploadPath());
                } else {
                    getView().showErrorMsg(data.getMessage());
                }
                break;

            default:
                handResult = false;
                break;
        }

        return handResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // The return value is not read (BasePresenter.onResultErrorFacade), so the user is told here.
        getView().showErrorMsg(getActivityCtx().getString(R.string.net_error_tip));
        return false;
    }

    @Override
    public void loadUserInfo() {
        AccountService accountRepository = RepositoryProvider.getAddressRepository();
        GetUserInfoRequest request = new GetUserInfoRequest(createUseCaseBundle(), accountRepository);
        executeUseCase(request);
    }

    @Override
    public void initArguments(Bundle arguments) {
        userAccountInfoModel = arguments.getParcelable("key_profile_user_info_model");
        // Without a parceled model gender becomes 0, which getGenderIndex maps to -1.
        gender = userAccountInfoModel != null ? userAccountInfoModel.getGender() : 0;
    }

    @Override
    public void loadOrShowUserInfo() {
        // A model from the arguments or a previous load is reused without a network call.
        if (userAccountInfoModel == null) {
            loadUserInfo();
        } else {
            getView().getSub().showUserInfo(userAccountInfoModel);
        }
    }

    @Override
    public void updateUserInfo(String parName, String parValue) {
        AccountService accountRepository = RepositoryProvider.getAddressRepository();
        DefaultRemoteDataRequest.DefaultRemoteDataParams params =
                new DefaultRemoteDataRequest.DefaultRemoteDataParams(parName, parValue);

        // The reply is handled under tag 247, which only reports a failure and leaves the cached
        // model unchanged.
        executeUseCase(new DefaultRemoteDataRequest(createUseCaseBundle(), accountRepository), params);
    }

    @Override
    public String getGenderText(int position, Resources resources) {

        String textShow = "";

        // Position 0 means female (code 2) and position 1 means male (code 1). Any other position
        // returns an empty string and leaves gender as it was, but still sends it; for example,
        // position 5 with gender 0 sends "0".
        if (position == 0) {
            gender = femaleCode;
            textShow = resources.getString(R.string.female);
        } else if (position == 1) {
            gender = maleCode;
            textShow = resources.getString(R.string.male);
        }

        // Every call sends the gender to the server, so this is not a pure lookup.
        updateUserInfo("gender", String.valueOf(gender));

        return textShow;
    }

    @Override
    public int getGenderIndex() {

        // Reverses the mapping in getGenderText, using literals: code 2 gives index 0, code 1
        // gives index 1, and anything else gives -1.
        switch (gender) {
            case 2:
                return 0;
            case 1:
                return 1;
        }

        return -1;
    }

    @Override
    public UserAccountInfoModel getUserAccountInfo() {
        return userAccountInfoModel;
    }

    @NonNull
    @Override
    public UseCaseBundle getUseCaseBundle() {
        // Delegates to createUseCaseBundle, the same call the request methods use for their own
        // requests.
        return createUseCaseBundle();
    }

    @Override
    public boolean isAvatarUploaded() {
        return avatarUploaded;
    }
}
