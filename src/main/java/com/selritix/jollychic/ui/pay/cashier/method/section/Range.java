/*
 * A closed interval over any comparable type, created only through of and with no setters.
 * contains includes both ends, so [3, 6] contains 3 and 6 but not 7.
 */
package com.selritix.jollychic.ui.pay.cashier.method.section;

/**
 * 闭区间 [lower, upper]
 */
public class Range<T extends Comparable<? super T>> {

    private T lower;

    private T upper;

    private Range(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public static <T extends Comparable<? super T>> Range<T> of(T lower, T upper) {
        return new Range<T>(lower, upper);
    }

    public boolean contains(T value) {
        return (value.compareTo(lower) >= 0) && (value.compareTo(upper) <= 0);
    }

    public T getLower() {
        return lower;
    }

}
