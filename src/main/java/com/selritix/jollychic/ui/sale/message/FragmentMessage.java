/*
 * Runs the message centre page. initView builds the list and the refresh listener, and bindData
 * shows any cached rows before asking MessagePresenter to load the rows again. The presenter
 * answers through showMessageTypes, hideProcessLoading and showNetFailed. A row click goes through
 * onRowClick, which may first send the user to sign in and park the row in pendingRow;
 * onActivityResult then opens it. openRow clears that type's unread count in MessageCache and then
 * either follows the row's link or pushes FragmentNotificationList.
 */
package com.selritix.jollychic.ui.sale.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre: one row per message type with its unread count. A row whose page is a link
 * opens that link; the others open the notification list. Rows marked for signed-in users ask for
 * a sign-in first.
 */
public class FragmentMessage extends BaseFragment implements MessageContract.MessageView {

    public static final String TAG = "Jollychic:" + FragmentMessage.class.getSimpleName();

    /**
     * Request code for the sign-in screen; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_LOGIN = 58;

    private SwipeRefreshLayoutForJollyChic srlMessage;
    private RecyclerView rvMessage;
    private ProgressBar pbLoading;
    private TextView tvEmpty;

    private AdapterMessageType adapter;
    /** The row waiting for a sign-in before it opens. */
    private MessageUnReadModel pendingRow;

    public static FragmentMessage newInstance() {
        // Opens the page with no trace code, so the bundle holds a null string under
        // key_trace_code.
        return newInstance(null);
    }

    /**
     * traceCode names where the page was opened from (a deep link passes its "tracecode").
     */
    public static FragmentMessage newInstance(String traceCode) {
        // The trace code goes into the arguments rather than a field, so it survives when the
        // system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("key_trace_code", traceCode);
        FragmentMessage fragment = new FragmentMessage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return this;
    }

    @Override
    public Presenter<MessageContract.MessagePresenter, MessageContract.MessageView> createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_message;
    }

    @Override
    public short getPageCode() {
        // The same value is passed to gotoLoginActivity in onRowClick.
        return 58;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "messageCenter";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.sale_message_centre, null);
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        srlMessage = mFragmentView.findViewById(R.id.srl_message);
        rvMessage = mFragmentView.findViewById(R.id.rv_message);
        pbLoading = mFragmentView.findViewById(R.id.pbLoading);
        tvEmpty = mFragmentView.findViewById(R.id.tv_message_empty);

        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list, so binding and clicks never meet a null item list before the
        // first data arrives.
        adapter = new AdapterMessageType(getContext(), new ArrayList<MessageUnReadModel>());
        // The click looks the row up in the adapter's items at click time, so it sees the list set
        // by the latest showMessageTypes.
        adapter.setClickListener((view, position) -> onRowClick(adapter.getItems().get(position)));
        rvMessage.setAdapter(adapter);
        // Pull-to-refresh uses the same reload path as bindData and the action_request click.
        srlMessage.setOnRefreshListenerForJollyChic(this::refreshMessageList);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The cached rows show at once; the request then brings the current counts.
        ArrayList<MessageUnReadModel> cached = MessageCache.getUnReadListCache();
        // A missing or empty cache leaves the list as initView built it, and tvEmpty stays as the
        // layout sets it until the request answers.
        if (cached != null && !cached.isEmpty()) {
            showMessageTypes(cached);
        }
        refreshMessageList();
    }

    /** Reloads the rows, e.g. when a push arrives while the page is shown. */
    public void refreshMessageList() {
        // getPre can be null before the presenter is attached; the call is then skipped and
        // nothing reloads. Otherwise getSub yields the MessagePresenter that runs the load.
        if (getPre() != null) {
            ((MessageContract.MessagePresenter) getPre().getSub()).loadMessageTypes();
        }
    }

    @Override
    public void hideProcessLoading() {
        // Stops both the first-load spinner and the pull-to-refresh indicator, whichever one
        // started the load. srlMessage is null-checked in case this callback comes before initView
        // sets it.
        ViewUtils.hide(pbLoading);
        if (srlMessage != null && srlMessage.isRefreshing()) {
            srlMessage.setRefreshing(false);
        }
    }

    @Override
    public void showMessageTypes(List<MessageUnReadModel> typeList) {
        // Copies the list, so later changes to the caller's list do not alter the rows shown. A
        // null list becomes an empty one and shows the empty text.
        List<MessageUnReadModel> rows = typeList == null ? new ArrayList<MessageUnReadModel>() : new ArrayList<>(typeList);
        adapter.setItems(rows);
        // A full notifyDataSetChanged is used because the whole list is replaced at once.
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;
            // Reloads the rows, the same request that bindData sends.
            case R.id.action_request:
                refreshMessageList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: the sign-in request code, a successful result and a parked row. On
        // any other result pendingRow is left as it is.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK && pendingRow != null) {
            MessageUnReadModel row = pendingRow;
            // Cleared before openRow, so a second result cannot open the same row again.
            pendingRow = null;
            openRow(row);
        }
    }

    private void onRowClick(MessageUnReadModel row) {
        // A null row does nothing.
        if (row == null) {
            return;
        }
        // Sign-in is needed only when a row has isLoginFlag 1 and the user is signed out. Flag 1
        // while signed in, or flag 0 while signed out, opens the row at once.
        if (row.getIsLoginFlag() == 1 && !UserSecurityManager.getInstance().isLogin()) {
            pendingRow = row;
            // The row is parked before sign-in starts, so onActivityResult can open it after a
            // successful return.
            gotoLoginActivity(getPageCode(), REQUEST_LOGIN);
            return;
        }
        openRow(row);
    }

    private void openRow(MessageUnReadModel row) {
        // Logs the click with the row's main type before its count is cleared.
        sendCountlyEvent("message_type_click", new String[]{"type"}, new String[]{String.valueOf(row.getMainType())});
        // Clears this type's unread count in MessageCache, then redraws all rows so the badge can
        // update.
        MessageCache.clearUnreadCount(row.getMainType());
        adapter.notifyDataSetChanged();
        String page = row.getPageName();
        // A page value that contains :// counts as a link and goes to the deep-link manager. An
        // empty or plain page name falls back to the notification list for the row's main type.
        if (!TextUtils.isEmpty(page) && page.contains("://")) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, page);
        } else {
            // Pushed for result with the row's main type and type name as its arguments.
            addBackFragmentForResult(this, FragmentNotificationList.newInstance(row.getMainType(), row.getTypeName()));
        }
    }
}
