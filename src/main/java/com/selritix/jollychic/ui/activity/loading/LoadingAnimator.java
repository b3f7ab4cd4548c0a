/*
 * Animates the pbLoading bar of the given activity with a ValueAnimator and signals completion
 * through a caller-supplied Runnable. Each start call looks the bar up again and builds a fresh
 * animator, so no animation state is kept between calls.
 */
package com.selritix.jollychic.ui.activity.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.selritix.jollychic.R;

/**
 * Fills the welcome page's loading bar from its current progress to full, then runs the end
 * callback (also when the page has no bar, or the page is closed meanwhile).
 */
public class LoadingAnimator {

    private static final long DURATION = 1500L;

    private final Activity activity;

    public LoadingAnimator(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void start(@NonNull final Runnable onEnd) {
        final ProgressBar progressBar = activity.findViewById(R.id.pbLoading);
        // With no bar in the layout the callback runs at once, synchronously, before start
        // returns.
        if (progressBar == null) {
            onEnd.run();
            return;
        }
        // The animation starts from the current progress, not from zero: with progress 40 of max
        // 100 the bar climbs from 40 to 100 over 1.5 seconds, fast at first and slowing at the
        // end.
        ValueAnimator animator = ValueAnimator.ofInt(progressBar.getProgress(), progressBar.getMax());
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // This guard makes onEnd run at most once, even if the end callback is delivered more
            // than once.
            private boolean done;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!done) {
                    done = true;
                    onEnd.run();
                }
            }
        });
        animator.start();
    }
}
