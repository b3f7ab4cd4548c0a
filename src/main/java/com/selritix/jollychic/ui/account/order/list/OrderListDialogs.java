/*
 * Static helpers for the order list and order detail screens. They cover the action buttons on an
 * order card, the confirmation dialogs for repurchase, cancellation and receipt, and the opening
 * of tracking and live chat pages. Button state is carried by a string in which each character
 * position is a button id, and a '1' at a position turns that button on. Each confirming dialog
 * shows the fragment's progress dialog and hands a request built by a factory method to
 * UseCaseExecutor. Event names depend on whether the caller passed "OrderDetail" as its page.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.cart.request.GroupAddToBagRequest;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.order.request.DefaultRemoteRequest;
import com.selritix.jollychic.order.request.OrderIdRequest;
import com.selritix.jollychic.request.misc.LiveChatLinkRequest;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.AddGoodsToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogOrderCancel;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4LiveChat;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no state: each method works only on its arguments, and the request factories fetch their API
 * from RepositoryProvider on every call.
 */
public class OrderListDialogs {

    /**
     * Reverse lookup by linear scan, returning the first key whose value matches. For example,
     * with {10→3, 20→7} and valueToFind 7 it returns 20. It returns -1 for a null or empty array
     * or when no value matches.
     */
    public static int findKeyByValue(SparseArray<Integer> idArray, int valueToFind) {
        if (idArray == null || idArray.size() == 0) return -1;
        for (int i = 0; i < idArray.size(); i++) {
            int key = idArray.keyAt(i);
            Integer value = idArray.get(key);
            if (valueToFind == value) return key;
        }
        return -1;
    }

    public static void updateButtonStyles(Resources resources, TextView tvFirst, TextView tvSecond, String buttonIds) {
        // Both views are hidden before any checks, so every early return below leaves neither
        // button visible.
        ViewUtils.hide(tvFirst, tvSecond);

        // An empty string, or one with no '1' at all, shows no button.
        if (TextUtils.isEmpty(buttonIds) || !buttonIds.contains(String.valueOf(1))) return;

        // the positions of the first and last '1' are the ids of the buttons to show
        int minId = buttonIds.indexOf(String.valueOf(1));
        int maxId = buttonIds.lastIndexOf(String.valueOf(1));

        // Only the first and last enabled ids are bound, so any '1' between them is ignored. For
        // example, "111" binds id 0 (pay) and id 2 (tracking).
        bindButtonPair(tvFirst, tvSecond, minId, maxId);

        // The style is chosen by the lower id because a pay button always lands in the second
        // view. For "111" the second view shows pay and gets white text on the flavor background.
        // For "010100" (ids 1 and 3) it shows repurchase and gets the grey style. This runs even
        // when binding returned early, in which case the styled view stays hidden.
        if (getButtonTextRes(minId) == R.string.pay) {
            tvSecond.setTextColor(resources.getColor(R.color.white));
            tvSecond.setBackgroundResource(R.drawable.bg_btn_flavor_normal);
        } else {
            tvSecond.setTextColor(resources.getColor(R.color.grey_font3));
            tvSecond.setBackgroundResource(R.drawable.bg_order_button_normal);
        }

    }

    public static void updateLayoutWeight(LinearLayout linearLayout, TextView ...tvButtons) {
        int visibleCount = countVisibleViews(tvButtons);
        // A sum of at least 2 is kept, so zero or one visible button gives 2, two buttons give 2,
        // and three give 3.
        float layoutWeightSum = visibleCount <= 1 ? 2 : visibleCount;

        linearLayout.setVisibility(visibleCount == 0 ? View.GONE : View.VISIBLE);
        linearLayout.setWeightSum(layoutWeightSum);
    }

    /**
     * Counts only VISIBLE views; INVISIBLE and GONE views are not counted.
     */
    private static int countVisibleViews(TextView ...views) {
        int visibleCount = 0;
        for (TextView tv : views) {
            if (tv.getVisibility() == View.VISIBLE) ++visibleCount;
        }
        return visibleCount;
    }

