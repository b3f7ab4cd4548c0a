/*
 * Applies one visibility, text, colour, click listener or tag to views, skipping null views and
 * null varargs arrays. show, hide and their aliases all go through setVisibility. The Object
 * setText converts its value and calls the CharSequence overload, and setTextColor(String, ...)
 * delegates to setTextColorFromHex.
 */
package com.selritix.android.libs.common.util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view setters that take any number of views; null views are skipped.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hide(View... views) {
        // This uses GONE rather than INVISIBLE, so hidden views take no space in the layout.
        setVisibility(View.GONE, views);
    }

    public static void showViews(View... views) {
        show(views);
    }

    public static void hideViews(View... views) {
        hide(views);
    }

    /**
     * Null text shows as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    public static void setText(TextView view, @StringRes int resId) {
        if (view != null) {
            view.setText(resId);
        }
    }

    /**
     * Shows the value's text; null shows as empty.
     */
    public static void setText(TextView view, Object value) {
        // A CharSequence is passed on as it is, so styled text keeps its spans; other objects show
        // through String.valueOf, so Integer 42 shows "42". A primitive int argument selects the
        // resource-id overload instead, so numbers must be passed boxed or as text.
        setText(view, value instanceof CharSequence ? (CharSequence) value : value == null ? "" : String.valueOf(value));
    }

    public static void setTextSafely(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextColor(Context context, @ColorRes int colorRes, TextView... views) {
        if (context == null || views == null) {
            return;
        }
        // The colour is resolved once and shared by all views. An unknown resource id throws
        // Resources.NotFoundException.
        int color = ContextCompat.getColor(context, colorRes);
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    /**
     * Colour given as "#RRGGBB" or "#AARRGGBB"; text that is not a colour leaves the views as
     * they are.
     */
    public static void setTextColorFromHex(String hexColor, TextView... views) {
        if (hexColor == null || views == null) {
            return;
        }
        int color;
        try {
            // Color.parseColor also accepts colour names such as "red", and trimming lets "
            // #FF0000 " parse.
            color = Color.parseColor(hexColor.trim());
        } catch (IllegalArgumentException e) {
            return;
        }
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    public static void setTextColor(String hexColor, TextView... views) {
        setTextColorFromHex(hexColor, views);
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                // A null listener is passed on and replaces any earlier listener.
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        setOnClickListener(listener, views);
    }

    public static void setTag(View view, int key, Object tag) {
        if (view != null) {
            // View.setTag(int, Object) rejects a key that is not an application resource id with
            // IllegalArgumentException.
            view.setTag(key, tag);
        }
    }
}
