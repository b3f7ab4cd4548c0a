/*
 * Reports the default display's width and height in pixels, resolving each Display size method by
 * reflection once per class load so that any of them may be absent. The constructor fetches the
 * default display from the window service and caches the getRealSize result when both axes are
 * non-zero. getWidth and getHeight return that cached point first; otherwise they try the raw
 * size, then getSize, then the plain getWidth or getHeight accessor. They yield 0 when no display
 * was obtained.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class DisplaySize extends ReflectionBase {
    private static final String TAG = TrustLog.getTag(DisplaySize.class);

    @Nullable
    private static final Class<?> pointClass = ReflectionBase.findClass(ReflectionBase.KnownClass.POINT);
    @Nullable
    private static final Class<?> windowManagerClass = ReflectionBase.findClass(ReflectionBase.KnownClass.WINDOW_MANAGER);

    @Nullable
    private static final Method getWidthMethod = findMethod(Display.class, "getWidth");
    @Nullable
    private static final Method getHeightMethod = findMethod(Display.class, "getHeight");
    @Nullable
    private static final Method getDefaultDisplayMethod = findMethod(windowManagerClass, "getDefaultDisplay");

    /**
     * Set only in the static block, and only when the Point class was found; otherwise all four
     * stay null and the getters fall straight through to the plain accessors.
     */
    @Nullable
    private static Method getSizeMethod;
    @Nullable
    private static Method getRealSizeMethod;
    @Nullable
    private static Method getRawWidthMethod;
    @Nullable
    private static Method getRawHeightMethod;

    /**
     * Stays null if getDefaultDisplay is unavailable, the service is not a WindowManager, or the
     * lookup throws; both getters then return 0.
     */
    private Display display;
    /**
     * Non-null only when getRealSize filled in both axes; a 1080x0 result, for example, is dropped
     * so the getters use their fallback chain instead.
     */
    @Nullable
    private Point cachedSize;

    static {
        if (pointClass != null) {
            getSizeMethod = findMethod(Display.class, "getSize", Point.class);
            getRealSizeMethod = findMethod(Display.class, "getRealSize", Point.class);
            getRawWidthMethod = findMethod(Display.class, "getRawWidth", Point.class);
            getRawHeightMethod = findMethod(Display.class, "getRawHeight", Point.class);
        } else
            getSizeMethod = getRealSizeMethod = getRawWidthMethod = getRawHeightMethod = null;
    }

    DisplaySize(@Nonnull Protocol2.ContextHolder cHolder) {
        super();
        // The reflected method only gates this step; the call itself is made directly on
        // WindowManager.
        if (getDefaultDisplayMethod != null) {
            try {
                Object windowService = cHolder.context.getSystemService(Context.WINDOW_SERVICE);
                if (windowService != null && windowService instanceof WindowManager) {
                    display = (Display) ((WindowManager) windowService).getDefaultDisplay();
                }
            } catch (SecurityException ignore) {
            } catch (Exception e) {
                // A SecurityException is swallowed silently while any other failure is logged;
                // either way display stays null.
                TrustLog.log(TAG, e.toString());
            }
        }
        // Prefer the real size when it is available and non-zero
        Point size = null;
        if (pointClass != null) {
            if (getRealSizeMethod != null) {
                size = new Point();
                invokeMethod(display, getRealSizeMethod, size);
                if (size.x == 0 || size.y == 0)
                    size = null;
            }
        }
        cachedSize = size;
    }

    /**
     * Order: cached real width, then raw width, then the x of getSize, then Display.getWidth; a
     * null from that last call gives 0.
     */
    final int getWidth() {
        int mWidth = 0;
        if (display != null) {
            if (cachedSize != null) {
                return cachedSize.x;
            }
            if (getRawWidthMethod != null) {
                Integer rawWidth = (Integer) invokeMethod(display, getRawWidthMethod);
                if (rawWidth != null)
                    mWidth = rawWidth;
            }
            // A raw width of 0 counts as unavailable, so getSize is tried next.
            if (mWidth == 0) {
                if (getSizeMethod != null) {
                    Point p = new Point();
                    invokeMethod(display, getSizeMethod, p);
                    mWidth = p.x;
                } else {
                    if (getWidthMethod != null) {
                        Integer i = (Integer) invokeMethod(display, getWidthMethod);
                        if (i != null)
                            return i;
                    }
                    mWidth = 0;
                }
            }
        }
        return mWidth;
    }

    /**
     * Mirrors getWidth for the y axis, using the same order of fallbacks.
     */
    final int getHeight() {
        int mHeight = 0;
        if (display != null) {
            if (cachedSize != null) {
                return cachedSize.y;
            }
            if (getRawHeightMethod != null) {
                Integer rawHeight = (Integer) invokeMethod(display, getRawHeightMethod);
                if (rawHeight != null)
                    mHeight = rawHeight;
            }

            if (mHeight == 0) {
                if (getSizeMethod != null) {
                    Point p = new Point();
                    invokeMethod(display, getSizeMethod, p);
                    mHeight = p.y;
                } else {
                    if (getHeightMethod != null) {
                        Integer i = (Integer) invokeMethod(display, getHeightMethod);
                        if (i != null)
                            return i;
                    }
                    mHeight = 0;
                }
            }
        }
        return mHeight;
    }
}
