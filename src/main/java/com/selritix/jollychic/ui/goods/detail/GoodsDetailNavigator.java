/*
 * Static helpers shared by the goods detail pages. Every open call ends in
 * GoodsDetailHomeFragment.newInstance; the other methods set remind, wish, count-down and
 * add-to-bag views, read the scroll state of the detail list, copy and share, save bitmaps and
 * send analytics events. Most methods have several names that simply delegate to one
 * implementation, so a change to that implementation reaches every alias. Null views, reporters
 * and models are mostly handled by returning early or skipping that view; bindWish is the
 * exception and needs a non-null model.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionResultModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.goods.detailv2.GoodsDetailHomeFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Description：商品详情的入口与共用操作: opens the goods detail page from any list, and holds the
 * small pieces both detail pages (v1 detail, v2 detailv2) share: wish and remind states, scroll
 * positions of the detail list, copy / share / click events, bitmaps saved for sharing.
 */
public final class GoodsDetailNavigator {

    /** Apps offered when a goods is shared through the system chooser. */
    private static final String[] SHARE_PACKAGES = {"com.facebook.katana", "com.facebook.orca", "com.whatsapp",
            "com.twitter.android", "com.instagram.android"};

    /**
     * Private: the class has only static members and holds no state besides the share package
     * list.
     */
    private GoodsDetailNavigator() {
    }

    // ---------------------------------------------------------------------------------------------
    // Opening the goods detail page

    /**
     * The goods detail page for a bundle: the detail host that stacks detail pages, so related goods
     * opened from it stay in the same host.
     */
    public static BaseFragment createFragment(GoodsDetailBundle bundle) {
        // Every creator name below returns this same fragment; createIntent, newIntent and
        // buildDetailIntent also return a fragment, not an Intent.
        return GoodsDetailHomeFragment.newInstance(bundle);
    }

