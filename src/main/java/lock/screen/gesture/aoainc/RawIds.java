/*
 * Names one raw resource, equal to its R.raw field.
 */
package lock.screen.gesture.aoainc;

/**
 * Raw resource IDs, taken from the generated R.
 */
public final class RawIds {

        public static final int sl                           = R.raw.sl;
}
