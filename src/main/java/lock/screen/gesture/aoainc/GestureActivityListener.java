/*
 * Forwards gesture results to its GestureActivity. An accepted gesture calls onGestureAccepted.
 * Each state change, whatever its value, plays the error sound when a player exists, then opens
 * recovery only if no recovery view is showing yet and a recovery password is set.
 */
package lock.screen.gesture.aoainc;

import android.gesture.Gesture;

import lock.screen.gesture.aoainc.gesture.GestureStateListener;

public final class GestureActivityListener implements GestureStateListener {

    private final GestureActivity activity;

    public GestureActivityListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureReady(Gesture gesture, int gestureState) {
        activity.onGestureAccepted();
    }

    @Override
    public final void onStateChanged(int state) {
        if (activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
        if (activity.recoveryView == null && SettingsActivity.getRecoveryPassword(activity) != null)
            activity.showRecovery();
    }

}
