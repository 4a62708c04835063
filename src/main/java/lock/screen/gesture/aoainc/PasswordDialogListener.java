/*
 * Applies a passcode length picked from a dialog list.
 */
package lock.screen.gesture.aoainc;

import android.content.DialogInterface;

final class PasswordDialogListener implements DialogInterface.OnClickListener {

    final PasswordActivity activity;

    PasswordDialogListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The length is the list position plus 4: position 0 gives 4, position 2 gives 6. It is
        // saved first, then applied to the current input.
        int length = which + 4;
        SettingsActivity.setPasscodeLength(length, activity);
        activity.passcode.input.setLength(length);
    }

}
