/*
 * Stand-in for the outside helper library com.util: only openStorePage, which the settings screen
 * calls.
 */
package com.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Utils {

    /**
     * Opens the app store's page for the given package.
     */
    public static void openStorePage(String packageName, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

}
