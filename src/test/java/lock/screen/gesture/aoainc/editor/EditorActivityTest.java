/*
 * Tests EditorActivity, the screen for placing and styling the clock, message and battery. It
 * checks the help dialog, dragging and restoring positions, the tap, double-tap and menu routes
 * into dialogs, and each dialog's changes to the views and the preferences. The touch helpers
 * build MotionEvents by hand with times after the current uptime. hold advances the fake clock
 * between down and up so that long-press and repeat timers can fire. Preferences persist across
 * starts within a test, so a second start reads what the first one stored.
 */
package lock.screen.gesture.aoainc.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import lock.screen.gesture.aoainc.R;
import lock.screen.gesture.aoainc.SettingsActivity;
import lock.screen.gesture.aoainc.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import qlocker.common.utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /**
     * These are the same preferences the activity writes, so assertions read its stored values
     * directly.
     */
    private final SharedPreferences prefs = SettingsActivity.getPreferences(RuntimeEnvironment.getApplication());

    private static EditorActivity start() {
        return Robolectric.setupActivity(EditorActivity.class);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends touch events at one point: each time is an event, down and up in turn, after now.
     */
    private static void press(View view, long... times) {
        // Times come in down/up pairs, and each event's downTime is its pair's first time. Given
        // 0, 20, 100, 120, the events are a down at now, an up at now+20 with down now, a down at
        // now+100 and an up at now+120 with down now+100. The clock is not advanced.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < times.length; i++) {
            int action = i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            long down = now + times[i - i % 2];
            view.dispatchTouchEvent(MotionEvent.obtain(down, now + times[i], action, 10, 10, 0));
        }
    }

    /**
     * Holds a finger on the view for the given time.
     */
    private static void hold(View view, long millis) {
        long down = SystemClock.uptimeMillis();
        // The down's event time equals its down time. The up below reads the uptime again after
        // the idle, so the press lasts as long as the clock was moved.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moving the looper while the finger is down lets long-press and repeat callbacks run; a
        // hold of 0 acts as a tap.
        idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static Dialog open(EditorActivity activity, int id) {
        activity.showDialog(id);
        return ShadowDialog.getLatestDialog();
    }

    private static RelativeLayout.LayoutParams params(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    private static void pickColor(int color) {
        // Color swatches are found by a tag equal to their color value in the most recent dialog's
        // window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(color).performClick();
    }

    @Test
    public void helpShowsOnEachStartUntilOk() {
        start();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling without advancing time runs the tasks the positive button posted, including the
        // store of edit_help_shown.
        idle(0);
        assertTrue(prefs.getBoolean("edit_help_shown", false));
        // Clearing the recorded dialogs ensures the null check below only sees dialogs from the
        // second start.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void draggedItemsKeepTheirPlaceOnNextStart() {
        EditorActivity activity = start();
        View[] views = {activity.findViewById(ViewIds.dt), activity.findViewById(ViewIds.slider), activity.getBatteryView()};
        String[] keys = {"dt", "msg", "battery"};
        for (View view : views) {
            long down = SystemClock.uptimeMillis();
            // The finger goes down at (50, 50), moves through (80, 90) to (100, 130), and lifts at
            // (100, 130); the last pair at index 6 is the up.
            float[] path = {50, 50, 80, 90, 100, 130, 100, 130};
            for (int i = 0; i < path.length; i += 2) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, path[i], path[i + 1], 0));
            }
        }
        // Only the clock's y is checked as a fixed number; the other items are checked below
        // against their own margins.
        assertEquals(80 + 40, prefs.getInt("dt_y", 0));

        EditorActivity again = start();
        View[] moved = {again.findViewById(ViewIds.dt), again.findViewById(ViewIds.slider), again.getBatteryView()};
        for (int i = 0; i < keys.length; i++) {
            // The stored x and y must equal each view's margins after the drag, and the new
            // activity must place its view at the same margins.
            assertEquals(params(views[i]).leftMargin, prefs.getInt(keys[i] + "_x", -1));
            assertEquals(params(views[i]).topMargin, prefs.getInt(keys[i] + "_y", -1));
            assertEquals(params(views[i]).leftMargin, params(moved[i]).leftMargin);
            assertEquals(params(views[i]).topMargin, params(moved[i]).topMargin);
        }
    }

    @Test
    public void tapDoubleTapAndMenuOpenTheDialogs() {
        EditorActivity activity = start();
        // A single tap, followed by a second of fake time, lets any delayed single-tap handling
        // run before the date-time editor is expected.
        press(activity.findViewById(ViewIds.dt), 0, 20);
        idle(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DateTimeEditor);

        // Two taps 100 ms apart on the message are expected to count as a double tap and open its
        // editor with no idle in between.
        press(activity.findViewById(ViewIds.slider), 0, 20, 100, 120);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SliderMessageEditor);

        activity.findViewById(ViewIds.settings).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the battery item instead of clicking a drawn
        // menu row.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewIds.battery));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BatteryDialog);
    }

    @Test
    public void dateTimeDialogChangesAndStoresTheClock() {
        // A stored position is written first so the test can show that centering removes it.
        prefs.edit().putInt("dt_x", 5).putInt("dt_y", 5).commit();
        EditorActivity activity = start();
        Dialog dialog = open(activity, 601241);
        View dt = activity.findViewById(ViewIds.dt);
        dialog.findViewById(ViewIds.dt_center_h).performClick();
        dialog.findViewById(ViewIds.dt_center_v).performClick();
        // getRules is indexed by verb, and a non-zero entry means the rule is set.
        assertNotEquals(0, params(dt).getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertNotEquals(0, params(dt).getRules()[RelativeLayout.CENTER_VERTICAL]);
        // Centering must also clear the top margin, and the stored dt_x and dt_y are checked as
        // removed below.
        assertEquals(0, params(dt).topMargin);
        assertFalse(prefs.contains("dt_x") || prefs.contains("dt_y"));

        // Held past the long-press timeout, the step repeats every 150 ms; a tap steps once.
        hold(dialog.findViewById(ViewIds.time_inc), ViewConfiguration.getLongPressTimeout() + 2 * 150 + 50);
        // A hold of 0 is a single tap on the date's minus key.
        hold(dialog.findViewById(ViewIds.date_dec), 0);
        // 64 + 3 reads as a starting time size of 64 plus three steps of one over the long hold.
        // 18 - 1 is one step down from 18 for the date's tap.
        assertEquals(64 + 3, prefs.getFloat("time_size", 0), 0);
        assertEquals(18 - 1, prefs.getFloat("date_size", 0), 0);

        dialog.findViewById(ViewIds.time_color).performClick();
        pickColor(0xfff44336);
        dialog.findViewById(ViewIds.date_color).performClick();
        pickColor(0xff2196f3);
        // The time color is checked on the view and the date color in the preferences, so both
        // paths of the same picker flow are covered.
        assertEquals(0xfff44336, ((TextView) activity.findViewById(ViewIds.time)).getCurrentTextColor());
        assertEquals(0xff2196f3, prefs.getInt("date_color", 0));

        dialog.findViewById(ViewIds.time_format).performClick();
        // The time-format switch starts at true and one click turns it false.
        assertFalse(prefs.getBoolean("time_format", true));
        ((Spinner) dialog.findViewById(ViewIds.date_format)).setSelection(2);
        // The spinner's selection listener runs from the looper, so time must pass before the
        // stored "2" under date_format2 and the date view's text can be read.
        idle(100);
        assertEquals("2", prefs.getString("date_format2", null));
        assertEquals(DateUtils.getDateFormats(activity)[2], ((TextView) activity.findViewById(ViewIds.date)).getText().toString());
    }

    @Test
    public void messageDialogChangesAndStoresTheMessage() {
        EditorActivity activity = start();
        Dialog dialog = open(activity, 601242);
        TextView message = activity.findViewById(ViewIds.slider);
        EditText text = dialog.findViewById(ViewIds.slider);
        text.setText("Hello");
        // Typing alone does not change the message; only the Done editor action applies it and
        // stores slider_message.
        assertEquals("Swipe to unlock", message.getText().toString());
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Hello", message.getText().toString());
        assertEquals("Hello", prefs.getString("slider_message", null));

        dialog.findViewById(R.id.msg_color).performClick();
        pickColor(0xff4caf50);
        assertEquals(0xff4caf50, message.getCurrentTextColor());
        // One tap raises the message size by one step from 20.
        hold(dialog.findViewById(R.id.msg_inc), 0);
        assertEquals(20 + 1, prefs.getFloat("slider_size", 0), 0);
        dialog.findViewById(R.id.msg_center_h).performClick();
        dialog.findViewById(R.id.msg_center_v).performClick();
        assertNotEquals(0, params(message).getRules()[RelativeLayout.CENTER_VERTICAL]);
        // Centering vertically must drop the message's ALIGN_PARENT_BOTTOM rule.
        assertEquals(0, params(message).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue(prefs.getBoolean("msg_h", false) && prefs.getBoolean("msg_v", false));
    }

    @Test
    public void batteryDialogShowsSizesAndResetsBattery() {
        // With the battery hidden before start, the activity has no battery view, and the size
        // button starts disabled.
        prefs.edit().putBoolean("show_battery", false).putFloat("battery_size", 68).commit();
        EditorActivity activity = start();
        assertNull(activity.getBatteryView());
        Dialog dialog = open(activity, 60323);
        assertFalse(dialog.findViewById(ViewIds.inc).isEnabled());
        dialog.findViewById(ViewIds.show_battery).performClick();
        assertTrue(prefs.getBoolean("show_battery", false));
        // Showing the battery enables the size controls.
        assertTrue(dialog.findViewById(ViewIds.inc).isEnabled());

        hold(dialog.findViewById(ViewIds.inc), 0);
        // One tap moves the size from 68 to 72, a step of four, and the view's text size follows.
        assertEquals(72, prefs.getFloat("battery_size", 0), 0);
        assertEquals(72, activity.getBatteryView().getTextSize(), 0);

        prefs.edit().putInt("battery_x", 40).putInt("battery_y", 40).commit();
        // Margins are set by hand together with the stored position to mimic a battery that has
        // been dragged.
        params(activity.getBatteryView()).leftMargin = params(activity.getBatteryView()).topMargin = 40;
        dialog.findViewById(ViewIds.reset_position).performClick();
        assertFalse(prefs.contains("battery_x") || prefs.contains("battery_y"));
        assertEquals(0, params(activity.getBatteryView()).leftMargin);
        assertEquals(0, params(activity.getBatteryView()).topMargin);
        // Reset clears the stored position, zeroes both margins and anchors the battery to the
        // parent's bottom again.
        assertNotEquals(0, params(activity.getBatteryView()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        dialog.findViewById(ViewIds.show_battery).performClick();
        // Hiding again sets the view GONE and keeps it, so getBatteryView is no longer null after
        // it was first shown.
        assertEquals(View.GONE, activity.getBatteryView().getVisibility());
        assertFalse(prefs.getBoolean("show_battery", true));
    }

}
