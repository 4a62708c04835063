/*
 * Names the layout resources this package inflates, each equal to its R.layout field;
 * GestureActivity inflates gesture and passcode, PasswordActivity passcode, and Locker editor.
 */
package lock.screen.gesture.aoainc;

/**
 * Layout resource IDs, taken from the generated R.
 */
public final class LayoutIds {

        public static final int edit_battery                 = R.layout.edit_battery;
        public static final int edit_date_time               = R.layout.edit_date_time;
        public static final int edit_help                    = R.layout.edit_help;
        public static final int editor                       = R.layout.editor;
        public static final int gesture                      = R.layout.gesture;
        public static final int gesture_overlay              = R.layout.gesture_overlay;
        public static final int passcode                     = R.layout.passcode;
}
