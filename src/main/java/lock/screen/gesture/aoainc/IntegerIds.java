/*
 * Collects integer resource IDs in one class; each constant holds the same value as its R.integer
 * field, so code can name them without R.
 */
package lock.screen.gesture.aoainc;

/**
 * Integer resource IDs, taken from the generated R.
 */
public final class IntegerIds {

        public static final int default_battery_size         = R.integer.default_battery_size;
        public static final int default_date_size            = R.integer.default_date_size;
        public static final int default_slider_size          = R.integer.default_slider_size;
        public static final int default_time_size            = R.integer.default_time_size;
}
