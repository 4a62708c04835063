/*
 * Stand-in for the qlocker common library: turns a stored sound setting into the sound's Uri.
 */
package qlocker.common.utils;

import android.net.Uri;
import android.provider.Settings;

public final class SoundPreference {

    public static Uri toLockSoundUri(String value) {
        return toUri(value);
    }

    public static Uri toUnlockSoundUri(String value) {
        return toUri(value);
    }

    public static Uri toErrorSoundUri(String value) {
        return toUri(value);
    }

    /**
     * Unset gives the system's notification sound; empty, as a ringtone picker stores silence,
     * gives null.
     */
    private static Uri toUri(String value) {
        if (value == null) return Settings.System.DEFAULT_NOTIFICATION_URI;
        return value.isEmpty() ? null : Uri.parse(value);
    }

}
