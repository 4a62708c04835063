/*
 * Shared base for the PasswordActivity passcode listeners. Key presses give feedback only when
 * sound is enabled, and a state change plays the error sound if a player exists. Subclasses supply
 * onPasswordEntered and may extend onPasscodeStateChanged.
 */
package lock.screen.gesture.aoainc;

import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeMode;

abstract class PasswordListener implements PasscodeListener {

    final PasswordActivity activity;

    PasswordListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyPressed() {
        if (SettingsSoundActivity.isSoundEnabled(activity))
            PasscodeController.playKeyFeedback(activity);
    }

    @Override
    public void onPasscodeStateChanged(PasscodeMode state) {
        if (activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
    }

}
