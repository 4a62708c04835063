/*
 * Lets a drawn gesture dismiss GestureActivity: once a gesture is ready, the activity finishes
 * with RESULT_OK. A state change only plays the error sound, and that is skipped when no player
 * exists; this listener never opens recovery.
 */
package lock.screen.gesture.aoainc;

import android.app.Activity;
import android.gesture.Gesture;

import lock.screen.gesture.aoainc.gesture.GestureStateListener;

public final class GestureCancelListener implements GestureStateListener {

    private final GestureActivity activity;

    public GestureCancelListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureReady(Gesture gesture, int gestureState) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onStateChanged(int state) {
        if (activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
    }

}
