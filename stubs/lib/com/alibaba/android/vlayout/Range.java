// Stand-in for vlayout's Range (no registry serves vlayout): a closed range of item positions.
// The app reads its bounds under the library's shrunk names: a() is the lower and b() the upper bound.
package com.alibaba.android.vlayout;

public final class Range<T extends Comparable<? super T>> {

    private final T lower;
    private final T upper;

    public Range(T lower, T upper) {
        if (lower == null || upper == null) {
            throw new IllegalArgumentException("range bounds must not be null");
        }
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
        this.lower = lower;
        this.upper = upper;
    }

    public static <T extends Comparable<? super T>> Range<T> create(T lower, T upper) {
        return new Range<>(lower, upper);
    }

    /** The lower bound (inclusive). */
    public T a() {
        return lower;
    }

    /** The upper bound (inclusive). */
    public T b() {
        return upper;
    }

    public boolean contains(T value) {
        return value != null && value.compareTo(lower) >= 0 && value.compareTo(upper) <= 0;
    }

    @Override
    public String toString() {
        return "[" + lower + ", " + upper + "]";
    }
}
