/*
 * Keeps the user's wished goods ids in app preferences as one comma-separated string, each id
 * wrapped by the goods helper's tag, and adds, removes, reverses and looks up ids in it. A wish
 * toggle goes through applyWishItem, which flips the model's wish flag and like count and updates
 * the local id string. When the user is logged in it also syncs the change to the server, then
 * plays a zoom animation and sends a tracking event. bindWishItem wraps that call and redraws the
 * like view afterwards. Other helpers build upload parameters, split selected goods from the rest,
 * and set like icons and price text.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.domain.usecase.review.DefaultServerRequest;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishEventModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 喜欢页面相关的类
 *
 */
public class WishListHelper {

    /**
     * 保存 wish id
     */
    public static void saveWishIds(String ids) {
        // Replaces the whole stored string with the given one, with no wrapping or checks.
        AppConfigPrefs.getInstance().setCollectedGoods(ids).commit();
    }

    /**
     * 增加 wish id
     */
    public static String addWishId(String id) {
        AppConfigPrefs pref = AppConfigPrefs.getInstance();
        String ids;
        // Stores the wrapped id alone when nothing is stored yet; otherwise appends it after a
        // comma. An id already present is appended again.
        if (TextUtils.isEmpty(pref.getCollectedGoods())) {
            ids = GoodsHelper.wrapTag(id);
        } else {
            ids = pref.getCollectedGoods() + "," + GoodsHelper.wrapTag(id);
        }

        pref.setCollectedGoods(ids).commit();
        return ids;
    }

