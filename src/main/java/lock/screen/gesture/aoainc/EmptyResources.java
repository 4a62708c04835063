/*
 * A final class with no members; it holds no constants.
 */
package lock.screen.gesture.aoainc;

public final class EmptyResources {
}
