/*
 * Names the view IDs that the layouts in this package use, each equal to its R.id field, for
 * lookup with findViewById.
 */
package lock.screen.gesture.aoainc;

/**
 * View resource IDs, taken from the generated R.
 */
public final class ViewIds {

        /**
         * Locker passes this view to BackgroundActivity.loadBackground.
         */
        public static final int background                   = R.id.background;
        public static final int battery                      = R.id.battery;
        public static final int date                         = R.id.date;
        public static final int date_color                   = R.id.date_color;
        public static final int date_dec                     = R.id.date_dec;
        public static final int date_format                  = R.id.date_format;
        public static final int date_inc                     = R.id.date_inc;
        public static final int dec                          = R.id.dec;
        public static final int dt                           = R.id.dt;
        public static final int dt_center_h                  = R.id.dt_center_h;
        public static final int dt_center_v                  = R.id.dt_center_v;
        /**
         * This is the root RelativeLayout of the gesture layout: GestureActivity builds its
         * controller on it and adds and removes the keypad, the preview and the delete button
         * there.
         */
        public static final int fits_system_windows          = R.id.fits_system_windows;
        /**
         * The tests draw their strokes on this view in GestureActivity.
         */
        public static final int gestures_overlay             = R.id.gestures_overlay;
        public static final int help                         = R.id.help;
        public static final int inc                          = R.id.inc;
        public static final int main                         = R.id.main;
        public static final int msg                          = R.id.msg;
        public static final int new_gesture_preview          = R.id.new_gesture_preview;
        public static final int reset_position               = R.id.reset_position;
        /**
         * Looked up in the passcode layout: PasscodeController is built on it, and
         * PasswordActivity adds its gesture button to it.
         */
        public static final int root                         = R.id.root;
        /**
         * Locker hides this view on the lock screen.
         */
        public static final int settings                     = R.id.settings;
        public static final int show_battery                 = R.id.show_battery;
        /**
         * LockTest reads the unlock message from this view, "Swipe to unlock" outside gesture
         * mode.
         */
        public static final int slider                       = R.id.slider;
        public static final int subtitle                     = R.id.subtitle;
        public static final int time                         = R.id.time;
        public static final int time_color                   = R.id.time_color;
        public static final int time_dec                     = R.id.time_dec;
        public static final int time_format                  = R.id.time_format;
        public static final int time_inc                     = R.id.time_inc;
        /**
         * Holds GestureActivity's step title, such as "Create new gesture", while subtitle carries
         * messages such as "Wrong gesture, please try again"; the tests read both.
         */
        public static final int title                        = R.id.title;
}
