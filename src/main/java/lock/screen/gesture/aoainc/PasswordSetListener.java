/*
 * Stores a new password once CONFIRM mode reports it, then finishes with RESULT_OK. A CHANGE
 * report restarts input, but only while a recovery view is showing.
 */
package lock.screen.gesture.aoainc;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

final class PasswordSetListener extends PasswordListener {

    PasswordSetListener(PasswordActivity activity) {
        super(activity);
    }

    @Override
    public final void onPasswordEntered(String password, PasscodeMode mode) {
        if (mode == PasscodeMode.CONFIRM) {
            SettingsActivity.savePassword(activity, password);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (mode == PasscodeMode.CHANGE && activity.recoveryView != null) {
            activity.restartInput();
        }
    }

    @Override
    public final void onPasscodeStateChanged(PasscodeMode state) {
        // Plays the error sound first, then opens recovery only in CHANGE mode, when none is
        // showing and recovery is enabled.
        super.onPasscodeStateChanged(state);
        if (state == PasscodeMode.CHANGE && activity.recoveryView == null && SettingsActivity.isRecoveryEnabled(activity))
            activity.showRecovery();
    }

}
