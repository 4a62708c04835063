/*
 * Stand-in for the qlocker common library: what a passcode keypad reports.
 */
package qlocker.common.passcode;

public interface PasscodeListener {

    void onKeyPressed();

    void onPasswordEntered(String password, PasscodeMode mode);

    void onPasscodeStateChanged(PasscodeMode mode);

}
