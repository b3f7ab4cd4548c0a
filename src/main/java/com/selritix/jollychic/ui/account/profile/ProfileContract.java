/*
 * Declares the two sides of the account tab's view-presenter pair. The presenter loads account
 * data, adverts, member info and pages of recommended goods, and hands each result to one show
 * method of the view. Sign-in state flows both ways: the view is told with setLoggedIn, and the
 * presenter answers isLoggedIn. setPendingRefresh decides whether a member reload also reaches
 * showMemberBanner, beside showMember.
 */
package com.selritix.jollychic.ui.account.profile;

import android.graphics.Bitmap;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;

import java.util.List;

/**
 * Contract of the account tab (FragmentMyAccount and AccountProfilePresenter).
 */
public interface ProfileContract {

    /**
     * Callbacks the presenter uses to put results on screen; each takes a finished model or a
     * flag, and none returns a value.
     */
    interface View2 extends BaseView.ViewMarker {

        void showUserAccountInfo(UserAccountInfoModel userAccountInfo);

        /**
         * Order, coupon and coin counts.
         */
        void showMyAccountInfo(MyAccountInfoModel accountInfo);

        void showHomeAdTop(HomeAdContainerModel adContainer);

        /**
         * Counterpart of Presenter.isLoggedIn, which reports the state the page shows.
         */
        void setLoggedIn(boolean isLoggedIn);

        /**
         * Adds a page of recommended goods; hasMore tells whether another page can be loaded.
         */
        void showGoodsList(List<GoodsGeneralModel> goodsList, boolean hasMore);

        void showHomeAdBottom(HomeAdContainerModel adContainer);

        void showErrorMessage(String message);

        void setAccountVisible(boolean isVisible);

        void showMember(ShowMemberModel member);

        /**
         * The member answer asked for by {@link Presenter#setPendingRefresh(boolean)}.
         */
        void showMemberBanner(ShowMemberModel member);
    }

    /**
     * Every method except isLoggedIn returns nothing, so results reach the page only through View2
     * calls.
     */
    interface Presenter extends PresenterMarker {

        /**
         * Starts the recommended goods again from their first page.
         */
        void initCategory();

        /**
         * Cached account data at once, then the page's requests.
         */
        void loadProfilePage();

        /**
         * The account data kept from the last visit (used without network).
         */
        void loadAccountData();

        /**
         * User info and counts of the signed-in user.
         */
        void loadAccountInfo();

        void fetchOrderNum();

        void reloadIfLoggedIn();

        void loadUnreadMessages();

        /**
         * Goes on from the pages loaded since initCategory last restarted the list; the hasMore
         * flag of showGoodsList tells whether another page is there.
         */
        void loadNextRecommendPage();

        /**
         * The sign-in state the page shows now (it can differ from the session after another page
         * signed in or out).
         */
        boolean isLoggedIn();

        /**
         * Shows the session's sign-in state again.
         */
        void loadLoginFlagRefresh();

        /**
         * Called after a sign-in or sign-out, which changes what isLoggedIn and
         * loadLoginFlagRefresh have to show.
         */
        void onLoginSuccess();

        void onLogoutSuccess();

        /**
         * Keeps the loaded avatar as the local copy the page shows first next time.
         */
        void uploadAvatar(Bitmap bitmap);

        /**
         * Drops the local avatar copy, so the default avatar shows.
         */
        void uploadDefaultAvatar();

        /**
         * Reloads the member info; when pending, the answer also goes to showMemberBanner.
         */
        void setPendingRefresh(boolean pending);

        /**
         * Takes the goods by id and its new wished flag.
         */
        void syncWishState(int goodsId, boolean isWished);
    }
}
