/*
 * Single-method mapping callback, usable as a lambda or a method reference.
 */
package com.selritix.android.libs.common.core.function;

/**
 * Maps a value to another, for API levels without java.util.function.
 */
public interface Function<T, R> {
    R apply(T t);
}