    /**
     * 删除 wish id
     */
    private static String removeWishId(String id) {
        AppConfigPrefs pref = AppConfigPrefs.getInstance();
        String ids = pref.getCollectedGoods();

        // An empty stored string or an empty id returns the stored value unchanged, with no write.
        if (TextUtils.isEmpty(ids) || TextUtils.isEmpty(id)) {
            return ids;
        }

        // Writing w(x) for a wrapped id, removing w(B) from "w(A),w(B),w(C)" matches "w(B)," and
        // leaves "w(A),w(C)". Removing the last id has no trailing comma to match, so the bare tag
        // is removed and the leftover comma trimmed: "w(A),w(B)". String.replace removes every
        // occurrence at once.
        if (ids.contains(GoodsHelper.wrapTag(id) + ",")) {
            ids = ids.replace(GoodsHelper.wrapTag(id) + ",", "");
        } else if (ids.contains(GoodsHelper.wrapTag(id))) {
            ids = ids.replace(GoodsHelper.wrapTag(id), "");
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length()-1);
            }
        }

        pref.setCollectedGoods(ids).commit();

        return ids;
    }

    /**
     * 删除多个wish id
     */
    public static String removeWishIds(String ids) {
        AppConfigPrefs pref = AppConfigPrefs.getInstance();
        String oldIds = pref.getCollectedGoods();

        if (TextUtils.isEmpty(oldIds) || TextUtils.isEmpty(ids)) {
            return oldIds;
        }

        // Applies the same removal rules to each comma-separated id in turn, skipping empty
        // pieces, and writes the result once after the loop.
        String[] idArray = ids.split(",");
        for (int i=0; i<idArray.length; i++) {
            if (!TextUtils.isEmpty(idArray[i])) {
                if (oldIds.contains(GoodsHelper.wrapTag(idArray[i]) + ",")) {
                    oldIds = oldIds.replace(GoodsHelper.wrapTag(idArray[i]) + ",", "");
                } else if (oldIds.contains(GoodsHelper.wrapTag(idArray[i]))) {
                    oldIds = oldIds.replace(GoodsHelper.wrapTag(idArray[i]), "");
                    if (oldIds.endsWith(",")) {
                        oldIds = oldIds.substring(0, oldIds.length()-1);
                    }
                }
            }

        }
        pref.setCollectedGoods(oldIds).commit();

        return oldIds;
    }

    /**
     * 反转排序
     */
    public static String getReversedWishIds() {
        // Stays null when nothing is stored, so callers get null rather than an empty string.
        String ids = null;

        String wishIds = AppConfigPrefs.getInstance().getCollectedGoods();
        if (!TextUtils.isEmpty(wishIds)) {
            // Strips every '!' and '#' character before splitting, so the result contains neither.
            wishIds = wishIds.replaceAll("!", "");
            wishIds = wishIds.replaceAll("#", "");
            String[] arrayIds = wishIds.split(",");

            if (arrayIds.length > 0) {
                StringBuffer buff = new StringBuffer();
                // Walks from last to first, and addWishId appends, so the latest additions come
                // first: stored x,y,z gives "z,y,x". A comma follows every element except index 0.
                for (int i=arrayIds.length-1; i>=0; i--) {
                    if (arrayIds[i] != null) {
                        buff.append(arrayIds[i]);
                        if (i != 0) {
                            buff.append(",");
                        }
                    }
                }

                ids = buff.toString();
            }
        }

        return ids;
    }

    /**
     * 取出 wish ids
     */
    @NonNull
    public static String getWishIds() {
        String wishIds = AppConfigPrefs.getInstance().getCollectedGoods();
        // Never null: a missing stored value becomes "".
        return wishIds==null ? "" : wishIds;
    }

    /**
     * 判断是由在 wish ids 中
     */
    public static boolean containsWishId(String id) {
        boolean isContains = false;

        String wishIds = getWishIds();
        if (!TextUtils.isEmpty(wishIds)) {
            // Matches the wrapped form of the id as a substring of the stored string.
            isContains = wishIds.contains(GoodsHelper.wrapTag(id));
        }

        return isContains;
    }

    /**
     * 拼接 wish ids
     */
    public static String filterWishIds(List<WishGoodsModel> arrayListWish, SparseArray<Integer> array, ArrayList<WishGoodsModel> arrayListInvalidWish) {

        // Goods whose id is a key in the selection array are joined by commas; the rest go to the
        // caller's list. For example, wishes 5, 7, 9 with 5 and 9 selected return "5,9" and add
        // the model for 7 to the list.
        StringBuffer buff = new StringBuffer();
        WishGoodsModel md;
        for (int i=0; i<arrayListWish.size(); i++) {
            md = arrayListWish.get(i);
            if (array.get(md.getGoodsId()) != null) {
                buff.append(md.getGoodsId() + ",");
            } else {
                arrayListInvalidWish.add(md);
            }
        }
        // Drops the one trailing comma. The result is "" when nothing matched.
        if (buff.toString().endsWith(",")) {
            buff = buff.deleteCharAt(buff.toString().lastIndexOf(","));
        }

        // Empties the selection array, so the caller's selection is gone after this call.
        array.clear();

        return buff.toString();
    }

    /**
     * 切换商品的选中状态
     */
    public static void toggleSelectedGoods(GoodsGeneralModel model, SparseArray<Integer> array) {
        if (array == null || model == null) {
            return;
        }
        // The goods id is both key and value; a present key means selected, and each call flips
        // it.
        int goodsId = model.getGoodsId();
        if (array.get(goodsId) != null) {
            array.remove(goodsId);
        } else {
            array.put(goodsId, goodsId);
        }
    }


    /**
     * 创建 WishItem 对象
     */
    public static WishItem createWishItem(int type, int gid, Object data, View view, RecyclerView.Adapter adapter) {
        // No label is set, so items built here carry a null label into the tracking event.
        return new WishItem.WishItemBuilder(type)
                .setGid(gid)
                .setData(data)
                .setView(view)
                .setAdapter(adapter)
                .build();
    }

    /**
     * 切换喜欢状态并刷新喜欢视图
     */
    public static void bindWishItem(BaseFragment baseFragment, WishItem item) {
        if (baseFragment == null || item == null || item.getData() == null) {
            return;
        }
        // The view is redrawn only after the toggle was applied, so it reads the model's new flag
        // and count.
        if (applyWishItem(baseFragment, item)) {
            refreshLikeView(item);
        }
    }

    /**
     * 刷新喜欢视图
     */
    private static void refreshLikeView(@NonNull WishItem item) {
        // Only a TextView is redrawn, and only for the two model types toggleWished changes;
        // anything else leaves the view as it is.
        if (!(item.getView() instanceof TextView)) {
            return;
        }
        TextView likeTextView = (TextView) item.getView();
        Object obj = item.getData();
        if (obj instanceof GoodsGeneralModel) {
            GoodsGeneralModel model = (GoodsGeneralModel) obj;
            setLikeView(likeTextView, model.isWished(), model.getLikeCount());
        } else if (obj instanceof RecommendGoodsEdtionModule) {
            RecommendGoodsEdtionModule model = (RecommendGoodsEdtionModule) obj;
            setLikeView(likeTextView, model.isWished(), model.getLikeCount());
        }
    }

    /**
     * 执行 WishItem
     */
    public static boolean applyWishItem(BaseFragment baseFragment, WishItem item) {
        boolean isWish = false;

        if(item == null || item.getData() == null){
            return false;
        }

        // The model is toggled first because its new state decides the local add or remove and the
        // server sync. Data of any other type makes toggleWished return false, so the id is
        // treated as removed.
        isWish = toggleWished(item.getData());
        updateWishId(isWish, item.getGid());
        syncWishState(isWish, item.getGid());

        // Both steps run for every item with data, whether or not its type was toggled.
        startZoomAnimation(baseFragment.getContext(), item.getView());
        trackWishEvent(baseFragment.getViewTraceModel(), isWish, item);

        return true;
    }

    /**
     * 点击喜欢图标动画
     */
    public static void startZoomAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        // Plays the zoom-in animation from resources on the given view; a null view is skipped.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ani_zoom_in));
    }

    /**
     * 上报喜欢事件
     */
    private static void trackWishEvent(ViewTraceModel viewTraceModel, boolean isWish, WishItem item) {
        if (item == null) {
            return;
        }
        // The event name follows the new state, with segmentation keys gid and lbl taken from the
        // item.
        String eventId = isWish ? "wishlist_add" : "wishlist_del";
        Map<String, String> segmentation = TraceModelHelper.zipToMap(new String[]{"gid", "lbl"},
                new String[]{String.valueOf(item.getGid()), item.getLabel()});
        EventTraceModel eventTraceModel = TraceModelHelper.createEventTraceModel2(eventId, segmentation, viewTraceModel);
        CountlyTraceSender.getInstance().sendEvent(eventTraceModel);
    }

    /**
     * 上报喜欢事件
     */
    public static void reportWishEvent(ViewTraceHelper viewTraceHelper, WishEventModel eventModel) {
        // Same event names and keys as trackWishEvent, but built from an event model and sent
        // through the view trace helper.
        String eventId = eventModel.isWished() ? "wishlist_add" : "wishlist_del";
        Map<String, String> segMap = new HashMap<>();
        segMap.put("gid", String.valueOf(eventModel.getGid())  );
        segMap.put("lbl", String.valueOf(eventModel.getLbl()) );
        viewTraceHelper.sendEventWithMap(eventId, segMap);
    }


    /**
     * 更新本地 WishList
     */
    public static void updateWishId(boolean isWish, int gid) {
        // gid is turned into its decimal string before it goes into the stored list.
        if (isWish) {
            addWishId(gid + "");
        } else {
            removeWishId(gid + "");
        }
    }

    /**
     * 同步服务端喜欢状态
     */
    public static void syncWishState(boolean isWish, int gid) {
        //已登录时，同步服务器喜欢状态
        if (UserSecurityManager.getInstance().isLogin()) {
            // Sends the goods id and the new wish flag through a server request built with a key
            // from this class's tag and the cart repository; guests only get the local update.
            DefaultServerRequest.DefaultServerParams params = new DefaultServerRequest.DefaultServerParams(String.valueOf(gid), isWish);
            DefaultServerRequest request =
                    new DefaultServerRequest(RequestFactory.createKey(RequestFactory.getClassTag(WishListHelper.class)), RepositoryProvider.getCartRepository());
            RepositoryProvider.getBaseInstance().execute(request, params);
        }
    }

    /**
     * 构造上传喜欢的参数
     */
    @Nullable
    public static List<WishGoodsCollectParamModel> buildCollectParams(String arrayIds, int optType) {

        // Returns null for an empty or null id string, so callers must check before uploading.
        if (TextUtils.isEmpty(arrayIds)) {
            return null;
        }

        //秒 timestamp
        long currentTime = System.currentTimeMillis()/1000;

        // Builds one model per comma-separated piece, each with the same opt type and the same
        // seconds timestamp (12,345 ms gives 12). Pieces are not trimmed or checked for being
        // empty.
        String[] idArray = arrayIds.split(",");
        List<WishGoodsCollectParamModel> arrayList = new ArrayList<>(idArray.length);
        for (String id : idArray) {
            WishGoodsCollectParamModel model = new WishGoodsCollectParamModel();
            model.setGoodsId(id);
            model.setOptType(optType);
            //添加时间
            model.setAddTime(currentTime);

            arrayList.add(model);
        }

        return arrayList;
    }



    /**
     * 设置爱心图标及喜欢数
     */
    public static void setLikeView(TextView tv, boolean isWished, int likeNum) {
        setLikeDrawable(tv, isWished);
        // A count of 0 or less shows empty text; 3 shows "3".
        tv.setText(likeNum<=0?"":String.valueOf(likeNum));
    }

    public static void setLikeIcon(ImageView imagView, boolean isWished) {
        setLikeImage(imagView, isWished);
    }

    public static void setLikeDrawable(TextView tv, boolean isWished) {
        int resId = isWished ? R.drawable.ic_like_md : R.drawable.ic_unlike_md;
        // Right-to-left languages get the heart drawable on the right side, others on the left.
        if(BusinessLanguage.isLanguageNeedRTL()){
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }else{
            tv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    public static void setLikeImage(ImageView imageView, boolean isWished) {
        imageView.setImageResource(isWished ? R.drawable.ic_like_md : R.drawable.ic_unlike_md);
    }

    /**
     * Returns the new wish state and moves the like count by one in the same direction: wished
     * with 10 likes becomes unwished with 9. Other types return false and change nothing.
     */
    public static boolean toggleWished(Object obj) {
        boolean isFlag = false;
        if (obj instanceof GoodsGeneralModel) {
            GoodsGeneralModel model = (GoodsGeneralModel) obj;
            int likeNum = model.getLikeCount();
            isFlag = model.isWished();
            if (isFlag) {
                model.setLikeCount(likeNum - 1);
                model.setWished(false);
                isFlag = false;
            } else {
                model.setLikeCount(likeNum + 1);
                model.setWished(true);
                isFlag = true;
            }
        } else if (obj instanceof RecommendGoodsEdtionModule) {
            RecommendGoodsEdtionModule model = (RecommendGoodsEdtionModule) obj;
            int likeNum = model.getLikeCount();
            isFlag = model.isWished();
            if (isFlag) {
                model.setLikeCount(likeNum - 1);
                model.setWished(false);
                isFlag = false;
            } else {
                model.setLikeCount(likeNum + 1);
                model.setWished(true);
                isFlag = true;
            }
        } else {
            return false;
        }

        return isFlag;
    }

    public static void setPriceText(Context context, double shopPrice, double promotePrice, TextView tvPrice){
        int colorShop = ContextCompat.getColor(context, R.color.grey_font1);
        int colorPromote = ContextCompat.getColor(context, R.color.promote_price_color);

        // The promote price is shown only when it is positive and below the shop price. For
        // example, shop 20 with promote 15 gives styled text with sizes 14 and 12. A promote price
        // of 0, or one at or above the shop price, shows the shop price only.
        if (shopPrice > promotePrice && promotePrice > 0) {
            tvPrice.setText(PriceManager.getInstance().getSSPromotePrice(promotePrice, shopPrice, colorPromote, colorShop, 14, 12, false));
        } else {
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

}