    /**
     * Alias of createFragment, like each creator that follows.
     */
    public static BaseFragment newInstance(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment newFragment(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment create(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment createPage(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment createGoodsDetailFragment(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment createDetailFragment(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment createIntent(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment newIntent(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    public static BaseFragment buildDetailIntent(GoodsDetailBundle bundle) {
        return createFragment(bundle);
    }

    // ---------------------------------------------------------------------------------------------
    // Follow (remind me) and wish states

    /** A follow flag of 1 means the reminder is set. */
    public static boolean isFollowed(int followStatus) {
        // Any other value, including 0 and 2, counts as not followed.
        return followStatus == 1;
    }

    public static boolean isRemindSet(int followStatus) {
        return isFollowed(followStatus);
    }

    /** Flash sale "remind me" button text for the follow flag. */
    public static void setFlashRemindState(Context context, TextView tvRemind, int isFollow) {
        if (tvRemind != null) {
            tvRemind.setText(isFollowed(isFollow) ? R.string.no_remind : R.string.remind_me);
        }
    }

    public static void updateFlashRemind(Context context, TextView tvRemind, int isFollow) {
        setFlashRemindState(context, tvRemind, isFollow);
    }

    /** Toast after the flash sale reminder was switched: set or cancelled. */
    public static void onFlashRemindChanged(Context context, int isFollow) {
        // The toast follows the new state: followed shows the remind guide, anything else the
        // cancel text.
        CustomToast.showToast(isFollowed(isFollow) ? R.string.flash_sale_remind_guide : R.string.flash_sale_cancelremind_toast);
    }

    /** Presale "remind me" button: icon and text for the follow state. */
    public static void setPresaleRemindState(Context context, boolean isFollowed, LinearLayout llRemind,
                                             ImageView ivRemind, TextView tvRemind) {
        if (ivRemind != null) {
            // Icon, text and selected state are each set only when their view is non-null, so
            // callers may pass null for views a layout lacks.
            ivRemind.setImageResource(isFollowed ? R.drawable.ic_flashsale_reminder : R.drawable.ic_flashsale_reminder_white);
        }
        if (tvRemind != null) {
            tvRemind.setText(isFollowed ? R.string.no_remind : R.string.remind_me);
        }
        if (llRemind != null) {
            llRemind.setSelected(isFollowed);
        }
    }

    public static void updatePresaleRemind(Context context, boolean isFollowed, LinearLayout llRemind,
                                           ImageView ivRemind, TextView tvRemind) {
        setPresaleRemindState(context, isFollowed, llRemind, ivRemind, tvRemind);
    }

    public static void onPresaleRemindChanged(Context context, int state) {
        // Presale uses the same toast texts and the same follow-flag rule as flash sale.
        onFlashRemindChanged(context, state);
    }

    /** Days left of a flash sale count down; both views are hidden when less than a day is left. */
    public static void setFlashCountDownDay(Context context, TextView tvDayValue, TextView tvDayString, int days) {
        // Example: days 3 shows "3" with the plural days string, days 1 shows "1" with the
        // singular day string, and days 0 or below hides both views and clears the value text.
        int visibility = days > 0 ? View.VISIBLE : View.GONE;
        if (tvDayValue != null) {
            tvDayValue.setVisibility(visibility);
            tvDayValue.setText(days > 0 ? String.valueOf(days) : "");
        }
        if (tvDayString != null) {
            tvDayString.setVisibility(visibility);
            // The unit text is set only with a non-null context, though its visibility is set
            // either way.
            if (context != null) {
                tvDayString.setText(days > 1 ? R.string.days : R.string.day);
            }
        }
    }

    /** Stores the new wish state and like count on the v1 detail model. */
    public static void updateLikeState(GoodsDetailModel model, boolean isLiked, int likeCount) {
        if (model != null) {
            // Stores the flag as 1 or 0, the same encoding bindWish reads for signed-in users.
            model.setIsLike(isLiked ? 1 : 0);
            model.setLikeCount(likeCount);
        }
    }

    /**
     * Wish icon and count of the v1 detail head. Signed-in users read the server flag, guests the
     * local wish list.
     */
    public static void bindWish(GoodsDetailModel model, ImageView ivWish, TextView tvWishNum) {
        // The model must be non-null, since both branches read it. Guests get their state from the
        // local wish list, keyed by the goods id as a string, so the server flag does not apply to
        // them.
        boolean isWished = UserSecurityManager.getInstance().isLogin()
                ? model.getIsLike() == 1
                : WishListHelper.containsWishId(String.valueOf(model.getGoodsId()));
        if (ivWish != null) {
            ivWish.setImageResource(isWished ? R.drawable.ic_detail_red_wish : R.drawable.ic_detail_wish);
        }
        if (tvWishNum != null) {
            // Zero or negative counts show an empty text rather than "0".
            tvWishNum.setText(model.getLikeCount() > 0 ? String.valueOf(model.getLikeCount()) : "");
        }
    }

    /** Greys the add-to-bag button out and stops it from taking clicks (sold out, no stock). */
    public static void markAddBagUnavailable(Activity activity, TextView tvAddToBag) {
        if (activity == null || tvAddToBag == null) {
            return;
        }
        tvAddToBag.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_out_of_stock));
        tvAddToBag.setTextColor(ContextCompat.getColor(activity, R.color.tv_out_of_stock_color));
        // Disabling the view is what stops clicks; the colours alone would not.
        tvAddToBag.setEnabled(false);
    }

    /** Gallery position text, e.g. "2/5". */
    public static void setPositionText(Context context, TextView tvPosition, int position, int total) {
        if (tvPosition != null) {
            tvPosition.setText(position + "/" + total);
        }
    }

    /**
     * The goods attributes a review was written for ("Color:Red", "Size:M") as key / value rows of
     * the review option list; an attribute without a colon is shown as a value only.
     */
    public static List<ReviewOptionResultModel> toAttrOptions(List<String> goodsAttrList) {
        // Returns a new list in every case, empty for a null input, so callers never get null.
        List<ReviewOptionResultModel> options = new ArrayList<>();
        if (goodsAttrList == null) {
            return options;
        }
        for (String attr : goodsAttrList) {
            // Null and empty entries are skipped without adding an option.
            if (TextUtils.isEmpty(attr)) {
                continue;
            }
            ReviewOptionResultModel option = new ReviewOptionResultModel();
            // Only the first colon splits: "Time:10:30" gives key "Time" and value "10:30", "
            // Color : Red " gives "Color" and "Red", and "Free" gives key "" and value "Free".
            int split = attr.indexOf(':');
            option.setKeyName(split < 0 ? "" : attr.substring(0, split).trim());
            option.setValueName(split < 0 ? attr.trim() : attr.substring(split + 1).trim());
            options.add(option);
        }
        return options;
    }

    // ---------------------------------------------------------------------------------------------
    // Scroll state of the detail list

    /** Adapter position of the first visible row; 0 while the head (gallery) is on screen. */
    public static int getFirstVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView == null) {
            // NO_POSITION (-1) is also the answer when no child is laid out.
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid from createGridLayoutManager
        // takes this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        // Other layout managers fall back to the adapter position of the first attached child
        // view.
        View first = recyclerView.getChildAt(0);
        return first == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(first);
    }

    public static int getFirstItemOffset(RecyclerView recyclerView) {
        // Returns the first visible adapter position, not a pixel offset, and getHeaderOffset
        // below does the same.
        return getFirstVisiblePosition(recyclerView);
    }

    public static int getHeaderOffset(RecyclerView recyclerView) {
        return getFirstVisiblePosition(recyclerView);
    }

    /** Height of the first visible row. */
    public static int getFirstItemHeight(RecyclerView recyclerView) {
        View first = recyclerView == null ? null : recyclerView.getChildAt(0);
        // With no child laid out, the height is 0.
        return first == null ? 0 : first.getHeight();
    }

    /**
     * Distance the list has scrolled: exact while the first row is visible, the list's own estimate
     * after it.
     */
    public static int getScrollY(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return 0;
        }
        View first = recyclerView.getChildAt(0);
        // While row 0 is on screen, its negative top is the exact scroll: a head at top -120 gives
        // 120.
        if (first != null && getFirstVisiblePosition(recyclerView) == 0) {
            return -first.getTop();
        }
        // Past row 0, the value comes from the layout manager's own offset calculation.
        return recyclerView.computeVerticalScrollOffset();
    }

    public static int getScrollDistance(RecyclerView recyclerView) {
        // Alias of getScrollY, as is getScrollOffset.
        return getScrollY(recyclerView);
    }

    public static int getScrollOffset(RecyclerView recyclerView) {
        return getScrollY(recyclerView);
    }

    /** Grid of recommended goods under the detail head; the head (row 0) spans the whole width. */
    public static GridLayoutManager createGridLayoutManager(Context context, RecyclerView recyclerView, int columnNum) {
        // Zero or negative column counts fall back to 2 columns; the value is final so the span
        // lookup can capture it.
        final int spanCount = columnNum > 0 ? columnNum : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Row 0 takes every span, e.g. 2 of 2, so the head fills the width; every later
                // row takes one span, giving spanCount goods per line.
                return position == 0 ? spanCount : 1;
            }
        });
        return layoutManager;
    }

    // ---------------------------------------------------------------------------------------------
    // Copy and share

    /** Long press on the goods name: pop-up with "copy title" and "copy link". */
    public static void showCopyMenu(Activity activity, View anchor, PopupMenu.OnMenuItemClickListener listener) {
        if (activity == null || anchor == null) {
            return;
        }
        // Anchored to the long-pressed view; all item clicks of the menu go to the caller's
        // listener.
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_goods_detail_copy, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        // getSystemService can return null, hence the check before the clip is set.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null text is copied as an empty string; "goods" is only the clip label.
            clipboard.setPrimaryClip(ClipData.newPlainText("goods", text == null ? "" : text));
        }
    }

