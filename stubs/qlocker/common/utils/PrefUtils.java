/*
 * Stand-in for the qlocker common library: reads the app's "ui" preferences file.
 */
package qlocker.common.utils;

import android.content.Context;

public final class PrefUtils {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("ui", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

}
