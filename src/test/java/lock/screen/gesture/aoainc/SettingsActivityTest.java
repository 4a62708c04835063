/*
 * Checks SettingsActivityFree by tapping preference rows through its list view, then reading the
 * services, intents and results the shadow recorded and what the static getters on
 * SettingsActivity and SettingsSoundActivity return. Flows that open another screen are finished
 * with receiveResult, which hands a result code and data back to the activity. Across those flows
 * the rule being tested is the same: only RESULT_OK, with the right extra where one is read,
 * changes a stored setting. The sound screen is set up on its own and checked the same way.
 */
package lock.screen.gesture.aoainc;

import static lock.screen.gesture.aoainc.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import qlocker.common.utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a freshly created,
     * started and resumed activity and its own shadow.
     */
    private final SettingsActivityFree activity = Robolectric.setupActivity(SettingsActivityFree.class);
    private final ShadowActivity shadow = shadowOf(activity);

    /**
     * Taps the entry as a user does, through the screen's list.
     */
    static void click(PreferenceActivity screen, String key) {
        ListView list = screen.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every adapter item is cast to Preference; any other kind of row in the list would
            // throw ClassCastException here.
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                // The row view is passed as null and the position is also used as the id, so this
                // relies on the screen resolving the entry from the position alone.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A key that is absent from the list fails the test at once instead of letting later
        // assertions run against nothing.
        fail("no entry " + key);
    }

    @Test
    public void enableStartsAndStopsLockService() {
        // The first tap is expected to start LockService and the second to stop it, so the switch
        // must begin off.
        click(activity, "enable");
        assertEquals(LockService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        click(activity, "enable");
        assertEquals(LockService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void gestureModeChangesOnlyOnOkResult() {
        click(activity, "gesture_mode");
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(GestureActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("extra.GESTURE_STATE", 0));
        assertFalse(SettingsActivity.isGestureMode(activity));
        // A cancelled result and an OK result carrying state 0 both leave gesture mode off; only
        // OK with state 1 turns it on.
        shadow.receiveResult(edit, Activity.RESULT_CANCELED, null);
        shadow.receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("extra.GESTURE_STATE", 0));
        assertFalse(SettingsActivity.isGestureMode(activity));
        shadow.receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("extra.GESTURE_STATE", 1));
        assertTrue(SettingsActivity.isGestureMode(activity));

        // Once gesture mode is on, the same entry launches ACTION_CANCEL instead; RESULT_CANCELED
        // keeps it on and RESULT_OK turns it off.
        click(activity, "gesture_mode");
        Intent cancel = shadow.getNextStartedActivity();
        assertEquals(GestureActivity.ACTION_CANCEL, cancel.getAction());
        shadow.receiveResult(cancel, Activity.RESULT_CANCELED, null);
        assertTrue(SettingsActivity.isGestureMode(activity));
        shadow.receiveResult(cancel, Activity.RESULT_OK, null);
        assertFalse(SettingsActivity.isGestureMode(activity));
    }

    @Test
    public void recoveryChangesOnlyOnOkResult() {
        click(activity, "recovery");
        Intent set = shadow.getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), set.getComponent().getClassName());
        // A null action opens PasswordActivity in its mode for setting a new code.
        assertNull(set.getAction());
        shadow.receiveResult(set, Activity.RESULT_CANCELED, null);
        assertFalse(SettingsActivity.isRecoveryEnabled(activity));
        shadow.receiveResult(set, Activity.RESULT_OK, null);
        assertTrue(SettingsActivity.isRecoveryEnabled(activity));

        click(activity, "recovery");
        Intent confirm = shadow.getNextStartedActivity();
        // Turning recovery off goes through ACTION_CONFIRM, so the current code is required first.
        assertEquals(PasswordActivity.ACTION_CONFIRM, confirm.getAction());
        shadow.receiveResult(confirm, Activity.RESULT_OK, null);
        assertFalse(SettingsActivity.isRecoveryEnabled(activity));
    }

    @Test
    public void pickedColorIsTheGestureColor() {
        // Before any pick, the getter returns the resource's default color.
        assertEquals(activity.getColor(ColorIds.default_gesture_color), SettingsActivity.getGestureColor(activity));
        click(activity, "gesture_color");
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Swatches are found by a tag holding their ARGB value; clicking one must store that color
        // and close the picker.
        picker.getWindow().getDecorView().findViewWithTag(0xff9e9e9e).performClick();
        assertEquals(0xff9e9e9e, SettingsActivity.getGestureColor(activity));
        assertFalse(picker.isShowing());
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Each row holds a key, the class expected to start, and the expected action, where null
        // means no action is set.
        String[][] entries = {
            {"change_gesture", GestureActivity.class.getName(), null},
            {"reset_gesture", GestureActivity.class.getName(), GestureActivity.ACTION_RESET},
            {"change_password", PasswordActivity.class.getName(), null},
            {"layout", "lock.screen.gesture.aoainc.editor.EditorActivity", null},
            {"sounds", SettingsSoundActivityFree.class.getName(), null}};
        for (String[] entry : entries) {
            click(activity, entry[0]);
            Intent started = shadow.getNextStartedActivity();
            // The key is passed as the assertion message, so a failure names the entry that opened
            // the wrong screen.
            assertEquals(entry[0], entry[1], started.getComponent().getClassName());
            assertEquals(entry[0], entry[2], started.getAction());
        }
    }

    @Test
    public void switchesWriteWhatTheGettersRead() {
        // One tap each must leave all three false, so every switch is expected to start checked.
        click(activity, "gesture_visible");
        click(activity, "mode_icons");
        click(activity, "show_status_bar");
        assertFalse(SettingsActivity.isGestureVisible(activity));
        assertFalse(SettingsActivity.useModeIcons(activity));
        // show_status_bar is read through PrefUtils with a default of true, the same default the
        // switch is expected to start from.
        assertFalse(PrefUtils.getBoolean(activity, "show_status_bar", true));
    }

    @Test
    public void proOpensStorePage() {
        // The pro menu item must open a market details URI with ACTION_VIEW.
        shadow.clickMenuItem(R.id.pro);
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=dev.checkers.free", store.getDataString());
    }

    @Test
    public void soundScreenListsSoundsThatBecomeUris() {
        SettingsSoundActivityFree sounds = Robolectric.setupActivity(SettingsSoundActivityFree.class);
        for (String key : new String[] {"enable_sound", "lock_sound", "unlock_sound", "error_sound"})
            assertNotNull(sounds.findPreference(key));
        click(sounds, "enable_sound");
        // Sound starts enabled; one tap turns it off.
        assertFalse(SettingsSoundActivity.isSoundEnabled(sounds));

        // With nothing stored, the lock sound falls back to the system default notification URI.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, SettingsSoundActivity.getLockSoundUri(sounds));
        prefs().edit().putString("unlock_sound", "").putString("error_sound", "content://media/1").commit();
        // A stored empty string gives a null URI, while any other string is parsed as a Uri.
        assertNull(SettingsSoundActivity.getUnlockSoundUri(sounds));
        assertEquals(Uri.parse("content://media/1"), SettingsSoundActivity.getErrorSoundUri(sounds));
    }

}