    /**
     * Asks for confirmation before putting every goods item of an order back into the bag. Nothing
     * is sent if the user declines, and only the cancel event is reported then.
     */
    public static void repurchaseOrder(final BaseFragment baseFragment, final UseCaseBundle useCaseBundle, final List<OrderGoodsModel> goodsList, final String vcPage) {
        // Any page other than exactly "OrderDetail", including null, selects the "myorders" event
        // names.
        final boolean inOrderDetail = "OrderDetail".equals(vcPage);
        new DialogBuilder(baseFragment)
                .showCustomHint(null,
                        R.string.my_order_repurchase_dialog_tip,
                        R.string.yes,
                        R.string.cancel,
                        (dialog, which) -> {
                            baseFragment.sendCountlyEvent(inOrderDetail ? "orderdetail_repurchase_yes_click" : "myorders_repurchase_yes_click");
                            // Loading is shown before the request is built and run. Its dismissal
                            // happens outside this method.
                            baseFragment.getCustomProgressDialog().showLoading();

                            GroupAddToBagParamModel paramModel = new GroupAddToBagParamModel();
                            // Every goods item is passed on, not only the two shown on the card.
                            paramModel.setGoodsCartList(toAddToBagParams(goodsList));

                            UseCaseExecutor.getInstance().execute2(createAddToBagTask(useCaseBundle, paramModel));
                        },
                        (dialog, which) -> baseFragment.sendCountlyEvent(inOrderDetail ? "orderdetails_repurchase_cancel_click" : "myorders_repurchase_cancel_click")
                );
    }

    /**
     * Offers a path to the shopping bag after a repurchase. The event names depend on vcPage in
     * the same way as in repurchaseOrder.
     */
    public static void showRepurchaseSuccessDialog(final BaseFragment baseFragment, final String vcPage) {
        new DialogBuilder(baseFragment)
                .showCustomHint(null,
                        R.string.order_repurchase_success_tip,
                        R.string.go_to_cart,
                        R.string.close,
                        (dialog, which) -> {
                            baseFragment.addBackFragmentForResult(baseFragment, FragmentShoppingBag.newInstance());
                            baseFragment.sendCountlyEvent("OrderDetail".equals(vcPage) ? "orderdetails_repurchase_gotocart_click" : "myorders_repurchase_gotocart_click");
                        },
                        (dialog, which) -> baseFragment.sendCountlyEvent("OrderDetail".equals(vcPage) ? "orderdetails_repurchase_close_click" : "myorders_repurchase_close_click")
                );

    }

    /**
     * Opens the cancel dialog with one confirm listener, one listener for selecting a reason and
     * one listener for declining.
     */
    public static void showCancelOrderDialog(final BaseFragment baseFragment, final ArrayList<OrderCancelReasonModel> cancelReasonList, String orderCancelNotes, final int orderId, final UseCaseBundle useCaseBundle) {
        // With no reasons the dialog is not shown at all.
        if (ListUtils.isEmpty(cancelReasonList)) return;

        new DialogBuilder(baseFragment)
                .showOrderCancelDialog(
                        R.string.order_cancel_title, R.string.ok, R.string.cancel,
                        toReasonNames(cancelReasonList),
                        orderCancelNotes,
                        (dialog, which) -> {
                            FragmentDialogOrderCancel cancelDialog = (FragmentDialogOrderCancel) dialog;
                            submitCancelReason(cancelDialog.getSelectedIndex(), cancelReasonList, cancelDialog.getInputText(), baseFragment, cancelDialog, orderId, useCaseBundle);
                        },
                        (dialog, which) -> {
                            // Here which is the index of the tapped reason. It matches
                            // cancelReasonList because toReasonNames keeps the list order.
                            OrderCancelReasonModel cancelReason = cancelReasonList.get(which);
                            FragmentDialogOrderCancel cancelDialog = (FragmentDialogOrderCancel) dialog;
                            // The free-text input is shown only for a reason whose isEnterReason
                            // is 1, and selecting another reason hides it again.
                            cancelDialog.setInputVisible(cancelReason.getIsEnterReason() == 1);
                            baseFragment.getCountlyHelperOrCreateIfNull().sendEventWithParams(
                                    "orderdetail_cancelorder_reason_select",
                                    new String[]{"", ""},
                                    new String[]{String.valueOf(orderId), String.valueOf(cancelReason.getReasonName())}
                            );
                        },
                        (dialog, which) -> baseFragment.sendCountlyEvent("orderdetail_cancel_no_click")
                );
    }

