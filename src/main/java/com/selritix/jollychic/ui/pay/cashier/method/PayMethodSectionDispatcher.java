/*
 * Walks a snapshot copy of the list, so an action that removes elements from the original list
 * cannot cause a ConcurrentModificationException. Elements removed during the walk still get the
 * action, because the copy still holds them.
 */
package com.selritix.jollychic.ui.pay.cashier.method;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one call on every element of a list of sections or pay methods; a null list or element is
 * skipped, and the list may change while it runs (a call may release an element).
 */
public class PayMethodSectionDispatcher {

    public interface Action<T> {
        void run(@NonNull T target);
    }

    public <T> void dispatch(@Nullable List<T> targets, @NonNull Action<T> action) {
        if (targets == null) {
            return;
        }
        for (T target : new ArrayList<>(targets)) {
            if (target != null) {
                action.run(target);
            }
        }
    }
}
