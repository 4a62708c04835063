/*
 * Ties the settings checkboxes to the rest of the app. "enable" starts or stops LockService at
 * once, while "gesture_mode" and "recovery" launch GestureActivity or PasswordActivity and wait
 * for onActivityResult to tick or untick them. Clicks on "gesture_color" and "sounds" open the
 * color picker and the sound screen. The static helpers read and write the "ui" file, defaulting
 * to gesture mode and recovery off and to gesture visible and mode icons on.
 */
package lock.screen.gesture.aoainc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Preference screen stored in the "ui" preferences file, the same file the static getters below
 * read. Gesture mode and recovery change only when the screen they open returns OK.
 */
public class SettingsActivity extends PreferenceActivity
    implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * These are the request codes for the four launches; onActivityResult maps each one back to
     * the checkbox and the state it sets.
     */
    private static final int REQUEST_GESTURE_ON = 1;
    private static final int REQUEST_GESTURE_OFF = 2;
    private static final int REQUEST_RECOVERY_ON = 3;
    private static final int REQUEST_RECOVERY_OFF = 4;

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before addPreferencesFromResource, so the preferences are bound to "ui"
        // and not to the default file.
        getPreferenceManager().setSharedPreferencesName("ui");
        addPreferencesFromResource(XmlIds.settings);
        // findPreference returns null for a key it cannot find, so the settings XML must define
        // every one of these keys.
        for (String key : new String[] {"enable", "gesture_mode", "recovery"})
            findPreference(key).setOnPreferenceChangeListener(this);
        findPreference("gesture_color").setOnPreferenceClickListener(this);
        findPreference("sounds").setOnPreferenceClickListener(this);
        setupContent();
    }

    /**
     * Hook run last in onCreate, after the preferences are loaded; empty here.
     */
    protected void setupContent() {
    }

    /**
     * It is protected like setupContent, so a subclass can replace it; onPreferenceClick calls it
     * for "sounds".
     */
    protected void openSoundSettings() {
        startActivity(new Intent(this, SettingsSoundActivity.class));
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast holds because all three keys are checkboxes, whose new value is a Boolean.
        boolean on = (Boolean) newValue;
        String key = preference.getKey();
        if (key.equals("enable")) {
            Intent service = new Intent(this, LockService.class);
            if (on) startService(service);
            else stopService(service);
            // Returning true lets the "enable" checkbox take its new value at once.
            return true;
        }
        if (key.equals("gesture_mode")) {
            Intent intent = new Intent(this, GestureActivity.class);
            // Turning gesture mode on opens the edit flow with state 1, and turning it off opens
            // the cancel flow, which asks for the current gesture.
            if (on) intent.putExtra("extra.GESTURE_STATE", 1);
            else intent.setAction(GestureActivity.ACTION_CANCEL);
            startActivityForResult(intent, on ? REQUEST_GESTURE_ON : REQUEST_GESTURE_OFF);
        } else {
            Intent intent = new Intent(this, PasswordActivity.class);
            // Turning recovery off first confirms the current password, and turning it on sets a
            // new one.
            if (!on) intent.setAction(PasswordActivity.ACTION_CONFIRM);
            startActivityForResult(intent, on ? REQUEST_RECOVERY_ON : REQUEST_RECOVERY_OFF);
        }
        // Returning false keeps the checkbox as it was, and onActivityResult changes it after an
        // OK.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a back press, leaves every checkbox as it was.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_GESTURE_ON) {
            // The edit flow hands back the state it was opened with.
            if (data != null && data.getIntExtra("extra.GESTURE_STATE", 0) == 1)
                ((CheckBoxPreference) findPreference("gesture_mode")).setChecked(true);
        } else if (requestCode == REQUEST_GESTURE_OFF) {
            ((CheckBoxPreference) findPreference("gesture_mode")).setChecked(false);
        } else if (requestCode == REQUEST_RECOVERY_ON || requestCode == REQUEST_RECOVERY_OFF) {
            ((CheckBoxPreference) findPreference("recovery")).setChecked(requestCode == REQUEST_RECOVERY_ON);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any other key reaching here is "gesture_color", the only other preference given this
        // listener.
        if (preference.getKey().equals("sounds")) {
            openSoundSettings();
        } else {
            ColorPickerDialog colorPicker =
                new ColorPickerDialog(this, getGestureColor(this), preference.getTitle().toString());
            colorPicker.setOnColorChangedListener(new GestureColorListener(this));
            colorPicker.show();
        }
        return true;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ui", Context.MODE_PRIVATE);
    }

    public static int getGestureColor(Context context) {
        return getPreferences(context).getInt("gesture_color", context.getColor(ColorIds.default_gesture_color));
    }

    public static boolean isGestureVisible(Context context) {
        return getPreferences(context).getBoolean("gesture_visible", true);
    }

    public static boolean useModeIcons(Context context) {
        return getPreferences(context).getBoolean("mode_icons", true);
    }

    public static boolean isGestureMode(Context context) {
        return getPreferences(context).getBoolean("gesture_mode", false);
    }

    public static boolean isRecoveryEnabled(Context context) {
        return getPreferences(context).getBoolean("recovery", false);
    }

    /**
     * The recovery password while recovery is on, else null.
     */
    public static String getRecoveryPassword(Context context) {
        return isRecoveryEnabled(context) ? getPreferences(context).getString("password", null) : null;
    }

    public static void savePassword(Context context, String password) {
        getPreferences(context).edit().putString("password", password).commit();
    }

    public static void setPasscodeLength(int length, Context context) {
        // PasswordActivity.onCreate reads this back as "passcode_length", defaulting to 4.
        getPreferences(context).edit().putInt("passcode_length", length).commit();
    }

}
