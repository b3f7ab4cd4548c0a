/*
 * Single-method callback usable as a lambda; Optional.ifPresent takes one.
 */
package com.selritix.android.libs.common.core.function;

/**
 * Takes a value and returns nothing, for API levels without java.util.function.
 */
public interface Consumer<T> {
    void accept(T t);
}
