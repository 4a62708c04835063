/*
 * Puts a gesture overlay on the lock screen and unlocks on any accepted gesture. When a recovery
 * password exists, the background and the overlay share one FrameLayout. The first failed gesture
 * then adds a hidden passcode view and a button that swaps between that FrameLayout and the
 * passcode view, and a password reported by the passcode controller also unlocks. Whether a
 * recovery password is set decides how deep the overlay is nested, so the constructor and later
 * calls rely on that answer staying the same.
 */
package lock.screen.gesture.aoainc;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.ViewUtils;

import lock.screen.gesture.aoainc.gesture.GestureController;
import lock.screen.gesture.aoainc.gesture.GestureStateListener;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeMode;

final class GestureLockPanel extends LockerPanel
    implements View.OnClickListener, GestureStateListener, PasscodeListener {

    private GestureOverlayView gestureOverlay;
    private View passcodeView;
    private ImageView passcodeButton;

    GestureLockPanel(Locker locker, RelativeLayout mainLayout, View backgroundView) {
        super(locker);

        gestureOverlay = (GestureOverlayView) ViewUtils.inflate(LayoutIds.gesture_overlay, locker.mContext);
        gestureOverlay.setGestureVisible(SettingsActivity.isGestureVisible(locker.mContext));
        GestureController gestureController = new GestureController(gestureOverlay);
        gestureController.enterRedrawMode(this);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a recovery password the overlay's parent is mainLayout. With one, the parent is
        // the FrameLayout and mainLayout is one level higher; setPanelVisible and onStateChanged
        // both depend on this nesting.
        if (SettingsActivity.getRecoveryPassword(locker.mContext) == null) {
            mainLayout.addView(backgroundView, layoutParams);
            mainLayout.addView(gestureOverlay, layoutParams);
        } else {
            FrameLayout container = new FrameLayout(locker.mContext);
            container.addView(backgroundView, layoutParams);
            container.addView(gestureOverlay, layoutParams);
            mainLayout.addView(container, layoutParams);
        }
    }

    @Override
    final void setPanelVisible(boolean visible) {
        View body;
        if (SettingsActivity.getRecoveryPassword(locker.mContext) == null)
            body = (View) gestureOverlay.getParent();
        else
            body = (View) gestureOverlay.getParent().getParent();

        // Passes the flag to ViewUtils.setEnabled for the view that holds both the background and
        // the overlay.
        ViewUtils.setEnabled(body, visible);
    }

    @Override
    public final void onGestureReady(Gesture gesture, int gestureState) {
        locker.unlock();
    }

    @Override
    public final void onStateChanged(int state) {
        if (locker.mPlayer != null) locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));
        // The passcode view and toggle button are built only on the first failure; later failures
        // just play the error sound.
        if (passcodeView == null) {
            if (SettingsActivity.getRecoveryPassword(locker.mContext) == null)
                return;

            // This is reached only when a recovery password exists, so the overlay sits inside the
            // FrameLayout and its grandparent is mainLayout.
            RelativeLayout mainLayout = (RelativeLayout) gestureOverlay.getParent().getParent();

            View.inflate(locker.mContext, LayoutIds.passcode, mainLayout);
            // View.inflate attaches the inflated layout to mainLayout and returns mainLayout
            // itself, so the new view is fetched as mainLayout's last child.
            passcodeView = mainLayout.getChildAt(mainLayout.getChildCount() - 1);
            // Starts hidden, so the gesture view stays in front until the toggle button is
            // pressed.
            passcodeView.setVisibility(View.GONE);

            new PasscodeController(passcodeView.findViewById(ViewIds.root))
                .verify(SettingsActivity.getRecoveryPassword(locker.mContext), this, new String[] {"Enter recovery password", "Wrong password"});

            passcodeButton = PasswordActivity.addModeButton(mainLayout, DrawableIds.password);
            passcodeButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // passcodeView is non-null here because this click listener is attached only after that
        // view is built. Hiding the overlay's parent hides the whole FrameLayout, background and
        // overlay together.
        if (passcodeView.getVisibility() == View.VISIBLE) {
            ((View) gestureOverlay.getParent()).setVisibility(View.VISIBLE);
            passcodeView.setVisibility(View.GONE);
            if (SettingsActivity.useModeIcons(locker.mContext))
                passcodeButton.setImageResource(DrawableIds.password);
        } else {
            ((View) gestureOverlay.getParent()).setVisibility(View.GONE);
            passcodeView.setVisibility(View.VISIBLE);
            if (SettingsActivity.useModeIcons(locker.mContext))
                passcodeButton.setImageResource(DrawableIds.gesture);
        }
    }

    @Override
    public final void onKeyPressed() {
        if (SettingsSoundActivity.isSoundEnabled(locker.mContext))
            PasscodeController.playKeyFeedback(locker.mContext);
    }

    @Override
    public final void onPasswordEntered(String password, PasscodeMode mode) {
        locker.unlock();
    }

    @Override
    public final void onPasscodeStateChanged(PasscodeMode state) {
        if (locker.mPlayer != null) locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));
    }

}
