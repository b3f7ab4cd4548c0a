/*
 * Immutable wrapper around a value that may be null. All empty instances share one object. get
 * throws when empty, so callers check isPresent or use ifPresent first.
 */
package com.selritix.android.libs.common.core;

import com.selritix.android.libs.common.core.function.Consumer;

import java.util.NoSuchElementException;

/**
 * A value that may be absent, for API levels without java.util.Optional.
 */
public final class Optional<T> {

    /**
     * Shared by every type through an unchecked cast, which is sound because it holds no value.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? (Optional<T>) EMPTY : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            // The consumer runs only for a present value, so an empty Optional never calls it.
            consumer.accept(value);
        }
    }
}
