/*
 * Stand-in for the qlocker common library: what a passcode keypad is asking for.
 */
package qlocker.common.passcode;

public enum PasscodeMode {
    /** A stored password. */
    VERIFY,
    /** The current password, before a new one. */
    CHANGE,
    /** A new code. */
    NEW,
    /** The new code again. */
    CONFIRM
}
