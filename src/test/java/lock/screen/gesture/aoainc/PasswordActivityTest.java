/*
 * Drives PasswordActivity under Robolectric by building it with an intent whose action picks the
 * mode, pressing keypad buttons found by their labels, then checking whether it finishes, its
 * result code and the "password" preference. Tests that need an existing code write "recovery" and
 * "password" before the activity starts, so it begins by asking for the current code. Each type
 * call feeds one run of digits in order. The order of the calls matters: each run is read as the
 * current, new or repeated code according to what came before it.
 */
package lock.screen.gesture.aoainc;

import static lock.screen.gesture.aoainc.TestSupport.context;
import static lock.screen.gesture.aoainc.TestSupport.prefs;
import static lock.screen.gesture.aoainc.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    /**
     * A null action gives the default mode of setting or changing the code; setup() runs the
     * activity through create, start and resume before the test types.
     */
    private static PasswordActivity start(String action) {
        Intent intent = new Intent(context(), PasswordActivity.class).setAction(action);
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    private static View keypad(Activity activity) {
        // Typing searches for buttons anywhere below this root, so every key must be a Button
        // nested under ViewIds.root.
        return activity.findViewById(ViewIds.root);
    }

    /**
     * A saved code needs all three: the activity finishing, RESULT_OK, and the stored string equal
     * to what was typed.
     */
    private static void assertSaved(Activity activity, String password) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(password, prefs().getString("password", null));
    }

    @Test
    public void newPasswordIsSetAfterTypingItTwice() {
        PasswordActivity activity = start(null);
        type(keypad(activity), "1234");
        assertFalse(activity.isFinishing());
        type(keypad(activity), "1234");
        assertSaved(activity, "1234");
    }

    @Test
    public void mismatchAsksForNewCodeAgain() {
        PasswordActivity activity = start(null);
        // Eight digits go in before the check, and the activity must still be running; two
        // matching runs of 5555 then save. The test therefore expects a mismatch to restart entry
        // of a new code rather than finish.
        type(keypad(activity), "12345678");
        assertFalse(activity.isFinishing());
        type(keypad(activity), "5555");
        type(keypad(activity), "5555");
        assertSaved(activity, "5555");
    }

    @Test
    public void changeNeedsCurrentPassword() {
        // With a stored code and recovery on, the first run of digits is checked against 1234
        // before a new code can be entered twice.
        prefs().edit().putBoolean("recovery", true).putString("password", "1234").commit();
        PasswordActivity activity = start(null);
        type(keypad(activity), "1234");
        type(keypad(activity), "4321");
        type(keypad(activity), "4321");
        assertSaved(activity, "4321");
    }

    @Test
    public void wrongCurrentPasswordOffersGestureThatRestartsInput() {
        prefs().edit().putBoolean("recovery", true).putString("password", "1234").commit();
        PasswordActivity activity = start(null);
        type(keypad(activity), "9999");
        // A wrong current code must show the recovery view as a way out.
        assertNotNull(activity.recoveryView);

        activity.recoveryView.performClick();
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(GestureActivity.ACTION_VERIFY, verify.getAction());
        // Feeding RESULT_OK back stands for a passed gesture check; the recovery view must be gone
        // and the next two runs are taken as the new code, not the current one.
        shadowOf(activity).receiveResult(verify, Activity.RESULT_OK, null);
        assertNull(activity.recoveryView);
        type(keypad(activity), "7777");
        type(keypad(activity), "7777");
        assertSaved(activity, "7777");
    }

    @Test
    public void confirmReturnsOkOnlyOnRightCode() {
        prefs().edit().putBoolean("recovery", true).putString("password", "1234").commit();
        PasswordActivity activity = start(PasswordActivity.ACTION_CONFIRM);
        // A wrong code in confirm mode leaves the activity open so the user can retry.
        type(keypad(activity), "4321");
        assertFalse(activity.isFinishing());
        type(keypad(activity), "1234");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void chosenLengthAppliesAtOnceAndIsStored() {
        PasswordActivity activity = start(null);
        type(keypad(activity), "12");
        // Menu item 0 opens the length chooser, and list item 2 is expected to store a length of
        // 6.
        shadowOf(activity).clickMenuItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(6, prefs().getInt("passcode_length", 4));
        // The two digits typed before the change do not count toward the new code, since 123456
        // typed twice saves exactly 123456.
        type(keypad(activity), "123456");
        type(keypad(activity), "123456");
        assertSaved(activity, "123456");
    }

}
