/*
 * Keeps pages in a list with the top at the end. Every method locks on the stack itself, so calls
 * from different threads run one at a time.
 */
package com.selritix.jollychic.base.tool;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Last-in-first-out list of pages. Indexes count from the top: get(0) is the last one pushed.
 * pop and peek give null on an empty stack.
 */
public class Stack<T> {

    /** Bottom at index 0, top at the end. */
    private final List<T> items = new ArrayList<>();

    public synchronized void push(T item) {
        items.add(item);
    }

    @Nullable
    public synchronized T pop() {
        return items.isEmpty() ? null : items.remove(items.size() - 1);
    }

    @Nullable
    public synchronized T peek() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /**
     * @param indexFromTop 0 for the top, getCount() - 1 for the bottom
     */
    public synchronized T get(int indexFromTop) {
        // Converts to a list index: with A, B, C pushed, get(0) reads index 2 (C) and get(2) reads
        // index 0 (A); get(3) or a negative value throws IndexOutOfBoundsException.
        return items.get(items.size() - 1 - indexFromTop);
    }

    public synchronized int getCount() {
        return items.size();
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized boolean remove(T item) {
        // Drops the first equal item from the bottom, so with duplicates the oldest copy goes;
        // returns false when nothing matched.
        return items.remove(item);
    }

    public synchronized void clear() {
        items.clear();
    }
}