    /**
     * Validates the chosen reason before cancelling. On a failed check a toast is shown and the
     * dialog stays open so the user can correct the input.
     */
    private static void submitCancelReason(int dialogItemSelected, ArrayList<OrderCancelReasonModel> cancelReasonList,
                                           String inputReason, BaseFragment baseFragment, FragmentDialogOrderCancel dialog,
                                           int orderId, UseCaseBundle useCaseBundle) {
        // A selected index of -1 means no reason has been chosen yet.
        if (dialogItemSelected != -1) {
            OrderCancelReasonModel optReason = cancelReasonList.get(dialogItemSelected);
            if (optReason.getIsEnterReason() == 1) {
                if (TextUtils.isEmpty(inputReason)) {
                    CustomToast.showToast(R.string.order_cancel_fill_cancel_reason);
                } else if (inputReason.length() > 200) {
                    CustomToast.showToast(R.string.order_cancel_error);
                } else {
                    confirmCancelOrder(baseFragment, useCaseBundle, orderId, optReason, inputReason);
                    dialog.dismissSafely();
                }
            } else {
                // For a reason that needs no typed text, any input is still passed along
                // unchecked.
                confirmCancelOrder(baseFragment, useCaseBundle, orderId, optReason, inputReason);
                dialog.dismissSafely();
            }
            // This event is sent on every confirm with a selected reason, whether or not the text
            // check passed.
            baseFragment.sendCountlyEvent("orderdetail_cancel_yes_click");
        } else {
            CustomToast.showToast(R.string.order_cancel_select_reason, 2);
        }
    }

    /**
     * Builds the note shown in the cancel dialog from the general notes and the content that
     * matches the payment state. Null notes give an empty string.
     */
    public static String buildNotesText(boolean paid, OrderCancelReasonListModel cancelOrderNotes) {
        if (cancelOrderNotes == null) return "";

        String notes = cancelOrderNotes.getNotes();
        String notesPaid = cancelOrderNotes.getAfterPaymentNotesContent();
        String notesUnpaid = cancelOrderNotes.getBeforePaymentNotesContent();

        // The general notes are kept only when the content for this payment state is non-empty.
        if (paid) {
            if (TextUtils.isEmpty(notesPaid)) {
                notes = "";
            }
        } else {
            if (TextUtils.isEmpty(notesUnpaid)) {
                notes = "";
            }
        }

        // For example, paid with notes "A" and after-payment content "B" gives "A\nB". When the
        // notes were cleared, the result is just the state's content.
        return (TextUtils.isEmpty(notes) ? "" : notes + "\n") +
                (paid ? cancelOrderNotes.getAfterPaymentNotesContent() : cancelOrderNotes.getBeforePaymentNotesContent());
    }

