/*
 * Names string resources by the same identifiers as their R.string fields, so code in this package
 * can refer to them through this class.
 */
package lock.screen.gesture.aoainc;

/**
 * String resource IDs, taken from the generated R.
 */
public final class StringIds {

        public static final int date_color                   = R.string.date_color;
        public static final int default_slider_message_gesture = R.string.default_slider_message_gesture;
        public static final int default_slider_message_slide = R.string.default_slider_message_slide;
        public static final int lock_sound_key               = R.string.lock_sound_key;
        public static final int time_color                   = R.string.time_color;
        public static final int unlock_sound_key             = R.string.unlock_sound_key;
}
