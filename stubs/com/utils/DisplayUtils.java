/*
 * Stand-in for the outside helper library com.utils: display unit conversion.
 */
package com.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