    /**
     * Asks the user to confirm a cancellation with the reason's own confirm message. Reasons
     * flagged isEnterLiveChat get a third button that opens live chat instead of cancelling.
     */
    private static void confirmCancelOrder(final BaseFragment baseFragment,
                                           final UseCaseBundle useCaseBundle, final int orderId, final OrderCancelReasonModel optReason,
                                           final String inputReason) {
        if (optReason.getIsEnterLiveChat() == 1) {
            new DialogBuilder(baseFragment)
                    .showVerticalThreeButtonDialog(
                            null, optReason.getConfirmMessage(),
                            R.string.yes, R.string.no, R.string.order_cancel_live_chat,
                            (dialog, which) -> {
                                baseFragment.getCustomProgressDialog().showLoading();
                                // Sends the order id, the reason id and the typed text together.
                                // The loading shown here is dismissed outside this method.
                                UseCaseExecutor.getInstance().execute2(createCancelOrderTask(useCaseBundle, orderId, optReason.getReasonId(), inputReason));
                                logCancelCountlyEvent(baseFragment, "orderdetail_cancelorder_yes_click", orderId);
                            },
                            (dialog, which) -> logCancelCountlyEvent(baseFragment, "orderdetail_cancelorder_no_click", orderId),
                            (dialog, which) -> {
                                baseFragment.getCustomProgressDialog().showLoading();
                                // The live chat link request is handled outside this method, for
                                // example by openLiveChatLink once a link model is available.
                                UseCaseExecutor.getInstance().execute2(createLiveChatTask(useCaseBundle));
                                logCancelCountlyEvent(baseFragment, "orderdetail_cancelorder_livechat_click", orderId);
                            }
                    );
        } else {
            new DialogBuilder(baseFragment)
                    .showCustomHint(
                            null, optReason.getConfirmMessage(),
                            R.string.yes, R.string.no,
                            (dialog, which) -> {
                                baseFragment.getCustomProgressDialog().showLoading();
                                UseCaseExecutor.getInstance().execute2(createCancelOrderTask(useCaseBundle, orderId, optReason.getReasonId(), inputReason));
                                logCancelCountlyEvent(baseFragment, "orderdetail_cancelorder_yes_click", orderId);
                            },
                            (dialog, which) -> logCancelCountlyEvent(baseFragment, "orderdetail_cancelorder_no_click", orderId)
                    );
        }
    }

    /**
     * Sends the order id as the only parameter, under an empty key. BaseFragment is passed in here
     * as the reporter.
     */
    private static void logCancelCountlyEvent(BiEventReporter dataSource, String eventName, int orderId) {
        dataSource.sendCountlyEvent(eventName, new String[]{""}, new String[]{String.valueOf(orderId)});
    }

    /**
     * An information-only dialog: its single button has no listener.
     */
    public static void showCodTip(BaseFragment baseFragment) {
        new DialogBuilder(baseFragment).showHintWithListener(
                null,
                R.string.my_order_cancel_cod_tip,
                R.string.ok,
                null
        );
    }

    /**
     * Declining does nothing, because the cancel listener is null. Confirming shows loading and
     * sends the confirm-receipt request for the order.
     */
    public static void confirmReceipt(final BaseFragment baseFragment, final int orderId, final UseCaseBundle useCaseBundle) {
        new DialogBuilder(baseFragment)
                .showCustomHint(
                        R.string.confirm_received, R.string.my_order_confirm_dialog_tip,
                        R.string.yes, R.string.cancel,
                        (dialog, which) -> {
                            baseFragment.getCustomProgressDialog().showLoading();
                            UseCaseExecutor.getInstance().execute2(createConfirmReceiptTask(useCaseBundle, orderId));
                        },
                        null
                );
    }

    /**
     * Keeps the list order, so an index picked in the dialog points back to the same reason in
     * cancelReasonList.
     */
    private static String[] toReasonNames(ArrayList<OrderCancelReasonModel> cancelReasonList) {
        List<String> reasonNames = new ArrayList<>();
        for (OrderCancelReasonModel cancelReason : cancelReasonList) {
            reasonNames.add(cancelReason.getReasonName());
        }
        return reasonNames.toArray(new String[reasonNames.size()]);
    }

    /**
     * Copies id, quantity, brief SKU and SKU id from each item into a new parameter model, one per
     * goods item and in the same order.
     */
    private static List<AddGoodsToBagParamModel> toAddToBagParams(List<OrderGoodsModel> goodsList) {
        List<AddGoodsToBagParamModel> paramModelList = new ArrayList<>();
        AddGoodsToBagParamModel paramModel;
        for (OrderGoodsModel orderGoods : goodsList) {
            paramModel = new AddGoodsToBagParamModel();
            paramModel.setGoodsId(orderGoods.getGoodsId());
            paramModel.setGoodsNumber(orderGoods.getGoodsNumber());
            paramModel.setSkuValue(orderGoods.getBriefSku());
            paramModel.setSkuId(orderGoods.getSkuId());
            paramModelList.add(paramModel);
        }
        return paramModelList;
    }

