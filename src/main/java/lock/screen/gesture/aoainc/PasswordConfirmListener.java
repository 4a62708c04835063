/*
 * Finishes PasswordActivity with RESULT_OK whenever a password is reported, whatever the mode. Key
 * and error sounds come from PasswordListener.
 */
package lock.screen.gesture.aoainc;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

final class PasswordConfirmListener extends PasswordListener {

    PasswordConfirmListener(PasswordActivity activity) {
        super(activity);
    }

    @Override
    public final void onPasswordEntered(String password, PasscodeMode mode) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
