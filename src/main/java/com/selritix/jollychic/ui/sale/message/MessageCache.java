package com.selritix.jollychic.ui.sale.message;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory state of the message centre shared by the home page and the message pages: the last
 * unread rows fetched, so the home badge can be decided without a request, and a helper that
 * fills a row of goods images.
 */
public final class MessageCache {

    /** At most this many goods images are shown in one message row. */
    private static final int MAX_GOODS_IMAGES = 4;

    @Nullable
    private static ArrayList<MessageUnReadModel> unReadListCache;

    private MessageCache() {
    }

    public static synchronized void setUnReadListCache(@Nullable ArrayList<MessageUnReadModel> list) {
        unReadListCache = list;
    }

    @Nullable
    public static synchronized ArrayList<MessageUnReadModel> getUnReadListCache() {
        return unReadListCache;
    }

    /** True when any row of the list has unread messages. */
    public static boolean hasUnreadCount(@Nullable List<MessageUnReadModel> list) {
        if (list == null) {
            return false;
        }
        for (MessageUnReadModel model : list) {
            if (model != null && model.getCountNum() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Marks the cached row of mainType as read, e.g. once its message list has been opened. */
    public static synchronized void clearUnreadCount(int mainType) {
        if (unReadListCache == null) {
            return;
        }
        for (MessageUnReadModel model : unReadListCache) {
            if (model != null && model.getMainType() == mainType) {
                model.setCountNum(0);
            }
        }
    }

    /**
     * Replaces the children of layout with one equally wide image per url (at most four); empty
     * urls are skipped.
     */
    public static void fillImageLayout(LinearLayout layout, @Nullable List<String> imgUrls, Context context) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        if (imgUrls == null || context == null) {
            return;
        }
        int margin = DensityUtils.dp2px(context, 4.0F);
        int size = DensityUtils.dp2px(context, 72.0F);
        int count = 0;
        for (String url : imgUrls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (count == MAX_GOODS_IMAGES) {
                break;
            }
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(margin);
            layout.addView(imageView, params);
            ImageLoader.getInstance().load(url).with(context)
                    .placeholder(R.drawable.bg_default_download).into(imageView);
            count++;
        }
    }
}
