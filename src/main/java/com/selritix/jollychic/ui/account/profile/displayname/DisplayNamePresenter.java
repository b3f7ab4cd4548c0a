/*
 * Checks a nickname in two steps, emptiness then format, and only after both pass sends it to the
 * server. checkDisplayName calls validateFormat, which calls submitDisplayName, so a request goes
 * out only for input that passes both checks. The loading indicator shown before the request is
 * hidden again in onResultOk or onResultError. Every outcome reaches the screen through the view's
 * DisplayNameView sub-interface.
 */
package com.selritix.jollychic.ui.account.profile.displayname;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.RegexUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.network.account.DisplayNameRequest;
import com.selritix.jollychic.ui.account.profile.displayname.model.DisPlayNameModel;

/**
 * function: 昵称设置Presenter
 */
public class DisplayNamePresenter extends BasePresenter implements DisplayNameContract.PresenterContract {

    public DisplayNamePresenter(BaseView view) {
        super(view);
    }

    /**
     * Returns this presenter as its contract type; getSub exposes it this way so the fragment can
     * cast it and call checkDisplayName.
     */
    public DisplayNameContract.PresenterContract asPresenterContract() {
        return this;
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenterContract();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // Hides the indicator before the switch, so it clears for every use-case tag, including
        // tags this method ignores.
        getView().hideLoading();
        switch (okModel.getUseCaseTag()) {
            // Only results tagged 242 are unpacked; any other tag falls to default and is just
            // acknowledged.
            case 242: {
                DisPlayNameModel resultModel = (DisPlayNameModel) okModel.getResult();
                // A refused name still arrives as an ok result, so its repeatText is shown as an
                // error and the screen stays open.
                if (resultModel.isServerDataOk()) {
                    ((DisplayNameContract.DisplayNameView)getView().getSub()).onNameChangeSuccess();
                } else {
                    ((DisplayNameContract.DisplayNameView)getView().getSub()).showErrorMessage(resultModel.getRepeatText());
                }
                break;
            }

            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel error) {
        // A failed request only clears the loading indicator; no message reaches the view.
        getView().hideLoading();
        return true;
    }

    @Override
    public void checkDisplayName(String displayName) {
        //1. 检查昵称是否为空
        if (TextUtils.isEmpty(displayName)) {
            ((DisplayNameContract.DisplayNameView)getView().getSub()).showErrorResId(R.string.display_name_empty);
            return;
        }

        //2. 检查昵称格式
        this.validateFormat(displayName);

    }

    /**
     * 检查格式
     * @param displayName    昵称
     */
    private void validateFormat(String displayName) {
        //昵称中支持字母、数字、“_”、“.”，最少3位，最多30位   正则表达式：[\w\.]{3,30}
        boolean isValidate = RegexUtils.matches(displayName, "[\\w\\.]{3,30}");
        // The pattern allows letters, digits, "_" and "." with a length of 3 to 30. For example,
        // "ab" is too short, and "ab cd" fails on the space; inner spaces survive the trim done in
        // the fragment.
        if (isValidate) {
            this.submitDisplayName(displayName);
        } else {
            ((DisplayNameContract.DisplayNameView)getView().getSub()).showErrorResId(R.string.display_name_error);
        }
    }

    /**
     * 提交修改的昵称
     */
    private void submitDisplayName(String displayName) {
        //显示Loading
        getView().showLoading();
        // Builds the request from the account service and a params object that wraps the name,
        // then runs it as a use case whose result comes back through onResultOk or onResultError.
        AccountService service = RepositoryProvider.getAccountService();
        DisplayNameRequest.DisplayNameParams params = new DisplayNameRequest.DisplayNameParams(displayName);
        //执行具体网络请求
        executeUseCase(new DisplayNameRequest(createUseCaseBundle(), service), params);
    }

}
