/*
 * Declares both sides of the share flow. ShareView is what SharePresenter implements to fetch a
 * link and set the share type. ShareDialogView is what the presenter casts its view's sub to when
 * it shows the share.
 */
package com.selritix.jollychic.ui.goods.detail;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareModel;

/**
 * Description：share mvp contract
 */
public interface ShareContract {

    interface ShareView extends Presenter.PresenterMarker {

        ShareModel getShareModel();

        void requestShareLink(int shareChannel, String path);

        void setShareType(byte type);
    }

    interface ShareDialogView extends BaseView.ViewMarker {

        void showShare(ShareModel shareModel, int shareChannel);

        void showShareWithText(ShareModel shareModel, int shareChannel, String shareText);

        String getParamsModel2();
    }

}
