/*
 * Robolectric tests that take GestureActivity through each flow by drawing the strokes and typing
 * the codes TestSupport provides, then check titles, subtitles, the views the activity keeps and
 * the result it returns. Every test starts from an empty gesture library, and start always passes
 * extra.GESTURE_STATE 1, so the result extra of the edit flow can be checked.
 */
package lock.screen.gesture.aoainc;

import static lock.screen.gesture.aoainc.TestSupport.LINE;
import static lock.screen.gesture.aoainc.TestSupport.LOOP;
import static lock.screen.gesture.aoainc.TestSupport.Z;
import static lock.screen.gesture.aoainc.TestSupport.Z_AGAIN;
import static lock.screen.gesture.aoainc.TestSupport.context;
import static lock.screen.gesture.aoainc.TestSupport.draw;
import static lock.screen.gesture.aoainc.TestSupport.prefs;
import static lock.screen.gesture.aoainc.TestSupport.saveGesture;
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
import android.widget.TextView;

import com.utils.storage.Storage;

import lock.screen.gesture.aoainc.gesture.GestureStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    @Before
    public void clearGestures() {
        // A saved gesture would turn a start with no action from creating into changing, so every
        // test clears the gestures first.
        GestureStore.clearGestures(context());
    }

    private static ActivityController<GestureActivity> start(String action) {
        // setAction(null) leaves the intent without an action, which selects the edit flow; setup
        // runs create, start and resume, so the views are ready to draw on.
        Intent intent = new Intent(context(), GestureActivity.class).setAction(action).putExtra("extra.GESTURE_STATE", 1);
        return Robolectric.buildActivity(GestureActivity.class, intent).setup();
    }

    private static void drawOn(Activity activity, float... points) {
        draw(activity.findViewById(ViewIds.gestures_overlay), points);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertReturnedOk(Activity activity) {
        // finish makes isFinishing true, and the shadow records the code passed to setResult.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static void setRecoveryPassword(String password) {
        // The password is written straight to the preferences with recovery on, so
        // getRecoveryPassword returns it.
        prefs().edit().putBoolean("recovery", true).putString("password", password).commit();
    }

    @Test
    public void editFlowRefusesStraightLineAndSavesNewGesture() {
        GestureActivity activity = start(null).get();
        assertEquals("Create new gesture", text(activity, ViewIds.title));
        // A straight line is refused with a subtitle message and no preview, so the step does not
        // move on.
        drawOn(activity, LINE);
        assertEquals("Straight line cannot be gesture", text(activity, ViewIds.subtitle));
        assertNull(activity.gesturePreview);

        // The first valid drawing moves to the redraw step and shows the preview and delete
        // button, and a matching redraw finishes with OK and the extra 1 that was passed in.
        drawOn(activity, Z);
        assertEquals("Redraw new gesture", text(activity, ViewIds.title));
        assertNotNull(activity.gesturePreview.getParent());
        assertNotNull(activity.deleteButton.getParent());
        drawOn(activity, Z);
        assertReturnedOk(activity);
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("extra.GESTURE_STATE", 0));
    }

    @Test
    public void deleteDiscardsFirstDrawingAndTempLibraryGoesOnClose() {
        ActivityController<GestureActivity> controller = start(null);
        GestureActivity activity = controller.get();
        drawOn(activity, Z);
        View preview = activity.gesturePreview;
        // Delete removes the preview and goes back to the first step; after that, LOOP followed by
        // Z must not finish.
        activity.deleteButton.performClick();
        assertNull(preview.getParent());
        assertEquals("Create new gesture", text(activity, ViewIds.title));
        drawOn(activity, LOOP);
        drawOn(activity, Z);
        assertFalse("the redraw must match the first drawing", activity.isFinishing());

        // gesture_temp exists while the activity lives and is gone after destroy.
        assertTrue(Storage.getFile("gesture_temp", activity).exists());
        controller.destroy();
        assertFalse(Storage.getFile("gesture_temp", activity).exists());
    }

    @Test
    public void changeDrawsCurrentGestureThenNewOne() {
        // With Z saved, the edit flow first asks for the current gesture and then creates LOOP
        // twice; a later verify accepts LOOP, so the new gesture is the one saved.
        saveGesture(Z);
        GestureActivity activity = start(null).get();
        assertEquals("Draw current gesture", text(activity, ViewIds.title));
        drawOn(activity, Z);
        assertEquals("Create new gesture", text(activity, ViewIds.title));
        drawOn(activity, LOOP);
        drawOn(activity, LOOP);
        assertReturnedOk(activity);

        GestureActivity verify = start(GestureActivity.ACTION_VERIFY).get();
        drawOn(verify, LOOP);
        assertReturnedOk(verify);
    }

    @Test
    public void verifyRefusesWrongGestureAndTakesRecoveryPassword() {
        saveGesture(Z);
        setRecoveryPassword("1234");
        // A wrong drawing shows the error and the recovery keypad. A wrong code keeps the activity
        // open, and the right code returns OK.
        GestureActivity activity = start(GestureActivity.ACTION_VERIFY).get();
        drawOn(activity, LOOP);
        assertEquals("Wrong gesture, please try again", text(activity, ViewIds.subtitle));
        assertFalse(activity.isFinishing());
        assertNotNull(activity.recoveryView);
        type(activity.recoveryView, "9999");
        assertFalse(activity.isFinishing());
        type(activity.recoveryView, "1234");
        assertReturnedOk(activity);

        // Drawing Z_AGAIN afterwards still verifies, so the recovery path left the saved gesture
        // in place.
        GestureActivity again = start(GestureActivity.ACTION_VERIFY).get();
        drawOn(again, Z_AGAIN);
        assertReturnedOk(again);
    }

    @Test
    public void changeOffersRecoveryAndRightPasswordStartsCreating() {
        saveGesture(Z);
        setRecoveryPassword("1234");
        GestureActivity activity = start(null).get();
        // In the change flow a wrong current gesture also offers recovery, and the right code
        // removes the keypad, clears recoveryView and moves on to creating.
        drawOn(activity, LOOP);
        View recovery = activity.recoveryView;
        type(recovery, "1234");
        assertNull(activity.recoveryView);
        assertNull(recovery.getParent());
        assertEquals("Create new gesture", text(activity, ViewIds.title));
    }

    @Test
    public void cancelNeverOffersRecoveryAndReturnsOkOnCurrentGesture() {
        saveGesture(Z);
        setRecoveryPassword("1234");
        GestureActivity activity = start(GestureActivity.ACTION_CANCEL).get();
        // The cancel flow never shows the keypad, even with recovery on; only the current gesture
        // returns OK.
        drawOn(activity, LOOP);
        assertNull(activity.recoveryView);
        assertFalse(activity.isFinishing());
        drawOn(activity, Z);
        assertReturnedOk(activity);
    }

    @Test
    public void resetClearsOldGestureAndCreatesNewOne() {
        saveGesture(Z);
        GestureActivity activity = start(GestureActivity.ACTION_RESET).get();
        // After the reset flow's first drawing the library is empty, and then two matching LOOP
        // drawings create the new gesture.
        drawOn(activity, Z);
        assertTrue(GestureStore.getLibrary(activity).getGestureEntries().isEmpty());
        assertEquals("Create new gesture", text(activity, ViewIds.title));
        drawOn(activity, LOOP);
        drawOn(activity, LOOP);
        assertReturnedOk(activity);
    }

}
