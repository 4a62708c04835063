/*
 * Shows sound preferences stored in the "ui" shared preferences file. Its static readers open that
 * same file, so other classes can get the sound switch and the lock, unlock and error sound Uris.
 */
package lock.screen.gesture.aoainc;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import qlocker.common.utils.SoundPreference;

public class SettingsSoundActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource so the inflated preferences read and write
        // the ui file rather than the default one.
        getPreferenceManager().setSharedPreferencesName("ui");
        //noinspection deprecation
        addPreferencesFromResource(XmlIds.settings_sound);
        setupContent();
    }

    /**
     * Hook that runs after the preferences are added. It is empty here; subclasses override it to
     * change the content view.
     */
    protected void setupContent() {
    }

    public static boolean isSoundEnabled(Context context) {
        return context.getSharedPreferences("ui", Context.MODE_PRIVATE).getBoolean("enable_sound", true);
    }

    public static Uri getLockSoundUri(Context context) {
        String lockKey = context.getString(StringIds.lock_sound_key);
        // This key comes from a string resource, while the error key is a literal. An unset value
        // passes null to SoundPreference.
        String lock = context.getSharedPreferences("ui", Context.MODE_PRIVATE).getString(lockKey, null);
        return SoundPreference.toLockSoundUri(lock);
    }

    public static Uri getUnlockSoundUri(Context context) {
        String unlockKey = context.getString(StringIds.unlock_sound_key);
        String unlock = context.getSharedPreferences("ui", Context.MODE_PRIVATE).getString(unlockKey, null);
        return SoundPreference.toUnlockSoundUri(unlock);
    }

    public static Uri getErrorSoundUri(Context context) {
        String error = context.getSharedPreferences("ui", Context.MODE_PRIVATE).getString("error_sound", null);
        return SoundPreference.toErrorSoundUri(error);
    }

}
