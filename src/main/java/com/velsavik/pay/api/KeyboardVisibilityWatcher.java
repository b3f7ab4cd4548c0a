/*
 * Installs a global layout listener on the activity's decor view. After every layout it compares
 * the window's visible frame with the root height, and it calls the listener only when the
 * keyboard state flips.
 */
package com.velsavik.pay.api;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, judged from how much of the window the visible
 * frame leaves uncovered.
 */
public class KeyboardVisibilityWatcher {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void attach(Activity activity, final KeyboardListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // This state is kept per attach call and starts as hidden, so a first layout with the
            // keyboard down reports nothing.
            private boolean shown;
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decorView.getRootView().getHeight();
                // Example: a root height of 2000 and a visible bottom of 1200 give 800 px covered,
                // which is above 500, so the keyboard counts as shown.
                int covered = rootHeight - visible.bottom;
                // More than a quarter of the window covered counts as the keyboard being up.
                boolean nowShown = rootHeight > 0 && covered > rootHeight / 4;
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (nowShown) {
                    keyboardHeight = covered;
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    // Reports the height measured when the keyboard opened, because the covered
                    // part is small by now.
                    listener.onKeyboardHidden(keyboardHeight);
                }
            }
        });
    }
}
