package com.selritix.jollychic.ui.sale.message;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadModel;
import com.selritix.jollychic.ui.sale.message.model.PushMessageModel;

import java.util.List;

/**
 * Contract between the message centre pages and their presenters: the centre lists the message
 * types with their unread counts, the notification list pages through the pushed messages.
 */
public interface MessageContract {

    interface MessageView extends BaseView.ViewMarker {

        void showMessageTypes(List<MessageUnReadModel> typeList);

        void showNetFailed();
    }

    interface MessagePresenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        void loadMessageTypes();
    }

    interface NotificationView extends BaseView.ViewMarker {

        /** pageNo 1 replaces the list, later pages are appended. */
        void showMessages(List<PushMessageModel> messages, int pageNo, boolean isLastPage);

        void showLoadFailed(int pageNo);
    }

    interface NotificationPresenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        void loadPage(int pageNo);

        /** The page the next loadMore asks for. */
        int getNextPage();
    }
}
