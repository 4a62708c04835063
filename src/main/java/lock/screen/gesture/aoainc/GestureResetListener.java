/*
 * Sends an accepted gesture to GestureActivity.resetGesture. Every state change, whatever its
 * value, plays the error sound if a player exists, then opens recovery when none is showing and a
 * recovery password is set.
 */
package lock.screen.gesture.aoainc;

import android.gesture.Gesture;

import lock.screen.gesture.aoainc.gesture.GestureStateListener;

public final class GestureResetListener implements GestureStateListener {

    private final GestureActivity activity;

    public GestureResetListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureReady(Gesture gesture, int state) {
        activity.resetGesture();
    }

    @Override
    public final void onStateChanged(int state) {
        if (activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
        if (activity.recoveryView == null && SettingsActivity.getRecoveryPassword(activity) != null)
            activity.showRecovery();
    }

}