    /** Whether a share target app is one of the channels offered for goods. */
    public static boolean isShareWanted(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        for (String wanted : SHARE_PACKAGES) {
            // Prefix match: any package name that starts with a listed name counts, including
            // names with an extra suffix.
            if (packageName.startsWith(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** Share result event of a goods: channel, result ("send", "success", ...) and share count. */
    public static void sendShareEvent(BiEventReporter reporter, GoodsDetailBundle bundle, String channel,
                                      String result, int shareCount) {
        if (reporter == null) {
            return;
        }
        // Keys and values are parallel arrays matched by index: goods id, channel, result, share
        // count and the bundle's LcId; a null bundle sends an empty gid and lcm.
        reporter.sendCountlyEvent("goodsdetail_share_result",
                new String[]{"gid", "lbl", "res", "num", "lcm"},
                new String[]{bundle == null ? "" : String.valueOf(bundle.getGoodsId()), channel, result,
                        String.valueOf(shareCount), bundle == null ? "" : bundle.getLcId()});
    }

    public static void shareToChannel(BiEventReporter reporter, GoodsDetailBundle bundle, String channel,
                                      String result, int shareCount) {
        // Alias of sendShareEvent; nothing is shared here, only the event is sent.
        sendShareEvent(reporter, bundle, channel, result, shareCount);
    }

    /** Saves a bitmap as a JPEG in the app's cache folder; null when it cannot be written. */
    public static File saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // The file goes in the folder ToolSdCardFile.createRootFile returns for "cache";
        // FileOutputStream overwrites an existing file of the same name.
        File file = new File(ToolSdCardFile.createRootFile("cache"), fileName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            // A write failure gives null instead of throwing, and the finally block still closes
            // the stream.
            return null;
        } finally {
            if (out != null) {
                try {
                    // Close runs on success and on failure; an error while closing does not change
                    // the returned value.
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to release
                }
            }
        }
    }

    public static File saveBitmapToFile(Bitmap bitmap, String fileName) {
        return saveBitmap(bitmap, fileName);
    }

    // ---------------------------------------------------------------------------------------------
    // Events

    /** Event of a detail page carrying the goods id. */
    public static void sendGoodsEvent(BiEventReporter reporter, String eventName, int goodsId) {
        if (reporter != null) {
            // The goods id is the only segment, sent under key "gid".
            reporter.sendCountlyEvent(eventName, new String[]{"gid"}, new String[]{String.valueOf(goodsId)});
        }
    }

    public static void reportGoodsEvent(BiEventReporter reporter, String eventName, int goodsId) {
        // Alias of sendGoodsEvent, as are trackEvent and the reporter form of sendGoodsClickEvent.
        sendGoodsEvent(reporter, eventName, goodsId);
    }

    public static void trackEvent(BiEventReporter reporter, String eventName, int goodsId) {
        sendGoodsEvent(reporter, eventName, goodsId);
    }

    public static void sendGoodsClickEvent(BiEventReporter reporter, String eventName, int goodsId) {
        sendGoodsEvent(reporter, eventName, goodsId);
    }

    /** Brand recommendation event parameters; fromMore tells the "more" entry from a brand goods. */
    public static Map<String, String> buildBrandParams(int goodsId, boolean fromMore) {
        // Capacity hint only; the map holds two entries.
        Map<String, String> params = new HashMap<>(4);
        params.put("gid", String.valueOf(goodsId));
        // "1" for the "more" entry, "0" for a brand goods.
        params.put("lbl", fromMore ? "1" : "0");
        return params;
    }

    public static Map<String, String> buildGoodsEventParams(int goodsId, boolean fromMore) {
        return buildBrandParams(goodsId, fromMore);
    }

    public static Map<String, String> buildPromoParams(int goodsId, String promoteLink) {
        Map<String, String> params = new HashMap<>(4);
        params.put("gid", String.valueOf(goodsId));
        // A null link is sent as "".
        params.put("lnk", promoteLink == null ? "" : promoteLink);
        return params;
    }

    public static Map<String, String> buildSizeGuideParams(int goodsId) {
        Map<String, String> params = new HashMap<>(2);
        params.put("gid", String.valueOf(goodsId));
        return params;
    }

    /** "1" when the goods sells under its shop price (promotion), "0" otherwise. */
    public static String getPromoteParam(GoodsDetailModel model) {
        if (model == null) {
            return "0";
        }
        // Rule for the v1 detail model; getTraceValue applies the same rule to the v2 remote
        // model.
        return isPromoted(model.getPromotePriceMin(), model.getShopPriceMin()) ? "1" : "0";
    }

    public static String getTraceValue(GoodsDetailMainRemoteModel model) {
        GoodsDetailMainGoodsDetailInfoModel info = model == null ? null : model.getGoodsDetailInfo();
        if (info == null) {
            // A missing model or detail info counts as not promoted.
            return "0";
        }
        return isPromoted(info.getPromotePriceMin(), info.getShopPriceMin()) ? "1" : "0";
    }

    private static boolean isPromoted(double promotePrice, double shopPrice) {
        // Example: promote 15 with shop 20 is promoted; promote 0, or promote 20 with shop 20, is
        // not.
        return promotePrice > 0 && promotePrice < shopPrice;
    }

    /** Click on a goods of a list, sent with the page's trace: id, price range and tracking code. */
    public static void trackGoodsClick(ViewTraceModel viewTraceModel, String eventName, GoodsGeneralModel goods) {
        // Nothing is sent without a page trace or a goods.
        if (viewTraceModel == null || goods == null) {
            return;
        }
        Map<String, String> segments = new HashMap<>(4);
        segments.put("gid", String.valueOf(goods.getGoodsId()));
        // Price range text built by GoodsHelper from the shop and promote prices.
        segments.put("prc", GoodsHelper.formatPriceRange(goods.getShopPrice(), goods.getPromotePrice()));
        segments.put("alt", goods.getBiTrackingCode());
        EventTraceModel eventTrace = TraceModelHelper.createEventTraceModel2(eventName, segments, viewTraceModel);
        // The helper may return null, and then the click is dropped without an event.
        if (eventTrace != null) {
            CountlyTraceSender.getInstance().sendEvent(eventTrace);
        }
    }

    public static void reportGoodsClick(ViewTraceModel viewTraceModel, String eventName, GoodsGeneralModel goods) {
        trackGoodsClick(viewTraceModel, eventName, goods);
    }

    public static void trackClick(ViewTraceModel viewTraceModel, String eventName, GoodsGeneralModel goods) {
        trackGoodsClick(viewTraceModel, eventName, goods);
    }

    public static void sendGoodsClickEvent(ViewTraceModel viewTraceModel, String eventName, GoodsGeneralModel goods) {
        trackGoodsClick(viewTraceModel, eventName, goods);
    }

    /**
     * Result of the SKU dialog's add to bag: reported with the page's source (previous page, list
     * time stamp) added to the result fields.
     */
    public static void handleEventResult(BaseFragment fragment, GoodsDetailEventModel eventModel, Intent data) {
        // Source fields merged into the add-to-bag result report.
        Map<String, String> extra = new HashMap<>(4);
        if (eventModel != null) {
            GoodsDetailBundle bundle = eventModel.getGoodsDetailBundle();
            if (bundle != null) {
                // ref is the bundle's previous screen and lcid its LcId; with a null bundle, only
                // srid is added.
                extra.put("ref", bundle.getPreScreen());
                extra.put("lcid", bundle.getLcId());
            }
            // srid carries the event model's time stamp.
            extra.put("srid", eventModel.getTimeStamp());
        }
        // Called even with a null event model, in which case the extra map is empty.
        SkuUtils.trackAddToBagResult(fragment, data, extra);
    }

    public static void handleLoginResult(BaseFragment fragment, GoodsDetailEventModel eventModel, Intent data) {
        // Login results are reported exactly like the SKU dialog's result.
        handleEventResult(fragment, eventModel, data);
    }
}
