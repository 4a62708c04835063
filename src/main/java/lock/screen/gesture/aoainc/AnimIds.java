/*
 * Holds three final int constants, numbered consecutively from 0x7f040000 in declaration order.
 */
package lock.screen.gesture.aoainc;

public final class AnimIds {

        public static final int promotion_push_up_in         = 0x7f040000;
        public static final int promotion_push_up_out        = 0x7f040001;
        public static final int shake                        = 0x7f040002;
}
