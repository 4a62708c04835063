/*
 * Base for the gesture-flow states: each subclass decides what matches, and the default handlers
 * report each outcome to the listener tagged with getType(), which is 0 for create, 2 for redraw
 * and 1 for modify.
 */
package lock.screen.gesture.aoainc.gesture;

import android.gesture.Gesture;

public abstract class GestureState {
protected GestureStateListener listener;
final GestureController controller;
public GestureState(final GestureController controller, final GestureStateListener listener) {
	this.controller=controller;
	this.listener=listener;
}
abstract boolean matches(Gesture gesture);
abstract int getType();
void reportFailure() {
	listener.onStateChanged(getType());
}
void applyGesture(final Gesture gesture) {
	listener.onGestureReady(gesture, getType());
}
}
