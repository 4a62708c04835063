/*
 * Drives gesture recording in GestureActivity according to the state number passed with each ready
 * gesture. State 0 shows a thumbnail of the drawn gesture with a delete button, state 1 restarts
 * input only while a recovery view exists, and state 2 stores the gesture and returns it as the
 * result. Failures play the error sound and, for state 1 only, open recovery when a recovery
 * password is set.
 */
package lock.screen.gesture.aoainc;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.DisplayUtils;

import lock.screen.gesture.aoainc.gesture.GestureStateListener;
import lock.screen.gesture.aoainc.gesture.GestureStore;

final class GestureEditListener implements GestureStateListener {

    final GestureActivity activity;

    GestureEditListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onGestureReady(Gesture gesture, int state) {
        if (state == 2) {
            GestureStore.saveGesture(activity, gesture);
            Intent result = new Intent();
            // The extra carries the activity's gestureState field, not the state argument, which
            // is always 2 in this branch.
            result.putExtra("extra.GESTURE_STATE", activity.gestureState);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        } else if (state == 1 && activity.recoveryView != null) {
            activity.restartInput();
        } else if (state == 0) {
            // The preview and the delete button are added to the same root, so the delete button's
            // RIGHT_OF and ALIGN_TOP rules can find the preview's id among its siblings.
            RelativeLayout root = activity.findViewById(ViewIds.fits_system_windows);
            // Both views are squares 48 dp on each side; the gesture bitmap is drawn inset by 8 dp
            // of padding, in the activity's gesture color.
            int buttonSize = (int) DisplayUtils.dpToPx(48, activity);
            RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            previewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int padding = (int) DisplayUtils.dpToPx(8, activity);
            activity.gesturePreview = new ImageView(activity);
            activity.gesturePreview.setId(ViewIds.new_gesture_preview);
            activity.gesturePreview.setImageBitmap(gesture.toBitmap(buttonSize, buttonSize, padding, SettingsActivity.getGestureColor(activity)));
            root.addView(activity.gesturePreview, previewParams);

            RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            deleteParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.new_gesture_preview);
            deleteParams.addRule(RelativeLayout.ALIGN_TOP, ViewIds.new_gesture_preview);
            activity.deleteButton = new ImageView(activity);
            activity.deleteButton.setImageResource(DrawableIds.delete);
            activity.deleteButton.setOnClickListener(activity);
            root.addView(activity.deleteButton, deleteParams);
        }
    }

    @Override
    public final void onStateChanged(int state) {
        if (activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
        if (state == 1 && activity.recoveryView == null && SettingsActivity.getRecoveryPassword(activity) != null)
            activity.showRecovery();
    }

}
