/*
 * Robolectric tests of the lock screen as a whole. Each test starts LockService with no saved
 * gestures, sends screen off and screen on broadcasts, and inspects the overlay window that Locker
 * adds. It unlocks by swiping the pager or drawing on the gesture overlay. The helpers pick the
 * overlay windows out of those the shadow window manager holds and search view trees by class.
 */
package lock.screen.gesture.aoainc;

import static lock.screen.gesture.aoainc.TestSupport.context;
import static lock.screen.gesture.aoainc.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.net.Uri;
import android.os.BatteryManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lock.screen.gesture.aoainc.gesture.GestureStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import qlocker.common.battery.BatteryView;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Before
    public void startService() {
        GestureStore.clearGestures(context());
        // create registers the screen receiver, and startCommand then runs onStartCommand as the
        // system would.
        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
    }

    private static void screen(String action) {
        // Running idle after the broadcast lets the receiver act before the test looks at the
        // windows.
        context().sendBroadcast(new Intent(action));
        idle();
    }

    /**
     * The overlay windows: the lock screen, while locked.
     */
    private static List<View> windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(context().getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new ArrayList<>();
        // Only views of the overlay type count, so other windows the shadow knows about do not
        // make the lock look present.
        for (View view : windowManager.getViews())
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                overlays.add(view);
        return overlays;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth first and returns the first match in child order, or null when there
        // is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static ViewGroup lockWindow() {
        List<View> windows = windows();
        // There must be exactly one overlay; a second lock would show up as two.
        assertEquals(1, windows.size());
        return (ViewGroup) windows.get(0);
    }

    private static void swipe(float from, float to) {
        // The swipe is five points a quarter of the distance apart along y 200, with the last
        // point repeated. swipe(20, 600) steps by 145 px: 20, 165, 310, 455, 600.
        float step = (to - from) / 4;
        TestSupport.touch(find(lockWindow(), ViewPager.class),
            from, 200, from + step, 200, from + 2 * step, 200, from + 3 * step, 200, to, 200, to, 200);
        idle();
    }

    @Test
    public void screenOffShowsClockMessageAndBattery() {
        // A sticky battery broadcast of level 50 out of scale 100 is sent before locking, so the
        // battery view shows "50%" as soon as it starts.
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        screen(Intent.ACTION_SCREEN_OFF);
        ViewGroup window = lockWindow();
        // The time is one or two hour digits, a colon and two minute digits.
        assertTrue(((TextView) window.findViewById(ViewIds.time)).getText().toString().matches("\\d{1,2}:\\d\\d"));
        assertFalse(((TextView) window.findViewById(ViewIds.date)).getText().toString().isEmpty());
        assertEquals("Swipe to unlock", ((TextView) window.findViewById(ViewIds.slider)).getText().toString());
        assertEquals("50%", find(window, BatteryView.class).getText().toString());
        assertEquals(View.GONE, window.findViewById(ViewIds.settings).getVisibility());
    }

    @Test
    public void swipeToEitherSidePageUnlocksOnlyWhileScreenIsOn() {
        // While the screen is off the panel is hidden, so the swipe leaves the window up; after
        // screen on, the same swipe unlocks.
        screen(Intent.ACTION_SCREEN_OFF);
        swipe(20, 600);
        lockWindow();
        screen(Intent.ACTION_SCREEN_ON);
        swipe(20, 600);
        assertTrue(windows().isEmpty());

        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        // A swipe the other way, from 300 to -300, unlocks as well.
        swipe(300, -300);
        assertTrue(windows().isEmpty());
    }

    @Test
    public void savedGestureUnlocksAndWrongOnePlaysErrorSound() {
        TestSupport.saveGesture(TestSupport.Z);
        // These settings turn gesture mode on and set an error sound Uri in "ui". The media info
        // provider gives every source a 100 ms length and no preparation delay, so prepare
        // succeeds.
        TestSupport.prefs().edit().putBoolean("gesture_mode", true).putString("error_sound", "content://media/9").commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        View overlay = find(lockWindow(), GestureOverlayView.class);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is set after locking, so players.get(0) is the first player made from here
        // on, the one for the wrong drawing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        // LOOP fails, so the window stays and the error sound's Uri is the data source; Z_AGAIN
        // then unlocks.
        TestSupport.draw(overlay, TestSupport.LOOP);
        lockWindow();
        assertEquals(DataSource.toDataSource(context(), Uri.parse("content://media/9")), players.get(0).getDataSource());
        TestSupport.draw(overlay, TestSupport.Z_AGAIN);
        assertTrue(windows().isEmpty());
    }

    @Test
    public void recoveryKeypadAppearsAfterFailureAndRightPasswordUnlocks() {
        TestSupport.saveGesture(TestSupport.Z);
        TestSupport.prefs().edit().putBoolean("gesture_mode", true).putBoolean("recovery", true).putString("password", "1234").commit();
        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        ViewGroup window = lockWindow();
        TestSupport.draw(find(window, GestureOverlayView.class), TestSupport.LOOP);
        // Child 1 of the window is the keypad, hidden at first, and child 2 is the button that
        // shows it; the right code then unlocks.
        View keypad = window.getChildAt(1);
        assertEquals(View.GONE, keypad.getVisibility());
        window.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, keypad.getVisibility());
        TestSupport.type(keypad, "1234");
        assertTrue(windows().isEmpty());
    }

}