    /**
     * Maps a button id to its label. Ids 1 and 5 share the cancel label but have different view
     * ids. Any id outside 0 to 5 gives -1.
     */
    private static int getButtonTextRes(int orderButtonId) {
        int resId = -1;
        switch (orderButtonId) {
            case 1:
            case 5:
                resId = R.string.cancel;
                break;
            case 0:
                resId = R.string.pay;
                break;
            case 3:
                resId = R.string.repurchase;
                break;
            case 4:
                resId = R.string.confirm_received;
                break;
            case 2:
                resId = R.string.order_tracking;
                break;
        }
        return resId;
    }

    /**
     * Maps a button id to the view id to assign, or -1 for an unknown id. Callers use -1 to skip
     * binding.
     */
    private static int getButtonIdRes(int orderButtonId) {
        int resId = -1;
        switch (orderButtonId) {
            case 1:
                resId = R.id.tv_order_cancel;
                break;
            case 5:
                resId = R.id.tv_order_apply_for_refund;
                break;
            case 0:
                resId = R.id.tvBtnPay;
                break;
            case 3:
                resId = R.id.tv_order_repurchase;
                break;
            case 4:
                resId = R.id.tv_order_confirm_receipt;
                break;
            case 2:
                resId = R.id.tvLogisticsTracking;
                break;
        }
        return resId;
    }

    private static void bindButtonPair(TextView v1, TextView v2, int pidMin, int pidMax) {
        int textIdMin = getButtonTextRes(pidMin);
        int viewIdMin = getButtonIdRes(pidMin);

        // If the lower id is unknown, nothing is made visible.
        if (textIdMin == -1 || viewIdMin == -1) return;

        // With a single enabled id, only the second view is shown. For example, "0001" shows
        // confirm received alone in the second view.
        if (pidMin == pidMax) {
            ViewUtils.show(new View[]{v2});
            v2.setText(textIdMin);
            v2.setId(viewIdMin);
        } else {
            int textIdMax = getButtonTextRes(pidMax);
            int viewIdMax = getButtonIdRes(pidMax);
            bindButtonPairOrdered(v1, v2, textIdMin, viewIdMin, textIdMax, viewIdMax);
        }
    }

    /**
     * Places two labels into the two views, and also replaces each view's id with the id of the
     * button it now shows.
     */
    private static void bindButtonPairOrdered(TextView v1, TextView v2,
                                              int textIdMin, int viewIdMin,
                                              int textIdMax, int viewIdMax) {
        // If the higher id is unknown, neither view is shown, even though the lower id was valid.
        if (textIdMax == -1 || viewIdMax == -1) return;

        ViewUtils.show(new View[]{v1, v2});

        if (textIdMin == R.string.pay || textIdMin == R.string.order_tracking) {
            // the pay or tracking button always goes into the second view
            v1.setText(textIdMax);
            v1.setId(viewIdMax);

            v2.setText(textIdMin);
            v2.setId(viewIdMin);
        } else {
            v1.setText(textIdMin);
            v1.setId(viewIdMin);

            v2.setText(textIdMax);
            v2.setId(viewIdMax);
        }
    }

    /**
     * Same result as the helper method of the same name, but it takes a bare order id instead of a
     * model.
     */
    public static WebViewBundle buildShippingTrackBundle(final Context context, final int orderId) {
        return new WebViewBundle.Builder(BusinessWeb.setLoadURL4ShippingTrack(context, orderId))
                .setWebViewTitle(context.getString(R.string.order_tracking))
                .build();
    }

    /**
     * Builds the request but does not run it. Callers pass it to UseCaseExecutor.execute2.
     */
    private static synchronized GroupAddToBagRequest createAddToBagTask(UseCaseBundle useCaseBundle, GroupAddToBagParamModel paramModel) {
        CartApi cartApi = RepositoryProvider.getSettingRepository();
        GroupAddToBagRequest.GroupAddToBagParam param = new GroupAddToBagRequest.GroupAddToBagParam(paramModel);
        GroupAddToBagRequest request = new GroupAddToBagRequest(useCaseBundle, cartApi);
        request.setRequest(param);
        return request;
    }

