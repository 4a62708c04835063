/*
 * Stand-in for the outside helper library com.utils: clamping a value to a range.
 */
package com.utils;

public final class MathUtils {

    public static <T extends Comparable<T>> T clamp(T value, T min, T max) {
        if (value.compareTo(min) < 0) return min;
        if (value.compareTo(max) > 0) return max;
        return value;
    }

}
