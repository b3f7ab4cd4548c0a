/*
 * Single-method test callback that returns true or false, usable as a lambda.
 */
package com.selritix.android.libs.common.core.function;

/**
 * Tests a value, for API levels without java.util.function.
 */
public interface Predicate<T> {
    boolean test(T t);
}