    /**
     * The typed reason is sent as the keyword, so it may be empty when the reason needs no text.
     */
    private static synchronized DefaultRemoteRequest createCancelOrderTask(UseCaseBundle useCaseBundle,
                                                                           int orderId, int reasonId, String inputReason) {
        CategoryApi categoryApi = RepositoryProvider.getCountryRepository();
        DefaultRemoteRequest.DefaultRemoteParams param = new DefaultRemoteRequest.DefaultRemoteParams(orderId, reasonId);
        param.setKeyword(inputReason);
        DefaultRemoteRequest request = new DefaultRemoteRequest(useCaseBundle, categoryApi);
        request.setRequest(param);
        return request;
    }

    private static synchronized LiveChatLinkRequest createLiveChatTask(UseCaseBundle useCaseBundle) {
        UploadApi uploadApi = RepositoryProvider.getLanguageRepository();
        return new LiveChatLinkRequest(useCaseBundle, uploadApi);
    }

    private static synchronized OrderIdRequest createConfirmReceiptTask(UseCaseBundle useCaseBundle, int orderId) {
        CategoryApi categoryApi = RepositoryProvider.getCountryRepository();
        OrderIdRequest.OrderIdParams param = new OrderIdRequest.OrderIdParams(orderId);
        OrderIdRequest request = new OrderIdRequest(useCaseBundle, categoryApi);
        request.setRequest(param);
        return request;
    }

    /**
     * Returns at most the first two items and never returns null. For example, five goods give the
     * first two, one gives one, and null or empty gives an empty list.
     */
    @NonNull
    public static ArrayList<OrderGoodsModel> getFirstTwoGoods(ArrayList<OrderGoodsModel> list) {
        ArrayList<OrderGoodsModel> goods;
        if (ListUtils.isEmpty(list)) {
            goods = ToolListExt.createEmptyArrayList();
        } else {
            goods = new ArrayList<>();
            for (int i = 0; i < list.size() && i < 2; i++) {
                goods.add(list.get(i));
            }
        }
        return goods;
    }

    public static void openLiveChatLink(BaseFragment baseFragment, LiveChatLinkModel linkModel, int orderId) {
        // Loading is dismissed first, so it ends even when the link is empty and nothing opens.
        baseFragment.getCustomProgressDialog().dismissLoading();

        String liveChatLink = linkModel.getLink();
        if (TextUtils.isEmpty(liveChatLink)) return;

        // Links that pass the isNewLink check get order context appended. For example, orderId 42
        // adds "&type=order&orderid=42&referer=cod".
        if (BusinessWeb.isNewLink(liveChatLink)) {
            StringBuilder sb = new StringBuilder();
            sb.append(liveChatLink)
                    .append("&type=")
                    .append("order")
                    .append("&orderid=")
                    .append(orderId)
                    .append("&referer=")
                    .append("cod");
            openWebView4LiveChat(baseFragment, sb.toString());
        } else {
            // Other links open unchanged in the general web view fragment instead of the live chat
            // one.
            openWebViewLiveChat(baseFragment, liveChatLink);
        }
    }

    /**
     * Both openers set the same live chat title and differ only in which web view fragment is
     * pushed.
     */
    private static void openWebViewLiveChat(BaseFragment baseFragment, String linkUrl) {
        baseFragment.addBackFragmentForResult(
                baseFragment,
                FragmentWebViewNew.getInstance(
                        new WebViewBundle.Builder(linkUrl)
                                .setWebViewTitle(baseFragment.getString(R.string.live_chat))
                                .build()
                )
        );
    }

    private static void openWebView4LiveChat(BaseFragment baseFragment, String linkUrl) {
        baseFragment.addBackFragmentForResult(
                baseFragment,
                FragmentWebView4LiveChat.getInstance(
                        new WebViewBundle.Builder(linkUrl)
                                .setWebViewTitle(baseFragment.getString(R.string.live_chat))
                                .build()
                )
        );
    }

}
