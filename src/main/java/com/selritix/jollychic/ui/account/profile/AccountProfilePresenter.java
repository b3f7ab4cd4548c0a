/*
 * Drives the account tab by sending use cases and routing their answers by tag: onResultOk
 * dispatches each result to a handle method, and onResultError clears the matching in-flight
 * state. A profile load first shows cached user and order data. It then asks for member entries,
 * the top advert and a recommend page, plus fresh account info and unread messages when signed in.
 * The two advert slots are chained through waitingTopAd, and recommended goods are paged with
 * recommendPage, guarded by recommendLoading and recommendFinished. pendingRefresh decides whether
 * a member answer also shows its banner, and loggedIn is a snapshot refreshed at load, login and
 * logout.
 */
package com.selritix.jollychic.ui.account.profile;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.domain.usecase.review.RecommendGoodsListRequest;
import com.selritix.jollychic.network.account.GetMyAccountInfoRequest;
import com.selritix.jollychic.network.account.GetUserInfoRequest;
import com.selritix.jollychic.network.account.ShowMemberRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.message.MessageCache;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadListModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Presenter of the account tab: user info, order and coupon counts, member entries, the two advert
 * slots and the recommended goods below them. Account data is cached under the same keys that
 * logout clears.
 */
public class AccountProfilePresenter extends BasePresenter<ProfileContract.Presenter, ProfileContract.View2>
        implements ProfileContract.Presenter {

    /**
     * Cache keys written after a successful answer and read back by loadAccountData, so the page
     * fills before the network answers.
     */
    private static final String KEY_USER_INFO = "my_account_user_info";
    private static final String KEY_ORDER_NUM = "my_account_order_num";
    /** Advert page ids of the account tab: the slot above the entries and the one above the goods. */
    private static final int AD_PAGE_TOP = 10;
    private static final int AD_PAGE_BOTTOM = 11;
    private static final int RECOMMEND_PAGE_SIZE = 20;

    /**
     * Use-case tags matched against the tag each answer carries in onResultOk and onResultError.
     */
    private static final int TAG_USER_INFO = 243;
    private static final int TAG_ACCOUNT_INFO = 246;
    private static final int TAG_MEMBER = 255;
    private static final int TAG_HOME_AD = 138;
    private static final int TAG_RECOMMEND = 210;
    private static final int TAG_UNREAD = 124;

    /**
     * The last login state read from UserSecurityManager. isLoggedIn returns it, so it can lag
     * until the next load, login or logout call updates it.
     */
    private boolean loggedIn;
    /**
     * Set by setPendingRefresh. While it is true, the next member answer also shows the member
     * banner, and any member answer or error clears it.
     */
    private boolean pendingRefresh;
    /** The advert answers come one after the other: top slot first, then the bottom one. */
    private boolean waitingTopAd;
    /**
     * The next page to request. It advances only on a successful answer, so a failed page is asked
     * for again.
     */
    private int recommendPage;
    /**
     * Blocks a second request while one is in flight, for example on repeated scroll-to-end calls.
     */
    private boolean recommendLoading;
    /**
     * Once true, loadNextRecommendPage does nothing until initCategory resets paging.
     */
    private boolean recommendFinished;

    public AccountProfilePresenter(BaseView<ProfileContract.Presenter, ProfileContract.View2> view) {
        super(view);
        // An initial snapshot, so isLoggedIn is meaningful before the first load.
        loggedIn = UserSecurityManager.getInstance().isLogin();
    }

    @Override
    public ProfileContract.Presenter getSub() {
        return this;
    }

    private ProfileContract.View2 view() {
        // Narrows the base view to the tab's own View2 interface, through which all rendering
        // goes.
        return getView().getSub();
    }

    // ================================ results ================================

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // Returns true for the tags this presenter owns and false for any other tag.
        switch (okModel.getUseCaseTag()) {
            case TAG_USER_INFO:
                handleUserInfo((UserAccountInfoModel) okModel.getResult());
                return true;
            case TAG_ACCOUNT_INFO:
                handleAccountInfo((MyAccountInfoModel) okModel.getResult());
                return true;
            case TAG_MEMBER:
                handleMember((ShowMemberModel) okModel.getResult());
                return true;
            case TAG_HOME_AD:
                handleHomeAd((HomeAdContainerModel) okModel.getResult());
                return true;
            case TAG_RECOMMEND:
                handleRecommend((RecommendGoodsListModel) okModel.getResult());
                return true;
            case TAG_UNREAD:
                MessageUnReadListModel unReadList = (MessageUnReadListModel) okModel.getResult();
                // The unread list is cached only when the server marked it ok. Nothing is shown
                // here.
                if (unReadList != null && unReadList.isServerDataOk()) {
                    MessageCache.setUnReadListCache(unReadList.getMessageList());
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        switch (errorModel.getUseCaseTag()) {
            case TAG_MEMBER:
                // Clears the banner request, so a later member answer does not show the banner.
                pendingRefresh = false;
                getView().hideLoading();
                return true;
            case TAG_HOME_AD:
                // A failed top slot still triggers the bottom slot, while a failed bottom slot
                // ends the chain.
                if (waitingTopAd) {
                    requestBottomAd();
                }
                return true;
            case TAG_RECOMMEND:
                // Only the in-flight flag is cleared; page and finished state stay, so the next
                // loadNextRecommendPage retries the same page.
                recommendLoading = false;
                return true;
            default:
                // Every other error, including user info, order counts and unread messages, only
                // hides the loading view and is consumed.
                getView().hideLoading();
                return true;
        }
    }

    private void handleUserInfo(@Nullable UserAccountInfoModel userInfo) {
        // Hidden before the null check, so the spinner goes away even on an empty answer.
        getView().hideLoading();
        if (userInfo == null) {
            return;
        }
        if (userInfo.isServerDataOk()) {
            view().showUserAccountInfo(userInfo);
            view().setAccountVisible(true);
            // Only data the server marked ok is cached, so loadAccountData never shows an error
            // answer.
            executeUseCase(RequestFactory.createCacheWriter(KEY_USER_INFO, userInfo));
        } else {
            view().showErrorMessage(userInfo.getMessage());
        }
    }

    private void handleAccountInfo(@Nullable MyAccountInfoModel accountInfo) {
        if (accountInfo == null) {
            return;
        }
        // Unlike handleUserInfo, this path leaves the loading view as it is.
        if (accountInfo.isServerDataOk()) {
            view().showMyAccountInfo(accountInfo);
            executeUseCase(RequestFactory.createCacheWriter(KEY_ORDER_NUM, accountInfo));
        } else {
            view().showErrorMessage(accountInfo.getMessage());
        }
    }

    private void handleMember(@Nullable ShowMemberModel member) {
        getView().hideLoading();
        if (member != null && member.isServerDataOk()) {
            view().showMember(member);
            if (pendingRefresh) {
                // The banner shows only when the request came from setPendingRefresh(true). Plain
                // page loads show the entries alone.
                view().showMemberBanner(member);
            }
        }
        pendingRefresh = false;
    }

    private void handleHomeAd(@Nullable HomeAdContainerModel adContainer) {
        // Read before requestBottomAd flips the flag, so the answer is attributed to the slot that
        // was asked for.
        boolean isTop = waitingTopAd;
        boolean hasAds = adContainer != null && adContainer.isServerDataOk()
                && ListUtils.isNotEmpty(adContainer.getHomeAdList());
        if (isTop) {
            if (hasAds) {
                view().showHomeAdTop(adContainer);
            }
            // Requested whether or not the top slot had ads. Apart from the error path, this is
            // the only place that starts the bottom request.
            requestBottomAd();
        } else if (hasAds) {
            view().showHomeAdBottom(adContainer);
        }
    }

    private void handleRecommend(@Nullable RecommendGoodsListModel goodsListModel) {
        recommendLoading = false;
        // A null answer fails silently and a non-ok answer shows its message. In both cases the
        // page and finished state stay unchanged.
        if (goodsListModel == null || !goodsListModel.isServerDataOk()) {
            if (goodsListModel != null) {
                view().showErrorMessage(goodsListModel.getMessage());
            }
            return;
        }
        List<GoodsGeneralModel> goods = goodsListModel.getGoodsList();
        // Paging ends on the server's last-page flag or on an empty page. For example, page 1 with
        // 20 goods and isLastPage 0 moves recommendPage to 2 and passes true (more to load) to
        // showGoodsList. A later page with no goods sets finished and passes false.
        recommendFinished = goodsListModel.getIsLastPage() == 1 || ListUtils.isEmpty(goods);
        recommendPage++;
        view().showGoodsList(goods, !recommendFinished);
    }

    // ================================ ProfileContract.Presenter ================================

    @Override
    public void initCategory() {
        // Starts paging at 1; until this runs, recommendPage holds its default 0.
        recommendPage = 1;
        recommendLoading = false;
        recommendFinished = false;
    }

    @Override
    public void loadProfilePage() {
        loggedIn = UserSecurityManager.getInstance().isLogin();
        // Cached data comes first so the page fills at once. The network answers then overwrite it
        // through the handlers.
        loadAccountData();
        requestMember();
        // Only the top slot is requested here; the bottom one follows from its answer or error.
        requestTopAd();
        loadNextRecommendPage();
        // Uses the snapshot just refreshed by loadAccountData.
        if (loggedIn) {
            loadAccountInfo();
            loadUnreadMessages();
        }
    }

    @Override
    public void loadAccountData() {
        loggedIn = UserSecurityManager.getInstance().isLogin();
        view().setLoggedIn(loggedIn);
        view().setAccountVisible(loggedIn);
        if (!loggedIn) {
            return;
        }
        CacheDaoManager cache = CacheDaoManager.getInstance();
        UserAccountInfoModel userInfo = cache.getEntity4Json(KEY_USER_INFO, UserAccountInfoModel.class);
        if (userInfo != null) {
            view().showUserAccountInfo(userInfo);
        }
        MyAccountInfoModel accountInfo = cache.getEntity4Json(KEY_ORDER_NUM, MyAccountInfoModel.class);
        if (accountInfo != null) {
            view().showMyAccountInfo(accountInfo);
        }
    }

    @Override
    public void loadAccountInfo() {
        if (!UserSecurityManager.getInstance().isLogin()) {
            return;
        }
        // Produces two separate answers: user info under its own tag, then order counts through
        // fetchOrderNum.
        executeUseCase(new GetUserInfoRequest(createUseCaseBundle(), RepositoryProvider.getAccountService()));
        fetchOrderNum();
    }

    @Override
    public void fetchOrderNum() {
        if (!UserSecurityManager.getInstance().isLogin()) {
            return;
        }
        executeUseCase(new GetMyAccountInfoRequest(createUseCaseBundle(), RepositoryProvider.getAccountService()));
    }

    @Override
    public void reloadIfLoggedIn() {
        if (UserSecurityManager.getInstance().isLogin()) {
            loadAccountInfo();
        }
    }

    @Override
    public void loadUnreadMessages() {
        if (!UserSecurityManager.getInstance().isLogin()) {
            return;
        }
        executeUseCase(new MessageUnReadRequest(createUseCaseBundle(), RepositoryProvider.getOrderRepository()),
                new MessageUnReadRequest.EmptyParams());
    }

    @Override
    public void loadNextRecommendPage() {
        // Calls made while a page is loading or after the last page send nothing.
        if (recommendLoading || recommendFinished) {
            return;
        }
        recommendLoading = true;
        RecommendGoodsListRequest.RecommendGoodsListParams params =
                new RecommendGoodsListRequest.RecommendGoodsListParams(recommendPage, RECOMMEND_PAGE_SIZE, 0,
                        createExposureMap());
        executeUseCase(new RecommendGoodsListRequest(createUseCaseBundle(), RepositoryProvider.getCartRepository()),
                params);
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void loadLoginFlagRefresh() {
        view().setLoggedIn(UserSecurityManager.getInstance().isLogin());
        reloadIfLoggedIn(); // setLoggedIn resets the balance row to its bare label: the user info fills it again
    }

    @Override
    public void onLoginSuccess() {
        // Re-read rather than assumed true, so a login that left no session changes nothing below.
        loggedIn = UserSecurityManager.getInstance().isLogin();
        view().setLoggedIn(loggedIn);
        view().setAccountVisible(loggedIn);
        if (loggedIn) {
            loadAccountInfo();
            loadUnreadMessages();
            // Member entries are fetched again, but pendingRefresh is untouched, so no banner
            // appears unless it was already set.
            requestMember();
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Only the view state is reset. The cached user and order data stay under their keys and
        // are simply not read while signed out.
        loggedIn = UserSecurityManager.getInstance().isLogin();
        view().setLoggedIn(loggedIn);
        view().setAccountVisible(loggedIn);
    }

    @Override
    public void uploadAvatar(Bitmap bitmap) {
        // Writes the bitmap to the local avatar file only; nothing is sent from here.
        File file = getAvatarFile();
        if (bitmap == null || file == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes a JPEG at quality 90 over any earlier copy. compress's result is not checked,
            // and write errors are logged and dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            ToolException.printStackTrace(AccountProfilePresenter.class, "uploadAvatar()", e);
        }
    }

    @Override
    public void uploadDefaultAvatar() {
        File file = getAvatarFile();
        // Deletes the local copy only; a missing file is not an error. A failed delete is logged
        // with an exception built just for the log.
        if (file != null && file.exists() && !file.delete()) {
            ToolException.printStackTrace(AccountProfilePresenter.class, "uploadDefaultAvatar()",
                    new IllegalStateException("avatar not deleted: " + file));
        }
    }

    @Override
    public void setPendingRefresh(boolean pending) {
        // Setting false only clears the flag. Setting true also fetches member data so the banner
        // can show on its answer.
        pendingRefresh = pending;
        if (pending) {
            requestMember();
        }
    }

    @Override
    public void syncWishState(int goodsId, boolean isWished) {
        WishListHelper.syncWishState(isWished, goodsId);
    }

    // ================================ requests ================================

    private void requestMember() {
        executeUseCase(new ShowMemberRequest(createUseCaseBundle(), RepositoryProvider.getLanguageRepository()));
    }

    private void requestTopAd() {
        // The flag is set before the request, so handleHomeAd knows the next answer belongs to the
        // top slot.
        waitingTopAd = true;
        requestAd(AD_PAGE_TOP);
    }

    private void requestBottomAd() {
        // Cleared before requesting, so the next answer or error is taken as the bottom slot and
        // ends the chain.
        waitingTopAd = false;
        requestAd(AD_PAGE_BOTTOM);
    }

    private void requestAd(int pageId) {
        HomeAdContainerRequest.HomeAdContainerParams params =
                new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(pageId)
                        .withExtras(createExposureMap())
                        .build();
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), RepositoryProvider.getCartRepository()), params);
    }

    /**
     * The local avatar copy the account header shows before the remote one loads.
     */
    @Nullable
    private File getAvatarFile() {
        // Null when external storage is unavailable, in which case saving and deleting the avatar
        // are skipped.
        File dir = getApplicationCtx().getExternalFilesDir("image");
        if (dir == null) {
            return null;
        }
        // Creates the directory on first use. If that fails, there is no file to write.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is the same every time, so each new avatar overwrites the previous one.
        return new File(dir, "avatar.jpg");
    }
}
