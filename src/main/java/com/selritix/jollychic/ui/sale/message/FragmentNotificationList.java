package com.selritix.jollychic.ui.sale.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.message.model.PushMessageModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushed messages of one message type, newest first, twenty a page; a message with a link opens
 * it when clicked. A push arriving while the list is shown brings a tip and reloads the list.
 */
public class FragmentNotificationList extends BaseFragment implements MessageContract.NotificationView {

    public static final String TAG = "Jollychic:" + FragmentNotificationList.class.getSimpleName();

    private SwipeRefreshLayoutForJollyChic srlNotification;
    private RecyclerViewLoadMore rvNotification;
    private ProgressBar pbLoading;
    private TextView tvEmpty;

    private AdapterNotificationList adapter;
    private final List<Object> messages = new ArrayList<>();
    private int mainType;
    private String typeName;

    public static FragmentNotificationList newInstance(int mainType, String typeName) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_main_type", mainType);
        bundle.putString("key_type_name", typeName);
        FragmentNotificationList fragment = new FragmentNotificationList();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return this;
    }

    @Override
    public Presenter<MessageContract.NotificationPresenter, MessageContract.NotificationView> createPresenter() {
        return new NotificationListPresenter(this, getArguments().getInt("key_main_type"));
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_notification_list;
    }

    @Override
    public short getPageCode() {
        return 56;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "notificationList";
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        mainType = bundle.getInt("key_main_type");
        typeName = bundle.getString("key_type_name");
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        if (TextUtils.isEmpty(typeName)) {
            ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.sale_notifications, null);
        } else {
            ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, typeName, null);
        }
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        srlNotification = mFragmentView.findViewById(R.id.srl_notification);
        rvNotification = mFragmentView.findViewById(R.id.rv_notification);
        pbLoading = mFragmentView.findViewById(R.id.pbLoading);
        tvEmpty = mFragmentView.findViewById(R.id.tv_notification_empty);

        rvNotification.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterNotificationList(getContext(), messages);
        adapter.setClickListener((view, position) -> openMessage(position));
        rvNotification.setAdapter(adapter);
        rvNotification.setOnLoadMoreListener(() -> getPresenter().loadPage(getPresenter().getNextPage()));
        srlNotification.setOnRefreshListenerForJollyChic(() -> getPresenter().loadPage(1));
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        MessageCache.clearUnreadCount(mainType);
        getPresenter().loadPage(1);
    }

    private MessageContract.NotificationPresenter getPresenter() {
        return (MessageContract.NotificationPresenter) getPre().getSub();
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(pbLoading);
        if (srlNotification != null && srlNotification.isRefreshing()) {
            srlNotification.setRefreshing(false);
        }
    }

    @Override
    public void showMessages(List<PushMessageModel> list, int pageNo, boolean isLastPage) {
        if (pageNo <= 1) {
            messages.clear();
        }
        if (list != null) {
            messages.addAll(list);
        }
        adapter.notifyDataSetChanged();
        rvNotification.loadMoreFinish(!isLastPage);
        tvEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadFailed(int pageNo) {
        if (pageNo <= 1) {
            CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
        } else {
            rvNotification.loadMoreFailed();
            CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
        }
    }

    /**
     * Called when a push arrives while this list is in front: shows its title (or a plain tip)
     * and reloads the first page, where the new message appears.
     */
    public void showNewMessageTip(@Nullable BaseGcmReciverEntity data) {
        if (mFragmentView == null) {
            return;
        }
        String tip = data != null && !TextUtils.isEmpty(data.getTitle())
                ? data.getTitle() : getString(R.string.sale_message_new);
        CustomSnackBar.showSnack(mFragmentView, tip);
        getPresenter().loadPage(1);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;
            case R.id.action_request:
            case R.id.action_refresh:
                getPresenter().loadPage(1);
                break;
            case R.id.action_load:
                rvNotification.loadMoreAgainForClick();
                getPresenter().loadPage(getPresenter().getNextPage());
                break;
            default:
                break;
        }
    }

    private void openMessage(int position) {
        if (position < 0 || position >= messages.size() || !(messages.get(position) instanceof PushMessageModel)) {
            return;
        }
        PushMessageModel message = (PushMessageModel) messages.get(position);
        sendCountlyEvent("notification_click", new String[]{"id", "pos"},
                new String[]{String.valueOf(message.getMessageId()), String.valueOf(position)});
        if (!TextUtils.isEmpty(message.getUrl())) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, message.getUrl());
        }
    }
}
