/*
 * Gives tests shared helpers. The context is Robolectric's application, the preferences come from
 * SettingsActivity.getPreferences, and idle runs one second of the main looper's fake time so that
 * posted and delayed work runs. touch builds a single-finger stroke by hand, draw adds the idle,
 * and saveGesture draws one stroke twice on a fresh GestureActivity and expects it to finish. type
 * presses keypad buttons found by label in a depth-first search.
 */
package lock.screen.gesture.aoainc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps: the "ui" preferences, drawing on a view, typing on a keypad.
 */
final class TestSupport {

    /** A Z, which no straight line matches. */
    static final float[] Z = {100, 100, 200, 100, 300, 100, 200, 200, 100, 300, 200, 300, 300, 300};
    /** The Z again as a hand draws it, not quite the same. */
    static final float[] Z_AGAIN = {105, 95, 210, 105, 290, 100, 210, 190, 95, 300, 190, 310, 305, 295};
    /** A circle-like square loop. */
    static final float[] LOOP = {200, 100, 300, 200, 200, 300, 100, 200, 200, 110};
    /**
     * A straight horizontal stroke of four points, all at y 200.
     */
    static final float[] LINE = {100, 200, 200, 200, 300, 200, 400, 200};

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return SettingsActivity.getPreferences(context());
    }

    static void idle() {
        // Advances the fake clock by one second and runs every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Moves a finger through the points, as x, y pairs, and lifts it.
     */
    static void touch(View view, float... points) {
        long down = SystemClock.uptimeMillis();
        // last is the index of the final x. A single point gives last 0, so it sends only
        // ACTION_DOWN and no up; an odd trailing value is ignored.
        int last = points.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event time grows by 10 ms per array index, which is 20 ms per point; Z's seven
            // points span 0 to 120 ms after the down.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, action, points[i], points[i + 1], 0));
        }
    }

    /**
     * Draws a one-stroke gesture on an overlay and waits until it is handed on.
     */
    static void draw(View overlay, float... points) {
        touch(overlay, points);
        idle();
    }

    /**
     * Saves the gesture through the gesture screen's edit flow.
     */
    static void saveGesture(float... points) {
        GestureActivity activity = Robolectric.setupActivity(GestureActivity.class);
        View overlay = activity.findViewById(ViewIds.gestures_overlay);
        draw(overlay, points);
        draw(overlay, points);
        // The activity must finish after the two draws, which the edit flow is expected to do once
        // the second stroke matches the first.
        if (!activity.isFinishing()) fail("gesture not saved");
    }

    /**
     * Presses the keypad's keys below root, one digit after another.
     */
    static void type(View root, String code) {
        for (char digit : code.toCharArray()) {
            // Each character is matched against button labels, and the first match in child order
            // is pressed.
            Button key = findButton(root, String.valueOf(digit));
            if (key == null) fail("no key " + digit);
            key.performClick();
        }
    }

    private static Button findButton(View view, String text) {
        // The label must equal the text exactly, so a key labelled with extra spaces or other
        // characters is not found.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
