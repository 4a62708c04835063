/*
 * Stand-in for the qlocker common library: window set-up shared by the screens.
 */
package qlocker.common;

import android.app.Activity;
import android.view.WindowManager;

import qlocker.common.utils.PrefUtils;

public final class ActivitySetup {

    /**
     * Goes full screen when the status bar is turned off in the settings.
     */
    public static void apply(Activity activity) {
        if (!PrefUtils.getBoolean(activity, "show_status_bar", true))
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
