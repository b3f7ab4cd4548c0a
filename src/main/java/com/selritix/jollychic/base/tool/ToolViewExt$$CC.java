/*
 * Static view helpers: rewriting image urls to their WebP form, reading colour strings with
 * fallbacks, fixing layout direction on old systems, and sizing or probing a RecyclerView. Each
 * method accepts null arguments without throwing and keeps no state. The two colour methods share
 * tryParseColor, which returns null instead of throwing so that each caller can choose its own
 * fallback.
 */
package com.selritix.jollychic.base.tool;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * View 相关的工具方法
 */
public abstract class ToolViewExt$$CC {

    /**
     * Asks the image host for the WebP form of a jpg/png image by appending ".webp" to its path
     * (e.g. ".../a.jpg_210x280x80" becomes ".../a.jpg_210x280x80.webp"); other urls are returned
     * unchanged.
     */
    public static String changeUrlToWebP$$STATIC$$(String url) {
        // Null, empty and non-http urls, such as local paths, come back unchanged.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        int queryStart = url.indexOf('?');
        String path = queryStart < 0 ? url : url.substring(0, queryStart);
        String query = queryStart < 0 ? "" : url.substring(queryStart);
        String lower = path.toLowerCase(Locale.US);
        // contains, rather than endsWith, lets a size suffix after the extension still match; urls
        // already ending in .webp are left alone, so the suffix is never added twice.
        if (lower.endsWith(".webp") || lower.endsWith(".gif")
                || !(lower.contains(".jpg") || lower.contains(".jpeg") || lower.contains(".png"))) {
            return url;
        }
        return path + ".webp" + query;
    }

    /**
     * "#RRGGBB", "#AARRGGBB" or the same without '#'; transparent when it cannot be read.
     */
    public static int parseColor$$STATIC$$(String color) {
        Integer parsed = tryParseColor(color);
        return parsed != null ? parsed : Color.TRANSPARENT;
    }

    /**
     * color, else defaultColor, else black.
     */
    public static int parseColorHasDefault$$STATIC$$(String color, String defaultColor) {
        Integer parsed = tryParseColor(color);
        if (parsed == null) {
            parsed = tryParseColor(defaultColor);
        }
        return parsed != null ? parsed : Color.BLACK;
    }

    /**
     * Below Android 4.4 tab strips are laid out left to right whatever the language.
     */
    public static void resetViewLTRForLowKitKat$$STATIC$$(View view) {
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }
    }

    public static void setViewElevation$$STATIC$$(View view, float elevation) {
        if (view != null) {
            ViewCompat.setElevation(view, elevation);
        }
    }

    /**
     * Gives every non-null view the same tag (used by shared click listeners).
     */
    public static void setViewsTag$$STATIC$$(Object tag, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setTag(tag);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void setText4Html$$STATIC$$(TextView textView, String html) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    /**
     * Sizes the list to its items (itemHeight px each) but never taller than maxHeight px.
     */
    public static void setMaxHeight4RecycleView$$STATIC$$(RecyclerView recyclerView, int itemHeight, int maxHeight) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Items times itemHeight, capped: 5 items of 100 with maxHeight 300 give 300, 2 items give
        // 200, and no adapter gives 0.
        int height = Math.min(count * itemHeight, maxHeight);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (params == null) {
            // A view that is not yet in a layout has no params, so new ones are made with full
            // width.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        // Setting the params again, even after changing them in place, requests a new layout so
        // the height takes effect.
        recyclerView.setLayoutParams(params);
    }

    /**
     * Top (px) of the first item when the list shows its first item; -1 when it is scrolled past
     * it or has none. 0 therefore means "at the very top".
     */
    public static int getFirstViewTopForRecycler$$STATIC$$(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return -1;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager can answer this directly; other managers fall through to the
        // check on the first child.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() != 0) {
            return -1;
        }
        View first = recyclerView.getChildAt(0);
        // The child at index 0 can belong to a later item, so its adapter position is checked.
        // Padding is subtracted so that an item flush with the top padding reads 0.
        return recyclerView.getChildAdapterPosition(first) == 0 ? first.getTop() - recyclerView.getPaddingTop() : -1;
    }

    private static Integer tryParseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        // '#' is added when missing, so "FF0000" parses like "#FF0000". Colour names become "#red"
        // and fail, and so do three-digit forms, because Color.parseColor takes only 6 or 8 hex
        // digits after '#'.
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
