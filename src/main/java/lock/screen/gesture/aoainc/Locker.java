/*
 * Keeps the lock state for LockService: window is set in lock and cleared in unlock, and isLocked
 * only checks it for null. lock inflates the editor layout, hides its settings view, binds clock,
 * battery and background, then wraps them in a panel picked by gesture mode and adds everything as
 * an overlay window. unlock removes the window and stops what lock started. ScreenReceiver reads
 * panel to turn input off and on.
 */
package lock.screen.gesture.aoainc;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.utils.ViewUtils;

import lock.screen.gesture.aoainc.editor.EditorActivity;
import qlocker.common.battery.BatteryController;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.DateTimeClock;

/**
 * Shows the lock screen as a full screen overlay window and takes it down on unlock.
 */
final class Locker {

    final Context mContext;
    /**
     * Created again on each lock from the current sound setting, so unlock plays with the choice
     * in force when the screen was locked.
     */
    SoundPlayer mPlayer;
    LockerPanel panel;
    private RelativeLayout window;
    private DateTimeClock clock;
    private BatteryController battery;

    Locker(Context context) {
        mContext = context;
    }

    boolean isLocked() {
        return window != null;
    }

    /**
     * Builds the lock screen from the editor layout, in a gesture or a swipe panel.
     */
    void lock() {
        mPlayer = SettingsSoundActivity.isSoundEnabled(mContext) ? new SoundPlayer(mContext) : null;
        RelativeLayout screen = (RelativeLayout) ViewUtils.inflate(LayoutIds.editor, mContext);
        // The editor layout also serves the editor screen, so its settings view is hidden here;
        // LockTest checks that it is GONE.
        screen.findViewById(ViewIds.settings).setVisibility(View.GONE);
        clock = EditorActivity.bindClock(screen);
        // battery can be null, so both start and stop are guarded.
        battery = EditorActivity.createBattery(screen);
        BackgroundActivity.loadBackground(screen.findViewById(ViewIds.background));

        window = new RelativeLayout(mContext);
        // Gesture mode is read on every lock, so a change in settings takes effect at the next
        // lock.
        if (SettingsActivity.isGestureMode(mContext)) panel = new GestureLockPanel(this, window, screen);
        else panel = new PagerLockPanel(this, window, screen);
        // LockTest finds the lock screen among the window manager's views by this
        // TYPE_APPLICATION_OVERLAY type.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT);
        getWindowManager().addView(window, params);

        clock.start();
        if (battery != null) battery.start();
        if (mPlayer != null) mPlayer.play(SettingsSoundActivity.getLockSoundUri(mContext));
    }

    /**
     * Removes the lock screen; does nothing while unlocked.
     */
    void unlock() {
        // This guard makes an extra unlock do nothing, so the clock is stopped and the unlock
        // sound played once per lock.
        if (window == null) return;
        getWindowManager().removeView(window);
        // window becomes null right after removal, so isLocked is already false when the clock and
        // sound calls run.
        window = null;
        clock.stop();
        if (battery != null) battery.stop();
        if (mPlayer != null) mPlayer.play(SettingsSoundActivity.getUnlockSoundUri(mContext));
    }

    private WindowManager getWindowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

}
